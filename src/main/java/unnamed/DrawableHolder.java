/*
 * Value pair of a bitmap drawable and a cached flag, with equality and hashing over both fields.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public final class DrawableHolder {
    public final boolean cached;
    public final BitmapDrawable drawable;

    public DrawableHolder(BitmapDrawable drawable, boolean cached) {
        this.drawable = drawable;
        this.cached = cached;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DrawableHolder) && this.drawable.equals(((DrawableHolder) obj).drawable) && this.cached == ((DrawableHolder) obj).cached;
    }

    @Override
    public final int hashCode() {
        // Drawable hash times 31 plus the boolean's hash covers the same two fields that equals
        // compares, so equal holders hash alike.
        return (this.drawable.hashCode() * 31) + Boolean.hashCode(this.cached);
    }
}
