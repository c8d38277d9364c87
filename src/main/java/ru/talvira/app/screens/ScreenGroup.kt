/*
 * Groups screens together, and a group may name its main Screen. For None, ReminderAdd,
 * CartProcessing, CartProcessingFast, SignIn and Starter, mainScreen stays null.
 */
package ru.talvira.app.screens

enum class ScreenGroup(val mainScreen: Screen? = null) {
    None,
    Home(Screen.Home),
    ReminderAdd,
    Cart(Screen.Cart),
    CartProcessing,
    CartProcessingFast,
    Orders(Screen.OrderList),
    Menu(Screen.Menu),
    Favorites(Screen.Favorites),
    Catalog(Screen.Catalog),
    SignIn,
    Starter
}
