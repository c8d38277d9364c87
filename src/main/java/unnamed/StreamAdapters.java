/*
 * Factory helpers that null-check their argument through getClass() and wrap it. A raw input
 * becomes a buffered input, a source becomes a buffered output, and an InputStream becomes a
 * stream input with a fresh timeout. render is left to subclasses.
 */
package unnamed;

import java.io.InputStream;

public abstract class StreamAdapters {

    public abstract void render(float value, long time, DependencyFactory factory);

    public static final BufferedInput toSource(RawInput $this$source) {
        $this$source.getClass();
        return new BufferedInput($this$source);
    }

    public static final BufferedOutput toSink(Source $this$sink) {
        $this$sink.getClass();
        return new BufferedOutput($this$sink);
    }

    public static final StreamInput fromStream(InputStream $this$asSource) {
        $this$asSource.getClass();
        return new StreamInput($this$asSource, new Timeout());
    }
}
