/*
 * Bundles unrelated helpers that share three untyped fields, each reading them with the meaning
 * fixed by the constructor used. Two suspending calls turn callback-based MSAL account methods
 * into coroutines. One silently acquires a token for an account using the scope list held in
 * keyMaterial, and the other loads all accounts and picks one by username. applyCaptionTracks
 * registers a text track for every caption format given to the list constructor and stores the
 * resulting outputs. build checks AES-EAX parameters, key bytes and an optional ID against each
 * other and yields an AesEaxKey.
 */
package unnamed

import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.MultipleAccountPublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class MailAccountHelper {
    // The three fields are shared by the different roles of this class
    // (caption formats/outputs, token scopes, key parameters/bytes/id).
    @JvmField
    var params: Any? = null
    @JvmField
    var keyMaterial: Any? = null
    @JvmField
    var idRequirement: Any? = null

    constructor()
    /**
     * Caption setup: params holds the formats, and keyMaterial gets one empty output slot per
     * format, filled later by applyCaptionTracks.
     */
    constructor(params: List<*>) {
        this.params = params
        this.keyMaterial = arrayOfNulls<TrackOutput>(params.size)
        this.idRequirement = SeiMessageQueue(SeiConsumer(this, 19))
    }
    /**
     * Stores the three given methods as they are, any of which may be null.
     */
    constructor(params: Method?, keyMaterial: Method?, idRequirement: Method?) {
        this.params = params
        this.keyMaterial = keyMaterial
        this.idRequirement = idRequirement
    }
    constructor(tag: Int)

    suspend fun acquireTokenSilent(
        application: IMultipleAccountPublicClientApplication,
        account: IAccount,
        forceRefresh: Boolean
    ): Any {
        // The coroutine resumes with the authentication result on success or throws the
        // MsalException passed to onError; keyMaterial must hold a list of scope strings or the
        // cast fails.
        return suspendCancellableCoroutine<Any> { continuation ->
            @Suppress("UNCHECKED_CAST")
            val builder = AcquireTokenSilentParameters.Builder()
                .forAccount(account)
                .fromAuthority(account.authority)
                .withScopes(keyMaterial as List<String>)
            builder.forceRefresh(forceRefresh)
            builder.withCallback(object : SilentAuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult) {
                    continuation.resume(authenticationResult)
                }

                override fun onError(exception: MsalException) {
                    continuation.resumeWithException(exception)
                }
            })
            // The parameters are built from the builder after the callback is set, so the callback
            // travels with the request.
            val parameters = AcquireTokenSilentParameters(builder)
            (application as MultipleAccountPublicClientApplication).acquireTokenSilentAsyncInternal(parameters)
        }
    }

    suspend fun findAccountByUsername(
        application: IMultipleAccountPublicClientApplication,
        username: String
    ): Any? {

        val result = suspendCancellableCoroutine<List<IAccount>> { continuation ->
            (application as MultipleAccountPublicClientApplication).getAccounts(
                object : IPublicClientApplication.LoadAccountsCallback {
                    override fun onTaskCompleted(result: List<IAccount>) {
                        continuation.resume(result)
                    }

                    override fun onError(exception: MsalException) {
                        continuation.resumeWithException(exception)
                    }
                }
            )
        }
        // Usernames match case-insensitively and the first match in the returned order wins; null
        // means no account matched, including when the list is empty.
        for (acc in result) {
            if ((acc).username.equals(username, ignoreCase = true)) {
                return acc
            }
        }
        return null
    }

    fun applyCaptionTracks(fh: ExtractorOutput, es: TrackIdGenerator) {
        @Suppress("UNCHECKED_CAST")
        val outputs = keyMaterial as Array<TrackOutput?>
        // Each index gets a fresh track id, and output i is paired with format i, so both
        // collections must have equal length, which the list constructor guarantees.
        for (i in outputs.indices) {
            es.generateNewId()
            es.checkInitialized()
            // 3 is the text track type
            val output = fh.track(es.trackId, 3)
            val channelFormat = (params as List<*>)[i] as MediaFormat
            val mimeType = channelFormat.sampleMimeType
            val isCaptionType = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            // Only CEA-608 and CEA-708 caption formats are accepted; any other MIME type fails
            // here before a format is written.
            Assertions.checkArgument(isCaptionType, "Invalid closed caption MIME type provided: %s", mimeType)
            var formatId = channelFormat.id
            // A format without its own id takes the generator's current format id.
            if (formatId == null) {
                es.checkInitialized()
                formatId = es.formatId
            }
            val builder = MediaFormatBuilder()
            builder.id = formatId
            builder.setContainerMimeType("video/mp2t")
            builder.setSampleMimeType(mimeType)
            builder.selectionFlags = channelFormat.selectionFlags
            builder.language = channelFormat.language
            builder.accessibilityChannel = channelFormat.accessibilityChannel
            builder.initializationData = channelFormat.initializationData
            output.format(MediaFormat(builder))
            outputs[i] = output
        }
    }

    /**
     * params and keyMaterial must both be set, the key size must equal parameters.keySizeBytes,
     * and an ID must be present exactly when the parameters require one; otherwise a
     * GeneralSecurityException is thrown.
     */
    @Throws(GeneralSecurityException::class)
    fun build(): AesEaxKey {
        val parameters = params as AesEaxParameters?
        if (parameters != null) {
            val keyBytes = keyMaterial as SecretBytes?
            if (keyBytes != null) {
                if (parameters.keySizeBytes != keyBytes.bytes.array.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                if (parameters.hasIdRequirement() && (idRequirement as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (!parameters.hasIdRequirement() && (idRequirement as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val variant = parameters.variant
                // The variant picks the output prefix: NO_PREFIX gives the empty prefix, CRUNCHY
                // the legacy prefix and TINK the Tink prefix, the last two built from the ID.
                val outputPrefix = if (variant === AesEaxVariant.NO_PREFIX) {
                    OutputPrefixes.EMPTY_PREFIX
                } else if (variant === AesEaxVariant.CRUNCHY) {
                    OutputPrefixes.legacyPrefix(idRequirement as Int?)
                } else {
                    if (variant !== AesEaxVariant.TINK) {
                        throw IllegalStateException("Unknown AesEaxParameters.Variant: $variant")
                    }
                    OutputPrefixes.tinkPrefix(idRequirement as Int?)
                }
                return AesEaxKey(parameters, keyBytes, outputPrefix, idRequirement as Int?)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    companion object {
        /**
         * Shared instance, volatile so a write from one thread is seen by reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: MailAccountHelper? = null
    }
}
