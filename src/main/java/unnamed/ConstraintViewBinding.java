/*
 * View binding for the alert dialog's buttons-row layout: it inflates the layout, then finds and
 * checks the children it needs. bind walks the required child IDs in a fixed order and stores only
 * the title, the two constraint layouts and the separator. Views that are only checked for
 * presence must still exist, or binding fails. Both inflate overloads end in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewBinding implements ViewBinding {
    public final View dividerView;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootView;
    public final TextView titleView;

    public ConstraintViewBinding(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, View view) {
        this.rootView = constraintLayout;
        this.titleView = textView;
        this.contentLayout = constraintLayout2;
        this.footerLayout = constraintLayout3;
        this.dividerView = view;
    }

    public static ConstraintViewBinding bind(View view) {
        // The ID is updated before each lookup, so on failure the message names the first child
        // that was missing.
        int i = R.id.compose_alert_dialog_ButtonsRowTitle;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.compose_alert_dialog_ButtonsRowTitle);
        if (textView != null) {
            i = R.id.compose_alert_dialog_ButtonsRowVerticalLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.compose_alert_dialog_ButtonsRowVerticalLayout);
            if (constraintLayout != null) {
                i = R.id.compose_alert_dialog_GooglePlayIcon;
                // The icon, text and title views are checked but not kept; the binding does not
                // expose them.
                if (((ImageView) ViewFinder.findChildViewById(view, R.id.compose_alert_dialog_GooglePlayIcon)) != null) {
                    i = R.id.compose_alert_dialog_GooglePlayLayout;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.compose_alert_dialog_GooglePlayLayout);
                    if (constraintLayout2 != null) {
                        i = R.id.compose_alert_dialog_GooglePlayText;
                        if (((ImageView) ViewFinder.findChildViewById(view, R.id.compose_alert_dialog_GooglePlayText)) != null) {
                            i = R.id.compose_alert_dialog_GooglePlayTitle;
                            if (((TextView) ViewFinder.findChildViewById(view, R.id.compose_alert_dialog_GooglePlayTitle)) != null) {
                                i = R.id.compose_alert_dialog_Separator;
                                View separator = ViewFinder.findChildViewById(view, R.id.compose_alert_dialog_Separator);
                                if (separator != null) {
                                    // The root is cast to ConstraintLayout, so the inflated
                                    // layout's root must be one.
                                    return new ConstraintViewBinding((ConstraintLayout) view, textView, constraintLayout, constraintLayout2, separator);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The null return after this call is reached only if the helper returns instead of
        // throwing.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static ConstraintViewBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching, so the root gets no parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ConstraintViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false but the given parent lets the root pick up that
        // parent's layout params; attaching is then done by hand.
        View viewInflate = layoutInflater.inflate(R.layout.compose_alert_dialog_buttons_row_view, viewGroup, false);
        // With z true the parent must be non-null, since addView is called on it directly.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
