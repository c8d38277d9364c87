/*
 * Abstract observer with error and subscription callbacks, plus a static helper that interleaves
 * two strings.
 */
package unnamed;

public abstract class SingleObserver {
    // Merges two strings character by character; the first may be at most one character longer.
    public static String interleave(String a, String b) {
        int lengthDiff = a.length() - b.length();
        // Example: "ace" and "bd" give "abcde", and "ab" and "ab" give "aabb". "a" and "abc" give
        // a negative difference, so an error is reported and null is returned.
        if(lengthDiff < 0 || lengthDiff > 1) {
            Logger3.reportError("Invalid input received");
            return null;
        }
        int aLength = a.length();
        StringBuilder builder = new StringBuilder(b.length() + aLength);
        for(int i = 0; i < a.length(); ++i) {
            builder.append(a.charAt(i));
            if(b.length() > i) {
                builder.append(b.charAt(i));
            }
        }
        return builder.toString();
    }

    public abstract void onError(Throwable error);

    public abstract void onSubscribe(CallbackHolder holder);
}
