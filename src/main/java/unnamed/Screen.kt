package unnamed

/** The app's screen list is ru.talvira.app.screens.Screen; this name stands for it. */
typealias Screen = ru.talvira.app.screens.Screen
