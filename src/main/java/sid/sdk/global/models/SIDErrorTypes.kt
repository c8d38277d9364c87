/*
 * Enumerates error types, each carrying a private lowercase string label.
 */
package sid.sdk.global.models

enum class SIDErrorTypes(private val named: String) {
    NONE(named = "none"),
    TYPE_1(named = "type1"),
    TYPE_2(named = "type2")
}
