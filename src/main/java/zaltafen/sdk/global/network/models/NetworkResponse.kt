/*
 * Success carries a nullable body and Error a message, both keep a code, and Error fits any
 * NetworkResponse<T> through out-variance.
 */
package zaltafen.sdk.global.network.models

internal sealed class NetworkResponse<out T>(private val code: Int) {

    fun getCode(): Int = code

    class Success<out T>(code: Int, val body: T?) : NetworkResponse<T>(code)

    class Error(code: Int, val errorMessage: String) : NetworkResponse<Nothing>(code)

}
