/*
 * Implements twelve small callback, key-serialization, flag and data-conversion interfaces in one
 * class, choosing behaviour per call from the integer type fixed at construction; the shared
 * static instances carry those type codes. Key methods turn serialized material into primitives,
 * keys and parameters, checking type URLs, versions and sizes and turning protocol parse errors
 * into GeneralSecurityException. Static helpers build app-event bundles, where buildEventBundle
 * calls buildCustomEvents on EVENTS_BUILDER, and start a service client whose outcome is delivered
 * through a returned future. Methods without a type switch behave the same for every instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper$EventType;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Shared implementation of several small interfaces; {@link #type} selects the behaviour of each switch.
 */
public final class KeyTypeDispatcher implements DataConverter, ResultCallback, PrimitiveBuilder, FlagSupplier,
        KeySerializer, ListenerEvent, KeyParser, ParametersParser, LifecycleHook, EventSink, TargetHandler, Releasable {
    /**
     * Used by buildEventBundle to build the custom-events array; its type code has no effect there
     * because buildCustomEvents contains no switch.
     */
    public static final KeyTypeDispatcher EVENTS_BUILDER = new KeyTypeDispatcher(0);
    public static final TaggedCallback HANDLER = new TaggedCallback(16);
    public static final KeyTypeDispatcher MODE_2 = new KeyTypeDispatcher(2);
    public static final KeyTypeDispatcher MODE_3 = new KeyTypeDispatcher(3);
    public static final KeyTypeDispatcher MODE_4 = new KeyTypeDispatcher(4);
    public static final KeyTypeDispatcher MODE_5 = new KeyTypeDispatcher(5);
    public static final KeyTypeDispatcher MODE_6 = new KeyTypeDispatcher(6);
    public static final KeyTypeDispatcher BOOLEAN_FLAG = new KeyTypeDispatcher(14);
    public static final KeyTypeDispatcher LONG_FLAG = new KeyTypeDispatcher(16);
    public static final KeyTypeDispatcher AD_CLICKED = new KeyTypeDispatcher(17);
    public static final KeyTypeDispatcher ACTION_EVENT = new KeyTypeDispatcher(18);
    public static final KeyTypeDispatcher VIDEO_CLOSE = new KeyTypeDispatcher(19);
    public static final KeyTypeDispatcher MODE_20 = new KeyTypeDispatcher(20);
    public static final KeyTypeDispatcher MODE_21 = new KeyTypeDispatcher(21);
    public static final KeyTypeDispatcher ENVELOPE_PRIMITIVE = new KeyTypeDispatcher(22);
    public static final KeyTypeDispatcher MODE_23 = new KeyTypeDispatcher(23);
    public static final KeyTypeDispatcher MODE_24 = new KeyTypeDispatcher(24);
    public static final KeyTypeDispatcher AES_CMAC_PRIMITIVE = new KeyTypeDispatcher(25);
    public static final KeyTypeDispatcher MODE_26 = new KeyTypeDispatcher(26);
    public static final KeyTypeDispatcher MODE_27 = new KeyTypeDispatcher(27);
    /**
     * Selects the branch taken by construct, get and dispatch, and is ignored by every other
     * method. Codes without a matching case fall to each switch's default branch, for example 28
     * from the tag constructor.
     */
    public final int type;

    public KeyTypeDispatcher(int type) {
        this.type = type;
    }

    @Override
    public Object construct(CryptoKey key) throws GeneralSecurityException {
        switch (this.type) {
            case 22:
                {
                    // Type 22 builds an AEAD for the wrapped serialized key by asking the global
                    // key-manager registry for the AeadPrimitive manager registered under the
                    // key's type URL and feeding it the serialized value.
                    WrappedProtoKey wrapped = (WrappedProtoKey) key;
                    SerializedKey serialization = wrapped.serialization;
                    Object materialType = serialization.keyMaterialType;
                    AeadPrimitive aead = (AeadPrimitive) KeyManagerRegistry.GLOBAL
                            .getManager(AeadPrimitive.class, (String) serialization.typeUrl)
                            .getPrimitive((ProtoByteString) serialization.value);
                    // Prefix bytes are derived from the output prefix type together with the ID
                    // requirement and handed to PrefixedAead along with the inner AEAD.
                    byte[] prefix = OutputPrefixes.forType((PrefixType) serialization.prefixType,
                            (Integer) wrapped.serialization.idRequirement).toByteArray();
                    return new PrefixedAead(aead, prefix);
                }
            case 25:
                {
                    // Type 25 accepts only 32-byte CMAC keys; a 16-byte key, for example, throws
                    // here before the FIPS check or any provider lookup.
                    CmacKey cmacKey = (CmacKey) key;
                    Registration registration = CmacSerialization.REGISTRATION;
                    if (cmacKey.keyMaterial.size != 32) {
                        throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
                    }
                    if (!FipsPolicy.isCompatible(1)) {
                        throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode.");
                    }
                    // Prefer a provider-backed implementation, fall back to the built-in one on failure.
                    Provider provider = SecurityProviders.find();
                    // With no provider found the fallback is returned directly; a
                    // GeneralSecurityException from the provider-backed path is discarded rather
                    // than propagated.
                    if (provider != null) {
                        try {
                            return JceCmac.create(cmacKey, provider);
                        } catch (GeneralSecurityException e) {}
                    }
                    return new CmacFallback();
                }
            default:
                // Every other type code casts the key to SimpleKey, so passing a different key
                // kind here fails with ClassCastException.
                return DefaultPrimitives.create((SimpleKey) key);
        }
    }

    @Override
    public void start() {}

    /**
     * The tag is ignored and type 28 matches no case, so construct, get and dispatch all take
     * their default branches for this instance.
     */
    public KeyTypeDispatcher(DispatcherTag tag) {
        type = 28;
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 14:
                {
                    // Type 14 returns the ENABLED boolean flag boxed as a Boolean.
                    FlagStore store = (FlagStore) FlagHolder.INSTANCE.state.store;
                    boolean booleanValue = (Boolean) BooleanFlags.ENABLED.get();
                    return new Boolean(booleanValue);
                }
            case 16:
                {
                    // Type 16 reads FlagLoader.INITIALIZED before the long setting and returns the
                    // Long without conversion.
                    List keys = FlagDefaults.KEYS;
                    FlagLoader.INITIALIZED.get();
                    Long value = (Long) RemoteFlags.LONG_SETTING.get();
                    return value;
                }
            default:
                {
                    // The default branch reads INT_SETTING as a Long and narrows it with an int
                    // cast, keeping only the low 32 bits, so 4294967297L becomes 1.
                    List keys = FlagDefaults.KEYS;
                    FlagLoader.INITIALIZED.get();
                    return (int) ((Long) RemoteFlags.INT_SETTING.get()).longValue();
                }
        }
    }

    @Override
    public SerializedKey serializeKey(CryptoKey key) throws GeneralSecurityException {
        // Serializes an envelope key: only its parameters, converted by EnvelopeSerialization, go
        // into the proto, and the result is tagged as REMOTE key material under the KMS envelope
        // AEAD type URL.
        EnvelopeKey envelopeKey = (EnvelopeKey) key;
        KeySerializationSet serializers = EnvelopeSerialization.SERIALIZERS;
        MessageBuilder builder = EnvelopeKeyProto.newBuilder();
        EnvelopeParametersProto parameters = EnvelopeSerialization.toProtoParameters(envelopeKey.parameters);
        // copyOnWrite has to come before the direct write to builder.instance so the builder owns
        // a mutable message to set parameters on.
        builder.copyOnWrite();
        ((EnvelopeKeyProto) builder.instance).setParameters(parameters);
        // The output prefix type follows the parameters' variant, and the key's ID requirement is
        // passed through unchanged.
        return SerializedKey.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey",
                ((EnvelopeKeyProto) builder.build()).toByteString(), KeyMaterialKind.REMOTE,
                EnvelopeSerialization.toPrefixType(envelopeKey.parameters.variant), envelopeKey.idRequirement);
    }

    /**
     * Returns an attestation only when both arguments are non-null and str equals the single
     * accepted mechanism name; any other name, or an exception from the QualifierAttestation
     * constructor, yields null.
     */
    public static QualifierAttestation createAttestation(Context context, String str) {
        try {
            if (str == null || context == null || !"FireTVFOSDAT".equals(str)) {
                return null;
            }
            return new QualifierAttestation(context);
        } catch (Exception unused) {
            "Error creating attestation mechanism: ".concat(str);
            return null;
        }
    }

    /**
     * Packs the event type and app ID into a Bundle; other event types return just those two
     * strings, while CUSTOM_APP_EVENTS also adds the JSON events array and returns null when that
     * array is empty, so callers never get a custom-events bundle without events.
     */
    public static final Bundle buildEventBundle(RemoteServiceWrapper$EventType eventType, String str, List list) {
        // When CrashGuard has disabled this class nothing is built, and any Throwable below is
        // reported to CrashGuard and also yields null.
        if (CrashGuard.isDisabled(KeyTypeDispatcher.class)) {
            return null;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("event", eventType.toString());
            bundle.putString("app_id", str);
            if (RemoteServiceWrapper$EventType.CUSTOM_APP_EVENTS == eventType) {
                JSONArray customEvents = EVENTS_BUILDER.buildCustomEvents(str, list);
                if (customEvents.length() != 0) {
                    bundle.putString("custom_events", customEvents.toString());
                } else {
                    return null;
                }
            }
            return bundle;
        } catch (Throwable th) {
            CrashGuard.handleError(KeyTypeDispatcher.class, th);
            return null;
        }
    }

    /**
     * Creates a service client and returns a future that the connected callback and the failure
     * handler both receive together with the same holder; the future is returned right after
     * connect is called.
     */
    public static final ClientResultFuture createClient(Context context, ClientRequest request) {
        ClientHolder holder = new ClientHolder(context);
        ClientResultFuture result = new ClientResultFuture(holder);
        ConnectedCallback connectedCallback = new ConnectedCallback(holder, request, result);
        TaggedFailureHandler failureHandler = new TaggedFailureHandler(9, holder, result);
        // Creating the client, storing it in holder.client and calling connect all happen under
        // holder.lock, with the client stored before connect runs.
        synchronized (holder.lock) {
            BaseServiceClient client = new ServiceClient(context, AppServices.INSTANCE.environment.getLooper(),
                    connectedCallback, failureHandler);
            holder.client = client;
            client.connect();
            return result;
        }
    }

    @Override
    public void dispatch(Object listener) {
        // Type 17 notifies an ad-click listener, 18 an action callback and 19 closes a video
        // controller; every other type runs the listener as a ListenerCallback, and a listener of
        // the wrong interface fails the cast.
        switch (type) {
            case 17:
                ((AdClickListener) listener).onAdClicked();
                return;
            case 18:
                ((ActionCallbacks) listener).onAction();
                return;
            case 19:
                ((VideoControllerCallbacks) listener).close();
                return;
            default:
                ((ListenerCallback) listener).run();
                return;
        }
    }

    /**
     * Reports ByteBuffer as the data class because convert wraps incoming byte arrays in one.
     */
    @Override
    public Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public void cleanup() {}

    @Override
    public Object convert(byte[] bytes) {
        // ByteBuffer.wrap shares the array rather than copying it, so later writes to bytes show
        // through the returned buffer.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public void onEvent(EventInfo info) {}

    @Override
    public void handle(Object target, HandlerContext context) {
        ((ReadyListener) target).onReady();
    }

    @Override
    public void onSuccess(Object result) {
        Boolean value = (Boolean) result;
    }

    @Override
    public CryptoKey parseKey(SerializedKey serialization) throws GeneralSecurityException {
        KeySerializationSet serializers = AesGcmSivSerialization.SERIALIZERS;
        if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
        }
        try {
            if (false) {
                throw (InvalidProtocolException) null;
            }
            ProtoByteString value = (ProtoByteString) serialization.value;
            ExtensionSet defaultExtensions = ExtensionSet.DEFAULT;
            int runtimeReady = ProtobufInit.READY;
            // Parsed with an empty extension registry; malformed bytes raise
            // InvalidProtocolException, which the catch below reports as a
            // GeneralSecurityException with a fixed message.
            AesGcmSivKeyProto keyProto = AesGcmSivKeyProto.parseFrom(value, ExtensionSet.EMPTY);
            // Only version 0 is accepted, so a key proto carrying version 1 is rejected.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            int keySize = keyProto.getKeyValue().size();
            // Sizes are in bytes, so a 24-byte key throws InvalidAlgorithmParameterException, a
            // GeneralSecurityException subclass that passes straight through the
            // InvalidProtocolException catch.
            if (keySize != 16 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                        Integer.valueOf(keySize)));
            }
            AesGcmSivVariant variant = AesGcmSivSerialization.toVariant((PrefixType) serialization.prefixType);
            AesGcmSivParameters parameters = new AesGcmSivParameters(keySize, variant);
            KeyBuilder builder = new KeyBuilder(7, false);
            builder.parameters = parameters;
            byte[] keyBytes = keyProto.getKeyValue().toByteArray();
            builder.keyBytes = new SecretKeyBytes(ByteSequence.copyFrom(keyBytes));
            // The ID requirement comes straight from the serialization and pairs with the variant
            // chosen from its prefix type.
            builder.idRequirement = (Integer) serialization.idRequirement;
            return builder.build();
        } catch (InvalidProtocolException e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }

    /**
     * Builds the JSON array of app events for one application: appEvents is turned into an
     * ArrayList, EventDeactivation processes that list, and each remaining event is added unless
     * it is implicit while implicit logging is unsupported. A disabled CrashGuard state up front,
     * or any Throwable, gives null.
     */
    public JSONArray buildCustomEvents(String applicationId, List appEvents) {
        if (CrashGuard.isDisabled(this)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray();
            ArrayList events = ListCopies.toArrayList(appEvents);
            EventDeactivation.processEvents(events);
            // Settings are queried only while CrashGuard still allows this instance; a disabled
            // state, a missing settings object or a failed query all leave implicit events
            // excluded.
            boolean crashing = CrashGuard.isDisabled(this);
            int i = 0;
            boolean includeImplicitEvents;
            if (!crashing) {
                try {
                    FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(applicationId, false);
                    if (settings != null) {
                        includeImplicitEvents = settings.getSupportsImplicitLogging();
                    } else {
                        includeImplicitEvents = false;
                    }
                } catch (Throwable e) {
                    CrashGuard.handleError(this, e);
                    includeImplicitEvents = false;
                }
            } else {
                includeImplicitEvents = false;
            }
            int size = events.size();
            // Example: with implicit logging unsupported, events [implicit, explicit, explicit]
            // produce a two-element array in the list's order.
            while (i < size) {
                Object item = events.get(i);
                i++;
                AppEvent event = (AppEvent) item;
                // Implicit events are only sent when the app settings allow implicit logging.
                if (event.isImplicit() && (!event.isImplicit() || !includeImplicitEvents)) {
                    continue;
                }
                array.put(event.getJsonObject());
            }
            return array;
        } catch (Throwable e) {
            CrashGuard.handleError(this, e);
            return null;
        }
    }

    @Override
    public void onError(Throwable e) {}

    @Override
    public KeyParameters parseParameters(SerializedParameters serialized) throws GeneralSecurityException {
        KeySerializationSet serializers = RsaSsaPkcs1Serialization.SERIALIZERS;
        KeyTemplateProto template = (KeyTemplateProto) serialized.template;
        if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to RsaSsaPkcs1ProtoSerialization.parseParameters: "
                    .concat(String.valueOf(template.getTypeUrl())));
        }
        RsaSsaPkcs1KeyFormat keyFormat;
        try {
            if (false) {
                throw (InvalidProtocolException) null;
            }
            ProtoByteString value = template.getValue();
            ExtensionSet defaultExtensions = ExtensionSet.DEFAULT;
            int runtimeReady = ProtobufInit.READY;
            keyFormat = RsaSsaPkcs1KeyFormat.parseFrom(value, ExtensionSet.EMPTY);
        } catch (InvalidProtocolException e) {
            throw new GeneralSecurityException("Parsing RsaSsaPkcs1Parameters failed: ", e);
        }
        BigInteger defaultExponent = RsaSsaPkcs1Params.F4;
        RsaSsaPkcs1ParamsBuilder builder = new RsaSsaPkcs1ParamsBuilder();
        // The hash type is mapped from its proto enum value through HASH_TYPES.
        builder.hashType = (RsaHashType) RsaSsaPkcs1Serialization.HASH_TYPES.fromProto(keyFormat.getParams().getHashType());
        byte[] exponent = keyFormat.getPublicExponent().toByteArray();
        // Signum 1 reads the exponent bytes as an unsigned big-endian number, so 0x01 0x00 0x01
        // gives 65537 and a leading byte with the high bit set cannot make it negative.
        builder.publicExponent = new BigInteger(1, exponent);
        builder.setModulusSize(keyFormat.getModulusSizeInBits());
        builder.variant = RsaSsaPkcs1Serialization.toVariant((PrefixType) serialized.prefixType);
        return builder.build();
    }
}
