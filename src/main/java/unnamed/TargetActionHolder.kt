package unnamed

import com.google.gson.reflect.TypeToken as TypeReference
import ru.talvira.app.logic.navigation.TargetAction

/**
 * Subclassing keeps TargetAction available as a type argument at runtime.
 */
class TargetActionHolder : TypeReference<TargetAction>()
