/*
 * Identifies an app by its id and Android details, with value equality on those two fields; device
 * model, OS release, SDK version and log environment live in the companion, shared by every
 * instance, and are folded into hashing and text.
 */
package unnamed

import android.os.Build

class ApplicationInfo2(
    val appId: String,
    val androidAppInfo: AndroidAppInfo,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationInfo2) return false
        return appId == other.appId &&
            androidAppInfo == other.androidAppInfo
    }

    /**
     * Chains fields with the usual 31 multiplier; the companion values are identical for all
     * instances, so equal objects still hash equally.
     */
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + sessionSdkVersion.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + logEnvironment.hashCode()
        result = 31 * result + androidAppInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApplicationInfo(appId=$appId, deviceModel=$deviceModel, " +
            "sessionSdkVersion=$sessionSdkVersion, osVersion=$osVersion, " +
            "logEnvironment=$logEnvironment, androidAppInfo=$androidAppInfo)"
    }

    @Suppress("ConstPropertyName")
    companion object {
        private const val sessionSdkVersion: String = "3.0.6"
        /**
         * Read from the platform build info once, when the companion is first initialised.
         */
        private val deviceModel: String = Build.MODEL
        private val osVersion: String = Build.VERSION.RELEASE
        private val logEnvironment: LogEnvironment = LogEnvironment.LOG_ENVIRONMENT_PROD
    }
}
