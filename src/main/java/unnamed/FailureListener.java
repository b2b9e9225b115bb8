package unnamed;

/** Told when a task fails (Play services' OnFailureListener under its renamed name). */
public interface FailureListener extends com.google.android.gms.tasks.OnFailureListener {
}
