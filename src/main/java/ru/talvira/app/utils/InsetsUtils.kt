/*
 * Installs window-inset listeners that add system bar and display cutout sizes to a view's
 * padding, margins or height. Most helpers are presets that pass a per-side InsetType choice and a
 * type mask to applyInsets. applyInsets records the view's padding and margins when it is called,
 * and on each inset dispatch sets every chosen side to that recorded base plus the inset, so
 * repeated dispatches never stack. Each listener is installed through
 * ViewCompat.setOnApplyWindowInsetsListener, so a later helper called on the same view replaces an
 * earlier one.
 */
package ru.talvira.app.utils

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import androidx.viewbinding.ViewBinding
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.WidgetCollapsibleSearchToolbarBinding
import ru.talvira.app.ui.CollapsibleToolbar

/**
 * Requests at once when the view is attached; otherwise a one-shot attach listener makes the
 * request when the view joins a window.
 */
fun View.requestInsetsWhenAttached() {
    when (isAttachedToWindow) {
        true -> requestApplyInsets()
        else -> addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }
            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

fun View.applyPaddingExceptBottom() = applyInsets(
    left = InsetType.Padding, top = InsetType.Padding,
    right = InsetType.Padding, bottom = InsetType.None,
    typeMask = Type.statusBars() or Type.displayCutout()
)

fun View.applyVerticalPadding() =
    applyInsets(top = InsetType.Padding, bottom = InsetType.Padding)

fun ViewBinding.applyVerticalPaddingToRoot() =
    root.applyVerticalPadding()

/**
 * Sets padding to the raw inset values rather than adding them to the view's original padding, and
 * keeps the current bottom padding; a null ui, or one without fixed navigation, gets the top
 * inset, otherwise top padding becomes 0.
 */
fun View.applyUiPaddingToView(ui: MainUI? = null) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val paddingInsets = insets.getInsets(Type.statusBars() or Type.displayCutout())
        val topVal = if (ui?.hasFixedNavigation == true) 0 else paddingInsets.top
        v.setPadding(
            paddingInsets.left,
            topVal,
            paddingInsets.right,
            v.paddingBottom
        )
        insets
    }
}

fun View.applyUiTopMargin(ui: MainUI? = null) {
    // Recorded once, outside the listener, so each dispatch sets base plus inset instead of
    // growing the margin: a base of 8 and a 24 px status bar give 32 on every pass. The unchecked
    // cast throws if the params are not MarginLayoutParams.
    val initTopMargin = (layoutParams as ViewGroup.MarginLayoutParams).topMargin
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val marginInsets = insets.getInsets(Type.statusBars())
        val topVal = if (ui?.hasFixedNavigation == true) 0 else marginInsets.top
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topVal + initTopMargin
        v.layoutParams = params
        insets
    }
}

fun View.applyBottomPadding() = applyInsets(
    left = InsetType.None, top = InsetType.None,
    right = InsetType.None, bottom = InsetType.Padding,
    typeMask = Type.navigationBars()
)

fun View.applyBottomPaddingSystemInsets() = applyInsets(
    left = InsetType.None, top = InsetType.None,
    right = InsetType.None, bottom = InsetType.Padding,
    typeMask = Type.statusBars() or Type.navigationBars() or Type.displayCutout()
)

fun View.applyHorizontalPadding() = applyInsets(
    left = InsetType.Padding, top = InsetType.None,
    right = InsetType.Padding, bottom = InsetType.None,
    typeMask = Type.statusBars() or Type.navigationBars() or Type.displayCutout()
)

/**
 * Uses the default mask of status and navigation bars, so display cutouts are not counted here.
 */
fun View.applyBottomMargin() = applyInsets(
    left = InsetType.None, top = InsetType.None,
    right = InsetType.None, bottom = InsetType.Margin
)
fun View.applyHorizontalMarginBottomPadding() = applyInsets(
    left = InsetType.Margin, top = InsetType.None,
    right = InsetType.Margin, bottom = InsetType.Padding,
    typeMask = Type.statusBars() or Type.navigationBars() or Type.displayCutout()
)
fun View.applyHorizontalMargins() = applyInsets(
    left = InsetType.Margin, top = InsetType.None,
    right = InsetType.Margin, bottom = InsetType.None,
    typeMask = Type.statusBars() or Type.navigationBars() or Type.displayCutout()
)
fun View.applyPaddingExceptTop() = applyInsets(
    left = InsetType.Padding, top = InsetType.None,
    right = InsetType.Padding, bottom = InsetType.Padding,
    typeMask = Type.statusBars() or Type.navigationBars() or Type.displayCutout()
)

