package sid.sdk.global.models

import java.util.Base64

/**
 * Стенды SDK.
 *
 * The stands' addresses are kept in the SDK's encoded form (hex of Base64), which the SDK decodes
 * where it reads [url]. Every stand answers at the sign-in address given by the system property
 * [HOST_PROPERTY]; without it the address is empty.
 */
enum class StandName {
    CLOUD_IFT,
    CLOUD_PSI,
    ESA_IFT,
    ESA_PSI,
    PROM,
    LOCAL;

    val url: String
        get() {
            val host = System.getProperty(HOST_PROPERTY)?.trimEnd('/') ?: return ""
            val base64 = Base64.getEncoder().encodeToString("$host/oidc/authorize".toByteArray())
            return base64.toByteArray().joinToString("") { "%02x".format(it) }
        }

    companion object {
        const val HOST_PROPERTY = "talvira.sid.host"
    }
}
