/*
 * Binds the two_text_view layout, whose root is itself a TextView, so rootView and title refer to
 * the same view. inflate inflates the layout, attaches it to viewGroup only when asked, and hands
 * the view to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.talvira.app.R;

public final class TwoTextViewBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView title;

    public static TwoTextViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public TwoTextViewBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.title = textView2;
    }

    public static TwoTextViewBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            // No child lookup is needed: the root serves as title, and a root that is not a
            // TextView throws ClassCastException.
            return new TwoTextViewBinding(textView, textView);
        }
        // A null view is reported as a missing rootView through throwNullPointer.
        TaskDispatcher2.throwNullPointer("rootView");
        return null;
    }

    public static TwoTextViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so addView below is the only attach; when attachToParent is true,
        // viewGroup must not be null.
        View viewInflate = layoutInflater.inflate(R.layout.two_text_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
