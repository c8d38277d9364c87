package org.koin.generated.DefaultKy;

import android.util.Log;

public final class AnalyticLogger implements LogSink {
    public static final AnalyticLogger INSTANCE = new AnalyticLogger();

    @Override
    public final void log(String message) {
        try {
            AuthLogger.log$default("SID_ANALYTIC_LOGGER", message, false, 12);
        } catch (Exception e) {
            Log.e("SID_ANALYTIC_LOGGER", message);
        }
    }
}
