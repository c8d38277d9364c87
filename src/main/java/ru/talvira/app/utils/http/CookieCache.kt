/*
 * Implements OkHttp's CookieJar on top of a SharedSetDelegate built from SharedPreferences,
 * converting each cookie to and from an eight-line string. Cookies are wrapped in
 * IdentifiedCookie, whose equality uses only the name, so the set holds one cookie per name.
 * Saving replaces same-named entries, and loading prunes expired entries while picking those that
 * match the URL. Both run under one ReentrantLock, so they never iterate and modify the set at the
 * same time.
 */
package ru.talvira.app.utils.http

import android.content.SharedPreferences
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import ru.talvira.app.utils.SharedSetDelegate
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A cookie storage persisted in shared preferences. Cookies are identified
 * by their name; expired ones are dropped when cookies are loaded for a request.
 */
class CookieCache(sharedPreferences: SharedPreferences) : CookieJar {

    /**
     * Backing set of wrapped cookies. parseCookie and cookieToString are the read and write
     * converters handed to the delegate.
     */
    private val cookies = SharedSetDelegate(
        sharedPreferences,
        ::parseCookie,
        ::cookieToString
    )
    private val lock = ReentrantLock()

    private fun isExpired(cookie: Cookie): Boolean {
        return cookie.expiresAt < System.currentTimeMillis()
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val newCookies = ArrayList<Cookie>()
        lock.withLock {
            // Expired entries are removed through the iterator during the scan, so one pass both
            // prunes the set and collects the cookies that match the URL.
            val iterator = cookies.iterator()
            while (iterator.hasNext()) {
                val cookie = iterator.next().cookie
                if (isExpired(cookie)) {
                    iterator.remove()
                } else if (cookie.matches(url)) {
                    newCookies.add(cookie)
                }
            }
            return newCookies
        }
    }

    @Suppress("NestedBlockDepth")
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        lock.withLock {
            for (cookie in cookies) {
                // A cookie with a name already stored replaces it.
                this.cookies.remove(IdentifiedCookie(cookie))
                this.cookies.add(IdentifiedCookie(cookie))
            }
        }
    }

    private class IdentifiedCookie(val cookie: Cookie) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other?.javaClass != IdentifiedCookie::class.java) {
                return false
            }
            val otherIdentified = other as IdentifiedCookie
            // Only the name counts, so two cookies with the same name but different domains or
            // paths are equal here.
            return cookie.name == otherIdentified.cookie.name
        }

        override fun hashCode(): Int {
            return cookie.name.hashCode()
        }

        override fun toString(): String {
            return "IdentifiedCookie(cookie=$cookie)"
        }
    }

    companion object {

        private fun cookieToString(idCookie: IdentifiedCookie): String {
            val builder = StringBuilder()
            builder.appendLine(idCookie.cookie.name)
            builder.appendLine(idCookie.cookie.value)
            // A non-persistent cookie is written with a dash instead of an expiry, and parseCookie
            // leaves expiresAt unset when it reads the dash back.
            builder.appendLine(if (idCookie.cookie.persistent) idCookie.cookie.expiresAt else "-")
            builder.appendLine(idCookie.cookie.domain)
            builder.appendLine(idCookie.cookie.path)
            builder.appendLine(idCookie.cookie.secure)
            builder.appendLine(idCookie.cookie.httpOnly)
            builder.append(idCookie.cookie.hostOnly)
            return builder.toString()
        }

        /**
         * Expects the line order written by cookieToString: name, value, expiry, domain, path,
         * secure, httpOnly, hostOnly. Fewer than eight lines throws IllegalArgumentException, and
         * a non-numeric expiry makes toLong throw NumberFormatException.
         */
        private fun parseCookie(string: String): IdentifiedCookie {
            val builder = Cookie.Builder()
            val splitData = string.split('\n')
            if (splitData.size < 8) {
                throw IllegalArgumentException("Invalid string format")
            }
            builder.name(splitData[0])
            builder.value(splitData[1])
            if (splitData[2] != "-") {
                builder.expiresAt(splitData[2].toLong())
            }
            // The hostOnly flag on the last line decides whether the domain is restored as
            // host-only or as a domain cookie.
            if (splitData[7].toBoolean()) {
                builder.hostOnlyDomain(splitData[3])
            } else {
                builder.domain(splitData[3])
            }
            builder.path(splitData[4])
            if (splitData[5].toBoolean()) {
                builder.secure()
            }
            if (splitData[6].toBoolean()) {
                builder.httpOnly()
            }
            return IdentifiedCookie(builder.build())
        }
    }
}
