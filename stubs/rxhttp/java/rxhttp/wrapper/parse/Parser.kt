// Stand-in for rxhttp (not served here): the parser types, written from this app's calls (its ResponseParser extends TypeParser).
package rxhttp.wrapper.parse

import com.google.gson.reflect.TypeToken
import okhttp3.Response
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.utils.convert
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

fun interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}

abstract class TypeParser<T> : Parser<T> {
    /** The type arguments the answer is parsed to; [types][0] is T. */
    protected val types: Array<Type>

    /** T is read from the subclass's generic superclass, e.g. `object : ResponseParser<Foo>() {}`. */
    protected constructor() {
        val superType = javaClass.genericSuperclass as? ParameterizedType
            ?: throw IllegalStateException("${javaClass.name} must be created with its type argument")
        types = arrayOf(superType.actualTypeArguments[0])
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }
}

/**
 * What toAwait<T>()/toFlowProgress<T>() parse with: a String T gets the whole body text and an
 * envelope T (a class declaring code, msg and data, which its callers check themselves) the whole
 * body as JSON; every other T goes through the app's ResponseParser (BaseRxHttp.wrapResponseParser),
 * which unwraps data and throws ParseException when code is not 200.
 */
class SmartParser<T>(type: Type) : TypeParser<T>(type) {
    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T {
        val raw = TypeToken.get(types[0]).rawType
        return when {
            raw == String::class.java -> response.body!!.string() as T
            isEnvelope(raw) -> response.convert(types[0]) as T
            else -> BaseRxHttp.wrapResponseParser<T>(types[0]).onParse(response)
        }
    }

    private fun isEnvelope(raw: Class<*>): Boolean {
        val names = raw.declaredFields.map { it.name }
        return names.containsAll(listOf("code", "msg", "data"))
    }
}
