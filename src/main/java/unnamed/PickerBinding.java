/*
 * View binding for the picker layout: inflate builds the view tree, can attach it to a parent, and
 * passes it to bind. bind looks up four required children in a fixed order and stops at the first
 * one missing. The resource name of that ID is then reported through throwNullPointer. Three of
 * the four children are kept, along with the ConstraintLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

public final class PickerBinding implements ViewBinding {

    /**
     * Convenience form that has no parent and does not attach.
     */
    public static PickerBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PickerBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating without attaching makes the layout itself the root; attachToParent true needs
        // a non-null parent, or addView throws NullPointerException.
        final View inflate = inflater.inflate(R.layout.picker, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return PickerBinding.bind(inflate);
    }



    public PickerBinding(final ConstraintLayout rootView, final TextView titleView, final NumberPicker picker, final TextView valueView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.picker = picker;
        this.valueView = valueView;
    }

    public static PickerBinding bind(
            final View view
    ) {
        // i always holds the ID being looked up, so after a failed lookup it names the missing
        // view. Example: title found but label missing leaves i at picker_label, and the message
        // ends with that resource name.
        int i = R.id.picker_title_view;
        final TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.picker_title_view);
        if (titleView != null) {
            i = R.id.picker_label;
            // The label must be present, but it is not stored; the constructor takes only the
            // title, picker and value views.
            final TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.picker_label);
            if (label != null) {
                i = R.id.number_picker;
                final NumberPicker numberPicker = (NumberPicker) ViewBindings.findChildViewById(view, R.id.number_picker);
                if (numberPicker != null) {
                    i = R.id.value_view;
                    final TextView valueView = (TextView) ViewBindings.findChildViewById(view, R.id.value_view);
                    if (valueView != null) {
                        // The root cast throws ClassCastException if the layout's root is not a
                        // ConstraintLayout.
                        return new PickerBinding(
                                (ConstraintLayout) view, titleView, numberPicker, valueView);
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(i);
        final String prefix = "Missing required view with ID: ";
        // The null return below is reached only if throwNullPointer returns normally.
        TaskDispatcher2.throwNullPointer(prefix.concat(resourceName));
        return null;
    }

    @Override public final View getRoot() {
        return this.rootView;
    }

    public final NumberPicker picker;
    public final ConstraintLayout rootView;
    public final TextView titleView;
    public final TextView valueView;
}
