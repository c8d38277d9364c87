/*
 * Click listener for list rows that picks its behaviour from an integer action. Action 0 removes
 * the row's cart reference from the controller's selection, and action 1 adds it. The adapter
 * refreshes the row at index only when the set actually changed. Any other action makes the review
 * actions build a target from the model and index, and the screen navigates there.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.screens.AppScreen;

public final class SelectionClickListener implements View.OnClickListener {
    public final int index;
    public final int action;
    public final Object holder;
    public final Object item;
    public final Object emitter;

    public SelectionClickListener(int index, int action, Object holder, Object item, Object emitter) {
        this.action = action;
        this.holder = holder;
        this.item = item;
        this.emitter = emitter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int index = this.index;
        Object emitter = this.emitter;
        Object item = this.item;
        Object holder = this.holder;
        switch (action) {
            case 0: {
                CartItemsController this_ = (CartItemsController) holder;
                CartRef ref = (CartRef) item;
                PageObservable adapter = (PresenterAdapter) emitter;
                // remove returns false when the reference was not selected, so repeated taps cause
                // no refresh.
                if (this_.selectedItems.remove(ref)) {
                    adapter.refreshItem(index);
                }
                break;
            }
            case 1: {
                CartItemsController this_ = (CartItemsController) holder;
                CartRef ref = (CartRef) item;
                PageObservable adapter = (PresenterAdapter) emitter;
                // add returns false for a duplicate, so an already selected row is not refreshed
                // again.
                if (this_.selectedItems.add(ref)) {
                    adapter.refreshItem(index);
                }
                break;
            }
            default: {
                AppScreen screen = (AppScreen) holder;
                ReviewActions actions = (ReviewActions) item;
                // Here emitter holds the review model rather than an adapter.
                screen.navigateTo(actions.targetFor((ReviewModel) emitter, index), null);
                break;
            }
        }
    }
}
