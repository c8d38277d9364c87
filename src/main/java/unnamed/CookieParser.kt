/*
 * Parses Set-Cookie header values into ProductRecord objects and turns cookie date strings into
 * epoch milliseconds. parseSetCookies calls parse once per header. parse splits off the first
 * name=value pair, walks the semicolon-separated attributes, and then works out expiry, domain and
 * path before building the record. Expires values go through parseHttpDate, which uses
 * findHostnameEnd to alternate between tokens and delimiters. Domain values are checked with
 * domainMatch and the public suffix database. The three signature helpers do not touch cookies;
 * they build JVM-style descriptor strings from reflection objects.
 */
package unnamed

import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import java.util.Locale

object CookieParser {
    // Latest expiry date, used when a cookie gives none or gives a max-age out of range.
    private const val MAX_DATE = 253402300799999L

    // Largest max-age in seconds that can still be turned into milliseconds without overflow.
    private const val MAX_AGE_LIMIT = 9223372036854775L

    // Finds the next date character, or with quiet set, the next delimiter.
    @JvmStatic
    fun findHostnameEnd(startIndex: Int, endIndex: Int, hostname: String, quiet: Boolean): Int {
        for (i in startIndex until endIndex) {
            val c = hostname[i]
            // The tested class is control characters other than tab, DEL and above, digits,
            // letters and ':'. With quiet false the first member of that class is returned, and
            // with quiet true the first non-member, so callers alternate the two modes to step
            // over delimiters and then over tokens.
            if (((c < ' ' && c != '\t') || c >= '\u007f' || ('0' <= c && c < ':') || ('a' <= c && c < '{') || ('A' <= c && c < '[') || c == ':') == !quiet) {
                return i
            }
        }
        // When nothing matches before endIndex, endIndex is returned, which callers treat as the
        // end of input.
        return endIndex
    }
    
    /**
     * Accepts an exact match, or a host that ends in the domain with a '.' just before it and is
     * not an IP address. For example, host a.b.c matches domain b.c, but xb.c does not, because
     * the character before b.c is 'x'. endsWith with unequal strings guarantees the host is
     * longer, so the index is in range.
     */
    @JvmStatic
    fun domainMatch(urlHost: String, domain: String) =
            urlHost == domain ||
                    (urlHost.endsWith(domain) &&
                            urlHost[urlHost.length - domain.length - 1] == '.' &&
                            !DomainNormalizer.ipAddressRegex.matches(urlHost))
    
    /**
     * Joins each parameter type's desc with no separator inside <init>( and )V.
     */
    @JvmStatic
    fun constructorSignature(ctor: Constructor<*>): String =
            ctor.parameterTypes.joinToString("", "<init>(", ")V", transform = { it.desc })
    /**
     * Descriptor of a no-argument getter named from the field, returning the field type's desc.
     */
    @JvmStatic
    fun fieldSignature(field: Field): String =
            field.name.getterName + "()" + field.type.desc
    /**
     * Method name, then the parameter descs in parentheses, then the return type's desc.
     */
    @JvmStatic
    fun methodSignature(method: Method): String =
            method.name + method.parameterTypes.joinToString("", "(", ")", transform = { it.desc }) + method.returnType.desc
    
    /**
     * Returns the cookies contained in the Set-Cookie header values of the response.
     * The result will be empty if no
     * properly-formatted cookies are available.
     */
    @JvmStatic
    fun parseSetCookies(url: HttpUrl, headers: Headers): List<ProductRecord> {
        val headerValues = headers.values("Set-Cookie")
        var cookies: MutableList<ProductRecord>? = null
        for (header in headerValues) {
            // Each header is parsed against the clock at that moment, and a header that fails to
            // parse is skipped rather than failing the whole response.
            val cookie = parse(System.currentTimeMillis(), url, header) ?: continue
            // The list is allocated only once some cookie parses, so a response with no valid
            // cookies returns emptyList().
            if (cookies == null) cookies = ArrayList()
            cookies.add(cookie)
        }
        return if (cookies != null) Collections.unmodifiableList(cookies) else emptyList()
    }
    
