/*
 * A single class implements many interfaces, and an int type chosen at construction selects the
 * behaviour in accept, createPrimitive and get. Preset instances for types 0 to 7, 10 to 14 and 19
 * are created eagerly in the static block. The methods build an Ed25519 signer, key templates for
 * Ed25519 public keys, ChaCha20-Poly1305, AES-CMAC and RSA, run a callback on a given object, or
 * return configuration values and a new background Handler. Callers must use an instance whose
 * type matches the object or format they pass, because each branch casts without checking.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.security.GeneralSecurityException;

public final class KeyTypeDispatcher2 implements KeyManager, Primitive, Keyset, HandlerHolder, PrimitiveFactory, Parser, KeyDerivation, Registry {

    public static final KeyTypeDispatcher2 TYPE_0;
    public static final KeyTypeDispatcher2 TYPE_1;
    public static final KeyTypeDispatcher2 TYPE_10;
    public static final KeyTypeDispatcher2 TYPE_11;
    public static final KeyTypeDispatcher2 TYPE_12;
    public static final KeyTypeDispatcher2 TYPE_13;
    public static final KeyTypeDispatcher2 TYPE_14;
    public static final KeyTypeDispatcher2 TYPE_19;
    public static final KeyTypeDispatcher2 TYPE_2;
    public static final KeyTypeDispatcher2 TYPE_3;
    public static final KeyTypeDispatcher2 TYPE_4;
    public static final KeyTypeDispatcher2 TYPE_5;
    public static final KeyTypeDispatcher2 TYPE_6;
    public static final KeyTypeDispatcher2 TYPE_7;
    /**
     * Selects the branch in accept, createPrimitive and get; constructPrimitive and
     * getPublicKeyTemplate do not read it.
     */
    public final int type;

    static {
        // Presets are built once when the class loads and then shared by every caller.
        KeyTypeDispatcher2 fastPricingDispatch0 = new KeyTypeDispatcher2(0);
        TYPE_0 = fastPricingDispatch0;
        KeyTypeDispatcher2 fastPricingDispatch1 = new KeyTypeDispatcher2(1);
        TYPE_1 = fastPricingDispatch1;
        KeyTypeDispatcher2 fastPricingDispatch2 = new KeyTypeDispatcher2(2);
        TYPE_2 = fastPricingDispatch2;
        KeyTypeDispatcher2 fastPricingDispatch3 = new KeyTypeDispatcher2(3);
        TYPE_3 = fastPricingDispatch3;
        KeyTypeDispatcher2 fastPricingDispatch4 = new KeyTypeDispatcher2(4);
        TYPE_4 = fastPricingDispatch4;
        KeyTypeDispatcher2 fastPricingDispatch5 = new KeyTypeDispatcher2(5);
        TYPE_5 = fastPricingDispatch5;
        KeyTypeDispatcher2 fastPricingDispatch6 = new KeyTypeDispatcher2(6);
        TYPE_6 = fastPricingDispatch6;
        KeyTypeDispatcher2 fastPricingDispatch7 = new KeyTypeDispatcher2(7);
        TYPE_7 = fastPricingDispatch7;
        KeyTypeDispatcher2 fastPricingDispatch10 = new KeyTypeDispatcher2(10);
        TYPE_10 = fastPricingDispatch10;
        KeyTypeDispatcher2 fastPricingDispatch11 = new KeyTypeDispatcher2(11);
        TYPE_11 = fastPricingDispatch11;
        KeyTypeDispatcher2 fastPricingDispatch12 = new KeyTypeDispatcher2(12);
        TYPE_12 = fastPricingDispatch12;
        KeyTypeDispatcher2 fastPricingDispatch13 = new KeyTypeDispatcher2(13);
        TYPE_13 = fastPricingDispatch13;
        KeyTypeDispatcher2 fastPricingDispatch14 = new KeyTypeDispatcher2(14);
        TYPE_14 = fastPricingDispatch14;
        KeyTypeDispatcher2 fastPricingDispatch19 = new KeyTypeDispatcher2(19);
        TYPE_19 = fastPricingDispatch19;
    }

    public KeyTypeDispatcher2(int i) {
        this.type = i;
    }

    @Override
    public Object constructPrimitive(ContextGuard classe) throws GeneralSecurityException {
        // Throws GeneralSecurityException when ResultKt.isCompatible(1) is false; otherwise it
        // creates an Ed25519 signer from the key.
        Ed25519KeyProto eddsakeyformat = (Ed25519KeyProto)classe;
        if (!ResultKt.isCompatible(1)) {
            throw new GeneralSecurityException("Can not use Ed25519 in FIPS-mode.");
        } else {
            try {
                return Ed25519Signer.create(eddsakeyformat);
            } catch (GeneralSecurityException e) {
                return new Ed25519PublicKeyProto(eddsakeyformat.keyBytes.toByteArray(), eddsakeyformat.prefixBytes.toByteArray(), eddsakeyformat.params.variant.equals(HashType.ZERO_SUFFIX) ? new byte[]{0} : new byte[0]);
            }
        }
    }

    @Override
    public KeyTemplate getPublicKeyTemplate(ContextGuard keyFormat) throws GeneralSecurityException {
        // The public template takes the key format's variant and idRequirement, serializes the
        // derived public key proto into it, and uses the asymmetric public output prefix.
        Ed25519KeyProto eddsakeyformat = (Ed25519KeyProto)keyFormat;
        return KeyTemplate.create("type.googleapis.com/google.crypto.tink.Ed25519PublicKey", Ed25519Util.publicKeyProto(eddsakeyformat).toByteString(), OutputPrefix.ASYMMETRIC_PUBLIC, Ed25519Util.fromVariant(eddsakeyformat.params.variant), eddsakeyformat.idRequirement);
    }

    @Override
    public void accept(Object obj) {
        // Type 0 dispatches a lifecycle, 6 fires an action and 7 signals foreground. Types 15, 16
        // and 17 ignore obj, and every other type runs obj as a Runnable2, so obj must match the
        // instance's type or the cast throws.
        switch(this.type) {
            case 0:
                ((Lifecycle)obj).dispatch();
                return;
            case 6:
                ((ActionCallbacks)obj).onAction();
                return;
            case 7:
                ((Foreground)obj).onForeground();
                return;
            case 15:
                // Nothing to do for this kind.
                return;
            case 16:
                return;
            case 17:
                return;
            default:
                ((Runnable2)obj).run();
                return;
        }
    }

    @Override
    public KeyTemplateFactory createPrimitive(KeyFormatProto keyFormat) throws GeneralSecurityException {
        ForwardingDataSource builder;
        ForwardingDataSource paramsBuilder;
        // Type 10 builds a ChaCha20-Poly1305 template from the default key format, type 11 builds
        // AES-CMAC with the format's tag and key sizes, and every other type treats the format as
        // RSA.
        switch(this.type) {
            case 10:
                ChaChaFormat chachakeyformat = (ChaChaFormat)keyFormat;
                return KeyTemplateFactory.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", ChaChaUtil.fromVariant(chachakeyformat.variant), ChaChaKeyBuilder.getDefaultInstance().toByteString());
            case 11:
                AesCmacFormat aescmackeyformat = (AesCmacFormat)keyFormat;
                KeyData keyData = AesCmacUtil.fromVariant(aescmackeyformat.variant);
                builder = AesCmacKeyBuilder.newBuilder();
                paramsBuilder = AesCmacParams.newBuilder();
                // Nested params are built first and then set on the outer builder, with
                // ensureMutable before each setter; the RSA branch follows the same order.
                paramsBuilder.ensureMutable();
                ((AesCmacParams)paramsBuilder.instance).setTagSize(aescmackeyformat.tagSize);
                AesCmacParams params = (AesCmacParams)paramsBuilder.build();
                builder.ensureMutable();
                ((AesCmacKeyBuilder)builder.instance).setParams(params);
                builder.ensureMutable();
                ((AesCmacKeyBuilder)builder.instance).setKeySize(aescmackeyformat.keySize);
                return KeyTemplateFactory.create("type.googleapis.com/google.crypto.tink.AesCmacKey", keyData, ((AesCmacKeyBuilder)builder.build()).toByteString());
            default:
                RsaFormat rsakeyformat = (RsaFormat)keyFormat;
                keyData = RsaUtil.fromVariant(rsakeyformat.variant);
                builder = RsaKeyBuilder.newBuilder();
                paramsBuilder = RsaPublicBuilder.newBuilder();
                // The format's hash type is converted to its proto enum through RsaUtil.hashTypes
                // before it goes into the params.
                RsaHashEnum hashType = (RsaHashEnum)RsaUtil.hashTypes.toProto(rsakeyformat.hashType);
                paramsBuilder.ensureMutable();
                ((RsaPublicBuilder)paramsBuilder.instance).setHashType(hashType);
                RsaPublicBuilder rsaParams = (RsaPublicBuilder)paramsBuilder.build();
                builder.ensureMutable();
                ((RsaKeyBuilder)builder.instance).setParams(rsaParams);
                builder.ensureMutable();
                ((RsaKeyBuilder)builder.instance).setModulusSize(rsakeyformat.modulusSize);
                // The public exponent is stored as unsigned bytes, together with the modulus size
                // and hash params.
                byte[] exponentBytes = EmailAppUtils.toUnsignedBytes(rsakeyformat.publicExponent);
                ByteString data = ByteString2.copyFrom(0, exponentBytes.length, exponentBytes);
                builder.ensureMutable();
                ((RsaKeyBuilder)builder.instance).setPublicExponent(data);
                return KeyTemplateFactory.create("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey", keyData, ((RsaKeyBuilder)builder.build()).toByteString());
        }
    }

    @Override
    public Object get() {
        // Types 1 to 5 call FlagsInitializer.instance.get() and then read one ConfigFlags value.
        // The Long limits are cast to int, which keeps only the low 32 bits for values outside int
        // range.
        switch(this.type) {
            case 1:
                FlagsInitializer.instance.get();
                return (int)((Long) ConfigFlags.primaryLimit.value()).longValue();
            case 2:
                FlagsInitializer.instance.get();
                return (String) ConfigFlags.primaryName.value();
            case 3:
                FlagsInitializer.instance.get();
                return (String) ConfigFlags.secondaryName.value();
            case 4:
                FlagsInitializer.instance.get();
                return (int)((Long) ConfigFlags.secondaryLimit.value()).longValue();
            case 5:
                FlagsInitializer.instance.get();
                return (int)((Long) ConfigFlags.tertiaryLimit.value()).longValue();
            default:
                // Every other type starts a new HandlerThread at priority 10 (the platform
                // background priority) on each call; getLooper blocks until that thread has
                // prepared its looper.
                HandlerThread handlerThread = new HandlerThread("OverlayDisplayService", 10);
                ((Thread)handlerThread).start();
                return new Handler(handlerThread.getLooper());
        }
    }
}
