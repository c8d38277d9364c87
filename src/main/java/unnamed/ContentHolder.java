/*
 * Wraps a single ContentSource fixed at construction.
 */
package unnamed;

public final class ContentHolder {

    public final ContentSource delegate;

    public ContentHolder(ContentSource delegate) {
        this.delegate = delegate;
    }
}
