/*
 * Returns the text tag=[tag] from the completer's tag, or a fixed notice when the reference yields
 * null.
 */
package unnamed;

/** Describes a future by the tag of its completer. */
public final class TagFutureDescription extends FutureDescriber {

    public final CompleterHolder future;

    public TagFutureDescription(CompleterHolder future) {
        this.future = future;
    }

    @Override
    public final String describe() {
        FutureCompleter completer = (FutureCompleter) future.completerRef.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        // A null tag gives tag=[null] via String.valueOf.
        return TextFormatKt.concat("tag=[", String.valueOf(completer.tag), "]");
    }
}
