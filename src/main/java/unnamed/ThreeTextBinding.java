/*
 * Binds the three_text layout: inflate creates the view tree without attaching it, then bind looks
 * up the required children and wraps them in an instance. bind looks for four child ids, stops at
 * the first one absent and reports that id's resource name. The fourth view, R.id.title, must be
 * present but is not kept.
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
 * View binding for a layout with three text views.
 */
public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView footerView;

    public ThreeTextBinding(@NonNull ConstraintLayout rootView,
                            @NonNull TextView titleView, @NonNull TextView subtitleView,
                            @NonNull TextView footerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so layout parameters from a parent are not
     * applied.
     */
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so bind always receives the
        // inflated layout's own root; attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.three_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ThreeTextBinding bind(@NonNull View rootView) {
        // missingId is moved forward before each lookup, so on failure it holds the id of the
        // first view not found.
        int missingId = R.id.picker_title_view;
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.picker_title_view);
        if (titleView != null) {
            missingId = R.id.three_text_subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.three_text_subtitle_view);
            if (subtitleView != null) {
                missingId = R.id.footer_view;
                TextView footerView = ViewBindings.findChildViewById(rootView, R.id.footer_view);
                if (footerView != null) {
                    missingId = R.id.title;
                    if (ViewBindings.findChildViewById(rootView, R.id.title) != null) {
                        // The root must be a ConstraintLayout, or the cast throws
                        // ClassCastException.
                        return new ThreeTextBinding((ConstraintLayout) rootView, titleView,
                                subtitleView, footerView);
                    }
                }
            }
        }

        // Failure goes through throwNullPointer; the return below is only reached if that helper
        // comes back without throwing.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(missingId)));
        return null;
    }
}
