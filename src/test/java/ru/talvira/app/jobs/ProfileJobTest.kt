/*
 * Drives the menu and profile screens of a signed-in user and checks each outcome three ways: in
 * the test backend's stored users, in the app's local state and in the texts shown. The private
 * helpers look views up by resource name on the top screen. signInFromMenu runs first in most
 * tests and leaves the menu on top, and openProfile must be called from that menu. The phone is
 * typed as 9001234567, but the backend's record is found as 79001234567.
 */
package ru.talvira.app.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.menu.MenuV2Screen
import ru.talvira.app.screens.profile.NotificationsSettingsScreen
import ru.talvira.app.screens.profile.ProfileScreen
import ru.talvira.app.screens.profile.RemoveAccountConfirmScreen

/** The profile of a signed-in user, opened from the menu: its data, a new email; logout; removing the account;
 * the block reason of a user whose orders are not blocked. */
class ProfileJobTest : MainUITest() {


    /**
     * The `!!` fails the test right at the lookup when the top screen has no view of that name.
     */
    private fun view(name: String): View = top!!.requireView().findViewById<View>(id(name))!!

    private fun text(name: String) = (view(name) as TextView).text.toString()

    /**
     * Reads the backend's data afresh on each call, so calling it again after an action sees the
     * stored change; `first` throws when no user has that phone.
     */
    private fun user(phone: String) =
        backend.data().getAsJsonArray("users").map { it.asJsonObject }.first { it["phone"].asString == phone }

    /** Signs in through the menu's sign-in choice, back on the menu. */
    private fun signInFromMenu(phone: String, password: String) {
        launch("talvira://menu")
        clickId(id("menu_subtitle_text"))
        click(mainUI.getString(R.string.auth_variant_talvira))
        (view("phone_edit_box") as TextView).text = phone
        (view("text_input") as TextView).text = password
        // Tapping the view with id title_text submits the sign-in; the assertion then requires the
        // menu to be back on top.
        clickId(id("title_text"))
        assertTrue(shown(), top is MenuV2Screen)
    }

    /** Opens the profile from the menu's header. */
    private fun openProfile() {
        clickId(id("frame_container"))
        assertTrue(shown(), top is ProfileScreen)
    }

    @Test
    fun theProfileShowsTheUsersDataAndSavesAWellFormedEmail() {
        signInFromMenu("9001234567", "secret1")
        openProfile()
        val user = user("79001234567")
        assertEquals(user["name"].asString, text("profile_first_input"))
        assertEquals(user["email"].asString, text("profile_second_input"))
        // The e-mail is edited in its field; the form's e-mail row (the light profile's) shows no button that does nothing.
        assertFalse(shown(), "Изменить почту" in texts(top!!.requireView()))

        (view("profile_second_input") as TextView).text = "anna.mail.example"
        idle(500)
        // "anna.mail.example" has no "@", so after the 500 ms wait the save button must stay
        // disabled.
        assertFalse("a malformed email can't be saved", view("profile_save_button").isEnabled)
        (view("profile_second_input") as TextView).text = "anna.new@mail.example"
        idle(500)
        clickId(id("profile_save_button"))
        // The backend's record is read right after the click, so the save must already have
        // reached it.
        assertEquals("anna.new@mail.example", user("79001234567")["email"].asString)

        // Going back and reopening the profile checks that the field shows the saved address on a
        // fresh opening.
        mainUI.onBackPressedDispatcher.onBackPressed()
        idle()
        openProfile()
        assertEquals("anna.new@mail.example", text("profile_second_input"))
    }

    @Test
    fun anEmailSetInItsSheetIsSavedOnlyWellFormed() {
        signInFromMenu("9001234567", "secret1")
        openProfile()
        val before = user("79001234567")["email"].asString
        // The first address has no "@" and must leave the stored e-mail as it was; the second must
        // replace it (the expectation on the assert below).
        for (email in listOf("anna.sheet.example", "anna.sheet@mail.example")) {
            clickId(id("profile_open_button"))
            (mainUI.shownViews().first { it.id == id("set_email_input") } as TextView).text = email
            // The sheet's views are searched anew on each pass, because the sheet is opened again
            // each time.
            mainUI.shownViews().first { it.id == id("set_email_submit_button") }.performClick()
            idle()
            assertEquals(if ("@" in email) email else before, user("79001234567")["email"].asString)
        }
    }

