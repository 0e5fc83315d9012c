// Stand-in for rxhttp (not served here): a request that is sent when awaited, written from this app's calls.
package rxhttp.wrapper.coroutines

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.parse.Parser
import java.io.IOException

interface Await<T> {
    suspend fun await(): T
}

/** Builds the request when awaited, runs it on OkHttp's dispatcher; cancelling the coroutine cancels the call. */
class AwaitImpl<T>(private val rxHttp: BaseRxHttp, private val parser: Parser<T>) : Await<T> {
    override suspend fun await(): T = suspendCancellableCoroutine { cont ->
        val call = rxHttp.newCall(null)
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val result = runCatching { BaseRxHttp.parse(response, parser) }
                result.fold({ cont.resume(it) }, { cont.resumeWithException(it) })
            }
        })
    }
}
