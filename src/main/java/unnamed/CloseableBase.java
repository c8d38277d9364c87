/*
 * CoroutineDispatcher2 base type that is also Closeable and AutoCloseable, adding nothing else.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableBase extends CoroutineDispatcher2 implements Closeable, AutoCloseable {
}
