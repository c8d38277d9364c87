/*
 * A popup list that forwards item hover enter and exit events to an optional callback. The list
 * view it creates registers this popup as its hover listener, so hovers travel from the list to
 * the popup and then to the callback. When the class loads, it looks up PopupWindow's
 * setTouchModal(boolean) by reflection on API 28 and below. The field stays null on newer releases
 * or when the lookup fails.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends ListPopupBase implements MenuHoverListener {

    public static final Method setTouchModalMethod;
    public MenuHoverCallback callback;

    static {
        Method method = null;
        try {
            // Above API 28 no lookup happens, so setTouchModalMethod is null.
            if (Build.VERSION.SDK_INT <= 28) {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
            }
        } catch (NoSuchMethodException ignored) {
            // A missing method is logged at info level rather than thrown, so any user of the
            // field must handle null.
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
        setTouchModalMethod = method;
    }

    @Override
    public final void onItemHoverEnter(AppMenu menu, MenuItem item) {
        // Reading the field once into a local keeps the null check and the call on the same
        // callback.
        MenuHoverCallback localCallback = callback;
        if (localCallback != null) {
            localCallback.onItemHoverEnter(menu, item);
        }
    }

    @Override
    public final void onItemHoverExit(AppMenu menu, AppMenuItem item) {
        MenuHoverCallback localCallback = callback;
        if (localCallback != null) {
            localCallback.onItemHoverExit(menu, item);
        }
    }

    @Override
    public final DropDownList createListView(Context context, boolean overflowPopup) {
        MenuDropDownList popup = new MenuDropDownList(context, overflowPopup);
        // Registering this popup is what routes the list's hover events to callback.
        popup.setHoverListener(this);
        return popup;
    }

    public MenuPopupWindow(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
