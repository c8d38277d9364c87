/*
 * Binds the text_row layout, whose root is itself the TextView, so rootView and titleView hold the
 * same view. bind accepts any non-null view and casts it; when given null, it reports rootView
 * through TaskDispatcher2.throwNullPointer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.talvira.app.R;

public final class TextViewBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView titleView;

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root.
     */
    public static TextViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public TextViewBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.titleView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static TextViewBinding bind(View view) {
        if (view != null) {
            // A root that is not a TextView makes this cast throw ClassCastException.
            TextView textView = (TextView) view;
            return new TextViewBinding(textView, textView);
        }
        TaskDispatcher2.throwNullPointer("rootView");
        return null;
    }

    public static TextViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so parent layout params apply; attachToParent true requires a non-null
        // viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.text_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
