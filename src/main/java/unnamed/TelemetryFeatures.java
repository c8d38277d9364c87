/*
 * Declares two Feature constants, each at version 1, and an array holding both in declaration
 * order.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {
    public static final Feature telemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature notificationTelemetryFeature = new Feature("CLIENT_NOTIFICATION_TELEMETRY", 1L);
    public static final Feature[] allFeatures = {telemetryFeature, notificationTelemetryFeature};
}
