package unnamed;

/** An androidx LiveData Observer, under the name the app's observers use. */
public interface SourceObserver extends androidx.lifecycle.Observer<Object> {
}
