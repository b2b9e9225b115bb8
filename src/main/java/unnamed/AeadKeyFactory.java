package unnamed;

import java.security.GeneralSecurityException;

public final class AeadKeyFactory implements KeyFactory {
    public static final AeadKeyFactory INSTANCE = new AeadKeyFactory();

    /**
     * Creates a key from the format's template and 32 bytes from {@link WebMessageBridge#create(int)}.
     */
    @Override
    public final CoroutineChecks createKey(KeyFormatProto keyFormat, Integer keyVersion) throws GeneralSecurityException {
        ChaChaFormat format = (ChaChaFormat) keyFormat;
        ParamSpec spec = ParamSpecs.spec;
        return KeyUtil.derive(format.template, WebMessageBridge.create(32), keyVersion);
    }
}
