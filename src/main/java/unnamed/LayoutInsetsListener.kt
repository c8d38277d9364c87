package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import ru.talvira.app.MainUI
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen
import ru.talvira.app.screens.begin.NotificationRequestScreen

/**
 * kind picks the branch, and target must hold the type that branch casts it to. This runs on every
 * global layout pass.
 */
class LayoutInsetsListener(val target: Any?, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> (target as com.google.android.material.slider.b).I()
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
            2 -> {
                val ui = target as MainUI
                val root: ConstraintLayout = ui.binding.root
                // Only views matched against these three strings are collected.
                val names = arrayOf(ui.getString(2131951894), ui.getString(2131951897), ui.getString(2131951896)).toSet()
                val views = ArrayList<View?>()
                UiUtils.collectViews(root, views, ViewFilter(5, names))
                // Distance from the bottom of the root to the highest visible matching view
                val highestOffset: Int? = views.maxOfOrNull { view ->
                    if (view == null || !view.isShown) 0 else root.height - ViewUtils.offsetIn(root, view).y
                }
                // With no views, or with an offset of 0, the margin falls back to
                // defaultBottomOffset.
                val bottomMargin: Int = highestOffset?.let { Converters.nullIfEqual(it, 0) as Int? } ?: ui.defaultBottomOffset
                val anchor: View = ui.binding.bottomAnchor
                val currentParams = anchor.layoutParams as? ViewGroup.MarginLayoutParams
                // Layout params are reassigned only when the margin differs, because assigning
                // them requests a new layout, which would fire this listener again.
                if ((currentParams?.bottomMargin ?: 0) != bottomMargin) {
                    val params = anchor.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = bottomMargin
                    anchor.layoutParams = params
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
