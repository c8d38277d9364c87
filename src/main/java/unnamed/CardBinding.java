package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the product card view that map_search includes (card_view); no view of it is looked up by the callers.
 */
public final class CardBinding implements ViewBinding {
    public final View rootView;

    private CardBinding(View rootView) {
        this.rootView = rootView;
    }

    public static CardBinding bind(View view) {
        return new CardBinding(view);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
