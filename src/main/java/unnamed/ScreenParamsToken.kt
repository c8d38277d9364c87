/*
 * Gson type token that keeps the ScreenParams type available for reflection.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.utils.ScreenParams

class ScreenParamsToken : TypeToken<ScreenParams>()
