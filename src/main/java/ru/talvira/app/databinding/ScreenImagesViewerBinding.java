/*
 * Turns a layout resource into a set of typed, non-null references: a root ConstraintLayout, plus
 * a nested ConstraintLayout, an ImageView, a RecyclerView, a TextView and a ViewPager2 found
 * beneath it. Both inflate overloads end in bind, which is the only place an instance is built, so
 * a binding exists only when all five child views were found. Callers read the public final fields
 * directly and use getRoot to put the whole tree on screen.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.talvira.app.R;

public final class ScreenImagesViewerBinding implements ViewBinding {
    /**
     * Private because getRoot is its accessor, and getRoot's narrowed return type spares callers a
     * cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ViewPager2 viewPager;

    private ScreenImagesViewerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView image,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenImagesViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenImagesViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the new root itself instead
        // of the parent, while the parent still supplies layout params; attaching is then done by
        // hand, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.g5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenImagesViewerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path, and id
        // still holds the id that failed.
        missingId: {
            id = R.id.i1;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.G1;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.H5;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.Ra;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.Ve;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the supplied root is not a ConstraintLayout.
            return new ScreenImagesViewerBinding((ConstraintLayout) rootView, container, image,
                    recyclerView, textView, viewPager);
        }
        // For example, if R.id.i1 resolves but R.id.G1 does not, id is R.id.G1 here, and the
        // message ends with that id's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
