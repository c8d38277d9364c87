/*
 * Wraps a byte array, a Bitmap or any other object as a held resource, with mode recording which
 * constructor was used. getResourceClass, get and getSize switch on mode: byte arrays report their
 * length as size, Bitmaps the value from BitmapSizes.byteSizeOf, and other objects a fixed size of
 * 1.
 */
package unnamed;

import android.graphics.Bitmap;

public class ValueResource implements HeldResource {
    public final int mode;
    public final Object value;

    public ValueResource(Object obj) {
        this.mode = 1;
        // The object and byte-array constructors reject null; the Bitmap constructor does no such
        // check.
        SelectionViewBinder.requireNonNullWithMessage(obj, "Argument must not be null");
        this.value = obj;
    }

    public ValueResource(Bitmap bitmap) {
        this.mode = 2;
        this.value = bitmap;
    }

    public ValueResource(byte[] bytes) {
        this.mode = 0;
        SelectionViewBinder.requireNonNullWithMessage(bytes, "Argument must not be null");
        this.value = bytes;
    }

    private final void dispose() {
    }

    private final void clear() {
    }

    private final void reset() {
    }

    @Override
    public final void recycle() {
        int mode = this.mode;
    }

    @Override
    public final Class getResourceClass() {
        switch (mode) {
            case 0:
                return byte[].class;
            case 1:
                // Mode 1 reports the wrapped value's runtime class, so a String value yields
                // String.class.
                return this.value.getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0:
                return (byte[]) this.value;
            case 1:
                return this.value;
            default:
                return (Bitmap) this.value;
        }
    }

    @Override
    public final int getSize() {
        switch (mode) {
            case 0:
                return ((byte[]) this.value).length;
            case 1:
                return 1;
            default:
                return BitmapSizes.byteSizeOf((Bitmap) this.value);
        }
    }
}