fun View.applyLeftRightBottomMargins() = applyInsets(
    left = InsetType.Margin, top = InsetType.None,
    right = InsetType.Margin, bottom = InsetType.Margin
)

/**
 * Every side defaults to None and the mask to status plus navigation bars; a side marked Margin is
 * applied only when the view has MarginLayoutParams at call time.
 */
fun View.applyInsets(
    left: InsetType = InsetType.None,
    top: InsetType = InsetType.None,
    right: InsetType = InsetType.None,
    bottom: InsetType = InsetType.None,
    typeMask: Int = Type.statusBars() or Type.navigationBars()
) {

    // A safe cast: without margin params these values are all null, and every Margin side is
    // skipped later rather than failing.
    val initParams = layoutParams as? ViewGroup.MarginLayoutParams
    val initMarginRight = initParams?.rightMargin
    val initMarginLeft = initParams?.leftMargin
    val initMarginBottom = initParams?.bottomMargin
    val initMarginTop = initParams?.topMargin

    val initPaddingRight = paddingRight
    val initPaddingLeft = paddingLeft
    val initPaddingBottom = paddingBottom
    val initPaddingTop = paddingTop

    ViewCompat.setOnApplyWindowInsetsListener(this) { v: View, insets: WindowInsetsCompat ->
        val viewInsets = insets.getInsets(typeMask)

        // apply to padding
        if (left == InsetType.Padding || top == InsetType.Padding || right == InsetType.Padding || bottom == InsetType.Padding) {
            // Sides not marked Padding keep the view's current padding. Example: a base bottom
            // padding of 16 and a 48 px navigation bar give 64, recomputed from the base on each
            // dispatch.
            val paddingRight = if (right == InsetType.Padding) viewInsets.right + initPaddingRight else this.paddingRight
            val paddingLeft = if (left == InsetType.Padding) viewInsets.left + initPaddingLeft else this.paddingLeft
            val paddingBottom = if (bottom == InsetType.Padding) viewInsets.bottom + initPaddingBottom else this.paddingBottom
            val paddingTop = if (top == InsetType.Padding) viewInsets.top + initPaddingTop else this.paddingTop

            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        // apply to margins
        if (initParams != null && (left == InsetType.Margin || top == InsetType.Margin || right == InsetType.Margin || bottom == InsetType.Margin)) {
            // Read fresh from the view at dispatch time; the non-null assertions below hold
            // because initParams was checked non-null just above.
            val params = v.layoutParams as ViewGroup.MarginLayoutParams

            if (bottom == InsetType.Margin) {
                params.bottomMargin = viewInsets.bottom + initMarginBottom!!
            }
            if (left == InsetType.Margin) {
                params.leftMargin = viewInsets.left + initMarginLeft!!
            }
            if (right == InsetType.Margin) {
                params.rightMargin = viewInsets.right + initMarginRight!!
            }
            if (top == InsetType.Margin) {
                params.topMargin = viewInsets.top + initMarginTop!!
            }

            v.layoutParams = params
        }
        // Returned unchanged, so the insets are not consumed here.
        insets
    }
}

/**
 * Grows the root height and the collapsed minimum height by the status bar inset, and pushes
 * toolbar_content down by the same amount in the toolbar_constraints set. Example: a 200 px height
 * and a 24 px inset make the root 224 px.
 */
fun WidgetCollapsibleSearchToolbarBinding.applyCollapsibleToolbarInsets() {
    val topHeight = root.context.resources.getDimensionPixelSize(R.dimen.collapsible_toolbar_height)
    val collapsedHeight = root.context.resources.getDimensionPixelSize(R.dimen.collapsible_toolbar_min_height)

    ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
        val marginInsets = insets.getInsets(Type.statusBars())
        v.layoutParams = v.layoutParams.apply {
            height = marginInsets.top + topHeight
        }
        insets
    }

    ViewCompat.setOnApplyWindowInsetsListener(toolbar) { v, insets ->
        val marginInsets = insets.getInsets(Type.statusBars())
        // apply the top inset to the toolbar content layout
        (v as CollapsibleToolbar).getConstraintSet(R.id.toolbar_constraints).setMargin(R.id.toolbar_content, ConstraintSet.TOP, marginInsets.top)
        // Adding the inset keeps the collapsed toolbar collapsedHeight tall below the status bar.
        v.minimumHeight = collapsedHeight + marginInsets.top
        insets
    }
}
