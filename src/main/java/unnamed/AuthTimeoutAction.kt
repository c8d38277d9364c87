/*
 * A no-argument callback whose kind chooses the action. Kind 0 logs a timeout and hides the
 * loader. Every other kind first sets loaderVisible to false and then reports an authorization tap
 * to one auth object.
 */
package unnamed

import android.util.Log

class AuthTimeoutAction(val controller: ControllerBase, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                Log.v("AuthController", "Timeout")
                controller.hideLoader()
            }
            1 -> {
                controller.loaderVisible = false
                controller.tidAuth.reportAuthorizationTap()
            }
            2 -> {
                controller.loaderVisible = false
                controller.zaltaFenAuth.reportAuthorizationTap()
            }
            3 -> {
                controller.loaderVisible = false
                controller.yandexAuth.reportAuthorizationTap()
            }
            else -> {
                // Any kind outside 0 to 3, negative values included, lands here and reports
                // through vkIdAuth.
                controller.loaderVisible = false
                controller.vkIdAuth.reportAuthorizationTap()
            }
        }
    }
}
