// Stand-in for rxhttp's generated RxHttp class (its processor is not served here): GET / form / JSON / encrypted-form requests over OkHttp, written from this app's calls.
package rxhttp.wrapper.param

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.dortezo.linphonelibrary.app.api.NetUrl
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.source
import rxhttp.wrapper.utils.gson
import java.io.File
import java.net.URLConnection
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * One request: a path relative to NetUrl.BASE_URL (read when sent) or an absolute URL, and the
 * params added to it. get: query string; postForm: url-encoded form (multipart once a file or part
 * is added), values as text, nulls left out; postJson: the params as one JSON object;
 * postEncryptionForm: a url-encoded form with the single field `data` = Base64(AES/ECB/PKCS5Padding
 * of the params' UTF-8 JSON, key CommonInfo.AES_PWD as UTF-8 bytes).
 */
class RxHttp private constructor(private val kind: Kind, private val url: String) : BaseRxHttp() {

    /**
     * One class and this kind flag stand in for the separate request classes rxhttp generates for
     * each kind, such as RxHttpNoBodyParam, RxHttpFormParam and RxHttpJsonParam, so calls that
     * only those classes offer are absent here.
     */
    private enum class Kind { GET, FORM, JSON, ENCRYPTED_FORM }

    private class FilePart(val key: String, val fileName: String?, val body: RequestBody)

    private val params = LinkedHashMap<String, Any?>()
    private val parts = ArrayList<FilePart>()

    fun add(key: String, value: Any?): RxHttp = apply { params[key] = value }

    fun addAll(map: Map<String, *>): RxHttp = apply { params.putAll(map) }

    fun addFile(key: String, file: File): RxHttp = apply {
        parts.add(FilePart(key, file.name, file.asRequestBody(guessType(file.name))))
    }

    /** The content behind [uri], read through the content resolver when the body is written. */
    fun addPart(context: Context, key: String, uri: Uri): RxHttp = apply {
        val resolver = context.applicationContext.contentResolver
        val name = runCatching {
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull() ?: uri.lastPathSegment
        val length = runCatching { resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } }.getOrNull() ?: -1L
        val type = resolver.getType(uri)?.toMediaTypeOrNull() ?: guessType(name)
        parts.add(FilePart(key, name, object : RequestBody() {
            override fun contentType(): MediaType? = type
            override fun contentLength(): Long = length
            override fun writeTo(sink: BufferedSink) {
                val input = resolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())
                input.source().use { sink.writeAll(it) }
            }
        }))
    }

    override fun buildRequest(onProgress: ((Long, Long) -> Unit)?): Request {
        val builder = Request.Builder()
        if (kind == Kind.GET) {
            val urlBuilder = fullUrl().toHttpUrl().newBuilder()
            params.forEach { (k, v) -> if (v != null) urlBuilder.addQueryParameter(k, v.toString()) }
            return builder.url(urlBuilder.build()).get().build()
        }
        var body: RequestBody = when (kind) {
            Kind.JSON -> gson.toJson(params).toRequestBody(JSON)
            Kind.ENCRYPTED_FORM -> FormBody.Builder().add("data", encrypt(gson.toJson(params))).build()
            else -> if (parts.isEmpty()) {
                FormBody.Builder().apply { params.forEach { (k, v) -> if (v != null) add(k, v.toString()) } }.build()
            } else {
                MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                    params.forEach { (k, v) -> if (v != null) addFormDataPart(k, v.toString()) }
                    parts.forEach { addFormDataPart(it.key, it.fileName, it.body) }
                }.build()
            }
        }
        if (onProgress != null) body = ProgressRequestBody(body, onProgress)
        return builder.url(fullUrl()).post(body).build()
    }

    private fun fullUrl(): String =
        if (url.startsWith("http://", true) || url.startsWith("https://", true)) url
        else NetUrl.BASE_URL + (if (NetUrl.BASE_URL.endsWith("/")) url.removePrefix("/") else url)

    /** Counts the bytes of [delegate] as they are written; reports when the percent changes. */
    private class ProgressRequestBody(
        private val delegate: RequestBody,
        private val onProgress: (Long, Long) -> Unit
    ) : RequestBody() {
        override fun contentType(): MediaType? = delegate.contentType()
        override fun contentLength(): Long = delegate.contentLength()
        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var written = 0L
            var lastPercent = -1L
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    val percent = if (total > 0) written * 100 / total else written
                    if (percent != lastPercent) {
                        lastPercent = percent
                        onProgress(written, total)
                    }
                }
            }.buffer()
            delegate.writeTo(counting)
            counting.flush()
        }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        fun get(url: String): RxHttp = RxHttp(Kind.GET, url)

        @JvmStatic
        fun postForm(url: String): RxHttp = RxHttp(Kind.FORM, url)

        @JvmStatic
        fun postJson(url: String): RxHttp = RxHttp(Kind.JSON, url)

        @JvmStatic
        fun postEncryptionForm(url: String): RxHttp = RxHttp(Kind.ENCRYPTED_FORM, url)

        private fun encrypt(json: String): String {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(CommonInfo.AES_PWD.toByteArray(Charsets.UTF_8), "AES"))
            return Base64.getEncoder().encodeToString(cipher.doFinal(json.toByteArray(Charsets.UTF_8)))
        }

        private fun guessType(name: String?): MediaType =
            (name?.let { URLConnection.guessContentTypeFromName(it) } ?: "application/octet-stream").toMediaType()
    }
}
