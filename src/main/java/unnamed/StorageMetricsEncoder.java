/*
 * Encoder that writes the a field of an on4 under one property key, storageMetrics, whose
 * annotation map is built once from tp8 and tq0(1) and kept as an immutable copy.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements gj7
{
    public static final StorageMetricsEncoder INSTANCE;
    public static final u34 storageMetricsKey;

    static {
        INSTANCE = new StorageMetricsEncoder();
        final tq0 obj = new tq0(1);
        final HashMap propertyHashMap = ArrayUtils.annotationMap(tp8.class, obj);
        storageMetricsKey = new u34("storageMetrics", ArrayUtils.immutableCopy(propertyHashMap));
    }

    @Override
    public final void a(final Object o, final Object o2) throws IOException {
        final on4 metrics = (on4)o;
        final hj7 valueWriter = (hj7)o2;
        // Every call writes exactly one field through the hj7 writer.
        valueWriter.a(StorageMetricsEncoder.storageMetricsKey, metrics.a);
    }
}
