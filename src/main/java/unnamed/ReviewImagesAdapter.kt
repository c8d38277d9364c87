/*
 * Shows the review form's image row from items, which the screen sets before calling refresh to
 * redraw every row. Each Long item becomes the add tile, whose tap calls the screen's
 * onAttachClick. A String item is an uploaded image that can be opened or removed. A Uri item is
 * still uploading: it is shown dimmed under a loader and ignores taps.
 */
package unnamed

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.App
import ru.talvira.app.databinding.ItemReviewImageBinding
import ru.talvira.app.databinding.ItemReviewNewImageBinding
import ru.talvira.app.screens.catalog.AddAReviewScreen

/**
 * The images row of the review form. Items are uploaded image hashes (String), images still
 * uploading (Uri) and the Long.MIN_VALUE entry, the "add photo" tile.
 */
class ReviewImagesAdapter(private val screen: AddAReviewScreen<*>) : RecyclerView.Adapter<ReviewImagesAdapter.Holder>() {

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Assigning a new list redraws nothing by itself; refresh must follow.
     */
    var items: List<Any?> = emptyList()

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    /**
     * onCreateViewHolder picks the layout from this type, and onBindViewHolder tells rows apart by
     * their binding class, so the two must stay in step.
     */
    override fun getItemViewType(position: Int) = if (items[position] is Long) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            if (viewType == 1) ItemReviewImageBinding.inflate(inflater, parent, false)
            else ItemReviewNewImageBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        if (binding is ItemReviewImageBinding) {
            binding.root.setOnClickListener { screen.onAttachClick() }
            return
        }
        // Items that are neither String nor Uri leave the row as it was last bound.
        binding as ItemReviewNewImageBinding
        when (item) {
            is String -> {
                // One item binding serves both kinds, so a recycled view's alpha and visibility
                // are reset here.
                binding.image.alpha = 1.0f
                binding.loader.root.visibility = View.GONE
                binding.btnDelete.visibility = View.VISIBLE
                App.imageHelper.loadImageByHash(binding.image, item)
                binding.btnDelete.setOnClickListener { screen.removeImage(item) }
                binding.root.setOnClickListener { screen.openImage(item) }
            }
            is Uri -> {
                binding.image.alpha = 0.5f
                binding.loader.root.visibility = View.VISIBLE
                binding.btnDelete.visibility = View.GONE
                App.imageHelper.loadImage(binding.image, item.toString())
                // Removes the listener a recycled row may still hold from an uploaded image, so
                // that tapping an uploading image does nothing.
                binding.root.setOnClickListener(null)
            }
        }
    }
}
