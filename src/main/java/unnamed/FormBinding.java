/*
 * View binding for a profile form layout. bind looks up each required child by id under a
 * ConstraintLayout root and fails with the resource name of the first missing id. The inflate
 * overloads create the layout and hand it to bind. The fields then give typed access to the
 * toolbar include, the title, the scroll view, three text inputs with their wrappers, a group and
 * two frame containers.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

/**
 * Holds only view references; it creates no views itself and keeps no other state.
 */
public final class FormBinding implements ViewBinding {
    /**
     * Bound from the view with id toolbar, despite its name.
     */
    public final FrameLayout bottomContainer;
    /**
     * Bound from form_text_input_edit_text, the first of three numbered inputs; its wrapper is
     * form_edit_text_wrapper.
     */
    public final TextInputEditText emailInput;
    public final EditTextWrapper emailWrapper;
    /**
     * Bound from second_app_bar_content; as a ConstraintLayout Group, visibility set on it applies
     * to the views it references.
     */
    public final Group form;
    /**
     * Child binding built from the view with id toolbar_include.
     */
    public final ImageViewBinding include;
    /**
     * Bound from the view with id loading_state, not from an id matching its name.
     */
    public final FrameLayout masterContainer;
    /**
     * Bound from form_text_input_edit_text_2, with wrapper form_edit_text_wrapper_2.
     */
    public final TextInputEditText nameInput;
    public final EditTextWrapper nameWrapper;
    /**
     * Bound from form_text_input_edit_text_3, with wrapper form_edit_text_wrapper_3.
     */
    public final TextInputEditText phoneInput;
    public final EditTextWrapper phoneWrapper;
    /**
     * The view passed to bind, cast directly, so that view must be a ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    /**
     * Bound from form_nested_scroll_view.
     */
    public final NestedScrollView scrollView;
    /**
     * Bound from form_text_view.
     */
    public final TextView title;

    /**
     * Parameters follow the order of the lookups in bind, not the order of the fields, so callers
     * must pass views in exactly that sequence.
     */
    public FormBinding(ConstraintLayout constraintLayout, ImageViewBinding imageViewBinding, TextView textView, NestedScrollView nestedScrollView, FrameLayout frameLayout, TextInputEditText textInputEditText, EditTextWrapper editTextWrapper, FrameLayout frameLayout2, Group group, TextInputEditText textInputEditText2, EditTextWrapper editTextWrapper2, TextInputEditText textInputEditText3, EditTextWrapper editTextWrapper3) {
        this.rootView = constraintLayout;
        this.include = imageViewBinding;
        this.title = textView;
        this.scrollView = nestedScrollView;
        this.masterContainer = frameLayout;
        this.emailInput = textInputEditText;
        this.emailWrapper = editTextWrapper;
        this.bottomContainer = frameLayout2;
        this.form = group;
        this.nameInput = textInputEditText2;
        this.nameWrapper = editTextWrapper2;
        this.phoneInput = textInputEditText3;
        this.phoneWrapper = editTextWrapper3;
    }

    /**
     * Each step stores its id in i before the lookup. When a lookup returns null, the nested
     * checks fall through with i naming the first absent view, and the later lookups are skipped.
     */
    public static FormBinding bind(View view) {
        int i = R.id.toolbar_include;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.toolbar_include);
        if (findChildViewById != null) {
            // The nested binding is built as soon as its root is found, before any later view is
            // checked.
            ImageViewBinding bind = ImageViewBinding.bind(findChildViewById);
            i = R.id.form_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.form_text_view);
            if (textView != null) {
                i = R.id.form_nested_scroll_view;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.form_nested_scroll_view);
                if (nestedScrollView != null) {
                    i = R.id.loading_state;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.loading_state);
                    if (frameLayout != null) {
                        i = R.id.form_text_input_edit_text;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.form_text_input_edit_text);
                        if (textInputEditText != null) {
                            i = R.id.form_edit_text_wrapper;
                            EditTextWrapper editTextWrapper = (EditTextWrapper) ViewBindings.findChildViewById(view, R.id.form_edit_text_wrapper);
                            if (editTextWrapper != null) {
                                i = R.id.toolbar;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (frameLayout2 != null) {
                                    i = R.id.second_app_bar_content;
                                    Group group = (Group) ViewBindings.findChildViewById(view, R.id.second_app_bar_content);
                                    if (group != null) {
                                        i = R.id.form_text_input_edit_text_2;
                                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.form_text_input_edit_text_2);
                                        if (textInputEditText2 != null) {
                                            i = R.id.form_edit_text_wrapper_2;
                                            EditTextWrapper editTextWrapper2 = (EditTextWrapper) ViewBindings.findChildViewById(view, R.id.form_edit_text_wrapper_2);
                                            if (editTextWrapper2 != null) {
                                                i = R.id.form_text_input_edit_text_3;
                                                TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.form_text_input_edit_text_3);
                                                if (textInputEditText3 != null) {
                                                    i = R.id.form_edit_text_wrapper_3;
                                                    EditTextWrapper editTextWrapper3 = (EditTextWrapper) ViewBindings.findChildViewById(view, R.id.form_edit_text_wrapper_3);
                                                    if (editTextWrapper3 != null) {
                                                        // The cast of the root throws ClassCastException if
                                                        // the root is not a ConstraintLayout, even when
                                                        // every child was found.
                                                        return new FormBinding((ConstraintLayout) view, bind, textView, nestedScrollView, frameLayout, textInputEditText, editTextWrapper, frameLayout2, group, textInputEditText2, editTextWrapper2, textInputEditText3, editTextWrapper3);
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
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the stored id into a
        // readable name for the message.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
     */
    public static FormBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates without attaching, then adds the view by hand when asked; with attachToParent true the
     * parent must be non-null.
     */
    public static FormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent even when not attaching lets the inflater build layout params for the
        // root from that parent.
        View inflate = layoutInflater.inflate(R.layout.profile_form, viewGroup, false);
        if (attachToParent) {
            // Added after inflation and before binding, so the view already sits in the parent
            // when its children are looked up.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        // Returns the same root view that bind received.
        return this.rootView;
    }
}
