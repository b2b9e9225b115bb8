/*
 * Adds nothing to AdEventReporter and only gives it a final concrete type.
 */
package unnamed;

public final class EmptyExtension extends AdEventReporter {}
