/*
 * Binds the search bar layout: inflate creates the view from its layout resource, and bind looks
 * up each required child by ID, keeping five of them as typed fields. Lookups run in a fixed order
 * and stop at the first absent ID, which is reported by its resource name. The other IDs are only
 * checked for presence and are not kept. getRoot exposes the root ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchBarBinding implements LayoutBinding {
    public final ConstraintLayout rootView;
    public final ImageView leftIcon;
    public final TextView titleText;
    public final EditText queryInput;
    public final ImageView rightIcon;

    public static SearchBarBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return inflate(inflater, null, false);
    }

    public SearchBarBinding(ConstraintLayout rootView, ImageView leftIcon, TextView titleText, EditText queryInput,
            ImageView rightIcon) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.queryInput = queryInput;
        this.rightIcon = rightIcon;
    }

    public static SearchBarBinding bind(View view) {
        // id is reassigned before each lookup so that, when a lookup fails, it still holds the
        // missing ID for the message at the end.
        int id = 2131361893;
        if (ViewFinder.findById(view, 2131361893) != null) {
            id = 2131361898;
            if (ViewFinder.findById(view, 2131361898) != null) {
                id = 2131362075;
                if (ViewFinder.findById(view, 2131362075) != null) {
                    id = 2131362088;
                    ImageView leftIcon = (ImageView) ViewFinder.findById(view, 2131362088);
                    if (leftIcon != null) {
                        id = 2131362110;
                        TextView titleText = (TextView) ViewFinder.findById(view, 2131362110);
                        if (titleText != null) {
                            id = 2131362223;
                            if (ViewFinder.findById(view, 2131362223) != null) {
                                id = 2131362560;
                                EditText queryInput = (EditText) ViewFinder.findById(view, 2131362560);
                                if (queryInput != null) {
                                    id = 2131362657;
                                    if (ViewFinder.findById(view, 2131362657) != null) {
                                        id = 2131362658;
                                        if (ViewFinder.findById(view, 2131362658) != null) {
                                            id = 2131362659;
                                            if (ViewFinder.findById(view, 2131362659) != null) {
                                                id = 2131363156;
                                                ImageView rightIcon = (ImageView) ViewFinder.findById(view, 2131363156);
                                                if (rightIcon != null) {
                                                    id = 2131363429;
                                                    if (ViewFinder.findById(view, 2131363429) != null) {
                                                        // The root is cast to ConstraintLayout, so binding a
                                                        // view of another type throws ClassCastException
                                                        // even when every child is present.
                                                        return new SearchBarBinding((ConstraintLayout) view, leftIcon,
                                                                titleText, queryInput, rightIcon);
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
        // Reached only after some lookup returned null; getResourceName turns the ID kept in id
        // into a readable name for the message.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with false and attaches by hand afterwards. bind therefore runs on the
        // new view itself, not on the parent that inflate returns when asked to attach.
        View view = inflater.inflate(2131558910, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
