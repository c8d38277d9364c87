/*
 * Shared preview defaults: a 320×240 size and a comparator built with false.
 */
package unnamed;

import android.util.Size;

public abstract class PreviewDefaults {
    public static final Size defaultPreviewSize = new Size(320, 240);
    public static final SizeAreaComparator disabledFlag = new SizeAreaComparator(false);
}
