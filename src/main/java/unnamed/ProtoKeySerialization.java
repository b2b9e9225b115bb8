/*
 * At class load, sets up the converters that link the XChaCha20-Poly1305 key type URL to its
 * parameter and key classes. It also maps between output prefix types and key variants. The two
 * mappings are not symmetric: CRUNCHY and LEGACY both read as the CRUNCHY variant, which writes
 * back only as CRUNCHY, so a LEGACY prefix does not survive a round trip.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class ProtoKeySerialization {
	public static final TypeUrl keyBuilder;
	public static final KeysetKeyManager keyParser;
	public static final KeysetKeyManagerV2 keySerializer;
	public static final KeysetKeyFormat keyTypeRegistry;

	static {
		// The same type-URL bytes serve both the key parser and the format registry below.
		ByteString3 typeUrl = TypeUrlUtil.toBytes("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
		ParametersSerializerFn parametersSerializerFn = ParametersSerializerFn.INSTANCE;
		keyBuilder = new TypeUrl(ChaChaParameters.class, parametersSerializerFn);
		HandlerQueue handlerQueue = HandlerQueue.PARAMETERS_PARSER;
		keyParser = new KeysetKeyManager(typeUrl, handlerQueue);
		keySerializer = new KeysetKeyManagerV2(ChaChaKey.class, MailboxTracker.KEY_SERIALIZER);
		KeyParserFn keyParserFn = KeyParserFn.INSTANCE;
		keyTypeRegistry = new KeysetKeyFormat(typeUrl, keyParserFn);
	}

	public static KeyVariant prefixToVariant(PrefixType prefixType) throws GeneralSecurityException {
		if (prefixType == PrefixType.TINK) {
			return KeyVariant.TINK;
		}
		if (prefixType != PrefixType.CRUNCHY && prefixType != PrefixType.LEGACY) {
			if (prefixType == PrefixType.RAW) {
				return KeyVariant.NO_PREFIX;
			}
			// Any other prefix type fails, with its label in the message.
			throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(prefixType.label));
		}
		return KeyVariant.CRUNCHY;
	}

	public static PrefixType variantToPrefix(KeyVariant keyVariant) throws GeneralSecurityException {
		if (keyVariant.equals(KeyVariant.TINK)) {
			return PrefixType.TINK;
		}
		if (keyVariant.equals(KeyVariant.CRUNCHY)) {
			return PrefixType.CRUNCHY;
		}
		if (keyVariant.equals(KeyVariant.NO_PREFIX)) {
			return PrefixType.RAW;
		}
		// Any variant other than TINK, CRUNCHY or NO_PREFIX is rejected.
		throw new GeneralSecurityException("Unable to serialize variant: ".concat((String) keyVariant.label));
	}
}