    /**
     * Returns null whenever the header is rejected; parseSetCookies then skips it.
     */
    private fun parse(currentTimeMillis: Long, url: HttpUrl, setCookie: String): ProductRecord? {
        val cookiePairEnd = setCookie.delimiterOffset(';')
        
        val pairEqualsSign = setCookie.delimiterOffset('=', endIndex = cookiePairEnd)
        // A first pair with no '=' before its end rejects the whole header.
        if (pairEqualsSign == cookiePairEnd) return null
        
        val cookieNameStart = indexOfFirstNonAsciiWhitespace(0, pairEqualsSign, setCookie)
        val cookieName = setCookie.substring(cookieNameStart,
                indexOfLastNonAsciiWhitespace(cookieNameStart, pairEqualsSign, setCookie))
        // The trimmed name must be non-empty and free of control or non-ASCII characters; an empty
        // value is allowed.
        if (cookieName.isEmpty() || cookieName.indexOfControlOrNonAscii() != -1) return null
        
        val cookieValueStart = indexOfFirstNonAsciiWhitespace(pairEqualsSign + 1, cookiePairEnd, setCookie)
        val cookieValue = setCookie.substring(cookieValueStart,
                indexOfLastNonAsciiWhitespace(cookieValueStart, cookiePairEnd, setCookie))
        if (cookieValue.indexOfControlOrNonAscii() != -1) return null
        
        // Attributes begin after the first pair; if that pair runs to the end of the header, pos
        // starts past limit and the loop is skipped.
        var pos = cookiePairEnd + 1
        val limit = setCookie.length
        
        val host = url.host
        
        // The defaults describe a non-persistent, host-only cookie expiring at MAX_DATE.
        var expiresAt = MAX_DATE
        var domain: String? = null
        var path: String? = null
        var secureOnly = false
        var hostOnly = true
        var httpOnly = false
        var persistent = false
        // Using -1 as the "absent" marker is safe because a literal Max-Age=-1, like every value
        // at or below zero, is stored as Long.MIN_VALUE.
        var maxAge: Long = -1
        var sameSite: String? = null
        
        while (pos < limit) {
            val attributePairEnd = setCookie.delimiterOffset(';', pos, limit)
            
            val equalsSign = setCookie.delimiterOffset('=', pos, attributePairEnd)
            
            val attributeNameStart = indexOfFirstNonAsciiWhitespace(pos, equalsSign, setCookie)
            val attributeName = setCookie.substring(attributeNameStart,
                    indexOfLastNonAsciiWhitespace(attributeNameStart, equalsSign, setCookie))
            
            // An attribute with no '=' gets an empty value, so flags such as Secure still match by
            // name alone.
            val attributeValue = if (equalsSign < attributePairEnd) {
                val attributeValueStart = indexOfFirstNonAsciiWhitespace(equalsSign + 1, attributePairEnd, setCookie)
                setCookie.substring(attributeValueStart,
                        indexOfLastNonAsciiWhitespace(attributeValueStart, attributePairEnd, setCookie))
            } else {
                ""
            }
            
            when {
                // A date that parseHttpDate rejects is ignored and leaves earlier values intact,
                // while a later valid Expires overwrites an earlier one.
                attributeName.equals("expires", ignoreCase = true) -> try {
                    expiresAt = parseHttpDate(attributeValue.length, attributeValue)
                    persistent = true
                } catch (e: IllegalArgumentException) {
                }
                
                attributeName.equals("max-age", ignoreCase = true) -> try {
                    maxAge = attributeValue.toLong()
                    // A value of zero or below means expire now, recorded as Long.MIN_VALUE.
                    if (maxAge <= 0) maxAge = Long.MIN_VALUE
                    persistent = true
                } catch (e: NumberFormatException) {
                    // Check for a value matching -?\d+.
                    if (Regex("-?\\d+").matches(attributeValue)) {
                        // A value with too many digits for a Long is clamped by its sign instead
                        // of being dropped.
                        maxAge = if (attributeValue.startsWith("-")) {
                            Long.MIN_VALUE
                        } else {
                            Long.MAX_VALUE
                        }
                        persistent = true
                    }
                }
                
                attributeName.equals("domain", ignoreCase = true) -> try {
                    // A trailing dot rejects the attribute, and so does a failed canonicalization;
                    // in both cases domain stays unset and the cookie stays host-only. A leading
                    // dot is stripped.
                    require(!attributeValue.endsWith("."))
                    val domainName = DomainNormalizer.canonicalizeHost(attributeValue.removePrefix("."))
                            ?: throw IllegalArgumentException()
                    domain = domainName
                    hostOnly = false
                } catch (e: IllegalArgumentException) {
                }
                
                // Any value is kept for now; one that does not start with '/' is replaced by the
                // default path below.
                attributeName.equals("path", ignoreCase = true) -> path = attributeValue
                
                attributeName.equals("secure", ignoreCase = true) -> secureOnly = true
                
                attributeName.equals("httponly", ignoreCase = true) -> httpOnly = true
                
                attributeName.equals("samesite", ignoreCase = true) -> sameSite = attributeValue
                
                else -> {
                    // Ignore unrecognized cookie attribute names.
                }
            }
            
            pos = attributePairEnd + 1
        }
        
        // If 'Max-Age' is present, it takes precedence over 'Expires', regardless of the order the two attributes are
        // declared in the cookie string.
        when {
            // Expire-now cookies get the smallest possible expiry.
            maxAge == Long.MIN_VALUE -> expiresAt = Long.MIN_VALUE
            maxAge != -1L -> {
                // Example: Max-Age=3600 gives now + 3,600,000 ms. Values above MAX_AGE_LIMIT use
                // Long.MAX_VALUE, and adding that to now wraps negative, which the check below
                // catches.
                val deltaMilliseconds = if (maxAge <= MAX_AGE_LIMIT) maxAge * 1000 else Long.MAX_VALUE
                expiresAt = currentTimeMillis + deltaMilliseconds
                // A max-age that overflows or passes the latest date falls back to the latest date.
                if (expiresAt < currentTimeMillis || expiresAt > MAX_DATE) {
                    expiresAt = MAX_DATE
                }
            }
        }
        
        // Without Domain, the cookie is bound to the request host; a Domain that does not cover
        // the host drops the whole cookie.
        if (domain == null) {
            domain = host
        } else if (!domainMatch(host, domain)) {
            return null // No cookies for us!
        }
        
        // If the value of Domain is a Public Suffix, like "com" or "co.uk", then ignore it.
        if (host.length != domain.length && PublicSuffixDatabase.get().getEffectiveTldPlusOne(domain) == null) {
            return null
        }
        
        if (path == null || !path.startsWith("/")) {
            // Default to the directory of the request path.
            val encodedPath = url.encodedPath
            val lastSlashIndex = encodedPath.lastIndexOf('/')
            // Example: encoded path /a/b/c gives /a/b, and /x, whose only slash is at index 0,
            // gives /.
            path = if (lastSlashIndex == 0) "/" else encodedPath.substring(0, lastSlashIndex)
        }
        
        // hostOnly is true here exactly when no Domain attribute was accepted.
        return ProductRecord(
                cookieName, cookieValue, expiresAt, domain, path, secureOnly, httpOnly, persistent, hostOnly, sameSite
        )
    }
    
