package unnamed

/**
 * The product screen is loading; [refreshing] shows the refresh indicator.
 */
data class LoadingState(val refreshing: Boolean)
