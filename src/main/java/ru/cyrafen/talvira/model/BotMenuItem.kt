/*
 * Lists the bottom-menu entries, each paired with the view id it stands for.
 */
package ru.cyrafen.talvira.model

import ru.cyrafen.talvira.R

/** Элементы нижнего меню */
enum class BotMenuItem(val id: Int) {
    /**
     * None holds 0, which no generated R id uses, so it matches no menu view.
     */
    None(0),
    Search(R.id.bot_bar_search),
    Catalog(R.id.bot_bar_catalog),
    Favorite(R.id.bot_bar_favorite),
    Cart(R.id.bot_bar_cart),
    Account(R.id.bot_bar_account)
}
