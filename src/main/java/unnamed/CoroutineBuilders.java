/*
 * Static helpers that start coroutines through CoroutineLaunchers with LaunchStart.DEFAULT. Each
 * launcher has its own dispatcher and its own tag, 0 to 3, on the AsyncLaunchContinuation that
 * wraps the block. Two more helpers read values for an index out of a StringResolver.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class CoroutineBuilders {

    /**
     * Runs on BaseDispatchers.DEFAULT, while the other three use WorkDispatchers or
     * ViewDispatchers.
     */
    public static final LaunchedJob asyncOnMain(final CoroutineScopeRef o, final Function2 function2) {
        return CoroutineLaunchers.launchJob(o, BaseDispatchers.DEFAULT, LaunchStart.DEFAULT, new AsyncLaunchContinuation(function2, null, 0));
    }

    /**
     * Both halves of the pair come from the same index n.
     */
    public static final ValuePair readPair(final StringResolver stringResolver, final int n) {
        return PairBuilder.of(stringResolver.primaryAt(n), stringResolver.secondaryAt(n));
    }

    public static final ErrorClassName readId(StringResolver stringResolver, int n) {
        return ErrorClassName.fromString(stringResolver.getString(n));
    }

    /**
     * This is the only builder that goes through startAsync and returns a DeferredResult. It
     * shares WorkDispatchers.DEFAULT with asyncIo but uses a different tag.
     */
    public static final DeferredResult flowOnMain(final CoroutineScopeRef o, final Function2 function2) {
        final DispatcherContext defaultDispatcher = BaseDispatchers.DEFAULT;
        return CoroutineLaunchers.startAsync(o, WorkDispatchers.DEFAULT, LaunchStart.DEFAULT, new AsyncLaunchContinuation(function2, null, 1));
    }

    public static final LaunchedJob asyncIo(final CoroutineScopeRef o, final Function2 function2) {
        final DispatcherContext defaultDispatcher = BaseDispatchers.DEFAULT;
        return CoroutineLaunchers.launchJob(o, WorkDispatchers.DEFAULT, LaunchStart.DEFAULT, new AsyncLaunchContinuation(function2, null, 2));
    }

    public static final LaunchedJob asyncDefault(final CoroutineScopeRef o, final Function2 function2) {
        final DispatcherContext defaultDispatcher = BaseDispatchers.DEFAULT;
        return CoroutineLaunchers.launchJob(o, ViewDispatchers.DEFAULT, LaunchStart.DEFAULT, new AsyncLaunchContinuation(function2, null, 3));
    }
}
