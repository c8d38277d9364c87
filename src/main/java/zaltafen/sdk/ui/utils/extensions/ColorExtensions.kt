/*
 * Both helpers give Transparent when their flag is true; when loaded is false, transparentIfLoaded
 * returns this color with alpha replaced by 0.1.
 */
package zaltafen.sdk.ui.utils.extensions

import r4.w1_2

internal fun w1_2.transparentIfLoading(isLoading: Boolean): w1_2 =
    if (isLoading) w1_2.Transparent else this

internal fun w1_2.transparentIfLoaded(isLoaded: Boolean): w1_2 =
    if (isLoaded) w1_2.Transparent else this.copy(alpha = .1f)
