/*
 * Wraps remote Api calls in the async helper; each authenticated call first reads the session
 * token via getSessionToken and passes it along. Most methods return the response's result, so a
 * null response yields null. The login state is simply whether the stored token is non-empty, and
 * logout clears it.
 */
package ru.cyrafen.talvira.model

import android.app.Activity
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Deferred
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.utils.async

class Repository(private val api: Api) {

    /**
     * The city argument defaults to selectedCityId when the caller omits it.
     */
    fun getProductAnalogsTradeId(productId: Long, cityId: Long = selectedCityId) = async {
        val response = api.getProductAnalogsTradeId(cityId, productId, 0)
        return@async response?.result
    }

    fun trackDevice(ctx: Context) = async {
        val token = getSessionToken()
        val appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(ctx)
        // This Google lookup blocks, so it runs inside the async block along with the network
        // call.
        val googleId = AdvertisingIdClient.getAdvertisingIdInfo(ctx)
        val response = api.trackDevice(token, appsflyerId, googleId.id)
        return@async response
    }

    fun addFavorite(id: Long, type: Int) = async {
        // type 0 is a pharmacy, anything else a product
        val ttype = if (type == 0) "pharmacy" else "product"
        val token = getSessionToken()
        val response = api.addFavorite(id, ttype, token)
        return@async response?.result
    }

    fun removeFavorite(id: Long, type: Int) = async {
        // Uses the same type mapping as addFavorite.
        val ttype = if (type == 0) "pharmacy" else "product"
        val token = getSessionToken()
        val response = api.removeFavorite(id, ttype, token)
        return@async response?.result
    }

    fun updateUser(data: Map<String, Any>) = async {
        val token = getSessionToken()
        val response = api.updateUser(data, token)
        // Returns true only when a response arrived and it carries no error.
        return@async response != null && response.error == null
    }

    fun updateProfile(data: UpdateProfile): Deferred<Boolean> {
        return App.data.updateUser(data.profile.toMap())
    }

    fun remindPassword(phone: String, code: String) = async {
        val response = api.remindPassword(phone, code)
        return@async response?.result
    }

    fun changePassword(old: String, new: String) = async {
        val token = getSessionToken()
        val response = api.changePassword(old, new, token)
        // With a result, that result is returned; with no result but an error, false; with no
        // response or neither field, null.
        return@async response?.result ?: if (response?.error != null) false else null
    }

    fun isUserLoggedIn(): Boolean {
        val token = getSessionToken()
        // Any non-empty token counts as logged in, so the empty token written by logout reads as
        // logged out.
        return token.isNotEmpty()
    }

    fun getLicence() = async {
        val token = getSessionToken()
        val response = api.getLicence(token)
        return@async response?.result
    }

    fun getTalviraAddress() = async {
        val token = getSessionToken()
        val response = api.getTalviraAddress(token)
        return@async response?.result
    }

    fun getAgreement() = async {
        val token = getSessionToken()
        val response = api.getAgreement(token)
        return@async response?.result
    }

    fun logout(activity: Activity) {
        setSessionToken("")
    }
}
