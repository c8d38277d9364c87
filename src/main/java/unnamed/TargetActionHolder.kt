/*
 * Gson type token capturing TargetAction as a reflectable generic type.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.logic.navigation.TargetAction

class TargetActionHolder : TypeToken<TargetAction>()
