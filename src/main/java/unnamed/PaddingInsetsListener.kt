/*
 * Reacts to window insets by adding the system inset of the chosen type to paddedView's padding
 * and to the listening view's margins, one side at a time. Each side's InsetsType decides whether
 * that side's inset goes into padding or into margin. applyPadding and applyMargin switch each
 * pass on or off. Base sizes come from the constructor, so repeated calls recompute the values
 * instead of adding onto them. The insets are returned unchanged.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class PaddingInsetsListener(
    private val windowInsetType: Int,
    private val applyPadding: Boolean,
    private val bottomType: InsetsType,
    private val bottomSize: Int,
    private val paddedView: View,
    private val leftType: InsetsType,
    private val leftSize: Int,
    private val rightType: InsetsType,
    private val rightSize: Int,
    private val topType: InsetsType,
    private val topSize: Int,
    private val applyMargin: Boolean,
    private val bottomMargin: Int,
    private val leftMargin: Int,
    private val rightMargin: Int,
    private val topMargin: Int,
) : InsetsListener {

    override fun onApplyWindowInsets(v: View, insets: InsetsCompat): InsetsCompat {
        // windowInsetType is passed as the type mask that selects which system insets are read.
        val systemInsets = insets.impl.getInsets(windowInsetType)

        // paddedView padding
        if (applyPadding) {
            // A side not set to Padding keeps its current padding. For example, bottomSize 8 with
            // a system bottom of 24 gives 32.
            val bottomPadding =
                if (bottomType == InsetsType.Padding) bottomSize + systemInsets.bottom
                else paddedView.paddingBottom

            val leftPadding =
                if (leftType == InsetsType.Padding) leftSize + systemInsets.left
                else paddedView.paddingLeft

            val rightPadding =
                if (rightType == InsetsType.Padding) rightSize + systemInsets.right
                else paddedView.paddingRight

            val topPadding =
                if (topType == InsetsType.Padding) topSize + systemInsets.top
                else paddedView.paddingTop

            paddedView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        }

        // v margin
        if (applyMargin) {
            // The cast requires v's layout params to be MarginLayoutParams, or it throws.
            // Assigning layoutParams back requests a new layout so the margins take effect.
            v.layoutParams = (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                if (bottomType == InsetsType.Margin) {
                    // This starts from the constructor's base margin rather than the current
                    // margin, so applying insets again does not stack them.
                    bottomMargin = this@PaddingInsetsListener.bottomMargin + systemInsets.bottom
                }
                if (leftType == InsetsType.Margin) {
                    leftMargin = this@PaddingInsetsListener.leftMargin + systemInsets.left
                }
                if (rightType == InsetsType.Margin) {
                    rightMargin = this@PaddingInsetsListener.rightMargin + systemInsets.right
                }
                if (topType == InsetsType.Margin) {
                    topMargin = this@PaddingInsetsListener.topMargin + systemInsets.top
                }
            }
        }

        return insets
    }
}
