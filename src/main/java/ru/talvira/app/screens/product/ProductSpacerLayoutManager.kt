package ru.talvira.app.screens.product

import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.ProductGalleryBinding
import unnamed.RecyclerState

class ProductSpacerLayoutManager(private val binding: ProductGalleryBinding)
    : LinearLayoutManager(0) {

    // Extra layout space on both sides equals the list's content width
    override fun Q0(state: RecyclerState, extraLayoutSpace: IntArray) {
        val list = binding.imagesList
        // Example: a 400px-wide list with 16px padding on each side gives 368 for both sides.
        // About one content width beyond each edge is laid out ahead.
        extraLayoutSpace[0] = list.width - list.paddingLeft - list.paddingRight
        extraLayoutSpace[1] = extraLayoutSpace[0]
    }
}
