/*
 * Pairs a text style with a document; toString prints only the style.
 */
package unnamed;

public final class DocumentSource {

    public TextStyle origin;
    public Document document;

    @Override
    public final String toString() {
        return this.origin + " {...} (src=Document)";
    }


}
