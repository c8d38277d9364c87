/*
 * Wraps Api calls for the cart, sign-in and user data in async blocks, returning each response's
 * result or null. The cart methods send cartId and, on a null result, await loadCart for the city
 * and then retry once. A non-null cart is passed to setCart and also returned. Sign-in and
 * registration call updateFCMToken and store a non-null session token with setSessionToken. The
 * getters pass sessionToken, and selectedCityId is the default city where a method takes one.
 */
package ru.cyrafen.talvira.model

import ru.cyrafen.talvira.utils.async

class Repository(private val api: Api) {
    fun addCart(productId: Long, count: Int, cityId: Long) = async {
        // If the request fails, reload the cart and retry once
        val response = api.addCart(cityId, cartId, productId, count)?.result
        // Null here means either no response or an empty result field, and the retried call's
        // outcome, null or not, is final.
        val result = if (response == null) {
            loadCart(cityId).await()
            api.addCart(cityId, cartId, productId, count)?.result
        } else {
            response
        }

        result?.run { setCart(this) }
        result
    }

    fun addCartBulk(shortProducts: List<ShortCart>, cityId: Long = selectedCityId) = async {
        val response = api.addCartBulk(cityId, cartId, shortProducts)?.result
        val result = if (response == null) {
            loadCart(cityId).await()
            api.addCartBulk(cityId, cartId, shortProducts)?.result
        } else {
            response
        }

        result?.run { setCart(this) }
        result
    }

    fun removeCart(productId: Long, count: Int, cityId: Long = selectedCityId) = async {
        val response = api.removeCart(cityId, cartId, productId, count)?.result
        val result = if (response == null) {
            loadCart(cityId).await()
            api.removeCart(cityId, cartId, productId, count)?.result
        } else {
            response
        }

        result?.run { setCart(this) }
        result
    }

    fun authUser(phone: String, password: String) = async {
        val sessionToken = api.authUser(phone, password)?.result
        // This call happens before the new token is stored, and it happens whether or not authUser
        // returned a token.
        updateFCMToken()
        sessionToken?.run { setSessionToken(this) }
        sessionToken
    }

    fun registerUser(code: String, phone: String, name: String, mail: String, sendInfo: Boolean, cityId: Long = selectedCityId) = async {
        val sessionToken = api.registerUser(code, phone, name, cityId, mail, sendInfo)?.result
        updateFCMToken()
        sessionToken?.run { setSessionToken(this) }
        sessionToken
    }

    /**
     * Only the androidFcmToken field is sent, paired with the current fcmToken.
     */
    fun updateFCMToken() = updateProfile(UpdateProfile("androidFcmToken" to fcmToken))

    fun getUser() = async {
        api.getUser(sessionToken)?.result
    }

    fun getFavoritePharmacies() = async {
        api.getFavoritePharmacies(sessionToken)?.result
    }

    fun getFavoriteProducts(cityId: Long = selectedCityId) = async {
        api.getFavoriteProducts(sessionToken, cityId)?.result
    }

    fun getPharmacyListByCart(product: List<ShortCart>, cityId: Long = selectedCityId) = async {
        api.getPharmacyListByCart(sessionToken, cityId, product)?.result
    }

}
