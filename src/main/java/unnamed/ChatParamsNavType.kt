/*
 * Gson TypeToken subclass that captures TargetScreen.Chat.Params as a reflectable generic type.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.logic.navigation.TargetScreen

class ChatParamsNavType : TypeToken<TargetScreen.Chat.Params>()
