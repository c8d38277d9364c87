/*
 * Base for stream transforms: each subclass lists the types it supports and turns an input stream
 * into another stream. parseHeader returns null unless overridden.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class StreamTransform {
    public final Class[] supportedTypes;

    public StreamTransform(final Class... supportedTypes) {
        // A caller that passes an array rather than separate arguments shares that same array with
        // this field.
        this.supportedTypes = supportedTypes;
    }

    public abstract InputStream transform(final String name, final InputStream input, final long length, final StreamSpec spec, final byte[] bytes, final int mode) throws IOException;

    public Object parseHeader(final StreamSpec spec) throws StreamFormatException {
        return null;
    }
}
