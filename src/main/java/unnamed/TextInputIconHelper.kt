/*
 * Helpers for Material text-field icon buttons, plus small utilities. The tint helpers color the
 * button's drawable by the merged layout and button states. The click helpers keep focus,
 * clicking, accessibility and tooltip in step, and the provider helpers keep one remembered
 * ColorProvider per composition slot.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.UserManager
import android.view.View
import android.widget.ImageView
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

fun applyIconTint(
    layout: TextInputLayout,
    button: CheckableImageButton,
    list: ColorStateList?,
    mode: PorterDuff.Mode?
) {
    var d = button.drawable
    if (d != null) {
        // Mutating first keeps the tint on this drawable instead of on others sharing its state.
        d = d.mutate()
        if (list != null && list.isStateful) {
            val s1 = layout.drawableState
            val s2 = button.drawableState
            // Layout states come before button states, e.g. 2 plus 1 make 3 entries; the one
            // resolved color then replaces the stateful list.
            val merged = IntArray(s1.size + s2.size)
            System.arraycopy(s1, 0, merged, 0, s1.size)
            System.arraycopy(s2, 0, merged, s1.size, s2.size)
            val color = list.getColorForState(merged, list.defaultColor)
            d.setTintList(ColorStateList.valueOf(color))
        } else {
            d.setTintList(list)
        }
        if (mode != null) {
            d.setTintMode(mode)
        }
    }
    // mutate may return a new object, so the drawable is set back only if it changed.
    if (button.drawable !== d) {
        button.setImageDrawable(d)
    }
}

fun applyStatefulTint(layout: TextInputLayout, button: CheckableImageButton, list: ColorStateList?) {
    val d = button.drawable
    // Unlike applyIconTint, this does nothing without a drawable or a stateful list, leaves the
    // tint mode untouched and resets the image every time.
    if (button.drawable == null) return
    if (list == null || !list.isStateful) return
    val s1 = layout.drawableState
    val s2 = button.drawableState
    val merged = IntArray(s1.size + s2.size)
    System.arraycopy(s1, 0, merged, 0, s1.size)
    System.arraycopy(s2, 0, merged, s1.size, s2.size)
    val color = list.getColorForState(merged, list.defaultColor)
    val mutated = d.mutate()
    mutated.setTintList(ColorStateList.valueOf(color))
    button.setImageDrawable(mutated)
}

fun updateLongClick(button: CheckableImageButton, listener: View.OnLongClickListener?) {
    val hasListeners = button.hasOnClickListeners()
    val hasLongClick = listener != null
    // Focus needs any listener, but clicking and pressing need a click listener; the long-click
    // listener is only checked, never installed.
    val focusable = hasListeners || hasLongClick
    button.setFocusable(focusable)
    button.setClickable(hasListeners)
    button.setPressable(hasListeners)
    button.setLongClickable(hasLongClick)
    button.importantForAccessibility =
        if (!focusable) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
}

fun updateTooltip(button: CheckableImageButton, sequence: CharSequence?) {
    // The tooltip follows focusability, so run updateLongClick first.
    button.setTooltipText(if (button.isFocusable()) sequence else null)
}

fun groupedColorProvider(composer: ComposeContext, key: Int, block: ContentFunction): ColorProvider {
    // E.g. key 3 rotates to 6, which becomes the group's data key.
    val rotated = Integer.rotateLeft(key, 1)
    val impl = composer as ComposeContextImpl
    impl.startGroup(groupKey, rotated, 0, null)
    val value = impl.rememberedValue()
    val provider: ColorProvider
    // An empty slot stores a new provider; later passes reuse it with the newest block.
    if (value === EmptySlot.VALUE) {
        provider = ColorProvider(block, key, true)
        impl.updateRememberedValue(provider)
    } else {
        provider = value as ColorProvider
        provider.update(block)
    }
    impl.endGroup(false)
    return provider
}

fun rememberColorProvider(i: Int, block: ComposableBlock, composer: ComposeContext): ColorProvider {
    val impl = composer as ComposeContextImpl
    var value = impl.rememberedValue()
    if (value === EmptySlot.VALUE) {
        value = ColorProvider(block, i, true)
        impl.updateRememberedValue(value)
    }
    // Works like groupedColorProvider without a group, and update also runs on a fresh provider.
    val provider = value as ColorProvider
    provider.update(block)
    return provider
}

/**
 * Value 4 and anything outside 0 to 6 give CENTER.
 */
fun scaleTypeFromInt(value: Int): ImageView.ScaleType = when (value) {
    0 -> ImageView.ScaleType.FIT_XY
    1 -> ImageView.ScaleType.FIT_START
    2 -> ImageView.ScaleType.FIT_CENTER
    3 -> ImageView.ScaleType.FIT_END
    5 -> ImageView.ScaleType.CENTER_CROP
    6 -> ImageView.ScaleType.CENTER_INSIDE
    else -> ImageView.ScaleType.CENTER
}

/**
 * Index 12 gives a shift of 7, and index 9 gives a shift of 28.
 */
fun shiftLeftByMod(value: Int, index: Int): Int = value shl (index % 10 * 3 + 1)

fun isUserUnlocked(context: Context): Boolean =
    context.getSystemService(UserManager::class.java).isUserUnlocked

/**
 * When the token check is reached, other must be non-null or !! throws.
 */
fun isCompatible(candidate: Matchable?, other: Matchable?): Boolean =
    candidate == null || !candidate.isRestricted() || candidate === other || candidate.token == other!!.token

val groupKey = Any()
