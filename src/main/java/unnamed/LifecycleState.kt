package unnamed

/** A lifecycle state a screen is checked against (isAtLeast). */
typealias LifecycleState = androidx.lifecycle.Lifecycle.State
