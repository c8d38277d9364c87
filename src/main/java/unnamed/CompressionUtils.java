/*
 * Static helpers for merging two type nodes, gzip-compressing a string, and fetching a log event
 * from a lazily created shared cache.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPOutputStream;

import kotlin.text.Charsets;

public abstract class CompressionUtils {
    public static LogEventCache componentInstance;

    /**
     * With TypeFlags.enabled both inputs must be WrappedType wrapping a DefaultType, or the casts
     * throw; z then selects a PairedType that is also registered in TypeRegistry, otherwise
     * TypeCombiner merges them, and either result is wrapped again. With the flag off both inputs
     * must be TypeNode; equal nodes return the first, others become a FlexiblePair that keeps z.
     */
    public static final TypeNode combine(ProductListSource productListSource, ProductListSource productListSource2, boolean z) {
        productListSource.getClass();
        productListSource2.getClass();
        if (TypeFlags.enabled) {
            TypeShape firstShape = ((WrappedType) productListSource).inner;
            firstShape.getClass();
            DefaultType first = (DefaultType) firstShape;
            TypeShape secondShape = ((WrappedType) productListSource2).inner;
            secondShape.getClass();
            DefaultType second = (DefaultType) secondShape;
            Object marker = WrappedType.DEFAULT;
            CombinedType combined;
            if (z) {
                combined = new PairedType(first, second, 0);
                TypeRegistry.INSTANCE.register(first, second);
            } else {
                combined = TypeCombiner.combine(first, second);
            }
            return new WrappedType(combined, null);
        }
        TypeNode node = (TypeNode) productListSource;
        TypeNode node2 = (TypeNode) productListSource2;
        return node.equals(node2) ? node : new FlexiblePair(node, node2, z, null);
    }

    /**
     * Encodes the string as UTF-8 and gzips it into memory; an empty string still yields a
     * complete gzip stream holding no payload.
     */
    public static final byte[] gzipCompress(String str) throws IOException {
        Charset charset = Charsets.UTF_8;
        byte[] bytes = str.getBytes(charset);
        bytes.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        OutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
        gZIPOutputStream.write(bytes);
        // Closing the gzip stream writes its trailer, so the bytes must be read only after this
        // call or the output would be truncated.
        gZIPOutputStream.close();
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArray.getClass();
        return byteArray;
    }

    /**
     * Looks up a LogEvent for the JSON text under a key built with 1, creating a LogEventCache of
     * size 2 on first use and reusing it afterwards.
     */
    public static synchronized LogEvent buildEvent(String json) {
        // bit 1: enableFirelog set, bit 2: firelogEventType set
        byte setFlags = (byte) ((byte) (0 | 1) | 2);
        // The flags computed above have both bits set, so this branch runs and the cache is
        // consulted.
        if (setFlags == 3) {
            LogEventKey key = new LogEventKey(json, 1);
            LogEvent event;
            // Locks the same class monitor the static synchronized method already holds, so the
            // lock re-enters and only one cache instance is ever created.
            synchronized (CompressionUtils.class) {
                if (componentInstance == null) {
                    componentInstance = new LogEventCache(2);
                }
                event = (LogEvent) componentInstance.obtain(key);
            }
            return event;
        }
        StringBuilder sb = new StringBuilder();
        if ((setFlags & 1) == 0) {
            sb.append(" enableFirelog");
        }
        if ((setFlags & 2) == 0) {
            sb.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }
}
