/*
 * Binds a detail-row layout to typed view references. inflate builds the layout, and bind looks up
 * each required child by ID, failing with the missing view's resource name when a lookup returns
 * null. The finished binding holds the ConstraintLayout root, four labels, a start icon and three
 * values. A barrier and a flow are required to exist but are not stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DetailRowBinding implements ViewBinding {
    /**
     * The inflated view itself, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final TextView labelFourth;
    public final ImageView startIcon;
    public final TextView valueFirst;
    public final TextView valueSecond;
    public final TextView valueThird;

    public DetailRowBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView, TextView textView5, TextView textView6, TextView textView7) {
        this.rootView = constraintLayout;
        this.labelFirst = textView;
        this.labelSecond = textView2;
        this.labelThird = textView3;
        this.labelFourth = textView4;
        this.startIcon = imageView;
        this.valueFirst = textView5;
        this.valueSecond = textView6;
        this.valueThird = textView7;
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand when z is true, so bind always
     * receives the row's own root rather than the parent. When z is true, viewGroup must be
     * non-null or addView fails.
     */
    public static DetailRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.detail_row, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each step sets i to the ID about to be looked up, so on the first null the failure message
     * names exactly that view. Lookups run in a fixed order and stop at the first missing one.
     */
    public static DetailRowBinding bind(View view) {
        int i = R.id.label_first;
        TextView textView = (TextView) ViewFinder.findView(view, R.id.label_first);
        if (textView != null) {
            i = R.id.label_row;
            // The barrier only has to exist; its reference is dropped after this check, and the
            // flow below is handled the same way.
            if (((Barrier) ViewFinder.findView(view, R.id.label_row)) != null) {
                i = R.id.label_values;
                if (((Flow) ViewFinder.findView(view, R.id.label_values)) != null) {
                    i = R.id.label_second;
                    TextView textView2 = (TextView) ViewFinder.findView(view, R.id.label_second);
                    if (textView2 != null) {
                        i = R.id.label_third;
                        TextView textView3 = (TextView) ViewFinder.findView(view, R.id.label_third);
                        if (textView3 != null) {
                            // This fourth label is found by a literal ID, and its resource name
                            // still appears in the message if it is missing.
                            i = 2131363202;
                            TextView textView4 = (TextView) ViewFinder.findView(view, 2131363202);
                            if (textView4 != null) {
                                i = R.id.start_icon;
                                ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.start_icon);
                                if (imageView != null) {
                                    i = R.id.value_first;
                                    TextView textView5 = (TextView) ViewFinder.findView(view, R.id.value_first);
                                    if (textView5 != null) {
                                        i = R.id.value_second;
                                        TextView textView6 = (TextView) ViewFinder.findView(view, R.id.value_second);
                                        if (textView6 != null) {
                                            i = R.id.value_third;
                                            TextView textView7 = (TextView) ViewFinder.findView(view, R.id.value_third);
                                            if (textView7 != null) {
                                                // The root is cast without a check, so bind needs a
                                                // ConstraintLayout root or it throws
                                                // ClassCastException.
                                                return new DetailRowBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, imageView, textView5, textView6, textView7);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID kept in i into its resource name for the message.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Overload with no parent, so the view is neither attached nor given layout params from a
     * parent.
     */
    public static DetailRowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
