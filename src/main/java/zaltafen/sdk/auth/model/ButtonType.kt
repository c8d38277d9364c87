/*
 * Two button styles, identified by integer codes 0 and 1.
 */
package zaltafen.sdk.auth.model

enum class ButtonType(val buttonType: Int) {
    DEFAULT_TYPE(0),
    WHITE_TYPE(1)
}
