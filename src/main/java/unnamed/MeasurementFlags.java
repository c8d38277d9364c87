/*
 * Builds flags from the provider URI when the class loads. Feature tracking defaults to true and
 * its result is not kept; client telemetry defaults to false and is stored in gmsFlags.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags {
    public static final FlagConfig gmsFlags;

    static {
        Uri uri = FlagUriProvider.getUri();
        FlagBuilder builder = new FlagBuilder(uri, true, true);
        builder.getBoolean("measurement.gmscore_feature_tracking", true);
        gmsFlags = builder.getBoolean("measurement.gmscore_client_telemetry", false);
    }
}
