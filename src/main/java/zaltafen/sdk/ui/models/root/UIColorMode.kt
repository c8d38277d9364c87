/*
 * Lists the colour modes; AUTO follows the system night setting.
 */
package zaltafen.sdk.ui.models.root

enum class UIColorMode {
    LIGHT, DARK, AUTO
}
