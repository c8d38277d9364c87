package unnamed

/** A screen's tab is its ScreenGroup (Home, Catalog, Cart, Favorites, Menu, None). */
typealias MainTab = ru.talvira.app.screens.ScreenGroup
