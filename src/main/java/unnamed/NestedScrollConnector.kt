/*
 * Passes fling velocities between nested scroll nodes and supplies a coroutine scope for nested
 * scrolling. Pre-fling goes only to the parent connector's parent node. Post-fling goes to that
 * parent node when it exists, and otherwise to the child connector. When no receiver answers, the
 * result is built from the packed value 0L.
 */
package unnamed

internal class NestedScrollConnector {

  var parentConnector: NodeImpl? = null
  var childConnector: NodeImpl? = null
  /**
   * The default lambda reads coroutineScope each time it is called, so a scope assigned later is
   * still returned. Until one is set, requireCoroutineScope throws.
   */
  var parentScopeProvider: () -> ScrollCoroutineScope? = { coroutineScope }
  var coroutineScope: ScrollCoroutineScope? = null

  suspend fun dispatchPreFling(available: FlingVelocity): FlingVelocity {
    val long = parentConnector?.parentNode?.preFling(available)
      ?.packedValue
      ?: 0L
    return FlingVelocity(long)
  }

  suspend fun dispatchPostFling(
    consumed: FlingVelocity,
    available: FlingVelocity,
  ): FlingVelocity {
    // The child connector is asked only when there is no parent node, so the parent always takes
    // precedence.
    val long = if (parentConnector?.parentNode == null) {
      childConnector?.postFling(consumed, available)?.packedValue
        ?: 0L
    } else {
      parentConnector?.parentNode?.postFling(consumed, available)?.packedValue
        ?: 0L
    }
    return FlingVelocity(long)
  }

  fun requireCoroutineScope(): ScrollCoroutineScope {
    return parentScopeProvider()
      ?: error(
        "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.",
      )
  }
}
