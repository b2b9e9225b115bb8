package unnamed;

/** Renamed kotlin.jvm.internal.Intrinsics checks, as in Preconditions. */
public final class NullChecks extends Preconditions {
}
