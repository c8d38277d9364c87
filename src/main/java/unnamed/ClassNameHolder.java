/*
 * Holds a singleton, and at class initialization stores the simple name of WindowBoundsProvider in
 * SIMPLE_NAME.
 */
package unnamed;

public final class ClassNameHolder {

    public static final ClassNameHolder INSTANCE = new ClassNameHolder();

    public static final String SIMPLE_NAME;

    static {
        Class<WindowBoundsProvider> windowBounds = WindowBoundsProvider.class;
        SIMPLE_NAME = windowBounds.getSimpleName();
    }
}
