package unnamed

import com.google.gson.reflect.TypeToken as TypeReference
import ru.talvira.app.logic.navigation.TargetAction

/**
 * Subclassed so TargetAction stays readable at runtime through the generic superclass.
 */
class TargetActionTypeToken : TypeReference<TargetAction>()
