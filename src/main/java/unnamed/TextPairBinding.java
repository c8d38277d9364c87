/*
 * View binding whose layout root is itself a TextView, so bind uses that same view for both
 * rootView and textView. inflate creates the layout detached, adds it to the parent only when
 * attachToParent is true, and then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.talvira.app.R;

public final class TextPairBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView textView;

    public TextPairBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.textView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static TextPairBinding bind(View view) {
        // A null view is reported through TaskDispatcher2.throwNullPointer with the name rootView.
        // A root that is not a TextView fails on the cast instead.
        if (view != null) {
            TextView textView = (TextView) view;
            return new TextPairBinding(textView, textView);
        }
        TaskDispatcher2.throwNullPointer("rootView");
        return null;
    }

    public static TextPairBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TextPairBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.loyalty_card_text_pair, viewGroup, false);
        // attachToParent true with a null viewGroup fails at addView; the one-argument overload
        // passes false.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
