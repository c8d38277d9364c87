/*
 * Static helpers: index and range checks that report failures through helper throwers, a lookup
 * from one array to the matching entry of a parallel array, the memory size of a bitmap, and the
 * lookup of a string resource named google_app_id in a given or resolved package.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;

public abstract class CommonUtils2 {
    /**
     * Scans only the first min(length) positions, so extra entries in the longer array are never
     * matched; a null key matches a null entry and the first match wins. Example: key "b" with
     * {"a","b"} and {"1"} returns null, because index 1 lies past the shorter array.
     */
    public static String findMatchingValue(String str, String[] strArr, String[] strArr2) {
        int length = strArr.length;
        int length2 = strArr2.length;
        int min = Math.min(length, length2);
        for (int i = 0; i < min; i++) {
            String str2 = strArr[i];
            if ((str == null && str2 == null) || (str != null && str.equals(str2))) {
                return strArr2[i];
            }
        }
        return null;
    }

    /**
     * Checks the half-open range [i, i2) against size i3. A negative start or an end past the size
     * is reported first as out of bounds; only then is a start after the end reported as an
     * illegal argument. i equal to i2 is an allowed empty range.
     */
    public static final void checkRangeBounds(int i, int i2, int i3) {
        if (i < 0 || i2 > i3) {
            ExceptionThrower.throwRangeOutOfBounds(i3, BuilderUtils.formatRange("fromIndex: ", ", toIndex: ", ", size: ", i, i2));
            return;
        }
        if (i > i2) {
            TaskDispatcher2.throwIllegalArgumentMessage(StringFormatter.join(i, "fromIndex: ", i2, " > toIndex: "));
        }
    }

    public static final int getBitmapByteSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception unused) {
            // Estimate from the pixel count and bytes per pixel of the config.
            return bitmap.getConfig() == Bitmap.Config.ALPHA_8 ? bitmap.getHeight() * bitmap.getWidth() : (bitmap.getConfig() == Bitmap.Config.RGB_565 || bitmap.getConfig() == Bitmap.Config.ARGB_4444) ? bitmap.getHeight() * bitmap.getWidth() * 2 : bitmap.getConfig() == Bitmap.Config.RGBA_F16 ? bitmap.getHeight() * bitmap.getWidth() * 8 : bitmap.getHeight() * bitmap.getWidth() * 4;
        }
    }

    /**
     * Unlike checkIndex, i equal to i2 passes, because a position may sit just past the last
     * element.
     */
    public static final void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            ExceptionThrower.throwIndexOutOfBounds(StringFormatter.join(i, "index: ", i2, ", size: "));
        }
    }

    public static String getGoogleAppId(Context context, String str) {
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        if (TextUtils.isEmpty(str)) {
            str = CompatDelegates.resolvePackageName(context);
        }
        // A zero identifier means the package has no such string resource, so null is returned
        // without reading it.
        int identifier = resources.getIdentifier("google_app_id", "string", str);
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    public static final void checkIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            ExceptionThrower.throwIndexOutOfBounds(StringFormatter.join(i, "index: ", i2, ", size: "));
        }
    }
}