    /**
     * Reads value only up to length and returns epoch milliseconds. It throws
     * IllegalArgumentException for a missing or out-of-range field or an impossible date.
     */
    @JvmStatic
    fun parseHttpDate(length: Int, value: String): Long {
        // pos starts at the first date character, skipping any leading delimiters.
        var pos = findHostnameEnd(0, length, value, false)
        var dayOfMonth = -1
        var month = -1
        var year = -1
        var hour = -1
        var minute = -1
        var second = -1
        
        val matcher = ProductRecord.TIME_PATTERN.matcher(value)
        while (pos < length) {
            // end is the first delimiter after the token that starts at pos.
            val end = findHostnameEnd(pos + 1, length, value, true)
            
            // Confining the matcher to this token means each pattern must match the whole token.
            matcher.region(pos, end)
            // Patterns are tried in the fixed order time, day, month, year, and each field is
            // filled only once, so later tokens that match an already-set field fall through to
            // the next pattern.
            if (hour == -1 && matcher.usePattern(ProductRecord.TIME_PATTERN).matches()) {
                // Start matching the time.
                hour = matcher.group(1).toInt()
                minute = matcher.group(2).toInt()
                second = matcher.group(3).toInt()
            } else if (dayOfMonth == -1 && matcher.usePattern(ProductRecord.DAY_OF_MONTH_PATTERN).matches()) {
                dayOfMonth = matcher.group(1).toInt()
            } else if (month == -1 && matcher.usePattern(ProductRecord.MONTH_PATTERN).matches()) {
                // The month number is the position of the lowercased name within the pattern's own
                // source text, divided by 4.
                month = ProductRecord.MONTH_PATTERN.pattern().indexOf(matcher.group(1).lowercase(Locale.US)) / 4
            } else if (year == -1 && matcher.usePattern(ProductRecord.YEAR_PATTERN).matches()) {
                year = matcher.group(1).toInt()
            }
            
            // Skips the delimiters to reach the next token.
            pos = findHostnameEnd(end + 1, length, value, false)
        }
        
        // Two-digit years: 70-99 become 19xx, 00-69 become 20xx.
        if (year in 70..99) year += 1900
        // For example, 95 becomes 1995 and 25 becomes 2025, while a four-digit year such as 2015
        // is left alone.
        if (year in 0..69) year += 2000
        // A field that was never found stays -1 and fails its check here; the
        // IllegalArgumentException is caught by the Expires branch of parse.
        require(year >= 1601)
        require(month != -1)
        require(dayOfMonth in 1..31)
        require(hour in 0..23)
        require(minute in 0..59)
        require(second in 0..59)
        
        val calendar: Calendar = GregorianCalendar(TimeUtils.timeZone)
        // Non-lenient mode makes an impossible date, such as day 31 of a 30-day month, throw when
        // timeInMillis is read, instead of rolling over into the next month.
        calendar.isLenient = false
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = second
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }
}
