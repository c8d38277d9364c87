/*
 * Builds, shows and tracks a menu popup anchored to a view. On first use, getPopup picks a
 * cascading or standard popup by screen size, copies this helper's settings into it and caches it.
 * show positions and displays the popup. dismiss drops the cache, so the next call builds a fresh
 * popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupHelper {
    /**
     * Registered as the dismiss listener on every popup built here.
     */
    public final PopupDismissListener popupListener = new PopupDismissListener(this);
    public final Context context;
    public final MenuModel host;
    public View anchorView;
    public PopupWindow.OnDismissListener dismissListener;
    public final boolean overlay;
    public final int xOffset;
    public final int yOffset;
    /**
     * gravity, focusable and touchListener are copied into the popup only when it is built.
     * Changes made after that reach the next popup, not the cached one.
     */
    public int gravity = Gravity.START;
    public boolean focusable;
    public PresenterCallback touchListener;
    public PopupBase popup;

    public PopupHelper(int xOffset, int yOffset, MenuModel host, Context context, View anchorView, boolean overlay) {
        this.context = context;
        this.host = host;
        this.anchorView = anchorView;
        this.overlay = overlay;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public final PopupBase getPopup() {
        if (popup == null) {
            Context context1 = context;
            Display display = ((WindowManager) context1.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            // The smaller side of the real display size, so rotating the device does not change
            // which popup is chosen.
            int min = Math.min(point.x, point.y);
            PopupBase popup;
            // 2131165206: dimension resource with the smallest screen side that gets the cascading popup
            if (min >= context1.getResources().getDimensionPixelSize(2131165206)) {
                popup = new CascadingPopup(context, anchorView, xOffset, yOffset, overlay);
            } else {
                popup = new StandardPopup(xOffset, yOffset, host, context, anchorView, overlay);
            }
            popup.addMenu(host);
            popup.setOnDismissListener(popupListener);
            popup.setAnchorView(anchorView);
            popup.setCallback(touchListener);
            popup.setForceShowIcon(focusable);
            popup.setGravity(gravity);
            this.popup = popup;
        }
        return popup;
    }

    public final boolean isShowing() {
        ShowableMenu popup = this.popup;
        // False before the first getPopup call and after dismiss has cleared the cache.
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        // The cache is cleared before the listener runs, so a listener that calls show gets a
        // newly built popup.
        popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void show(int x, int y, boolean isArrow, boolean isAlign) {
        PopupBase popup = getPopup();
        popup.setShowTitle(isAlign);
        if (isArrow) {
            // A horizontal value of 5 means right-aligned once START or END is resolved for the
            // layout direction; START under a right-to-left layout is one such case. Then x is
            // moved left by the anchor's width.
            if ((Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection()) & 7) == 5) {
                x -= anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // Half the side of a 48 dp square, in pixels. With density 2.0, 48 * 2 / 2 = 48, so
            // the epicenter spans x - 48 to x + 48.
            int density = (int) (((float) 48) * context.getResources().getDisplayMetrics().density / 2);
            popup.epicenterBounds = new Rect(
                    x - density,
                    y - density,
                    x + density,
                    y + density
            );
        }
        popup.show();
    }
}
