/*
 * Describes one data request as immutable values: a URI, a position and an absolute stream
 * position, a length, HTTP headers, an optional key, a cache key, flags and bits. The constructor
 * checks the numeric ranges and copies the headers into a read-only map. toBuilder copies every
 * field back into a mutable DataSpecBuilder, and subrange derives a narrower spec from an offset
 * and a new length. toString names flags 1, 2 and 3 as GET, POST and HEAD.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec {
    public static final int DEFAULT_BITS;
    public final long absoluteStreamPosition;
    public final int bits;
    public final String cacheKey;
    public final int flags;
    public final Map httpRequestHeaders;
    public final byte[] key;
    public final long length;
    public final long position;
    public final Uri uri;

    static {
        DEFAULT_BITS = 0;
        ModuleRegistry.register("media3.datasource");
    }

    public DataSpec(Uri uri, long position, int flags, byte[] key, Map headers, long absoluteStreamPosition, long length, String cacheKey, int bits) {
        // The position may be negative as long as adding the absolute stream position brings the
        // sum to zero or more.
        Preconditions2.checkState(position + absoluteStreamPosition >= 0);
        Preconditions2.checkState(absoluteStreamPosition >= 0);
        // A length of -1 is accepted as well as any positive length, so zero and other negative
        // lengths fail here.
        Preconditions2.checkState(length > 0 || length == -1);
        // Calling getClass on the uri throws NullPointerException at once if the uri is null.
        uri.getClass();
        this.uri = uri;
        this.position = position;
        this.flags = flags;
        // A null key and an empty key are both stored as null, so later code only needs to test
        // for null.
        this.key = (key == null || key.length == 0) ? null : key;
        // The headers are copied before being wrapped, so later changes to the caller's map do not
        // show here. A null headers map throws NullPointerException.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap(headers));
        this.absoluteStreamPosition = absoluteStreamPosition;
        this.length = length;
        this.cacheKey = cacheKey;
        this.bits = bits;
    }

    public final DataSpecBuilder toBuilder() {
        DataSpecBuilder builder = new DataSpecBuilder();
        builder.uri = this.uri;
        builder.position = this.position;
        builder.flags = this.flags;
        builder.key = this.key;
        builder.httpRequestHeaders = this.httpRequestHeaders;
        builder.absoluteStreamPosition = this.absoluteStreamPosition;
        builder.length = this.length;
        builder.cacheKey = this.cacheKey;
        builder.bits = this.bits;
        return builder;
    }

    public final DataSpec subrange(long offset, long newLength) {
        // Returns the same instance when nothing changes. Otherwise the new length goes through
        // the constructor checks again, so it must be positive or -1.
        if (offset == 0 && this.length == newLength) {
            return this;
        }
        // The offset is added to the absolute stream position. For example, a position of 1000
        // with an offset of 100 and a new length of 50 gives a spec at 1100 with length 50.
        return new DataSpec(this.uri, this.position, this.flags, this.key, this.httpRequestHeaders, this.absoluteStreamPosition + offset, newLength, this.cacheKey, this.bits);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DataSpec[");
        int i = this.flags;
        String str;
        // Any flags value other than 1, 2 or 3 makes toString throw IllegalStateException.
        if (i == 1) {
            str = "GET";
        } else if (i == 2) {
            str = "POST";
        } else if (i == 3) {
            str = "HEAD";
        } else {
            throw new IllegalStateException();
        }
        builder.append(str);
        builder.append(" ");
        builder.append(this.uri);
        builder.append(", ");
        builder.append(this.absoluteStreamPosition);
        builder.append(", ");
        builder.append(this.length);
        builder.append(", ");
        builder.append(this.cacheKey);
        builder.append(", ");
        return BuilderUtils.finish(this.bits, "]", builder);
    }
}
