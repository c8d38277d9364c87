/*
 * Lists the screen groups, one constant for each app section, such as search or cart.
 */
package ru.cyrafen.talvira.screens

internal enum class ScreenGroup {
    Search,
    Catalog,
    Payment,
    Cart,
    CartProcessing,
    Orders,
    Account,
    Favorite
}
