/*
 * Lists three authentication flow kinds, each paired with a fixed lowercase string in type.
 */
package sid.sdk.global.models

enum class TypeAuthModel(val type: String) {
    APP_2_APP("app2app"),
    OIDC_2_APP("oidc2app"),
    APP_2_WEB("app2web")
}
