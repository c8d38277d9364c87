package unnamed

/** The screen a push or a local notification asks to open ("OpenScreen" extra). */
typealias PushScreen = ru.talvira.app.logic.navigation.IntentTargetScreen
