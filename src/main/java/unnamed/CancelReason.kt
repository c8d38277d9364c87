package unnamed

/** Why a screen is closed; the navigation's BackReason under the name the screens use. */
typealias CancelReason = ru.talvira.app.logic.navigation.BackReason
