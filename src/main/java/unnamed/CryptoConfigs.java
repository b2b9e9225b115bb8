/*
 * Builds ten fixed parameter objects once, while the class initializes: two AEAD, two hybrid and
 * two streaming templates that differ in key or tag size, plus three HkdfParameters sets, the last
 * of which is also exposed as the default. Each build sits in its own block, so its local stays
 * scoped there. Any exception becomes an unchecked TemplateCreationException. Because it is thrown
 * from a static initializer, the class then fails to initialize and every later use of it fails
 * too.
 */
package unnamed;

public abstract class CryptoConfigs {
    public static final AeadParameters aesGcm16Template;
    public static final AeadParameters aesGcm32Template;
    public static final HybridParameters hmac16Template;
    public static final HybridParameters hmac32Template;
    public static final StreamingParameters aesCtr16Template;
    public static final StreamingParameters aesCtr32Template;
    public static final HkdfParameters hkdf12Params;
    public static final HkdfParameters hkdf12ParamsSha256;
    public static final HkdfParameters hkdf8Params;
    public static final HkdfParameters defaultParams;

    static {
        // These shared values are reused: the SHA256 prefix by the 12- and 8-size HKDF sets, and
        // the CTR_HMAC prefix and default key data by both streaming templates.
        OutputPrefix sha256Prefix = OutputPrefix.SHA256; KeyData defaultKeyData = KeyData.DEFAULT;
        OutputPrefix ctrHmacPrefix = OutputPrefix.CTR_HMAC;
        {
            // params starts as null only so that the assignment after the try compiles; a failed
            // build throws instead, so the field is never left null.
            AeadParameters params = null;
            try {
                AeadParametersBuilder b = new AeadParametersBuilder();
                // Uses a 16-byte key with the default IV and tag sizes and the STANDARD variant;
                // the next block differs only in its 32-byte key.
                b.useDefaultIvSize(); b.setKeySizeBytes(16); b.useDefaultTagSize(); b.variant = AeadVariant.STANDARD;
                params = b.build();
            } catch (Exception e) {
                throw new TemplateCreationException(e);
            }
            aesGcm16Template = params;
        }
        {
            AeadParameters params = null;
            try {
                AeadParametersBuilder b = new AeadParametersBuilder();
                b.useDefaultIvSize(); b.setKeySizeBytes(32); b.useDefaultTagSize(); b.variant = AeadVariant.STANDARD;
                params = b.build();
            } catch (Exception e) {
                throw new TemplateCreationException(e);
            }
            aesGcm32Template = params;
        }
        {
            HybridParameters params = null;
            try {
                // The builder is constructed with 3 and uses a 16-byte IV, a 16-byte key, the
                // default tag size and the STANDARD variant; the next block changes only the key
                // to 32 bytes.
                HybridParametersBuilder b = new HybridParametersBuilder(3); b.setIvSizeBytes(16); b.setKeySizeBytes(16); b.useDefaultTagSize(); b.variant = HybridVariant.STANDARD;
                params = b.build();
            } catch (Exception e) {
                throw new TemplateCreationException(e);
            }
            hmac16Template = params;
        }
        {
            HybridParameters params = null;
            try {
                HybridParametersBuilder b = new HybridParametersBuilder(3); b.setIvSizeBytes(16); b.setKeySizeBytes(32); b.useDefaultTagSize(); b.variant = HybridVariant.STANDARD;
                params = b.build();
            } catch (Exception e) {
                throw new TemplateCreationException(e);
            }
            hmac32Template = params;
        }
        {
            StreamingParameters params = null;
            try {
                StreamingParametersBuilder b = new StreamingParametersBuilder();
                // Uses a 16-byte key, a 32-byte MAC key, a 16-byte tag and a 16-byte IV; the
                // following block raises the key and the tag to 32 bytes.
                b.setKeySizeBytes(16); b.setMacKeySizeBytes(32); b.setTagSizeBytes(16); b.setIvSizeBytes(16);
                b.outputPrefix = ctrHmacPrefix; b.keyData = defaultKeyData;
                params = b.build();
            } catch (Exception e) {
                throw new TemplateCreationException(e);
            }
            aesCtr16Template = params;
        }
        {
            StreamingParameters params = null;
            try {
                StreamingParametersBuilder b = new StreamingParametersBuilder();
                b.setKeySizeBytes(32); b.setMacKeySizeBytes(32); b.setTagSizeBytes(32); b.setIvSizeBytes(16);
                b.outputPrefix = ctrHmacPrefix; b.keyData = defaultKeyData;
                params = b.build();
            } catch (Exception e) {
                throw new TemplateCreationException(e);
            }
            aesCtr32Template = params;
        }

        {
            HkdfParameters params = null;
            try {
                // Only this set uses the BASIC prefix; the next two use SHA256, with sizes 12 and
                // 8.
                params = HkdfParameters.create(OutputPrefix.BASIC, 12);
            } catch (Exception e) {
                throw new TemplateCreationException(e);
            }
            hkdf12Params = params;
        }
        {
            HkdfParameters params = null;
            try {
                params = HkdfParameters.create(sha256Prefix, 12);
            } catch (Exception e) {
                throw new TemplateCreationException(e);
            }
            hkdf12ParamsSha256 = params;
        }
        {
            HkdfParameters params = null;
            try {
                params = HkdfParameters.create(sha256Prefix, 8);
            } catch (Exception e) {
                throw new TemplateCreationException(e);
            }
            hkdf8Params = params;
        }
        // defaultParams refers to the same object as hkdf8Params and is not a separate copy.
        defaultParams = hkdf8Params;
    }
}
