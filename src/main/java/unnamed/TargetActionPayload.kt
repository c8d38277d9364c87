/*
 * Screen payload wrapping one navigation target action, compared by value.
 */
package unnamed

import ru.talvira.app.logic.navigation.TargetAction

data class TargetActionPayload(val targetAction: TargetAction): ScreenPayload
