/*
 * Lists three named states with no data or behaviour of their own.
 */
package unnamed;

public enum SampleMetadataState {
    PASS_THROUGH,
    DISCARD_AFTER_NEXT_SAMPLE_METADATA,
    DISCARDING;

}
