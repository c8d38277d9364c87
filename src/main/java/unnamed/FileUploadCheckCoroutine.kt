/*
 * Checks whether an uploaded review file is reachable yet. It asks the file storage for the file's
 * URL, then sends up to ten HEAD requests with one-second connect and read timeouts, waiting
 * AddAReviewScreen.DEBOUNCE_MS after each miss, and logs under the screen's tag either success or
 * giving up.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.delay
import ru.talvira.app.screens.catalog.AddAReviewScreen
import java.net.HttpURLConnection
import java.net.URL

class FileUploadCheckCoroutine(
    private val screen: AddAReviewScreen,
    private val fileName: String,
) {
    // Polls the file's URL with HEAD requests until it answers 200 or the attempts run out.
    suspend fun run() {
        Log.d(screen.tag, "UPLOAD FILE $fileName: start uploading check")
        val mediaUrl = ServiceLocator.fileStorage().fileUrl(fileName)
        for (i in 0 until 10) {
            Log.d(screen.tag, "UPLOAD FILE $fileName: uploading check #$i")

            // Any exception inside, such as a timeout or a malformed URL, is swallowed, so that
            // attempt just counts as a miss and the loop goes on to the delay.
            runCatching {
                val connection: HttpURLConnection
                with(URL(mediaUrl).openConnection() as HttpURLConnection) {
                    connection = this
                    connectTimeout = 1000
                    readTimeout = 1000
                    requestMethod = "HEAD"
                }

                if (connection.responseCode == 200) {
                    Log.d(screen.tag, "UPLOAD FILE $fileName: file uploaded successfully")
                    return
                }
            }
            delay(AddAReviewScreen.DEBOUNCE_MS)
        }
        Log.d(screen.tag, "UPLOAD FILE $fileName: too many checking requests done")
    }
}
