/*
 * Gson type token that carries the generic ScreenParams type for deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.utils.ScreenParams

class ScreenParamsBinding : TypeToken<ScreenParams>()
