package unnamed

import java.time.ZonedDateTime

/**
 * Subclass of TypeToken that captures ZonedDateTime as its type argument.
 */
class ZonedDateTimeType : TypeToken<ZonedDateTime>()
