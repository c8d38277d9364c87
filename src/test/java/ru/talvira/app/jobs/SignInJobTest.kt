package ru.talvira.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.account.MenuAuthorizationScreen
import ru.talvira.app.screens.menu.MenuV2Screen

/** Job 12: sign-in and registration from the menu's sign-in choice screen. */
// A phone's height, so the choice list shows all its rows (the register row is the last).
@Config(qualifiers = "h640dp")
class SignInJobTest : MainUITest() {

    private fun view(name: String): View = top!!.requireView().findViewById<View>(mainUI.resources.getIdentifier(name, "id", mainUI.packageName))!!

    private fun type(name: String, text: String) { (view(name) as TextView).text = text }

    private fun click(name: String) { view(name).performClick(); idle() }

    private fun clickText(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(top!!.requireView())
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    private fun openSignInChoice() {
        launch("talvira://menu")
        click("menu_subtitle_text")
        assertTrue(top is MenuAuthorizationScreen)
    }

    @Test
    fun registrationWithTheSmsCodeSignsTheNewUserIn() {
        openSignInChoice()
        clickText(mainUI.getString(R.string.auth_variant_register))
        type("userInputName", "Ivan") // Latin: the JVM reads the name check's \p{Alpha} as ASCII, Android as Unicode
        type("userInputPhone", "9005550011")
        type("userInputEmail", "ivan@mail.example")
        click("register_button")
        type("code_input", backend.codeFor("79005550011"))
        idle()

        assertTrue(App.localData.isLoggedIn)
        assertTrue(top is MenuV2Screen)
        assertEquals("Ivan", (view("menu_title_text") as TextView).text.toString())
        assertTrue(backend.data().getAsJsonArray("users").any { it.asJsonObject["phone"].asString == "79005550011" })
    }

    @Test
    fun aWrongPasswordLeadsToSignInBySmsCodeAndANewPassword() {
        openSignInChoice()
        clickText(mainUI.getString(R.string.auth_variant_talvira))
        type("phone_edit_box", "9007654321")
        type("text_input", "wrong")
        click("title_text")
        assertFalse(App.localData.isLoggedIn)
        clickText("Получить код")
        type("code_input", backend.codeFor("79007654321"))
        idle()
        assertTrue(App.localData.isLoggedIn)

        type("password_edit", "newpass9")
        type("confirm_edit", "newpass9")
        clickText("Сохранить пароль")
        val user = backend.data().getAsJsonArray("users").first { it.asJsonObject["phone"].asString == "79007654321" }
        assertEquals("newpass9", user.asJsonObject["password"].asString)
    }

    @Test
    fun aCancelledYandexSignInLeavesTheUserOnTheChoiceScreen() {
        openSignInChoice()
        clickText(mainUI.getString(R.string.auth_variant_yandex))
        val started = shadowOf(mainUI).nextStartedActivityForResult
        assertNotNull(started)
        shadowOf(mainUI).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        idle()

        assertFalse(App.localData.isLoggedIn)
        assertTrue(top is MenuAuthorizationScreen)
        assertEquals(View.GONE, view("loading").visibility)
    }
}
