package unnamed

/** The bottom menu's mode is the selected menu item; None hides the menu. */
typealias BottomMenuMode = ru.talvira.app.model.local.BotMenuItem
