/*
 * Supplies a device identifier that is computed once and then persisted. The constructor loads any
 * saved value through the store. When that value is empty, getDeviceId hashes the android_id entry
 * read via Settings.System with SHA-256, turns the digest into hex, keeps the result in the field
 * and saves it back through the same store.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class DeviceIdProvider implements DeviceIdSource {
    public final Context context;
    public final DeviceIdStorage store;
    public String deviceId;

    public DeviceIdProvider(Context context, DeviceIdStore deviceIdStore) {
        this.context = context;
        this.store = deviceIdStore;
        this.deviceId = deviceIdStore.loadDeviceId(context);
    }

    public final String computeDeviceId() {
        try {
            // A missing entry gives null, which fails at getBytes; the exception leaves through
            // sneakyThrow and nothing is saved.
            String string = Settings.System.getString(this.context.getContentResolver(), "android_id");
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
            messageDigest.update(bytes);
            byte[] bArrDigest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            int length = bArrDigest.length;
            int i = 0;
            while (i < length) {
                byte b = bArrDigest[i];
                // Each byte becomes two lowercase hex digits, negative bytes included (for example
                // -1 gives ff), so the 32-byte digest yields 64 characters.
                String str2 = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
                sb.append(str2);
                i++;
            }
            return StringsKt.b0(new Regex("[\\r\\n\\t]").replace(sb.toString(), "")).toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getDeviceId() {
        // An empty string means no identifier has been loaded or computed yet.
        if (this.deviceId.length() == 0) {
            synchronized (this) {
                // Rechecked under the lock so that concurrent first callers compute and save the
                // identifier only once.
                if (this.deviceId.length() == 0) {
                    String strComputeDeviceId = computeDeviceId();
                    this.deviceId = strComputeDeviceId;
                    ((DeviceIdStore) this.store).saveDeviceId(this.context, strComputeDeviceId);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        return this.deviceId;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
