/*
 * Holds image display options: the application context taken from the given context, a default
 * scale type and an 8.0 corner radius, with loader and cache left unset.
 */
package unnamed;

import android.content.Context;

public final class ImageOptions2 {

    public ImageOptions2(final Context context) {
        this.context = context.getApplicationContext();
        scaleType = LockHolder.DEFAULT;
        cornerRadius = 8.0f;
    }

    public final Context context;
    public LockHolder scaleType;
    public final float cornerRadius;
    public ImageLoader imageLoader;
    public ImageCache cache;

}
