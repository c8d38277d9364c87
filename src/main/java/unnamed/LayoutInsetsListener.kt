package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen
import ru.talvira.app.screens.begin.NotificationRequestScreen

/**
 * kind picks the branch, and target must hold the type that branch casts it to. This runs on every
 * global layout pass. Left out: kind 0 (the material slider's own layout listener, merged in here;
 * the library registers it itself) and kind 2 (another MainUI version's bottom-anchor listener:
 * this MainUI has no bottom anchor and registers none).
 */
class LayoutInsetsListener(val target: Any?, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            1 -> {
                val screen = target as GeoLocationSuggestionScreen
                // The old values are kept so that insets are requested only when a space really
                // changed, not on every layout pass.
                val oldPrimarySpace = screen.primarySpace
                val oldSecondarySpace = screen.secondarySpace
                val primaryButton: View = (screen.binding as GeoLocationSuggestionBinding).buttonPrimary
                val primaryParams = primaryButton.layoutParams as? ViewGroup.MarginLayoutParams
                val primaryHeight = primaryButton.height + (primaryParams?.bottomMargin ?: 0)
                // The space is button height plus bottom margin plus 8dp. A 48px button with a
                // 16px margin, where 8dp is 24px, gives 88.
                val primarySpace = dpToPx(8) + primaryHeight
                val secondaryButton: View = (screen.binding as GeoLocationSuggestionBinding).buttonSecondary
                val secondaryParams = secondaryButton.layoutParams as? ViewGroup.MarginLayoutParams
                val secondaryHeight = secondaryButton.height + (secondaryParams?.bottomMargin ?: 0)
                val secondarySpace = dpToPx(8) + secondaryHeight
                screen.primarySpace = primarySpace
                screen.secondarySpace = secondarySpace
                if (oldPrimarySpace != primarySpace || oldSecondarySpace != secondarySpace) {
                    (screen.binding as GeoLocationSuggestionBinding).root.requestApplyInsets()
                }
            }
            else -> {
                val screen = target as NotificationRequestScreen
                val oldBottomSpace = screen.spacing
                val actionButton: View = (screen.binding as NotificationRequestBinding).buttonPrimary
                val params = actionButton.layoutParams as? ViewGroup.MarginLayoutParams
                val height = actionButton.height + (params?.bottomMargin ?: 0)
                // The same rule as above: button height plus bottom margin plus 8dp.
                screen.spacing = dpToPx(8) + height
                if (oldBottomSpace != screen.spacing) {
                    (screen.binding as NotificationRequestBinding).root.requestApplyInsets()
                }
            }
        }
    }
}
