package ru.talvira.app.jobs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.JsonObject
import com.yandex.authsdk.YandexAuthSdkContract
import com.yandex.authsdk.YandexAuthToken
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
import ru.talvira.app.screens.account.AddFavoritesAuthorizationScreen
import ru.talvira.app.screens.account.AuthorizationYandexPhoneCodeScreen
import ru.talvira.app.screens.account.MenuAuthorizationScreen
import ru.talvira.app.screens.account.RestorePasswordScreen
import ru.talvira.app.screens.account.SetPasswordScreen
import ru.talvira.app.screens.catalog.AddProductReviewScreen
import ru.talvira.app.screens.menu.MenuV2Screen
import ru.talvira.app.screens.menu.PartnerDetailsScreen
import ru.talvira.app.screens.product.AProductDetailsScreen
import ru.talvira.app.screens.product.AProductReviewsScreen
import ru.talvira.app.screens.product.CatalogProductDetailScreen

/** Sign-in and registration from the menu's sign-in choice screen, or from an action that asks for it. */
// A phone's height, so the choice list shows all its rows (the register row is the last).
@Config(qualifiers = "h640dp")
class SignInJobTest : MainUITest() {


    private fun view(name: String): View = top!!.requireView().findViewById<View>(id(name))!!

    private fun type(name: String, text: String) { (view(name) as TextView).text = text }

    private fun openSignInChoice() {
        launch("talvira://menu")
        clickId(id("menu_subtitle_text"))
        assertTrue(shown(), top is MenuAuthorizationScreen)
    }

    @Test
    fun registrationWithTheSmsCodeSignsTheNewUserIn() {
        openSignInChoice()
        click(mainUI.getString(R.string.auth_variant_register))
        type("userInputName", "Иван")
        type("userInputPhone", "9005550011")
        type("userInputEmail", "ivan@mail.example")
        clickId(id("register_button"))
        // No Play services here: the code screen registers no SMS Retriever receiver, so the code is typed.
        assertTrue(shadowOf(App.instance).registeredReceivers.none { it.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION) })

        val code = smsCode("79005550011")
        type("code_input", if (code == "0000") "1111" else "0000")
        idle()
        // Refused by the stand-in ("Неверный код"): the field shows R.string.code_invalid for 2 s, then clears.
        assertFalse(App.localData.isLoggedIn)
        assertEquals(shown(), "", (view("code_input") as TextView).text.toString())
        type("code_input", code)
        idle()

