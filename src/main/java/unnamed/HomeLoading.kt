package unnamed

/**
 * Home screen state before its first load ends.
 */
object HomeLoading
