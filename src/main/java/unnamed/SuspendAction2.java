/*
 * Suspending action contract that takes the Continuation explicitly, as a Kotlin suspend function
 * appears from Java.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public interface SuspendAction2 {
    Object run(Continuation continuation);
}
