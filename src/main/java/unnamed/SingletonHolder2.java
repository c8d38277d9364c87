/*
 * Holds one shared SingletonMarker instance that has no state of its own.
 */
package unnamed;

public final class SingletonHolder2 implements SingletonMarker {
    public static final SingletonHolder2 INSTANCE = new SingletonHolder2();
}
