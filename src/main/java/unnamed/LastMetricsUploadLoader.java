/*
 * Carries one timestamp into two callbacks. As a database consumer, it reads the stored last
 * metrics upload time from global_log_event_state and pairs it with the held value in a
 * TimeWindow. As an object callback, it marks the renderer's event as pending and posts an
 * AnalyticsEventTask with the held value on the session's handler.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

public final class LastMetricsUploadLoader implements SupportConsumer, ObjectCallback {
    public final long lastUploadMs;

    public LastMetricsUploadLoader(long lastUploadMs) {
        this.lastUploadMs = lastUploadMs;
    }

    @Override
    public final Object accept(Object database) {
        long uploadMs = this.lastUploadMs;
        // Only the first column of the first row is read, and the cursor is closed in finally even
        // if reading throws.
        Cursor cursor = ((SQLiteDatabase) database).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        try {
            cursor.moveToNext();
            long storedUploadMs = cursor.getLong(0);
            // The stored time is the first TimeWindow argument and the held time is the second.
            return new TimeWindow(storedUploadMs, uploadMs);
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void invoke(Object obj) {
        ServicePair pair = (ServicePair) obj;
        ServiceHost host = pair.host;
        // Acts only when this pair is still the host's current pair, so a callback for a pair that
        // has been replaced does nothing.
        if (pair == host.currentPair) {
            RendererListener listener = host.rendererListener;
            if (listener != null) {
                EventRenderer renderer = (EventRenderer) listener.renderer;
                // eventPending is set even when there is no handler to post the task to.
                renderer.eventPending = true;
                SessionHolder sessionHolder = renderer.sessionHolder;
                Handler handler = sessionHolder.handler;
                if (handler != null) {
                    handler.post(new AnalyticsEventTask(sessionHolder, this.lastUploadMs));
                }
            }
        }
    }
}
