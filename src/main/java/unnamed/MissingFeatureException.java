/*
 * Unchecked error carrying the missing FeatureRollout; its message is "Missing " plus the
 * feature's string form, or "Missing null".
 */
package unnamed;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final FeatureRollout feature;

    public MissingFeatureException(final FeatureRollout feature) {
        super();
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
