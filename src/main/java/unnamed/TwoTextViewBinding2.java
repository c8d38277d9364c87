/*
 * View binding for the view_list_two_text layout. It inflates the layout, checks that five
 * expected child views exist, and keeps the root ConstraintLayout and the two text views. bind
 * checks the views in order; on the first missing one it reports that view's resource name through
 * Logger3 and returns null instead of a binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TwoTextViewBinding2 implements ViewBinding {
    public final TextView firstTextView;
    public final ConstraintLayout rootView;
    public final TextView secondTextView;

    public static TwoTextViewBinding2 inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the view gets no container layout params and is not
        // attached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public TwoTextViewBinding2(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }

    public static TwoTextViewBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false, so the parent only supplies layout params. The view is
        // added explicitly when z is true, which needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.view_list_two_text, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static TwoTextViewBinding2 bind(View view) {
        // i tracks the id being checked, so the error names the first missing view, e.g. a layout
        // lacking recycler_view reports that id's resource name.
        int i = R.id.first_text_view;
        TextView textView = (TextView) ViewFinder.findView(view, R.id.first_text_view);
        if (textView != null) {
            i = R.id.recycler_view;
            // recycler_view, second_icon and second_layout must exist but are not kept in the
            // binding.
            if (((RecyclerView) ViewFinder.findView(view, R.id.recycler_view)) != null) {
                i = R.id.second_icon;
                if (((TextView) ViewFinder.findView(view, R.id.second_icon)) != null) {
                    // The passed view itself must be the ConstraintLayout root, or this cast
                    // throws.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.second_layout;
                    if (((Flow) ViewFinder.findView(view, R.id.second_layout)) != null) {
                        i = R.id.second_text_view;
                        TextView textView2 = (TextView) ViewFinder.findView(view, R.id.second_text_view);
                        if (textView2 != null) {
                            return new TwoTextViewBinding2(constraintLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        Logger3.reportError("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
