/*
 * Holds an HTTP request's url, method, headers, body and tags, all read from a RequestBuilder2 at
 * construction, with the url required. Cache control is parsed from the headers only when first
 * asked for. newBuilder puts the fields back into a fresh builder. toString shows method and url,
 * then headers with redacted values masked, then tags.
 */
package unnamed

class Request(
    builder: RequestBuilder2
) {
    val url: vw4 =
        builder.url ?: o10.k("url == null")
    val method: String =
        builder.method
    val headers: gs4 =
        builder.headersBuilder.g()
    val body: ce9? =
        builder.body
    val tags: Exceptions =
        builder.tags

    @JvmField
    var cacheControl: xh1? = null

    // Parsed from the headers on first use, then cached.
    fun getCacheControl(): xh1 {
        var result = cacheControl
        if (result == null) {
            result = o8d.a(headers)
            cacheControl = result
        }
        return result
    }

    fun newBuilder(): RequestBuilder2 {
        val builder = RequestBuilder2(0)
        builder.url = url
        builder.method = method
        builder.body = body
        builder.tags = tags
        builder.headersBuilder = headers.c()
        return builder
    }

    override fun toString() = buildString {
        append("Request{method=")
        append(method)
        append(", url=")
        append(url)
        // With no headers the section is left out, giving e.g. "Request{method=GET, url=...}".
        if (headers.size != 0) {
            append(", headers=[")
            headers.forEachIndexed { i, redacted ->
                val (first, second) = redacted
                // Sensitive header values are masked.
                val value = if (first.isRedacted()) "██" else second
                if (i > 0) append(", ")
                append(first)
                append(':')
                append(value)
            }
            append(']')
        }

        if (tags != EmptyTags) {
            append(", tags=")
            append(tags)
        }

        append('}')
    }
}
