/*
 * Maps the sdk_android_check key to androidCheck, defaulting to AndroidCheck() when absent.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VersionSdkData(
    @SerialName("sdk_android_check")
    val androidCheck: AndroidCheck = AndroidCheck()
)
