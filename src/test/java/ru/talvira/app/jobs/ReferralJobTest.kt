package ru.talvira.app.jobs

import android.util.Base64
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 22: the personal promo code, the bonus history and the programme's rules. */
class ReferralJobTest : HomeJobSteps() {

    @Test
    fun shareShowsPersonalPromoCode() {
        signIn()
        launch("talvira://referral-program/share")
        assertEquals("SharePersonalPromoCodeScreen", screenName)
        assertTrue(texts().toString(), "ANNA200" in texts())
    }

    @Test
    fun transactionsShowBonusHistory() {
        signIn()
        launch("talvira://referral-program/transactions")
        assertEquals("ReferralTransactionsScreen", screenName)
        val shown = texts()
        assertTrue("$shown", "Бонусы за приглашение" in shown && "+200" in shown)
    }

    @Test
    fun rulesShowBackendText() {
        launch("talvira://referral-program")
        assertEquals("ReferralRulesScreen", screenName)
        val web = views(top!!.requireView()).filterIsInstance<WebView>().single()
        val html = String(Base64.decode(shadowOf(web).lastLoadData.data, Base64.DEFAULT))
        assertTrue(html, "Пригласите друга" in html)
    }
}
