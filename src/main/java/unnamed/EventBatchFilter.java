/*
 * Runnable that filters a list of events against per-key Long values read from the measurement
 * component, then hands the events that remain to the holder. The holder is reset first, kept
 * events are appended to its pending collection, and then it is flushed. Below API 30 the method
 * stops right after reset, so nothing is added or flushed.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;

import com.google.android.gms.measurement.internal.zzog;

import java.util.List;

public final class EventBatchFilter implements Runnable {
    public final ExecutorHolder holder;
    public final List events;

    public EventBatchFilter(ExecutorHolder executorHolder, List list) {
        this.holder = executorHolder;
        this.events = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ExecutorHolder executorHolder = this.holder;
        executorHolder.reset();
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        MeasurementComponent measurement = ((CoroutineRuntime) executorHolder.runtime).measurement;
        CoroutineRuntime.checkComponent(measurement);
        SparseArray values = measurement.getValues();
        for (zzog event : (List<zzog>) this.events) {
            // An event is dropped only when values has an entry at its c key and that Long is at
            // least its b. For example, a stored 100 drops b 100 but keeps b 101. An event whose
            // key has no entry is always kept.
            if (values.contains(event.c)) {
                Object obj = values.get(event.c);
                // skip events the stored value already covers
                if (((Long) obj).longValue() >= event.b) {
                    continue;
                }
            }
            executorHolder.pending().add(event);
        }
        executorHolder.flush();
    }
}
