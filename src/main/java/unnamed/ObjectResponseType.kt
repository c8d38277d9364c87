package unnamed

/**
 * Fixes Any as the type argument of ddb by subclassing.
 */
class ObjectResponseType : ddb<Any>()
