/*
 * On each Firebase token refresh, stores the new token in App.data and hands it to AppsFlyer for
 * uninstall tracking. It calls App.data.updateFCMToken only when a user is logged in.
 */
package ru.cyrafen.talvira.utils.notifications

import com.appsflyer.AppsFlyerLib
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

import ru.cyrafen.talvira.App

class FCMService : FirebaseInstanceIdService() {

    override fun onTokenRefresh() {
        val instanceId = FirebaseInstanceId.getInstance() ?: return
        // The !! throws if no token is available yet.
        val newToken = instanceId.token!!

        App.data.fcmToken = newToken

        AppsFlyerLib.getInstance().updateServerUninstallToken(
            applicationContext,
            newToken
        )

        if (App.data.isUserLoggedIn) {
            App.data.updateFCMToken()
        }
    }

}
