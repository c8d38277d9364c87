/*
 * Value holding a file name and its bytes, compared and hashed by both fields, with the array
 * compared by content.
 */
package unnamed;

import java.util.Arrays;

public final class NamedByteContent extends go2 {
    public final String filename;
    public final byte[] contents;

    public NamedByteContent(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof go2)) {
            return false;
        }
        go2 other = (go2) obj;
        return this.filename.equals(((NamedByteContent) other).filename) && Arrays.equals(this.contents, (obj instanceof NamedByteContent
                ? ((NamedByteContent) obj).contents : ((NamedByteContent) other).contents));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode keeps the hash in line with the Arrays.equals used in equals; the name
        // hash is XORed with 1000003 and then multiplied by it.
        return ((this.filename.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.contents);
    }

    @Override
    public String toString() {
        return "File{filename=" + this.filename + ", contents=" + Arrays.toString(this.contents) + "}";
    }
}
