package unnamed

import java.util.EnumSet

// Collection<Deferred>.awaitAll() was kotlinx.coroutines' own awaitAll (library code; its callers import kotlinx.coroutines.awaitAll).
// Collection<Job>.forEachSuspend() was kotlinx.coroutines' joinAll (library code; nothing calls it).
fun optionsOf(
    first: ScreenGroup,
    vararg rest: ScreenGroup,
): NavigationAction {
    // EnumSet.of needs at least one element, which is why the first value is a separate parameter.
    val set = EnumSet.of(first, *rest)
    return NavigationAction(set, 1)
}
fun optionsOf(
    first: ScreenId,
    vararg rest: ScreenId,
): NavigationAction {
    val set = EnumSet.of(first, *rest)
    return NavigationAction(set, 2)
}
