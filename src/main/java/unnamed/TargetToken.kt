/*
 * Gson type token that keeps the navigation Target type available for reflection.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.logic.navigation.Target

class TargetToken : TypeToken<Target>()
