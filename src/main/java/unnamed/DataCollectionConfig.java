/*
 * Holds the application context plus data-collection settings copied from optional remote options:
 * the enabled flag, a timestamp, an id and an override taken from the options bundle.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.internal.measurement.zzdd;

public final class DataCollectionConfig {
    public boolean dataCollectionEnabled;
    public final Context appContext;
    public Boolean defaultEnabledOverride;
    public long creationTimestamp;
    public String installId;
    public final Long installTimestamp;
    public zzdd remoteOptions;

    public DataCollectionConfig(Context context, zzdd remoteOptions, Long installTimestamp) {
        // Collection stays enabled when remoteOptions is null, and in that case the timestamp
        // stays 0 and the id and override stay null.
        this.dataCollectionEnabled = true;
        GmsPreconditions.checkNotNull(context);
        // The application context, not the caller's context, is stored, and both are null-checked
        // first.
        Context applicationContext = context.getApplicationContext();
        GmsPreconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.installTimestamp = installTimestamp;
        if (remoteOptions != null) {
            this.remoteOptions = remoteOptions;
            this.dataCollectionEnabled = remoteOptions.c;
            this.creationTimestamp = remoteOptions.b;
            this.installId = remoteOptions.e;
            BaseBundle bundle = remoteOptions.d;
            if (bundle != null) {
                // A missing key yields true, so the override is TRUE unless the bundle explicitly
                // stores false; a null bundle leaves the override null.
                this.defaultEnabledOverride = Boolean.valueOf(bundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
