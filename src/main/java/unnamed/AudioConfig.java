/*
 * Audio settings built on ItemSetBase, with a bit rate, two flags and a shared ascending table of
 * four sample rates.
 */
package unnamed;

public final class AudioConfig extends ItemSetBase {
    public static final int[] sampleRates = {5512, 11025, 22050, 44100};

    public int bitRate;
    public boolean flagA;
    public boolean flagB;

    public AudioConfig(Object defaults, int expirationSeconds) {
        super(defaults, expirationSeconds);
    }
}
