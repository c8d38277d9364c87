/*
 * Shows the root categories as grid cells, each with its title and image. setItems replaces the
 * whole list and redraws every cell. On bind, a cell's tap logs the event and then navigates to
 * the screen that openTarget picks. openTarget is static, so other code can choose the same screen
 * for a category without an adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.api.model.ApiCategory
import ru.talvira.app.App
import ru.talvira.app.api.publicTitle
import ru.talvira.app.databinding.ItemCatalogBlockElementBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.catalog.CatalogScreen

/**
 * The root categories as grid cells. A tap opens the category the way CatalogOpener does: its
 * nodes first, then its subcategories, else its product list.
 */
class CatalogAdapter(private val screen: CatalogScreen) : RecyclerView.Adapter<CatalogAdapter.Holder>() {

    class Holder(val binding: ItemCatalogBlockElementBinding) : RecyclerView.ViewHolder(binding.root)

    var items: List<Any> = emptyList()
        private set

    fun setItems(data: List<ApiCategory>) {
        items = data
        // There is no diff here, so every visible cell is rebound, even for a small change.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCatalogBlockElementBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The cast holds because setItems is the only way to fill items, and it takes only
        // ApiCategory.
        val category = items[position] as ApiCategory
        holder.binding.label.text = category.publicTitle
        App.imageHelper.loadImageByPath(holder.binding.secondImage, category.image)
        holder.binding.root.setOnClickListener {
            screen.logEvent("category tap", "category" to category.title)
            screen.navigateTo(openTarget(category), null)
        }
    }

    companion object {
        @JvmStatic
        fun openTarget(category: ApiCategory): TargetScreen = when {
            // The checks run in order, so a category with both nodes and subcategories opens
            // CatalogCategory. A null list and an empty list both count as absent, so a category
            // with neither goes to its product list.
            !category.nodes.isNullOrEmpty() -> TargetScreen.CatalogCategory(category)
            !category.subCategories.isNullOrEmpty() -> TargetScreen.CatalogSubCategory(category)
            else -> TargetScreen.CatalogCategoryProductList(category)
        }
    }
}
