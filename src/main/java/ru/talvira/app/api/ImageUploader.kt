/*
 * Uploads one image to a fixed URL as a multipart form POST and turns the reply into a Call. The
 * image bytes are not held in memory: a one-shot request body pulls them from the provider lambda
 * only when OkHttp writes the request. Platform and version headers go on every upload, and a
 * session header is added only when a session token exists. The JSON reply is parsed into the
 * result, the server error and the HTTP code. Null means no response was received at all.
 */
package ru.talvira.app.api

import io.sentry.android.core.SentryLogcatAdapter
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.io.use
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiUploadedImage
import ru.talvira.api.model.Call
import ru.talvira.api.util.gson
import ru.talvira.app.model.local.ImageInfo
import ru.talvira.app.storage.AppContext

class ImageUploader(private val url: String, private val client: OkHttpClient, private val appContext: AppContext) {

    fun uploadStream(imageProvider: () -> InputStream?, fileSize: Long, type: MediaType): Call<ApiUploadedImage>? {
        var serverReturn: ApiResponse<ApiUploadedImage>? = null
        val request = Request.Builder().apply {
            url(url)
            post(MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)
                addFormDataPart("file", "image", object : RequestBody() {

                    // Sent as the declared Content-Length, so it has to equal the number of bytes
                    // the provider's stream yields.
                    override fun contentLength() = fileSize

                    override fun contentType() = type

                    override fun writeTo(sink: BufferedSink) {
                        // The provider is called only when the body is written, and `use` closes
                        // the stream afterwards; a null stream sends an empty part.
                        imageProvider()?.use {
                            sink.writeAll(it.source())
                        }
                    }

                    // Tells OkHttp the body cannot be written a second time, so it is never
                    // replayed on a retry or redirect.
                    override fun isOneShot() = true

                })
            }.build())
            addHeader("Platform", "Android")
            addHeader("Version", "2.8.137")
            // A blank token leaves the request without the Authorization2 header.
            appContext.sessionToken.let {
                if (it.isNotBlank()) {
                    addHeader("Authorization2", it)
                }
            }
        }.build()
        try {
            client.newCall(request).execute().use { return Call(
                result = runCatching {
                    val reader = InputStreamReader(it.body!!.byteStream())
                    gson().fromJson<ApiResponse<ApiUploadedImage>>(reader, ApiUploadedImage.API_RETURN_TYPE.type)
                }.onFailure {
                    SentryLogcatAdapter.w("API", "Failed to read response", it)
                }.getOrNull().also {
                    serverReturn = it
                }?.result,
                error = serverReturn?.error,
                httpErrorCode = it.code
            )}
        } catch (e: Exception) {
            // Any failure during execution is logged and gives null.
            SentryLogcatAdapter.w("API", "Exception while executing $url", e)
            return null
        }
    }

    fun uploadImageInfo(imageInfo: ImageInfo): Call<ApiUploadedImage>? = uploadStream(imageInfo.stream, imageInfo.fileSize, imageInfo.mediaType)

}
