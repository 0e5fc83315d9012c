// Stand-in for rxhttp (not served here): JSON conversion of an answer body with Gson, written from this app's calls.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import java.lang.reflect.Type
import kotlin.reflect.KClass

/** The Gson used for request bodies and answers. */
val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

/** The body as [rawType] with the given type arguments, e.g. convertTo(ApiResponse::class, Foo) = ApiResponse<Foo>; null for an empty body. */
fun Response.convertTo(rawType: KClass<*>, vararg types: Type): Any? =
    convert(if (types.isEmpty()) rawType.java else TypeToken.getParameterized(rawType.java, *types).type)

fun Response.convert(type: Type): Any? {
    val text = body?.string().orEmpty()
    return if (text.isEmpty()) null else gson.fromJson<Any>(text, type)
}
