package ru.talvira.app.jobs

import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.loyalty_cards.AddLoyaltyCardScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardBarcodeScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardDetailsScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardListScreen
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardTypeListScreen

/** Loyalty cards from the profile tab: list, details with the code drawn, full-screen barcode, delete, add;
 * a typed-in card type that is listed already is refused. */
class LoyaltyCardsJobTest : MainUITest() {

    private fun cards() = backend.data().getAsJsonArray("discountCards").map { it.asJsonObject["code"].asString }

    /** The image shows a drawn code: a bitmap with both dark bars and light gaps. */
    private fun assertBarcodeDrawn(id: Int) {
        val bitmap = (mainUI.findViewById<ImageView>(id)!!.drawable as BitmapDrawable).bitmap
        val pixels = (0 until bitmap.width).flatMap { x -> (0 until bitmap.height).map { y -> bitmap.getPixel(x, y) } }.toSet()
        assertEquals("$pixels", 2, pixels.size)
    }

    @Test
    fun listDetailsBarcodeDelete() {
        launch()
        signIn()
        click("Профиль")
        clickId(R.id.footer_layout)
        assertTrue(shown(), top is LoyaltyCardListScreen)
        click("Карта Кедровой")
        assertTrue(shown(), top is LoyaltyCardDetailsScreen && findText(mainUI.window.decorView, "2900000000018") != null)
        assertBarcodeDrawn(R.id.loyalty_card_details_screen_barcode_image)

        click("2900000000018")
        assertTrue(shown(), top is LoyaltyCardBarcodeScreen)
        assertBarcodeDrawn(R.id.loyalty_card_barcode_screen_ready_barcode_image)
        mainUI.onBackPressedDispatcher.onBackPressed()
        idle()

        clickId(R.id.loyalty_card_details_screen_delete_button)
        answerDialog()
        assertTrue(cards().toString(), "2900000000018" !in cards())
        // Back to the list, or to choosing a card type when no card is left.
        assertTrue(shown(), top is LoyaltyCardListScreen || top is LoyaltyCardTypeListScreen)
    }

    @Test
    fun addCardOfAType() {
        launch()
        signIn()
        mainUI.navigator.navigateTo(TargetScreen.LoyaltyCardTypeList)
        idle()
        click("Аптека Кедровая")
        assertTrue(shown(), top is AddLoyaltyCardScreen)
        val before = cards()
        mainUI.findViewById<EditText>(R.id.add_loyalty_card_screen_card_number)!!.setText("4600 0000 0000 8")
        clickId(R.id.add_loyalty_card_screen_save_button)
        assertEquals(before + "4600000000008", cards())
        assertTrue(shown(), top is LoyaltyCardDetailsScreen && findText(mainUI.window.decorView, "4600000000008") != null)

        // The same code again: the backend's 409 shows as "already added" and nothing is saved.
        mainUI.navigator.navigateTo(TargetScreen.LoyaltyCardAdd("Аптека Кедровая"))
        idle()
        mainUI.findViewById<EditText>(R.id.add_loyalty_card_screen_card_number)!!.setText("4600000000008")
        // The message shows for two seconds.
        clickId(R.id.add_loyalty_card_screen_save_button, 1000)
        assertTrue(shown(), findText(mainUI.window.decorView, mainUI.getString(R.string.err_loyalty_card_already_used)) != null)
        assertEquals(before + "4600000000008", cards())
    }

    /** The keyboard's Done key on the card number saves the card as the save button does (not a new line). */
    @Test
    fun theDoneKeySavesTheCardNumber() {
        launch()
        signIn()
        mainUI.navigator.navigateTo(TargetScreen.LoyaltyCardAdd("Аптека Кедровая"))
        idle()
        val before = cards()
        val number = mainUI.findViewById<EditText>(R.id.add_loyalty_card_screen_card_number)!!
        number.setText("4600000000015")
        pressActionKey(number)
        assertEquals(before + "4600000000015", cards())
        assertTrue(shown(), top is LoyaltyCardDetailsScreen)
    }

    /** A number too short for the partner's EAN-13 cards is refused by discount.ValidateCard's "min" on the code. */
    @Test
    fun aCardNumberTooShortForItsTypeIsRefused() {
        launch()
        signIn()
        mainUI.navigator.navigateTo(TargetScreen.LoyaltyCardAdd("Аптека Кедровая"))
        idle()
        val before = cards()
        mainUI.findViewById<EditText>(R.id.add_loyalty_card_screen_card_number)!!.setText("4600 0000 001")
        clickId(R.id.add_loyalty_card_screen_save_button, 1000)
        assertTrue(shown(), findText(mainUI.window.decorView, mainUI.getString(R.string.err_loyalty_card_validation_min)) != null)
        assertEquals(before, cards())
    }

    @Test
    fun aTypedInTypeThatIsListedIsRefused() {
        launch()
        signIn()
        mainUI.navigator.navigateTo(TargetScreen.LoyaltyCardTypeList)
        idle()
        val screen = top as LoyaltyCardTypeListScreen
        screen.setSearchMode(true)
        screen.binding.searchInput.setText("аптека кедровая")
        click("Продолжить")
        assertEquals(mainUI.getString(R.string.search_validation_error), screen.binding.searchWrapper.error.toString())
        assertTrue(shown(), top is LoyaltyCardTypeListScreen)
    }

    /** A typed-in card type takes an eight-digit number that is no EAN-8 code: it is saved in a general format. */
    @Test
    fun aTypedInTypeSavesAnEightDigitNumber() {
        launch()
        signIn()
        mainUI.navigator.navigateTo(TargetScreen.LoyaltyCardTypeList)
        idle()
        val screen = top as LoyaltyCardTypeListScreen
        screen.setSearchMode(true)
        screen.binding.searchInput.setText("Аптека у дома")
        click("Продолжить")
        assertTrue(shown(), top is AddLoyaltyCardScreen)
        mainUI.findViewById<EditText>(R.id.add_loyalty_card_screen_card_number)!!.setText("1234 5678")
        clickId(R.id.add_loyalty_card_screen_save_button)
        assertTrue(cards().toString(), "12345678" in cards())
    }

    /** A guest's cards ask for sign-in (TargetScreens.discountCardsScreen); a user with a card is then shown the list. */
    @Test
    fun signInAskedForByTheCardsOpensTheUsersCards() {
        launch()
        mainUI.navigator.navigateTo(TargetScreen.discountCardsScreen)
        idle()
        click("Войти")
        (shownView(mainUI.window.decorView, id("phone_edit_box")) as EditText).setText("9001234567")
        (shownView(mainUI.window.decorView, id("text_input")) as EditText).setText("secret1")
        clickId(id("title_text"))
        idleUntil { top is LoyaltyCardListScreen }
        assertTrue(shown(), top is LoyaltyCardListScreen && findText(mainUI.window.decorView, "Карта Кедровой") != null)
    }
}
