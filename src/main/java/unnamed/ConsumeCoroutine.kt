package unnamed

import kotlinx.coroutines.CoroutineScope

// Processes the events of the restricted scope with the given handlers
internal suspend fun Subscriber2.consume(
    scope: CoroutineScope,
    state: GestureState,
    onFirst: Function1<Any?, Unit>,
    onSecond: Function1<Any?, Unit>,
    handler: GestureHandler,
    onThird: Function1<Any?, Unit>
) {
    // Forwards every argument to processEvents unchanged and in the same order.
    processEvents(scope, state, onFirst, onSecond, handler, onThird)
}
