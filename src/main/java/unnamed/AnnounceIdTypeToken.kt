/*
 * Gson type token that captures AnnounceId for reading and writing arguments.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.dialog.announce.AnnounceId

class AnnounceIdTypeToken : TypeToken<AnnounceId>()
