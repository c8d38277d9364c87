/*
 * Enumerates None plus five menu entries: Home, Catalog, Cart, Favorites, Menu.
 */
package ru.talvira.app.model.local

enum class BotMenuItem {
    None, Home, Catalog, Cart, Favorites, Menu
}
