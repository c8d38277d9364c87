/*
 * Wraps layout R$layout.L, whose root is itself a RecyclerView with no child views to look up.
 * bind therefore only checks the view for null and exposes it twice, as the root and as
 * recyclerView.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.talvira.app.R$layout;

public final class BottomSheetSelectorBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private BottomSheetSelectorBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        // rootView and recyclerView refer to the same object, so setting an adapter or scrolling
        // through either field acts on one view.
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BottomSheetSelectorBinding bind(@NonNull View view) {
        // With no ids to search, this null check is the only test. The cast below throws a
        // ClassCastException if the root is any other view type.
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            return new BottomSheetSelectorBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static BottomSheetSelectorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetSelectorBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R$layout.L, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
