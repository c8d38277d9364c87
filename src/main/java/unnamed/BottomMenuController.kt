package unnamed

import ru.talvira.app.MainUIState
import ru.talvira.app.R
import ru.talvira.app.model.local.BotMenuItem

/** Marks the bottom menu's button for the selected item. */
class BottomMenuController(private val binding: BottomMenuBinding) {

    fun update(state: MainUIState) {
        val item = (state as? MainUIState.Online)?.menuItem ?: BotMenuItem.None
        binding.homeButton.isSelected = item == BotMenuItem.Home
        binding.catalogButton.isSelected = item == BotMenuItem.Catalog
        binding.cartButton.isSelected = item == BotMenuItem.Cart
        binding.favoritesButton.isSelected = item == BotMenuItem.Favorites
        binding.profileButton.isSelected = item == BotMenuItem.Menu
    }

    /** The cart button's label carries the number of products in the cart, when there are any. */
    fun setCartCount(count: Int) {
        val button = binding.cartButton
        button.text = if (count > 0) {
            button.context.getString(R.string.main_menu_cart_count, count)
        } else {
            button.context.getString(R.string.main_menu_cart)
        }
    }
}
