/*
 * Opens the referral screens by deep link or from the home banner against the fake backend.
 * Because the screens load asynchronously, each test waits with idleUntil for expected text before
 * it checks the screen name. Two tests change shared state, the default time zone and the first
 * user's bonus count. Both restore it in finally so that later tests see the usual values.
 */
package ru.talvira.app.jobs

import android.util.Base64
import android.webkit.WebView
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The personal promo code, the bonus history and the programme's rules. */
class ReferralJobTest : HomeJobSteps() {

    @Test
    fun shareShowsPersonalPromoCode() {
        loginBeforeLaunch()
        launch("talvira://referral-program/share")
        // The code arrives from the backend after launch, so the test waits for it before reading
        // the screen name.
        idleUntil { "ANNA200" in texts() }
        assertEquals("SharePersonalPromoCodeScreen", screenName)
        assertTrue(texts().toString(), "ANNA200" in texts())
    }

    /** On a device whose zone is already on another day than Moscow's, the user's city: bonuses burn six months from the city's day. */
    @Test
    fun transactionsShowBonusHistory() {
        val moscow = ZoneId.of("Europe/Moscow")
        val deviceZone = TimeZone.getDefault()
        // Etc/GMT-14 is UTC+14 and Etc/GMT+12 is UTC−12, so one of them is always on another date
        // than Moscow (UTC+3). For example, at 10:00 in Moscow, +14 reads 21:00 on the same day,
        // so −12 is picked, where it is 19:00 of the day before.
        TimeZone.setDefault(TimeZone.getTimeZone(listOf("Etc/GMT-14", "Etc/GMT+12").map(ZoneId::of).first { LocalDate.now(it) != LocalDate.now(moscow) }))
        try {
            loginBeforeLaunch()
            launch("talvira://referral-program/transactions")
            idleUntil { "+200" in texts() }
            assertEquals("ReferralTransactionsScreen", screenName)
            val shown = texts()
            assertTrue("$shown", "Бонусы за приглашение" in shown && "+200" in shown)
            // 300 is the bonus count the other test restores in its finally block.
            assertTrue("$shown", shown.any { "300 бонусов сгорят" in it })
            // The bonus lot's end is the date the balance burns on, written alike.
            val burns = shown.first { "сгорят" in it }.substringAfter("сгорят ")
            assertTrue("$shown", "Действуют до $burns" in shown)
            // The expected date counts six months from Moscow's today, not the device's, so burn
            // dates worked out from the device zone fail here.
            assertEquals(LocalDate.now(moscow).plusMonths(6).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), burns)
        } finally {
            // The default zone is JVM-wide and has to be put back, whatever the outcome.
            TimeZone.setDefault(deviceZone)
        }
    }

    /** 21 bonuses about to burn read in the singular on the bonus history, as in the menu (plurals B). */
    @Test
    fun expiringBonusesAgreeWithTheirCount() {
        val user = backend.data().getAsJsonArray("users")[0].asJsonObject
        // This edits the backend's stored user record in place, so it affects every later request
        // within this test.
        user.addProperty("bonuses", 21)
        try {
            loginBeforeLaunch()
            launch("talvira://referral-program/transactions")
            idleUntil { texts().any { "сгор" in it } }
            assertTrue(texts().toString(), texts().any { "21 бонус сгорит" in it })
        } finally {
            // Resets the count to 300, the value the burn assertion in
            // transactionsShowBonusHistory expects.
            user.addProperty("bonuses", 300)
        }
    }

    @Test
    fun homesReferralBannerOpensThePersonalPromoCode() {
        loginBeforeLaunch()
        launch()
        click("Бонусы за приглашённых друзей", contains = true)
        idleUntil { "ANNA200" in texts() }
        assertEquals(shown(), "SharePersonalPromoCodeScreen", screenName)
    }

    @Test
    fun promoCodeLinkShowsGuestPromoCode() {
        launch("talvira://talvira100")
        idleUntil { "WELCOME10" in texts() }
        assertEquals("PromoCodeScreen", screenName)
        assertTrue(texts().toString(), "WELCOME10" in texts())
    }

    @Test
    fun rulesShowBackendText() {
        launch("talvira://referral-program")
        // The screen-name check short-circuits until the rules screen is on top. Only then is its
        // single WebView asked whether anything has been loaded into it.
        idleUntil { screenName == "ReferralRulesScreen" && allViews(top!!.requireView()).filterIsInstance<WebView>().single().let { shadowOf(it).lastLoadData != null } }
        assertEquals("ReferralRulesScreen", screenName)
        val web = allViews(top!!.requireView()).filterIsInstance<WebView>().single()
        // The shadow keeps the loaded data as given, so the test decodes it from Base64 to read
        // the HTML.
        val html = String(Base64.decode(shadowOf(web).lastLoadData.data, Base64.DEFAULT))
        assertTrue(html, "Пригласите друга" in html)
    }
}
