/*
 * Request body that writes paired names and values as name=value entries joined by '&', typed
 * application/x-www-form-urlencoded. contentLength and writeTo share writeEntries: the first runs
 * it against a scratch buffer to count bytes, and the second writes into the sink's buffer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;

public final class FormUrlEncodedBody extends RequestBody {

    public static final MediaType CONTENT_TYPE;
    public final List names;
    public final List values;

    static {
        Regex regex = MediaType.TYPE_PATTERN;
        CONTENT_TYPE = Parser.parse("application/x-www-form-urlencoded");
    }


    /**
     * The getClass calls throw NullPointerException on null lists; values must hold at least as
     * many entries as names.
     */
    public FormUrlEncodedBody(ArrayList names, ArrayList values) {
        super();
        names.getClass();
        values.getClass();
        this.names = TimeUtils.immutableCopy(names);
        this.values = TimeUtils.immutableCopy(values);
    }

    @Override
    public final long contentLength() {
        return this.writeEntries(null, true);
    }

    @Override
    public final MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) {
        this.writeEntries(bufferedSink, false);
    }

    /**
     * Example: names [a, b] and values [1, 2] give a=1&b=2, so counting mode returns 7, while
     * writing mode returns 0.
     */
    public final long writeEntries(BufferedSink bufferedSink, boolean z) {
        Buffer buffer;
        BufferedSink sink;

        if (z) {
            buffer = new Buffer();

        } else {
            bufferedSink.getClass();
            sink = bufferedSink;
            buffer = sink.buffer();
        }

        List list = this.names;
        int i = 0;
        for (int j = list.size(); i < j; ++i) {
            if (i > 0) {
                buffer.writeByte(38);
            }
            buffer.writeUtf8((String) list.get(i));
            buffer.writeByte(61);
            buffer.writeUtf8((String) this.values.get(i));
        }

        if (z) {
            long l = buffer.size;
            buffer.clear();
            return l;
        }

        return 0L;
    }

}
