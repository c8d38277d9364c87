/*
 * CharSequence view over a public char array: charAt and length read the array directly,
 * subSequence copies the range into a new String, and toString builds the full String once and
 * then returns the cached one.
 */
package unnamed;

public final class CharArrayString implements CharSequence {
    public char[] chars;
    public String cachedString;

    @Override
    public final char charAt(int index) {
        return this.chars[index];
    }

    @Override
    public final int length() {
        return this.chars.length;
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return new String(this.chars, start, end - start);
    }

    @Override
    public final String toString() {
        if (this.cachedString == null) {
            this.cachedString = new String(this.chars);
        }

        return this.cachedString;
    }
}
