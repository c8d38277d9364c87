/*
 * Declares the single RPC entry point that API interfaces build on, plus shared Gson type tokens
 * naming the ApiResponse wrapper a call is decoded into.
 */
package ru.talvira.api

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.Call

interface Transport {

    companion object {
        val BooleanType = object : TypeToken<ApiResponse<Boolean>>() {}
        val StringType = object : TypeToken<ApiResponse<String>>() {}
        val IntegerType = object : TypeToken<ApiResponse<Int>>() {}
        val RawType = object : TypeToken<ApiResponse<Any>>() {}
        val LongSetType = object : TypeToken<ApiResponse<Set<Long>>>() {}
    }

    /**
     * Options arrive as the caller's vararg array, params are name-value pairs, and the Call may
     * be null.
     */
    fun callRpc(options: Array<out TransportOption>, outType: TypeToken<*>, rpcMethodName: String, vararg params: Pair<String, *>): Call<*>?
}
