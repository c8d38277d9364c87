/*
 * Wraps one String as a DataPayload whose equality and hash depend only on that string; a null
 * content makes equals and hashCode throw.
 */
package unnamed;

public final class ContentData implements DataPayload {
    public final String content;

    public ContentData(String content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContentData)) {
            return false;
        }
        Object other = (ContentData) o;
        return content.equals(((ContentData) other).content);
    }

    @Override
    public final int hashCode() {
        return content.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils3.concatThreeStrings("Data(content=", content, ")");
    }
}
