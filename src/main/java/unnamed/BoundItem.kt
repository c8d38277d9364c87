package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A row's binding together with the item it shows now.
 */
class BoundItem<VB : ViewBinding, T : Any>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
    lateinit var item: T
}
