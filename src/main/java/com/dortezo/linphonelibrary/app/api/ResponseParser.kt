/*
 * Converts an OkHttp response into the data field of an ApiResponse envelope, throwing
 * ParseException for failures. The body is read from a buffered copy, rebuilt and converted with
 * the parser's type arguments.
 */
package com.dortezo.linphonelibrary.app.api

import com.dralerix.crm.data.response.ApiPagerResponse
import com.dralerix.crm.data.response.ApiResponse
import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.Charset
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

/**
 * 描述　: 创建一个解析类 职责是解析数据 判断请求是否成功
 */
open class ResponseParser<T> : TypeParser<T> {

    protected constructor() : super()
    constructor(type: Type) : super(type)
    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        //拿到真实的json数据

        var data = response.newBuilder().build()
                .body!!.source()
                .run {
                    // Buffers the whole body and reads a clone, leaving the original source
                    // unconsumed.
                    request(Long.MAX_VALUE) // Buffer the entire body.
                    buffer.clone()
                }
                .readString(Charset.forName("UTF-8"))

        var json = JSONObject(data)
        // When the code is not 200, data is dropped, so the conversion never tries to parse its
        // shape into T.
        if (json.get("code") != 200) {
            json.remove("data")
            data = json.toString()
        }

        //使用 convertTo 转换成 ApiResponse<T>对象
        val data2 = response.newBuilder()
                .body(ResponseBody.create(response.body!!.contentType(),
                        data))
                .build()
        val result: ApiResponse<T> = (data2.convertTo(ApiResponse::class, *types)!!) as ApiResponse<T>
        //服务器请求成功，不代表业务成功
        var t = result.data
        // Null data becomes "" when the first type argument is String or Any, which gives callers
        // a non-null success value.
        if (t == null && types[0] == String::class.java) {
            //当请求成功但是没数据返回时，服务器返回 "data":null 或者没data，如果需要判断请求成功，
            // 则需要给泛型指定类型，如 <String> 或 <Any>, 因为内部需要根据泛型去判断的
            t = "" as T
        } else if (t == null && types[0] == Any::class.java) {
            t = "" as T;
        }
        // An empty refresh page throws code 99999, and this check runs before the server code is
        // checked.
        if (t is ApiPagerResponse<*> && t.isRefresh() && t.isEmpty()) {
            throw ParseException("99999", result.msg, response)
        }

        if (result.code!=200) {//请求失败
            throw ParseException(result.code.toString(), result.msg, response)
        }
        return t
    }
}
