/*
 * Holds only a shared TaggedLogger tagged "PhoneskyVerificationUtils".
 */
package unnamed;

public abstract class PhoneskyVerification {

    public static final TaggedLogger LOGGER = new TaggedLogger("PhoneskyVerificationUtils", 4);


}
