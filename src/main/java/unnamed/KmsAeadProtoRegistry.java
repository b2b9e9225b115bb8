/*
 * Registers one KMS AEAD key type: the static initializer builds, once, a class/creator pair, a v1
 * and a v2 key manager and a key format, with the v1 manager and the format sharing one type URL.
 * serializeVariant maps a key variant to its serialized spec.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KmsAeadProtoRegistry {
    public static final ClassHandlerPair KMS_AEAD_KEY_TYPE_PARAMS;
    public static final KeysetKeyManager kmsAeadKeyManager;
    public static final KeysetKeyManagerV2 kmsAeadKeyManagerV2;
    public static final KeysetKeyFormat kmsAeadKeyFormat;

    static {
        KmsTypeUrl typeUrl = TypeUrls.typeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey");
        KMS_AEAD_KEY_TYPE_PARAMS = new ClassHandlerPair(KmsAeadKey.class, KeyCreator.INSTANCE);
        kmsAeadKeyManager = new KeysetKeyManager(typeUrl, KeyFactory.INSTANCE);
        kmsAeadKeyManagerV2 = new KeysetKeyManagerV2(KmsAeadKeyV2.class, KeyCreatorV2.INSTANCE);
        kmsAeadKeyFormat = new KeysetKeyFormat(typeUrl, KeyFormatSource.INSTANCE);
    }

    /**
     * Only TINK and RAW have a spec; any other variant throws, with the variant's name in the
     * message.
     */
    public static KeyVariantSpec serializeVariant(KeyVariant variant) throws GeneralSecurityException {
        if (variant.equals(KeyVariant.TINK)) {
            return KeyVariantSpec.TINK_SPEC;
        }
        if (variant.equals(KeyVariant.RAW)) {
            return KeyVariantSpec.RAW_SPEC;
        }
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.name));
    }
}
