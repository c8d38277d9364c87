/*
 * Holds an immutable ID3 frame with the id "COMM" and a language, a description and a text.
 * Equality and hashing use all three fields.
 */
package unnamed;

import java.util.Objects;

public final class CommentFrame extends Id3Frame {
    public final String description;
    public final String language;
    public final String text;

    /**
     * The parameters come in the order language, description, text, which differs from the order
     * the fields are declared in.
     */
    public CommentFrame(String str, String str2, String str3) {
        super("COMM");
        this.language = str;
        this.description = str2;
        this.text = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CommentFrame.class != obj.getClass()) {
            return false;
        }
        CommentFrame commentFrame = (CommentFrame) obj;
        // description and language are dereferenced directly, so both must be non-null here. text
        // is compared null-safely.
        return this.description.equals(commentFrame.description) && this.language.equals(commentFrame.language) && Objects.equals(this.text, commentFrame.text);
    }

    @Override
    public final int hashCode() {
        // The hash starts at 527 and folds in language and then description through
        // CommonUtils3.hashCombineString with multiplier 31. text then adds its hash, or 0 when it
        // is null.
        int hashCombineString = CommonUtils3.hashCombineString(CommonUtils3.hashCombineString(527, 31, this.language), 31, this.description);
        String str = this.text;
        return hashCombineString + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return this.id + ": language=" + this.language + ", description=" + this.description + ", text=" + this.text;
    }
}
