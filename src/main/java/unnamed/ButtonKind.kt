package unnamed

/** A screen's group (tab) is ru.talvira.app.screens.ScreenGroup; this name stands for it. */
typealias ButtonKind = ru.talvira.app.screens.ScreenGroup
