/*
 * Horizontal layout manager for the product gallery pager. It lays out one extra content width on
 * each side, so the neighbouring pages are already built before they scroll into view.
 */
package ru.talvira.app.screens.product

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ProductGalleryBinding

class ProductSpacerLayoutManager(private val binding: ProductGalleryBinding)
    : LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false) {

    // Extra layout space on both sides equals the list's content width
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val list = binding.imagesList
        extraLayoutSpace[0] = list.width - list.paddingLeft - list.paddingRight
        extraLayoutSpace[1] = extraLayoutSpace[0]
    }
}
