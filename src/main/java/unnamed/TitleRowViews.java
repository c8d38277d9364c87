/*
 * Binds the item_referral_title layout, whose root is itself a TextView, so the binding holds no
 * child views and getRoot returns the whole title row. Both inflate overloads build the view and
 * pass it to bind, which only casts the root.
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
 * Binding for item_referral_title: a title row (ReferralTransactionsScreen).
 */
public final class TitleRowViews implements ViewBinding {
  @NonNull
  private final android.widget.TextView rootView;


  private TitleRowViews(@NonNull android.widget.TextView rootView) {
    this.rootView = rootView;

  }

  @Override
  @NonNull
  public android.widget.TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleRowViews inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleRowViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params and adding the row stays under attachToParent.
    View root = inflater.inflate(R.layout.item_referral_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleRowViews bind(@NonNull View rootView) {
    return new TitleRowViews((android.widget.TextView) rootView);
  }
}
