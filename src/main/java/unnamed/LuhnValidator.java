/*
 * Computes and checks a mod-10 check digit over decimal strings. It also builds static tables of
 * ones-weights and four-entry patterns, together with reversed copies of the patterns.
 */
package unnamed;

public abstract class LuhnValidator
extends ValidatorBase {
    public static final int[] WEIGHTS3 = new int[]{1, 1, 1};
    public static final int[] WEIGHTS5 = new int[]{1, 1, 1, 1, 1};
    public static final int[] WEIGHTS6 = new int[]{1, 1, 1, 1, 1, 1};
    public static final int[][] DIGIT_PATTERNS = new int[][]{{3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2}, {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
    public static final int[][] REVERSED_TABLE = new int[20][];

    static {
        int i = 10;
        System.arraycopy(DIGIT_PATTERNS, 0, REVERSED_TABLE, 0, 10);
        for (; i < 20; ++i) {
            int[] nArray2 = DIGIT_PATTERNS[i - 10];
            int[] nArray3 = new int[nArray2.length];
            int n = 0;
            while (n < nArray2.length) {
                nArray3[n] = nArray2[nArray2.length - n - 1];
                ++n;
            }
            REVERSED_TABLE[i] = nArray3;
        }
    }

    /**
     * The last character is the check digit and the rest is the payload; for "1236",
     * checkDigit("123") is 6, which matches the final 6. An empty string gives false.
     */
    public static boolean isValid(String string2) {
        int n = string2.length();
        boolean bl = n != 0 && LuhnValidator.checkDigit(string2.subSequence(0, n - 1)) == Character.digit(string2.charAt(n - 1), 10);
        return bl;
    }

    // Digits from the right are weighted 3, 1, 3, ...; the check digit brings the sum to a multiple of ten.
    public static int checkDigit(CharSequence sequence) {
        try {
            int length = sequence.length();
            int sum = 0;
            for (int i = length - 1; i >= 0; i -= 2) {
                int digit = sequence.charAt(i) - 48;
                if (digit < 0 || digit > 9) {
                    InvalidFormatException instance = InvalidFormatException.INSTANCE;
                    // Throws the shared INSTANCE unless ReaderFailure.captureStackTrace asks for a
                    // new exception with its own stack trace.
                    throw ReaderFailure.captureStackTrace ? new InvalidFormatException() : InvalidFormatException.INSTANCE;
                }
                sum += digit;
            }
            // For "123": 3 and 1 sum to 4, times 3 is 12, plus 2 is 14, and (1000 - 14) % 10 is 6.
            int weighted = sum * 3;
            length -= 2;
            for (; length >= 0; length -= 2) {
                int digit = sequence.charAt(length) - 48;
                if (digit < 0 || digit > 9) {
                    InvalidFormatException instance = InvalidFormatException.INSTANCE;
                    throw ReaderFailure.captureStackTrace ? new InvalidFormatException() : InvalidFormatException.INSTANCE;
                }
                weighted += digit;
            }
            return (1000 - weighted) % 10;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
