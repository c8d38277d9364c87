/*
 * Splits URI strings into the positions of their scheme colon, path, query and fragment, and
 * resolves a reference against a base by joining the right parts of each and collapsing "." and
 * ".." path segments. resolveToUri wraps that result in an Android Uri. getUriIndices feeds
 * resolve, which then hands removeDotSegments a StringBuilder and the range of the path inside it
 * to edit in place. The object also caches the PackageManager instant-app answer per application
 * context and has an HTTP-method check for request bodies.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.text.TextUtils

object CommonUtils {
    /**
     * isInstantApp reads and writes this and cachedIsInstantApp together under its lock.
     */
    @JvmField
    var cachedContext: Context? = null

    @JvmField
    var cachedIsInstantApp: Boolean? = null

    @JvmField
    val emptyBytes: ByteArray = ByteArray(0)

    /**
     * Returns the indices of the scheme colon, path start, query start and fragment start in [str];
     * the first one is -1 when there is no scheme.
     */
    @JvmStatic
    fun getUriIndices(str: String?): IntArray {
        // The array starts as zeros, so for null or empty input only the scheme slot becomes -1
        // and the path, query and fragment positions all come back 0.
        val indices = IntArray(4)
        if (TextUtils.isEmpty(str)) {
            indices[0] = -1
            return indices
        }
        val uri = str!!
        var fragmentIndex = uri.length
        val hashIndex = uri.indexOf('#')
        if (hashIndex != -1) {
            fragmentIndex = hashIndex
        }
        var queryIndex = uri.indexOf('?')
        // A '?' after the '#' belongs to the fragment, so the query is then empty and ends where
        // the fragment starts.
        if (queryIndex == -1 || queryIndex > fragmentIndex) {
            queryIndex = fragmentIndex
        }
        var schemeLimit = uri.indexOf('/')
        if (schemeLimit == -1 || schemeLimit > queryIndex) {
            schemeLimit = queryIndex
        }
        // A ':' after the first '/', '?' or '#' is not a scheme separator; for "a/b:c" the colon
        // is at 3 and the limit is 1, so the scheme index is -1.
        var schemeColon = uri.indexOf(':')
        if (schemeColon > schemeLimit) {
            schemeColon = -1
        }
        // With no scheme the colon index is -1, so a leading "//" still counts as an authority and
        // the path search starts at index 2.
        val hasAuthority = (schemeColon + 2 < queryIndex && uri[schemeColon + 1] == '/') && uri[schemeColon + 2] == '/'
        var pathStart: Int
        if (hasAuthority) {
            pathStart = uri.indexOf('/', schemeColon + 3)
            if (pathStart == -1 || pathStart > queryIndex) {
                pathStart = queryIndex
            }
        } else {
            // Without an authority the path starts right after the colon, or at 0 when there is no
            // scheme.
            pathStart = schemeColon + 1
        }
        indices[0] = schemeColon
        indices[1] = pathStart
        indices[2] = queryIndex
        indices[3] = fragmentIndex
        return indices
    }

    @JvmStatic
    @Synchronized
    fun isInstantApp(context: Context): Boolean {
        val applicationContext = context.applicationContext
        val context2 = cachedContext
        if (context2 != null) {
            val cached = cachedIsInstantApp
            if (cached != null && context2 === applicationContext) {
                return cached
            }
        }
        // The cache is cleared before the query, so if the query throws, the next call asks again.
        cachedIsInstantApp = null
        val instantApp = applicationContext.packageManager.isInstantApp
        cachedIsInstantApp = instantApp
        cachedContext = applicationContext
        return instantApp
    }

    @JvmStatic
    fun permitsRequestBody(method: String): Boolean {
        // The check is case-sensitive, so any other string, including "get", counts as allowing a
        // body.
        return (method != "GET" && method != "HEAD")
    }

    @JvmStatic
    fun removeDotSegments(strBuilder: StringBuilder, offset: Int, limit: Int): String {
        var start = offset
        var end = limit
        if (start >= end) {
            return strBuilder.toString()
        }
        if (strBuilder[start] == '/') {
            start++
        }
        var i = start
        var segmentStart = i
        // The loop runs up to i == end so the last segment, which has no trailing '/', is also
        // checked.
        while (i <= end) {
            val nextSegmentStart: Int
            if (i == end) {
                nextSegmentStart = i
            } else if (strBuilder[i] == '/') {
                nextSegmentStart = i + 1
            } else {
                i++
                continue
            }
            when {
                // A "." segment is deleted together with its trailing slash, and scanning resumes
                // at the same position.
                i == segmentStart + 1 && strBuilder[segmentStart] == '.' -> {
                    strBuilder.delete(segmentStart, nextSegmentStart)
                    end -= nextSegmentStart - segmentStart
                    i = segmentStart
                }
                i == segmentStart + 2 && (strBuilder[segmentStart] == '.' && strBuilder[segmentStart + 1] == '.') -> {
                    // Example: in "/a/b/../c" the ".." starts at 5, the previous '/' before 3 is
                    // at 2, so 3..8 is deleted, leaving "/a/c"; removeFrom is never before start,
                    // so ".." cannot remove text before the path.
                    val previousSegmentStart = strBuilder.lastIndexOf("/", segmentStart - 2) + 1
                    val removeFrom = if (previousSegmentStart > start) previousSegmentStart else start
                    strBuilder.delete(removeFrom, nextSegmentStart)
                    end -= nextSegmentStart - removeFrom
                    segmentStart = previousSegmentStart
                    i = previousSegmentStart
                }
                else -> {
                    i++
                    segmentStart = i
                }
            }
        }
        return strBuilder.toString()
    }

    @JvmStatic
    fun resolve(baseUri: String?, referenceUri: String?): String {
        // Null arguments are treated as empty strings.
        val base = baseUri ?: ""
        val reference = referenceUri ?: ""
        val refIndices = getUriIndices(reference)
        // A reference with its own scheme ignores the base and only has its dot segments removed.
        if (refIndices[0] != -1) {
            val stringBuilder = StringBuilder(reference)
            removeDotSegments(stringBuilder, refIndices[1], refIndices[2])
            return stringBuilder.toString()
        }
        val baseIndices = getUriIndices(base)
        val stringBuilder2: StringBuilder
        if (refIndices[3] == 0) {
            stringBuilder2 = StringBuilder()
            stringBuilder2.append(base, 0, baseIndices[3])
            stringBuilder2.append(reference)
            return stringBuilder2.toString()
        } else if (refIndices[2] == 0) {
            stringBuilder2 = StringBuilder()
            stringBuilder2.append(base, 0, baseIndices[2])
            stringBuilder2.append(reference)
            return stringBuilder2.toString()
        } else {
            val prefixLength: Int
            var lastIndexOf: Int
            val sb: StringBuilder
            // With no scheme, a path start other than 0 means the reference begins with "//", so
            // only the base's scheme and colon are kept and the reference's path range is shifted
            // by that prefix.
            if (refIndices[1] != 0) {
                prefixLength = baseIndices[0] + 1
                stringBuilder2 = StringBuilder()
                stringBuilder2.append(base, 0, prefixLength)
                stringBuilder2.append(reference)
                return removeDotSegments(stringBuilder2, refIndices[1] + prefixLength, prefixLength + refIndices[2])
            } else if (reference[refIndices[1]] == '/') {
                stringBuilder2 = StringBuilder()
                stringBuilder2.append(base, 0, baseIndices[1])
                stringBuilder2.append(reference)
                prefixLength = baseIndices[1]
                return removeDotSegments(stringBuilder2, prefixLength, refIndices[2] + prefixLength)
            } else {
                val authorityStart = baseIndices[0] + 2
                if (authorityStart >= baseIndices[1] || baseIndices[1] != baseIndices[2]) {
                    lastIndexOf = base.lastIndexOf('/', baseIndices[2] - 1)
                    if (lastIndexOf == -1) {
                        lastIndexOf = baseIndices[1]
                    } else {
                        lastIndexOf++
                    }
                    sb = StringBuilder()
                    sb.append(base, 0, lastIndexOf)
                    sb.append(reference)
                    lastIndexOf += refIndices[2]
                    return removeDotSegments(sb, baseIndices[1], lastIndexOf)
                } else {
                    lastIndexOf = baseIndices[1]
                    sb = StringBuilder()
                    sb.append(base, 0, lastIndexOf)
                    sb.append('/')
                    sb.append(reference)
                    lastIndexOf = baseIndices[1]
                    return removeDotSegments(sb, lastIndexOf, refIndices[2] + lastIndexOf + 1)
                }
            }
        }
    }

    @JvmStatic
    fun resolveToUri(baseUri: String?, referenceUri: String?): Uri {
        return Uri.parse(resolve(baseUri, referenceUri))
    }
}
