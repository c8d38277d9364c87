/*
 * Each test builds new CookieCache instances over the same "cookies" SharedPreferences, so a
 * cookie that a new instance loads must have been stored there. A second save of a cookie with the
 * same name must replace the first. An expired cookie must be loaded neither by the cache that
 * saved it nor by a new one.
 */
package ru.talvira.app.utils.http

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CookieCacheTest {

    private val url = "http://127.0.0.1/rpc/".toHttpUrl()
    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("cookies", Context.MODE_PRIVATE)

    private fun cookie(name: String, value: String, expiresAt: Long) =
        Cookie.Builder().name(name).value(value).domain("127.0.0.1").path("/").expiresAt(expiresAt).build()

    @Test
    fun cookiesOutliveTheCacheAndANewValueReplacesTheOld() {
        // One hour ahead, so both saved cookies are still valid when they are loaded.
        val later = System.currentTimeMillis() + 3_600_000
        CookieCache(prefs).saveFromResponse(url, listOf(cookie("session", "one", later)))
        CookieCache(prefs).saveFromResponse(url, listOf(cookie("session", "two", later)))

        val loaded = CookieCache(prefs).loadForRequest(url)

        assertEquals(listOf("session" to "two"), loaded.map { it.name to it.value })
    }

    @Test
    fun expiredCookiesAreDroppedFromTheStore() {
        val cache = CookieCache(prefs)
        cache.saveFromResponse(url, listOf(cookie("old", "x", System.currentTimeMillis() - 1000)))

        assertEquals(emptyList<Cookie>(), cache.loadForRequest(url))
        assertEquals(emptyList<Cookie>(), CookieCache(prefs).loadForRequest(url))
    }
}
