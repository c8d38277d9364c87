/*
 * Encodes bytes as text through a 64-character alphabet with '=' as the padding character, turning
 * each whole three-byte group into four characters and passing any shorter remainder to
 * encodeTail.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoder extends BaseEncodingScheme
{
    public Base64Encoder(final String s, final String s2) {
        this(s, s2.toCharArray());
    }

    private Base64Encoder(final String s, final char[] alphabetChars) {
        super(new EncodingAlphabet(s, alphabetChars), Character.valueOf('='));
        Preconditions2.checkState(alphabetChars.length == 64);
    }
    
    @Override
    public final void encodeChunk(final StringBuilder sb, final byte[] array, final int n) throws IOException {
        Preconditions2.checkPositionIndexes(0, n, array.length);
        int i = 0;
        // each full group of three bytes becomes four characters
        while (i + 3 <= n) {
            // Masking with 0xFF stops negative bytes from sign-extending; e.g. bytes 0x4D 0x61
            // 0x6E give 0x4D616E, split into six-bit indices 19, 22, 5 and 46.
            final int n2 = (array[i] & 0xFF) << 16 | (array[i + 1] & 0xFF) << 8 | (array[i + 2] & 0xFF);
            final EncodingAlphabet alphabet = this.alphabet;
            final char[] chars = alphabet.chars;
            sb.append(chars[n2 >>> 18]);
            final char[] chars2 = alphabet.chars;
            sb.append(chars2[n2 >>> 12 & 0x3F]);
            sb.append(chars2[n2 >>> 6 & 0x3F]);
            sb.append(chars2[n2 & 0x3F]);
            i += 3;
        }
        // The one or two leftover bytes go to encodeTail with their start index and count.
        if (i < n) {
            this.encodeTail(i, n - i, sb, array);
        }
    }
}
