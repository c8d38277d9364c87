/*
 * A stateless encoder, used through one shared instance, that writes a text content entry's string
 * under the "content" key.
 */
package unnamed;

import java.io.IOException;

public final class ContentFieldEncoder implements ConsumerBiFunction {
    public static final ContentFieldEncoder INSTANCE = new ContentFieldEncoder();
    public static final ExtensionRegistry2 CONTENT_KEY = ExtensionRegistry2.of("content");

    @Override public final void encode(Object o, Object o1) throws IOException {
        ContentEntry entry = (ContentEntry) o;
        ValueWriter hj = (ValueWriter) o1;
        // The cast throws ClassCastException for any entry that is not a TextContentEntry.
        String content = ((TextContentEntry) entry).content;
        hj.writeObject(CONTENT_KEY, content);
    }
}
