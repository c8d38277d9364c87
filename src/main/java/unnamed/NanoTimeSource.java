/*
 * A single shared instance; its only behavior shown here is its fixed toString text.
 */
package unnamed;

public final class NanoTimeSource {

    public static final NanoTimeSource INSTANCE;

    static {
        INSTANCE = new NanoTimeSource();
    }

    @Override
    public final String toString() {
        return "TimeSource(System.nanoTime())";
    }
}
