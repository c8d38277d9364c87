package unnamed

import ru.talvira.app.logic.navigation.TargetAction

/**
 * Subclassed so TargetAction stays readable at runtime through the generic superclass.
 */
class TargetActionTypeToken : TypeReference<TargetAction>()
