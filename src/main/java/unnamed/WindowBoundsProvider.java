/*
 * Interface that returns an activity's window bounds as a Rect, with a shared DEFAULT constant.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider {
    ClassNameHolder DEFAULT = ClassNameHolder.INSTANCE;

    Rect getWindowBounds(Activity activity);
}
