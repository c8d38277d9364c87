package unnamed

/** The scope background tasks are launched in (kotlinx.coroutines' CoroutineScope). */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
