/*
 * Wraps the item_referral_divider layout, whose root is the only view held, with no children
 * looked up by id. The one-argument inflate inflates detached with no parent, the three-argument
 * form may add the view to the parent afterwards, and bind only wraps the given view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for item_referral_divider: the divider row (ReferralTransactionsScreen).
 */
public final class DividerRowViews implements ViewBinding {
  @NonNull
  private final android.view.View rootView;


  private DividerRowViews(@NonNull android.view.View rootView) {
    this.rootView = rootView;

  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerRowViews inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerRowViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_referral_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerRowViews bind(@NonNull View rootView) {
    // Needs no lookups, so bind never throws, and any View is accepted as the root.
    return new DividerRowViews((android.view.View) rootView);
  }
}