        assertTrue(App.localData.isLoggedIn)
        assertTrue(shown(), top is MenuV2Screen)
        assertEquals("Иван", (view("menu_title_text") as TextView).text.toString())
        assertTrue(backend.data().getAsJsonArray("users").any { it.asJsonObject["phone"].asString == "79005550011" })
    }

    @Test
    fun aSignInFromTheMenuLeavesNoSignInScreenToGoBackTo() {
        openSignInChoice()
        click("Войти по номеру телефона и паролю")
        type("phone_edit_box", "9001234567")
        type("text_input", "secret1")
        clickId(id("title_text"))

        assertTrue(shown(), top is MenuV2Screen)
        mainUI.onBackPressedDispatcher.onBackPressed()
        idle()
        assertFalse(shown(), top is MenuAuthorizationScreen)
    }

    /** A phone pasted with the country code (PhoneEditBox's prefix) keeps its ten digits. */
    @Test
    fun aPhonePastedWithTheCountryCodeSignsIn() {
        openSignInChoice()
        click(mainUI.getString(R.string.auth_variant_talvira))
        type("phone_edit_box", "+7 900 123-45-67")
        type("text_input", "secret1")
        clickId(id("title_text"))
        assertTrue(shown(), App.localData.isLoggedIn)
    }

    @Test
    fun theUsersFavouritesAreMarkedOnceSignedIn() {
        ShopRpc.signIn(backend)
        ShopRpc.call(backend, "profile.FavoritesAdd", JsonObject().apply { addProperty("productId", 1001) })
        App.preferences.sessionToken = ""
        openSignInChoice()
        click("Войти по номеру телефона и паролю")
        type("phone_edit_box", "9001234567")
        type("text_input", "secret1")
        clickId(id("title_text"))

        findText(mainUI.window.decorView, "Избранное")!!.performClick()
        idle()
        (findText(top!!.requireView(), "Товары")!!.parent as View).performClick()
        idle()
        click("Талвидол", contains = true)
        assertTrue(shown(), (top as AProductDetailsScreen).binding.favoriteButton.isActivated)
    }

    @Test
    fun aWrongPasswordLeadsToSignInBySmsCodeAndANewPassword() {
        openSignInChoice()
        click(mainUI.getString(R.string.auth_variant_talvira))
        type("phone_edit_box", "9007654321")
        type("text_input", "wrong")
        clickId(id("title_text"))
        assertFalse(App.localData.isLoggedIn)
        click("Получить код")
        type("code_input", smsCode("79007654321"))
        idle()
        assertTrue(App.localData.isLoggedIn)

        type("password_edit", "newpass9")
        type("confirm_edit", "newpass9")
        click("Сохранить пароль")
        // The password ends the sign-in: back on the menu, not on the code screen under the form.
        assertTrue(shown(), top is MenuV2Screen)
        val user = backend.data().getAsJsonArray("users").first { it.asJsonObject["phone"].asString == "79007654321" }
        assertEquals("newpass9", user.asJsonObject["password"].asString)
        // Signed in by the code, as by any sign-in: the reminder service takes the user's reminders (MainUI.onUserAuthorized).
        assertTrue(shadowOf(App.instance).allStartedServices.any { it.getStringExtra("action") == "sync_down_reminders" })
    }

    /** The password restore form, once shown, is told to the backend's statistics (AnalyticsTracker.logAuthScreenShown). */
    @Test
    fun theRestoreFormIsTracked() {
        openSignInChoice()
        click(mainUI.getString(R.string.auth_variant_talvira))
        clickId(id("subtitle_text"))
        idleUntil { tracked(null, "recovery", "passwordRecovery") }
        assertTrue(shown(), top is RestorePasswordScreen && tracked(null, "recovery", "passwordRecovery"))
    }

    /** Opens the code step of the password restore for [phone] from the sign-in form. */
    private fun openRestoreCode(phone: String) {
        openSignInChoice()
        click(mainUI.getString(R.string.auth_variant_talvira))
        type("phone_edit_box", phone)
        clickId(id("subtitle_text"))
        click("Получить код")
    }

    @Test
    fun anSmsCodeThatRanOutMeanwhileOffersTheSmsAgain() {
        openRestoreCode("9007654321")
        val repeat = { (view("send_code_repeat_button") as TextView).text.toString() }
        idleUntil { repeat().startsWith("Отправить код ещё раз через") }
        controller.pause()
        // Back with the SMS countdown all but over: its last tick comes after the deadline.
        App.appContext.timeoutSMSTimeline = System.currentTimeMillis() + 50
        controller.resume()
        Thread.sleep(100)
        idleUntil { !repeat().startsWith("Отправить код ещё раз через") }
        assertEquals(mainUI.getString(R.string.sms_repeat), repeat())
    }

    @Test
    fun theCodeByACallRestoresThePassword() {
        openRestoreCode("9007654321")
        clickId(id("other_auth_variants"))
        click(mainUI.getString(R.string.auth_variants_call_button))
        assertTrue(shown(), (view("send_code_repeat_button") as TextView).text.startsWith("Позвонить ещё раз через"))
        type("code_input", smsCode("79007654321"))
        idle()

        assertTrue(App.localData.isLoggedIn)
        assertTrue(shown(), top is SetPasswordScreen)
    }

    @Test
    fun mobileIdConfirmsThePhoneWithoutACode() {
        val auth = backend.data().getAsJsonObject("settings").getAsJsonObject("auth")
        auth.addProperty("mobileIDDisabled", false)
        try {
            // Robolectric's network is a mobile one: the app opens the operator's address, then takes the code.
            openRestoreCode("9001234567")
            idleUntil { top is SetPasswordScreen }
            assertTrue(App.localData.isLoggedIn)
            assertTrue(shown(), top is SetPasswordScreen)
        } finally {
            auth.addProperty("mobileIDDisabled", true)
        }
    }

    /** From the sign-in a guest's action opened: the first user's phone and password. */
    private fun signInWithThePassword() {
        click("Войти")
        type("phone_edit_box", "9001234567")
        type("text_input", "secret1")
        clickId(id("title_text"))
    }

    @Test
    fun aFavouriteAskedForBeforeSignInIsAddedAfterIt() {
        launch("talvira://product/talvidol-1001")
        (top as AProductDetailsScreen).binding.favoriteButton.performClick()
        idle()
        assertTrue(shown(), top is AddFavoritesAuthorizationScreen)
        signInWithThePassword()

        assertTrue(App.localData.isLoggedIn)
        assertTrue(shown(), top is AProductDetailsScreen)
        // The favourite goes to the backend on the app's own threads once the card is back.
        val favourite = { ShopRpc.call(backend, "profile.FavoriteProductIds").asJsonArray.any { it.asLong == 1001L } }
        idleUntil(favourite)
        assertTrue(favourite())
        // The page's heart marks it (the ids a load started before the favourite was added do not undo it).
        idleUntil { (top as? AProductDetailsScreen)?.binding?.favoriteButton?.isActivated == true }
        idle()
        assertTrue(shown(), (top as AProductDetailsScreen).binding.favoriteButton.isActivated)
    }

    @Test
    fun aSubscriptionAskedForBeforeSignInIsMadeAfterIt() {
        launch("talvira://search?query=назолекс")
        click("Найти")
        click("Сообщить о поступлении")
        signInWithThePassword()

        // The product card that the sign-in returns to subscribes to the product.
        assertTrue(shown(), top is AProductDetailsScreen)
        val product = JsonObject().apply { addProperty("productId", 1009); addProperty("cityId", 1) }
        assertTrue(ShopRpc.call(backend, "products.GetById", product).asJsonObject["isSubscribed"].asBoolean)
    }

    /** Asked for in the Catalog tab's list, the subscription's product card after the sign-in is the Catalog tab's copy (it was Home's). */
    @Test
    fun aSubscriptionAskedForInTheCatalogReturnsToTheCatalogsCard() {
        launch("talvira://catalog/lekarstvennye-sredstva/prostuda-i-gripp")
        idleUntil { "Ринтавис" in texts(mainUI.window.decorView) }
        val list = allViews(mainUI.window.decorView).filterIsInstance<RecyclerView>()
            .first { it.isShown && (it.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL }
        scrollUntilShown(list, "Сообщить о поступлении")
        click("Сообщить о поступлении")
        signInWithThePassword()
        assertTrue(shown(), top is CatalogProductDetailScreen)
    }

    @Test
    fun aReviewAskedForBeforeSignInOpensItsFormAfterIt() {
        launch("talvira://product/talvidol-1001")
        (top as AProductDetailsScreen).onRatingClick()
        idle()
        top!!.requireView().findViewById<View>(R.id.prs_add_review_view)!!.performClick()
        idle()
        signInWithThePassword()

        assertTrue(App.localData.isLoggedIn)
        assertTrue(shown(), top is AddProductReviewScreen)
    }

    @Test
    fun aPartnerSearchAskedForBeforeSignInIsSetAfterIt() {
        launch("talvira://our-partners/kedrovaya-1")
        (top as PartnerDetailsScreen).binding.cartButton.performClick()
        idle()
        signInWithThePassword()

        // Back on the partner's page, with the cart narrowed to the partner's pharmacies.
        assertTrue(shown(), top is PartnerDetailsScreen)
        val cart = ShopRpc.call(backend, "cart.Get", JsonObject().apply { addProperty("cartId", App.localData.cartId) })
        assertEquals(1L, cart.asJsonObject.getAsJsonObject("cartContext")["partnerId"].asLong)
    }

    @Test
    fun aReviewRatingAskedForOnAReviewsLinkReturnsToTheListAfterSignIn() {
        launch("talvira://product/talvidol-1001/reviews")
        shownView(top!!.requireView(), R.id.action_like).performClick()
        idle()
        signInWithThePassword()
        assertTrue(shown(), top is AProductReviewsScreen)
    }

    @Test
    fun aCancelledYandexSignInLeavesTheUserOnTheChoiceScreen() {
        openSignInChoice()
        click(mainUI.getString(R.string.auth_variant_yandex))
        val started = shadowOf(mainUI).nextStartedActivityForResult
        assertNotNull(started)
        shadowOf(mainUI).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        idle()

        assertFalse(App.localData.isLoggedIn)
        assertTrue(top is MenuAuthorizationScreen)
        assertEquals(View.GONE, view("loading").visibility)
    }

    @Test
    fun aYandexAccountWithoutAPhoneSignsInOnceThePhoneIsConfirmed() {
        openSignInChoice()
        click(mainUI.getString(R.string.auth_variant_yandex))
        val token = Intent().putExtra(YandexAuthSdkContract.EXTRA_TOKEN, YandexAuthToken("yandex-new", 3600))
        shadowOf(mainUI).receiveResult(shadowOf(mainUI).nextStartedActivityForResult.intent, Activity.RESULT_OK, token)
        idle()
        // No user has this token: the stand-in answers 501 and the app asks for the phone.
        type("phone_input", "9005550022")
        clickId(id("button_continue"))
        assertTrue(shown(), top is AuthorizationYandexPhoneCodeScreen)
        type("code_input", smsCode("79005550022"))
        idleUntil { top is MenuV2Screen }

        assertTrue(shown(), top is MenuV2Screen)
        val user = backend.data().getAsJsonArray("users").first { it.asJsonObject["phone"].asString == "79005550022" }
        assertEquals("yandex-new", user.asJsonObject["yandexToken"].asString)
    }
}
