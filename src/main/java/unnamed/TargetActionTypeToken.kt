/*
 * Gson TypeToken subclass that captures TargetAction as the target type.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.logic.navigation.TargetAction

class TargetActionTypeToken : TypeToken<TargetAction>()
