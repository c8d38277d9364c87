/*
 * Picks a Compose horizontal arrangement from font scale, density and screen proportions.
 * isDeviceScreenScaleWasChanged reads those values from the current composition; when it returns
 * true the extension uses d(), otherwise m with f_2.f and b_2.a.f().
 */
package zaltafen.sdk.ui.utils.extensions

import android.util.DisplayMetrics

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.z0_2

import k4.b_2

import n3.a_2

import uy.f_2

@Composable
internal fun a_2.getHorizontalArrangementFromDeviceSetup(): a_2.e_2 = if (isDeviceScreenScaleWasChanged()) {
    d()
} else {
    m(f_2.f, b_2.a.f())
}

@Composable
internal fun isDeviceScreenScaleWasChanged(): Boolean {
    val displayMetrics: DisplayMetrics = (LocalContext.current).resources.displayMetrics

    val fontScaleFactor: Float = (z0_2.d().current.Y0())
    val densityFactor: Float = (z0_2.d().current.density)
    // Width over height, so portrait screens give values below 1; 1080 by 2400 gives 0.45.
    val screenRatio: Float = displayMetrics.widthPixels.toFloat() /
        displayMetrics.heightPixels.toFloat()

    // Both groups must hold. Example: ratio 0.45, fontScaleFactor 1.3, densityFactor 2.75 passes
    // the first group (ratio under 0.85) and the second (scale above 1), giving true; with scale
    // 1.0 the second group fails and the result is false.
    return (
        !(screenRatio >= 0.85f) ||
            (
                fontScaleFactor >= 2.0f && densityFactor >= 3.3f
                )
        ) &&
        (
            (fontScaleFactor > 1.0f || densityFactor > 3.5f) ||
                screenRatio <= 0.44f
            )
}
