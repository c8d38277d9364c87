/*
 * Captures DialogParams as a Gson TypeToken, keeping its type past erasure.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.utils.DialogParams

class DialogParamsHolder : TypeToken<DialogParams>()
