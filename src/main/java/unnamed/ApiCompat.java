/*
 * Gives static single-call access to newer platform features: accessibility node state, back
 * gesture conversion, photo picker availability, media store URIs and descriptors, and
 * notification text. Only isPhotoPickerAvailable and toBackEventCompat test the SDK level
 * themselves; the other wrappers call the platform method directly.
 */
package unnamed;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.BackEvent;

import java.io.FileNotFoundException;

// Static wrappers around platform APIs added in recent Android releases.
public abstract class ApiCompat {
    public static int getCheckedState(AccessibilityNodeInfo info) {
        return info.getChecked();
    }

    /**
     * Copies progress, touch coordinates and swipe edge unchanged into a new BackGestureEvent.
     */
    public static final BackGestureEvent toBackEventCompat(BackEvent backEvent) {
        // The frame time is only available from API 36 on.
        return new BackGestureEvent(backEvent.getProgress(), backEvent.getTouchX(), backEvent.getTouchY(), backEvent.getSwipeEdge(), Build.VERSION.SDK_INT >= 36 ? backEvent.getFrameTimeMillis() : 0L);
    }

    public static int getExpandedStateCompat(AccessibilityNodeInfo info) {
        return info.getExpandedState();
    }

    public static CharSequence getSupplementalDescription(AccessibilityNodeInfo info) {
        return info.getSupplementalDescription();
    }

    public static boolean isFieldRequired(AccessibilityNodeInfo info) {
        return info.isFieldRequired();
    }

    public static boolean isPhotoPickerAvailable() {
        // SdkExtensions exists only from API 30, so older releases get false without a query; from
        // 30 on, the R extension level must reach 17.
        if (Build.VERSION.SDK_INT >= 30) {
            return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 17;
        }
        return false;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null
                && "content".equals(uri.getScheme())
                && "media".equals(uri.getAuthority());
    }

    public static AssetFileDescriptor openMediaAssetFileDescriptor(
            ContentResolver contentResolver,
            Uri uri
    ) throws FileNotFoundException {
        // Opens read-only with no cancellation signal; a FileNotFoundException goes to the caller.
        return MediaStore.openAssetFileDescriptor(contentResolver, uri, "r", null);
    }

    public static void clearShortCriticalText(Notification.Builder builder) {
        builder.setShortCriticalText(null);
    }
}
