/*
 * Binds the two_text layout by inflating it, optionally adding it to a parent, and wrapping its
 * root and two required text views. bind looks up the title and then the subtitle and reports the
 * resource name of whichever is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * View binding for a layout with two text views.
 */
public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public TwoTextBinding(@NonNull ConstraintLayout rootView,
                          @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root by hand afterwards; passing attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoTextBinding bind(@NonNull View rootView) {
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
        if (titleView != null) {
            TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.two_text_subtitle_view);
            if (subtitleView != null) {
                // The cast requires the root to be a ConstraintLayout, otherwise
                // ClassCastException.
                return new TwoTextBinding((ConstraintLayout) rootView, titleView, subtitleView);
            }
        }

        // A found title means the subtitle lookup failed, so the message names the subtitle id;
        // otherwise it names the title id.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(titleView != null ? R.id.two_text_subtitle_view : R.id.title_view)));
        return null;
    }
}
