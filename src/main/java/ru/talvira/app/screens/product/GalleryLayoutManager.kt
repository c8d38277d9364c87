/*
 * Horizontal, non-reversed linear layout manager for the holder's gallery. It asks RecyclerView to
 * lay out extra space before and after the viewport, so neighbouring items are ready before they
 * scroll in.
 */
package ru.talvira.app.screens.product

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.GalleryHolder

private class GalleryLayoutManager(
    private val holder: GalleryHolder,
    context: Context
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    // Lays out one gallery page beyond the visible area on each side
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // size is the gallery's inner extent with padding removed, e.g. 1080 px minus 16 and 16 of
        // padding gives 1048.
        val size = holder.gallery.run {
            if (orientation == orientation) width - paddingLeft - paddingRight
            else height - paddingTop - paddingBottom

        }
        // Index 0 is the extra space at the start (left) and index 1 the extra space at the end
        // (right), per LinearLayoutManager's contract.
        extraLayoutSpace[0] = size
        extraLayoutSpace[1] = size
    }
}
