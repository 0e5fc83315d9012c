// Stand-in for rxhttp (not served here): the exceptions its parsers throw, written from this app's calls.
package rxhttp.wrapper.exception

import okhttp3.Response
import java.io.IOException

/** A business failure: [errorCode] is the answer's code (as text), the message its msg. */
class ParseException(val errorCode: String, message: String?, val response: Response?) : IOException(message) {
    val requestUrl: String? get() = response?.request?.url?.toString()

    override fun toString(): String = "ParseException(errorCode=$errorCode, message=$message, url=$requestUrl)"
}

/** An answer whose HTTP status is not 2xx; thrown before any parsing. */
class HttpStatusCodeException(response: Response, val result: String?) :
    IOException("${response.code} ${response.message}") {
    val statusCode: Int = response.code
    val requestUrl: String = response.request.url.toString()
}
