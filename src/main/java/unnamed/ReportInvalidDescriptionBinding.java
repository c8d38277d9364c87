/*
 * Binds the report_invalid_description layout. inflate builds the view tree without letting the
 * inflater attach it and passes it to bind, which resolves thirteen child ids and wraps them, with
 * the root, in one object of public fields. The close button is wrapped in its own binding, so its
 * inner views are reached through closeButton. The description, contact and submit views are then
 * available to whatever screen holds the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.databinding.ComponentToolbarButtonEndCancelBinding;
import ru.talvira.app.ui.EditTextWrapper;

/**
 * View binding of report_invalid_description: the header with the toolbar and its close cross,
 * the description, the contact fields (primary: name, secondary: e-mail), the submit button and
 * the loading cover.
 */
public final class ReportInvalidDescriptionBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final CollapsingToolbarLayout header;
    public final Toolbar toolbar;
    public final ComponentToolbarButtonEndCancelBinding closeButton;
    public final NestedScrollView content;
    public final EditTextWrapper descriptionInput;
    public final TextInputEditText descriptionText;
    public final LinearLayout contacts;
    public final EditTextWrapper primaryInput;
    public final TextInputEditText primaryText;
    public final EditTextWrapper secondaryInput;
    public final TextInputEditText secondaryText;
    public final TextView submitButton;
    public final FrameLayout loading;

    public ReportInvalidDescriptionBinding(CoordinatorLayout rootView, CollapsingToolbarLayout header, Toolbar toolbar,
            ComponentToolbarButtonEndCancelBinding closeButton, NestedScrollView content, EditTextWrapper descriptionInput,
            TextInputEditText descriptionText, LinearLayout contacts, EditTextWrapper primaryInput,
            TextInputEditText primaryText, EditTextWrapper secondaryInput, TextInputEditText secondaryText,
            TextView submitButton, FrameLayout loading) {
        this.rootView = rootView;
        this.header = header;
        this.toolbar = toolbar;
        this.closeButton = closeButton;
        this.content = content;
        this.descriptionInput = descriptionInput;
        this.descriptionText = descriptionText;
        this.contacts = contacts;
        this.primaryInput = primaryInput;
        this.primaryText = primaryText;
        this.secondaryInput = secondaryInput;
        this.secondaryText = secondaryText;
        this.submitButton = submitButton;
        this.loading = loading;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * unattached.
     */
    public static ReportInvalidDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportInvalidDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; it is added to explicitly afterwards when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.report_invalid_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Stops at the first missing view and names its id. */
    public static ReportInvalidDescriptionBinding bind(View rootView) {
        // The id order is the constructor's argument order: views[i] becomes the argument right
        // after the root at position i, so adding a view means inserting its id and its
        // constructor argument at the same index. For example, views[2] is close_button and goes
        // through ComponentToolbarButtonEndCancelBinding.bind.
        int[] ids = {R.id.header, R.id.toolbar, R.id.close_button, R.id.content, R.id.description_input,
                R.id.description_text, R.id.contacts, R.id.primary_input, R.id.primary_text, R.id.secondary_input,
                R.id.secondary_text, R.id.submit_button, R.id.loading};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its package:type/name form, so the
                // message names the view as it appears in the layout.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast must match the view's type in the layout, or a ClassCastException is thrown
        // here, after every lookup has succeeded.
        return new ReportInvalidDescriptionBinding((CoordinatorLayout) rootView, (CollapsingToolbarLayout) views[0],
                (Toolbar) views[1], ComponentToolbarButtonEndCancelBinding.bind(views[2]), (NestedScrollView) views[3],
                (EditTextWrapper) views[4], (TextInputEditText) views[5], (LinearLayout) views[6],
                (EditTextWrapper) views[7], (TextInputEditText) views[8], (EditTextWrapper) views[9],
                (TextInputEditText) views[10], (TextView) views[11], (FrameLayout) views[12]);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
