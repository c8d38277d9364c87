package ru.talvira.app.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.profile.ProfileScreen
import ru.talvira.app.screens.profile.RemoveAccountConfirmScreen

/** Job 13: the profile of a signed-in user, opened from the menu; removing the account. */
class ProfileJobTest : MainUITest() {

    private fun view(name: String): View = top!!.requireView().findViewById<View>(mainUI.resources.getIdentifier(name, "id", mainUI.packageName))!!

    private fun text(name: String) = (view(name) as TextView).text.toString()

    private fun click(name: String) { view(name).performClick(); idle() }

    private fun clickText(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(top!!.requireView())
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /** Signs in through the menu, then opens the profile from the menu's header. */
    private fun openProfile(phone: String, password: String) {
        launch("talvira://menu")
        click("menu_subtitle_text")
        clickText(mainUI.getString(R.string.auth_variant_talvira))
        (view("phone_edit_box") as TextView).text = phone
        (view("text_input") as TextView).text = password
        click("title_text")
        click("frame_container")
        assertTrue(top is ProfileScreen)
    }

    @Test
    fun theProfileShowsTheUsersNameAndEmail() {
        openProfile("9001234567", "secret1")
        val user = backend.data().getAsJsonArray("users").map { it.asJsonObject }.first { it["phone"].asString == "79001234567" }
        assertEquals(user["name"].asString, text("profile_first_input"))
        assertEquals(user["email"].asString, text("profile_second_input"))
    }

    @Test
    fun removingTheAccountSignsTheUserOut() {
        openProfile("9007654321", "secret2")
        click("profile_more_button")
        assertTrue(top is RemoveAccountConfirmScreen)
        click("remove_account_confirm")

        assertFalse(App.localData.isLoggedIn)
        assertTrue(backend.data().getAsJsonArray("users").none { it.asJsonObject["phone"].asString == "79007654321" })
    }
}
