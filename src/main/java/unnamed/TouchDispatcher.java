/*
 * Touch listener serving five behaviours, picked by kind, with target and payload cast to the
 * types that kind expects. Kinds 0 to 2 log search taps on the map screens and prepare the search
 * UI. Kind 3 pauses and resumes banner rotation. Other kinds close an open swiped list item when a
 * touch lands outside it. Every branch returns false, so the view still handles the touch itself.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.Comparator;

import kotlin.Pair;

import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.pharmacies.AMapScreen;
import ru.talvira.app.screens.pharmacies.AMapV2Screen;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TouchDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        // 8 is View.GONE; the 0 paired with it below is View.VISIBLE.
        int gone = 8;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                AMapScreen screen = (AMapScreen) target;
                SearchHintHandler handler = (SearchHintHandler) payload;
                Comparator comparator = AMapScreen.comparator;
                // Action 0 is ACTION_DOWN, so a gesture is logged once, but the steps after this
                // run on every event of the gesture, moves included.
                if (motionEvent.getAction() == 0) {
                    screen.logEvent("location search tap", new Pair<>("source", "hint"));
                }
                // handler.onClick runs on each event, and the image view is then shown only while
                // the search view model has items.
                handler.onClick.invoke();
                ((MapScreenBinding) screen.getBinding()).imageView.setVisibility(
                        !((Collection) screen.getSearchViewModel().items).isEmpty() ? 0 : gone);
                View searchInput = ((MapScreenBinding) screen.getBinding()).searchInput;
                // The keyboard is shown only if the search input actually takes focus.
                if (searchInput.requestFocus()) {
                    KeyboardHelper.showKeyboard(screen, searchInput);
                }
                return false;
            }
            case 1: {
                AMapScreen screen = (AMapScreen) target;
                MapScreenBinding binding = (MapScreenBinding) payload;
                Comparator comparator = AMapScreen.comparator;
                // Logs with source map; this kind only refreshes the image view and does not touch
                // the input or keyboard.
                if (motionEvent.getAction() == 0) {
                    screen.logEvent("location search tap", new Pair<>("source", "map"));
                }
                binding.imageView.setVisibility(!((Collection) screen.getSearchViewModel().items).isEmpty() ? 0 : gone);
                return false;
            }
            case 2: {
                AMapV2Screen screen = (AMapV2Screen) target;
                MapHintHandler handler = (MapHintHandler) payload;
                // Same as kind 0 but on the second map screen, with no image view step.
                if (motionEvent.getAction() == 0) {
                    screen.logEvent("location search tap", new Pair<>("source", "hint"));
                }
                handler.onClick.invoke();
                View searchInput = ((MapV2ScreenBinding) screen.getBinding()).searchInput;
                if (searchInput.requestFocus()) {
                    KeyboardHelper.showKeyboard(screen, searchInput);
                }
                return false;
            }
            case 3: {
                AppScreen screen = (AppScreen) target;
                BannerAdvertController bannerAdvertController = (BannerAdvertController) payload;
                int action = motionEvent.getAction();
                // Down (0) cancels the pending item tagged with advertTag, while up (1) or cancel
                // (3) schedules the next banner; moves and other actions do nothing.
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        bannerAdvertController.scheduleNextBanner();
                    }
                } else {
                    screen.cancelPending(bannerAdvertController.advertTag);
                }
                return false;
            }
            default: {
                SwipeItemHelper helper = (SwipeItemHelper) target;
                RecyclerView recyclerView = (RecyclerView) payload;
                // A negative openPosition means no item is open, and the touch passes through
                // untouched.
                if (helper.openPosition >= 0) {
                    Point point = new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
                    AnimatableViewHolder holder = recyclerView.J(helper.openPosition);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                            Rect rect = new Rect();
                            itemView.getGlobalVisibleRect(rect);
                            // Only down, up and move actions (0, 1 and 2) are checked.
                            if (motionEvent.getAction() == 0 || motionEvent.getAction() == 1
                                    || motionEvent.getAction() == 2) {
                                // Bounds are strict: with top 200 and bottom 300, y 250 goes to
                                // the gesture detector, while y 200 or 300 closes the item.
                                int top = rect.top;
                                int y = point.y;
                                // Touches inside the open item go to it; any other touch closes it.
                                if (top < y && rect.bottom > y) {
                                    helper.gestureDetector.onTouchEvent(motionEvent);
                                } else {
                                    // The closed position is recorded and openPosition is reset to
                                    // -1, so later touches skip this block; refresh is then
                                    // called.
                                    helper.closedPositions.add(Integer.valueOf(helper.openPosition));
                                    helper.openPosition = -1;
                                    helper.refresh();
                                }
                            }
                        }
                    }
                }
                return false;
            }
        }
    }
}
