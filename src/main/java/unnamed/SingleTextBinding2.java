/*
 * View binding whose whole layout is a single TextView. inflate creates it from the layout
 * resource, and bind wraps the given view, which then serves as both the root and the text field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.talvira.app.R;

public final class SingleTextBinding2 implements ViewBinding {
    public final TextView textView;

    public static SingleTextBinding2 inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    public SingleTextBinding2(TextView textView) {
        this.textView = textView;
    }

    public static SingleTextBinding2 bind(View view) {
        // A null view fails with an error naming rootView instead of producing a binding.
        if (view != null) {
            // The view is cast directly, so it must be a TextView.
            return new SingleTextBinding2((TextView) view);
        }
        TaskDispatcher2.throwNullPointer("rootView");
        return null;
    }

    public static SingleTextBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the returned root is the TextView itself. attachToParent then adds
        // it to viewGroup.
        View inflate = layoutInflater.inflate(R.layout.single_text_view, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return textView;
    }
}
