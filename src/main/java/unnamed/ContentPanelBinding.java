/*
 * Holds typed references to the views of one inflated layout: a nested ItemHeaderBinding and two
 * text views under a ConstraintLayout root. inflate creates the view without attaching it,
 * optionally adds it to the parent, and then hands it to bind. bind looks up each required child
 * by id and builds the binding only when every lookup succeeds; otherwise it reports the first id
 * it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentPanelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ItemHeaderBinding headerBinding;
    public final TextView titleView;
    public final TextView subtitleView;

    public ContentPanelBinding(ConstraintLayout root, ItemHeaderBinding headerBinding, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ContentPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent supply layout parameters only; adding is done
        // separately, so attachToParent true needs a non-null parent.
        View view = inflater.inflate(2131558454, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ContentPanelBinding bind(View rootView) {
        int id;
        // id always holds the id most recently looked up, so after an early exit the failure
        // message names the first missing view.
        missingId: {
            id = 2131362088;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                // The header child is bound through ItemHeaderBinding.bind before the remaining
                // text views are looked up.
                ItemHeaderBinding headerBinding = ItemHeaderBinding.bind(appBar);
                id = 2131362126;
                TextView articleDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (articleDesc != null) {
                    id = 2131363243;
                    TextView articleMain = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (articleMain != null) {
                        id = 2131363614;
                        TextView partnerName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (partnerName != null) {
                            id = 2131363639;
                            TextView promoCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (promoCounter != null) {
                                // Reached only when all five lookups return non-null; the root
                                // itself must be a ConstraintLayout or this cast throws.
                                return new ContentPanelBinding((ConstraintLayout) rootView, headerBinding, articleDesc, articleMain);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The message uses the resource name of the failed id; if Logger3.fail returns, bind
        // returns null.
        String rootMissing = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        Logger3.fail(rootMissing);
        return null;
    }
}
