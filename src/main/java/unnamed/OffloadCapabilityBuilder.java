/*
 * Mutable builder for OffloadCapabilities with bitrateCode starting at 0. build throws
 * IllegalStateException if either secondary flag is set while primarySupported is false, and
 * otherwise hands the builder itself to the OffloadCapabilities constructor.
 */
package unnamed;

public final class OffloadCapabilityBuilder {
    public int bitrateCode;
    public boolean primarySupported;
    public boolean secondaryFlagOne;
    public boolean secondaryFlagTwo;

    public OffloadCapabilityBuilder() {
        this.bitrateCode = 0;
    }

    public final OffloadCapabilities build() {
        if (!this.primarySupported && (this.secondaryFlagOne || this.secondaryFlagTwo)) {
            throw new IllegalStateException(
                    "Secondary offload attribute fields are true but primary isFormatSupportedForOffload is false");
        }
        return new OffloadCapabilities(this);
    }
}
