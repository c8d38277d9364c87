package unnamed

/** The pharmacy network an extended pickup comes from. */
data class NetworkInfo(val title: String, val id: Long, val image: String?)
