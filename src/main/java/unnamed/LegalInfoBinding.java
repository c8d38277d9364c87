/*
 * Wraps an already inflated item_legal_info view as a ViewBinding. bind looks up the divider, the
 * text and the button by id, in that order, and returns a binding only when all three are found.
 * There is no inflate here, so the caller supplies the view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for R.layout.item_legal_info, included in feed entries: a divider, the subtitle text and
 * the legal info button.
 */
public final class LegalInfoBinding implements ViewBinding {
    public final View rootView;
    public final View divider;
    public final TextView text;
    public final View legalButton;

    private LegalInfoBinding(View rootView, View divider, TextView text, View legalButton) {
        this.rootView = rootView;
        this.divider = divider;
        this.text = text;
        this.legalButton = legalButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView is kept as a plain View, so bind makes no cast of the root that could fail.
     */
    public static LegalInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) break missingId;
            id = R.id.legalButton;
            View legalButton = ViewBindings.findChildViewById(rootView, id);
            if (legalButton == null) break missingId;
            return new LegalInfoBinding(rootView, divider, text, legalButton);
        }
        // id holds the last id tried, so the message names the first view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
