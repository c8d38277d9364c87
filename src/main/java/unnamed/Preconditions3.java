/*
 * Static helpers, each of which throws unconditionally. They raise an illegal state for a negative
 * serialized size, format and processing exceptions carrying a given message, and an index error
 * with a formatted message. The class also implements a throwable check by delegating to an
 * AppMetrica library function.
 */
package unnamed;

public final class Preconditions3 implements io.appmetrica.analytics.impl.z6 {
    public static void checkNonNegativeSize(int capacity, int size) {
        // Throws on every call; capacity only sizes the message builder.
        throw new IllegalStateException(
                new StringBuilder(capacity).append((Object) "serialized size must be non-negative, was ").append(size).toString());
    }

    public static void throwStringException(String exceptionMessage) throws InvalidFormatException {
        throw new InvalidFormatException(exceptionMessage);
    }

    public static void throwFormatted(String msgStart, Object[] indices) {
        throw new ArrayIndexOutOfBoundsException(String.format(msgStart, indices));
    }

    public static void throwProcessingException(String message) throws ProcessingException {
        throw new ProcessingException(message);
    }

    @Override
    public boolean a(Throwable th) {
        return io.appmetrica.analytics.impl.t2.a(th);
    }
}
