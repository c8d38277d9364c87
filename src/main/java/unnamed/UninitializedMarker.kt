package unnamed

/**
 * Held in a lazy's value slot until its initializer has run, so a computed null can be told apart
 * from a value not yet computed.
 */
object UninitializedMarker
