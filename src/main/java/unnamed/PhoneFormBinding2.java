/*
 * View binding for a form layout: inflate inflates the layout, optionally attaches it to a parent,
 * and passes the root to bind. bind looks up each required child by ID and wraps the first two in
 * their own nested bindings. If any lookup fails, bind reports the resource name of the missing ID
 * through throwNullPointer, so a layout edit that drops or renames one of these views fails at
 * bind time. getRoot returns the ConstraintLayout root that bind received.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import ru.talvira.app.ui.EditTextWrapper;
import ru.talvira.app.ui.PhoneEditBox;

public final class PhoneFormBinding2 implements ViewBinding {
    public final EditTextWrapper addressInput;
    public final EditTextWrapper cityInput;
    public final EditTextWrapper commentInput;
    /**
     * Holds the HeaderBinding built from the second view looked up, while header holds the
     * ViewHolderBinding from the first; check types here, not names.
     */
    public final HeaderBinding footer;
    public final ViewHolderBinding header;
    public final EditText nameInput;
    public final PhoneEditBox phoneInput;
    public final EditText emailInput;
    public final FrameLayout contentContainer;
    public final NestedScrollView scrollContainer;
    public final TextView title;
    public final ConstraintLayout rootView;

    public static PhoneFormBinding2 inflate(LayoutInflater paramLayoutInflater) {
        // Inflates with no parent, so the view is not attached anywhere.
        return inflate(paramLayoutInflater, null, false);
    }

    /**
     * The argument order differs from the field order: the two EditTexts go to nameInput then
     * emailInput, and the three wrappers to address, city and comment, in the order bind found
     * them.
     */
    public PhoneFormBinding2(ConstraintLayout paramConstraintLayout, ViewHolderBinding paramViewHolderBinding, HeaderBinding paramHeaderBinding, TextView paramTextView, NestedScrollView paramNestedScrollView, FrameLayout paramFrameLayout, EditText paramEditText1, EditText paramEditText2, PhoneEditBox paramPhoneEditBox, EditTextWrapper paramEditTextWrapper1, EditTextWrapper paramEditTextWrapper2, EditTextWrapper paramEditTextWrapper3) {
        this.rootView = paramConstraintLayout;
        this.header = paramViewHolderBinding;
        this.footer = paramHeaderBinding;
        this.title = paramTextView;
        this.scrollContainer = paramNestedScrollView;
        this.contentContainer = paramFrameLayout;
        this.nameInput = paramEditText1;
        this.emailInput = paramEditText2;
        this.phoneInput = paramPhoneEditBox;
        this.addressInput = paramEditTextWrapper1;
        this.cityInput = paramEditTextWrapper2;
        this.commentInput = paramEditTextWrapper3;
    }

    public static PhoneFormBinding2 bind(View paramView) {
        // id is reassigned before every lookup, so when one fails it still holds the missing
        // view's ID for the error message after the nested checks.
        int id = 2131361809;
        View localView = ViewFinder.findChildViewById(paramView, id);
        if (localView != null) {
            // The first two lookups are wrapped in their own nested bindings rather than stored as
            // raw views.
            ViewHolderBinding viewHolderBinding = ViewHolderBinding.bind(localView);
            id = 2131362075;
            localView = ViewFinder.findChildViewById(paramView, id);
            if (localView != null) {
                HeaderBinding headerBinding = HeaderBinding.bind(localView);
                id = 2131362284;
                TextView textView = (TextView)ViewFinder.findChildViewById(paramView, id);
                if (textView != null) {
                    id = 2131362347;
                    NestedScrollView nestedScrollView = (NestedScrollView)ViewFinder.findChildViewById(paramView, id);
                    if (nestedScrollView != null) {
                        id = 2131363327;
                        // This LinearLayout is only checked for presence and is not stored, yet
                        // its absence still fails the whole bind.
                        if ((LinearLayout)ViewFinder.findChildViewById(paramView, id) != null) {
                            id = 2131363652;
                            FrameLayout frameLayout = (FrameLayout)ViewFinder.findChildViewById(paramView, id);
                            if (frameLayout != null) {
                                id = 2131363725;
                                EditText editText1 = (EditText)ViewFinder.findChildViewById(paramView, id);
                                if (editText1 != null) {
                                    id = 2131363726;
                                    EditText editText2 = (EditText)ViewFinder.findChildViewById(paramView, id);
                                    if (editText2 != null) {
                                        id = 2131363727;
                                        PhoneEditBox phoneEditBox = (PhoneEditBox)ViewFinder.findChildViewById(paramView, id);
                                        if (phoneEditBox != null) {
                                            id = 2131363728;
                                            EditTextWrapper editTextWrapper1 = (EditTextWrapper)ViewFinder.findChildViewById(paramView, id);
                                            if (editTextWrapper1 != null) {
                                                id = 2131363729;
                                                EditTextWrapper editTextWrapper2 = (EditTextWrapper)ViewFinder.findChildViewById(paramView, id);
                                                if (editTextWrapper2 != null) {
                                                    id = 2131363730;
                                                    EditTextWrapper editTextWrapper3 = (EditTextWrapper)ViewFinder.findChildViewById(paramView, id);
                                                    if (editTextWrapper3 != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // root itself is cast to ConstraintLayout, so a root
                                                        // of another type fails here.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout)paramView;
                                                        return new PhoneFormBinding2(constraintLayout, viewHolderBinding, headerBinding, textView, nestedScrollView, frameLayout, editText1, editText2, phoneEditBox, editTextWrapper1, editTextWrapper2, editTextWrapper3);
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
        // getResourceName turns the last ID tried into its resource name for the message.
        String name = paramView.getResources().getResourceName(id);
        Logger3.throwNullPointer("Missing required view with ID: ".concat(name));
        return null;
    }

    public static PhoneFormBinding2 inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean bl) {
        // The layout is always inflated with attachToRoot false, so bind receives the layout's own
        // root; attaching is then done by hand, which needs a non-null viewGroup when bl is true.
        View object = inflater.inflate(2131559030, viewGroup, false);
        if (bl) {
            viewGroup.addView(object);
        }
        return bind(object);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
