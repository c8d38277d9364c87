package unnamed

/**
 * Type token whose captured type argument is Any.
 */
class AnyTypeToken : ddb<Any>() {}