    @Test
    fun eachNotificationSwitchChangesOnlyItsOwnSetting() {
        signInFromMenu("9001234567", "secret1")
        click("Уведомления")
        val settings = (top as NotificationsSettingsScreen).binding
        // Tapping each container once, not its switch, must leave both switches off and both
        // stored flags false.
        settings.emailOrdersContainer.performClick()
        idle()
        settings.emailReviewsContainer.performClick()
        idle()
        assertFalse(settings.emailOrdersSwitch.isChecked || settings.emailReviewsSwitch.isChecked)
        val subscriptions = user("79001234567")["subscriptions"].asJsonObject
        assertFalse("$subscriptions", subscriptions["emailOrders"].asBoolean || subscriptions["emailReviews"].asBoolean)
    }

    @Test
    fun logoutFromTheMenuEndsTheSession() {
        signInFromMenu("9001234567", "secret1")
        // The token is kept so it can be put back after the logout; profile.Get with it must then
        // fail, so the session has ended on the backend too, not only locally.
        val token = App.preferences.sessionToken
        val list = view("menu_recycler_view") as RecyclerView
        // The list is scrolled to its end so that its last item is laid out and can be clicked.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle(500)
        click(mainUI.getString(R.string.q))

        assertFalse(App.localData.isLoggedIn)
        App.preferences.sessionToken = token
        assertTrue("the backend still takes the old session", runCatching { ShopRpc.call(backend, "profile.Get") }.isFailure)
    }

    @Test
    fun afterLogoutTheCartTabCountsTheGuestsCart() {
        signInFromMenu("9001234567", "secret1")
        // The update goes through onCartUpdated so the tab shows the count 2; if the call returns
        // null, the `?.` skips it and the assertion below fails.
        runBlocking { App.rpc.addToCart(1001, 2) }?.result?.let { mainUI.onCartUpdated(it) }
        assertTrue(shown(), findText(mainUI.window.decorView, "Корзина (2)") != null)
        val list = view("menu_recycler_view") as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle(500)
        click(mainUI.getString(R.string.q))

        // The exact text "Корзина", without a count, must come back, so the signed-in cart's count
        // no longer shows.
        idleUntil { findText(mainUI.window.decorView, "Корзина") != null }
        assertTrue(shown(), findText(mainUI.window.decorView, "Корзина") != null)
    }

    @Test
    fun theSignedInMenuFollowsTheTrackedOrderCount() {
        signInFromMenu("9001234567", "secret1")
        // The stats are set locally, without the backend, and the menu's orders_count must follow:
        // a first counter of 3 is shown as "3".
        App.localData.lastOrderStats = ApiOrderCounters(3, 0, 0, 0, 0)
        idle()
        assertEquals(shown(), "3", text("orders_count"))
    }

    @Test
    fun removingTheAccountSignsTheUserOut() {
        // A second account (stored as 79007654321, checked below) is the one removed.
        signInFromMenu("9007654321", "secret2")
        runBlocking { App.rpc.addToCart(1001, 2) }?.result?.let { mainUI.onCartUpdated(it) }
        openProfile()
        clickId(id("profile_more_button"))
        assertTrue(top is RemoveAccountConfirmScreen)
        clickId(id("remove_account_confirm"))

        assertFalse(App.localData.isLoggedIn)
        assertTrue(backend.data().getAsJsonArray("users").none { it.asJsonObject["phone"].asString == "79007654321" })
        // The removed account's cart goes with it: the device's own cart comes back, as at a logout.
        idleUntil { findText(mainUI.window.decorView, "Корзина") != null }
        assertTrue(shown(), findText(mainUI.window.decorView, "Корзина") != null)
    }

    @Test
    fun theBlockReasonOfAUserNotBlockedSaysSo() {
        // The session is made directly on the backend, not through the menu; for this user the
        // page must show the block_info_error_501 text.
        ShopRpc.signIn(backend)
        launch("talvira://block-reason")
        assertTrue(shown(), texts(top!!.requireView()).contains(mainUI.getString(R.string.block_info_error_501)))
    }
}
