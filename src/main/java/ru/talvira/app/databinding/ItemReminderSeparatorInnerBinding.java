/*
 * Wraps the FrameLayout root of layout M3 as a ViewBinding that exposes no child views; both
 * inflate methods end in bind, which only checks the view and casts it.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.talvira.app.R;

public final class ItemReminderSeparatorInnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemReminderSeparatorInnerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderSeparatorInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderSeparatorInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.M3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderSeparatorInnerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check gives Java callers an explicit
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout; no children are searched, so any
    // FrameLayout root is accepted.
    return new ItemReminderSeparatorInnerBinding((FrameLayout) rootView);
  }
}
