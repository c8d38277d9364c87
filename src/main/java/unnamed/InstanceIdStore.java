/*
 * Creates a random UUID once and keeps it in shared preferences, so later calls return the same
 * instance id. COMPONENT registers the class with required SdkContext and Context dependencies and
 * UcsHelper as its factory.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class InstanceIdStore {
    public static final ComponentSpec COMPONENT;
    public final Context context;

    static {
        ComponentBuilder builder = ComponentSpec.builder(InstanceIdStore.class);
        builder.add(Dependency.required(SdkContext.class));
        builder.add(Dependency.required(Context.class));
        builder.factory = new UcsHelper(29);
        COMPONENT = builder.build();
    }

    public InstanceIdStore(Context context) {
        this.context = context;
    }

    /**
     * The method is synchronized, so two calls on the same instance cannot both find no id and
     * store different UUIDs; apply writes to disk asynchronously, but the new value is visible to
     * the next read at once.
     */
    public final synchronized String getOrCreateInstanceId() {
        String stringId = context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (stringId != null) {
            return stringId;
        }
        String instanceId = UUID.randomUUID().toString();
        context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", instanceId).apply();
        return instanceId;
    }
}
