package ru.talvira.app.jobs

import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.screens.home.HomeScreen
import ru.talvira.app.screens.menu.DeliveryRulesInfoScreen
import ru.talvira.app.screens.menu.FAQScreen
import ru.talvira.app.screens.menu.SearchSelectLocationScreen

/** Job 14: info pages and the region choice, reached by the app's links. */
class MenuJobTest : MainUITest() {

    private fun texts(v: View): List<TextView> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(text: String) = texts(top!!.requireView()).firstOrNull { it.text.toString() == text }

    private fun clickText(text: String) {
        var v: View? = shown(text)
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    @Test
    fun faqShowsTheBackendsQuestions() {
        launch("talvira://faq")
        assertTrue(top is FAQScreen)
        clickText("Вопросы")
        val faq = backend.data().getAsJsonArray("faq")
        val first = faq[0].asJsonObject.getAsJsonArray("items")[0].asJsonObject["title"].asString
        assertTrue(shown(first) != null)
    }

    @Test
    fun deliveryRulesShowTheBackendsText() {
        launch("talvira://delivery-rules")
        assertTrue(top is DeliveryRulesInfoScreen)
        val web = top!!.requireView().findViewById<WebView>(mainUI.resources.getIdentifier("info_web_view", "id", mainUI.packageName))
        val rules = backend.data().getAsJsonObject("texts")["deliveryRules"].asString
        val page = String(Base64.decode(shadowOf(web).lastLoadData.data, Base64.DEFAULT))
        assertTrue(page.contains(rules))
    }

    @Test
    fun aRegionPickedFromTheListBecomesTheAppsRegion() {
        launch("talvira://region")
        assertTrue(top is SearchSelectLocationScreen)
        clickText("Казань")
        assertEquals("Казань", App.preferences.selectedRegion?.title)
        assertTrue(top is HomeScreen)
    }
}
