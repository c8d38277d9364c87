package unnamed

/** The group (tab) a screen is opened from is its ScreenGroup; this name stands for it. */
typealias ScreenOrigin = ru.talvira.app.screens.ScreenGroup
