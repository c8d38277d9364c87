/*
 * Timestamp source whose millis and zone are fixed at construction, and whose instant is parsed
 * from optional text on each toInstant call.
 */
package unnamed;

import kotlin.text.Regex;

public final class ParsedTimestampSource extends Source2 {
    public final String text;
    public final long millis;
    public final BufferedSourceReader zone;

    public ParsedTimestampSource(String text, long millis, BufferedSourceReader zone) {
        this.text = text;
        this.millis = millis;
        this.zone = zone;
    }

    @Override
    public final long getMillis() {
        return this.millis;
    }

    @Override
    public final Instant2 toInstant() {
        String str = this.text;
        // Null text, or text that Parser.parse rejects with IllegalArgumentException, yields null
        // instead of an error, and the parse is repeated on every call.
        if (str != null) {
            Regex regex = Instant2.pattern;
            try {
                return Parser.parse(str);
            } catch (IllegalArgumentException unused) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final ImageSourceStream getZone() {
        return this.zone;
    }
}
