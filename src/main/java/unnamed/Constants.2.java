/*
 * Holds DEFAULT, a shared coroutine context set once in the static initializer to
 * IoDispatcher2.dispatcher.
 */
package unnamed;

public abstract class Constants {
    public static final CoroutineContext2 DEFAULT;

    static {
        e03 coroutineDispatcher = ag3.a;
        DEFAULT = IoDispatcher2.dispatcher;
    }
}
