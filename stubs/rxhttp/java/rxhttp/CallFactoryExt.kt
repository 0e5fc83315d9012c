// Stand-in for rxhttp (not served here): the coroutine entry points (toAwait, toFlowProgress, onEachProgress) over OkHttp, written from this app's calls.
package rxhttp

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.AwaitImpl
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser
import java.io.IOException

/** Nothing is sent until [Await.await] is called; the answer goes through [parser]. */
fun <T> BaseRxHttp.toAwait(parser: Parser<T>): Await<T> = AwaitImpl(this, parser)

/** Parses with [SmartParser]: the app's ResponseParser, or the whole body for String and envelope types. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> BaseRxHttp.toAwait(): Await<T> = toAwait(SmartParser<T>(typeOf<T>().javaType))

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> BaseRxHttp.toFlowProgress(capacity: Int = 2): Flow<ProgressT<T>> =
    toFlowProgress(SmartParser<T>(typeOf<T>().javaType), capacity)

/**
 * Sends the request when collected; emits upload progress of the request body (when the percent
 * changes) and last the parsed answer. Only the newest [capacity] items are kept for a slow
 * collector, so the answer (always last) is never dropped.
 */
fun <T> BaseRxHttp.toFlowProgress(parser: Parser<T>, capacity: Int = 2): Flow<ProgressT<T>> = callbackFlow {
    val call: Call = newCall { current, total -> trySend(ProgressT(current, total)) }
    call.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            close(e)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                val result = BaseRxHttp.parse(response, parser)
                trySend(ProgressT<T>(-1, -1).apply { setResult(result) })
                close()
            } catch (t: Throwable) {
                close(t)
            }
        }
    })
    awaitClose { call.cancel() }
}.buffer(capacity.coerceAtLeast(1), BufferOverflow.DROP_OLDEST)

/** Hands each progress item to [progress] and passes only the answer on. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<ProgressT<T>>.onEachProgress(progress: suspend (rxhttp.wrapper.entity.Progress) -> Unit): Flow<T> = flow {
    collect {
        if (it.isResult) emit(it.result as T) else progress(it)
    }
}
