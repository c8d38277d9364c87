/*
 * Holds a NoOpListener only when the lowercased build fingerprint is "robolectric", and null
 * otherwise.
 */
package unnamed

import android.os.Build

object RobolectricDetector {

    val robolectricEnvironment: NoOpListener? = Build.FINGERPRINT?.lowercase()?.let { fingerPrint ->
        if (fingerPrint == "robolectric") {
            NoOpListener()
        } else {
            null
        }
    }
}
