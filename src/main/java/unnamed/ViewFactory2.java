/*
 * Factory interface that creates ViewMetrics from a ContextWrapper and a MetricsParams.
 */
package unnamed;

import android.content.ContextWrapper;

public interface ViewFactory2 {
    ViewMetrics create(ContextWrapper context, MetricsParams params);
}
