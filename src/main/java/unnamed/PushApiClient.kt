package unnamed

import com.obmevik.emailavn.data.push.PushEnvelope
import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL

object PushApiClient {

    /**
     * Gson is built on first use, not when the object loads.
     */
    @JvmField
    val gsonLazy: Lazy<Gson> = lazy { Gson() }

    /**
     * POST JSON tới base URL + endpoint. Trả [PushLinkResponse] (gồm HTTP code + body đã parse,
     * kể cả lỗi).
     * Gọi trên IO thread.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun postJson(
        endpoint: String,
        jsonBody: String?,
        headers: Map<String, String>,
        envelopeType: Type,
    ): PushLinkResponse {
        // Trimming keeps a single slash between base and endpoint when the endpoint has no leading
        // slash. The system property push.api.base points the client at another backend.
        val base = (System.getProperty("push.api.base") ?: "https://api.example/").trimEnd('/')
        val url = URL("$base/$endpoint")
        val conn = (url.openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            connectTimeout = 10_000
            readTimeout = 20_000
            // Redirects are not followed, so a 3xx code is returned as is.
            instanceFollowRedirects = false
            setRequestProperty("Accept", "application/json")
            headers.forEach { (k, v) -> setRequestProperty(k, v) }
        }
        return try {
            if (jsonBody != null) {
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                conn.outputStream.use { it.write(jsonBody.toByteArray(Charsets.UTF_8)) }
            }
            val code = conn.responseCode
            // Non-2xx bodies come from errorStream. It may be null, which leaves text null.
            val stream = if (code in 200..299) conn.inputStream else conn.errorStream
            val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
            Logger.log("PushLinkApi", endpoint, "http=$code", "bodyLen=${text?.length ?: 0}")
            // A blank or unparseable body gives a null envelope instead of throwing. Only I/O
            // errors propagate.
            val env: PushEnvelope<*>? = text
                ?.takeIf { it.isNotBlank() }
                ?.let { runCatching { gsonLazy.value.fromJson<PushEnvelope<*>>(it, envelopeType) }.getOrNull() }
            PushLinkResponse(code, env)
        } finally {
            // Runs even when the write or the read throws.
            conn.disconnect()
        }
    }
}
