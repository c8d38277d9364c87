/*
 * Maps each button caption kind to an integer code from 0 to 3 and a string resource.
 */
package zaltafen.sdk.auth.model

import androidx.annotation.StringRes
import zaltafen.sdk.auth.R

enum class ButtonText(val textType: Int, @StringRes val resID: Int) {
    LOGIN(0, R.string.button_login),
    LOGIN_SHORT(1, R.string.button_login_short),
    CONTINUE(2, R.string.button_continue),
    FILL(3, R.string.button_fill)
}
