// Stand-in for rxhttp's generated BaseRxHttp (its processor is not served here): builds and sends the OkHttp call, written from this app's calls.
package rxhttp.wrapper.param

import com.dortezo.linphonelibrary.app.api.ResponseParser
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.Parser
import java.lang.reflect.Type

abstract class BaseRxHttp {

    /** The request as it is sent now; [onProgress] (bytes written, total or -1) follows the body upload. */
    abstract fun buildRequest(onProgress: ((Long, Long) -> Unit)? = null): Request

    fun newCall(onProgress: ((Long, Long) -> Unit)? = null): Call =
        RxHttpPlugins.getOkHttpClient().newCall(buildRequest(onProgress))

    companion object {
        /** The app's ResponseParser for T (what the processor generates for it). */
        @JvmStatic
        fun <T> wrapResponseParser(type: Type): Parser<T> = ResponseParser(type)

        /** Non-2xx answers throw [HttpStatusCodeException]; others go to [parser]. The response is closed after. */
        fun <T> parse(response: Response, parser: Parser<T>): T = response.use {
            if (!it.isSuccessful) throw HttpStatusCodeException(it, runCatching { it.body?.string() }.getOrNull())
            parser.onParse(it)
        }
    }
}
