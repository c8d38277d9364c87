/*
 * Captures ZonedDateTime as a Gson type token for that type's conversion.
 */
package unnamed

import java.time.ZonedDateTime
import com.google.gson.reflect.TypeToken

class ZonedDateTimeType : TypeToken<ZonedDateTime>()
