/*
 * Drops the shadowed active network and sends the connectivity broadcast, then checks that the
 * view model's state turns Offline, the bottom menu hides and the offline banner shows over a
 * screen opened afterwards; restoring the saved network reverses all three.
 */
package ru.talvira.app.jobs

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.service.NetworkStateChecker.RPCState

/** The connectivity watch takes the app offline (menu hidden, banner over the next screen) and back (banner gone). */
class ConnectivityJobTest : MainUITest() {

    @Test
    fun offlineShowsTheBannerAndOnlineBringsTheMenuBack() {
        launch()
        // Both views are looked up once and kept, so later checks see the same instances after
        // navigation.
        val banner = mainUI.findViewById<View>(R.id.offlineBanner)!!
        val menu = mainUI.findViewById<View>(R.id.bottomMenu)!!
        assertEquals(View.GONE, banner.visibility)
        assertEquals(RPCState.Online, mainUI.viewModel.networkState.state.value)

        val connectivity = shadowOf(App.instance.getSystemService(ConnectivityManager::class.java))
        // Saved before it is cleared, so the same network can be put back at the end.
        val network = App.instance.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        // The broadcast after the change lets the app notice it; idle() runs the queued work
        // before the state is read.
        App.instance.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        assertEquals(RPCState.Offline, mainUI.viewModel.networkState.state.value)
        assertEquals(View.GONE, menu.visibility)
        // The banner is only checked once a new screen is on top.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("talvira://catalog")))
        idle()
        assertEquals(View.VISIBLE, banner.visibility)

        connectivity.setActiveNetworkInfo(network)
        App.instance.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        assertEquals(RPCState.Online, mainUI.viewModel.networkState.state.value)
        assertEquals(View.VISIBLE, menu.visibility)
        assertEquals(View.GONE, banner.visibility)
    }
}
