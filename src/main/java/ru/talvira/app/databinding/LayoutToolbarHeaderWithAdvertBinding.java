/*
 * Binds the ConstraintLayout inflated from R.layout.r4 and exposes a nested advert block binding
 * and a title text view. bind checks R.id.x first and builds the nested binding from it, then
 * looks up R.id.m9 for the title. The private constructor stores the root and both results. Any
 * missing id ends the lookups and is reported in a NullPointerException with its resource name.
 */
package ru.talvira.app.databinding;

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

public final class LayoutToolbarHeaderWithAdvertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemHomeScreenAdvertBlockBinding advertBlock;

  @NonNull
  public final TextView title;

  private LayoutToolbarHeaderWithAdvertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHomeScreenAdvertBlockBinding advertBlock, @NonNull TextView title) {
    this.rootView = rootView;
    this.advertBlock = advertBlock;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarHeaderWithAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarHeaderWithAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; with attachToParent true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.r4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarHeaderWithAdvertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.x;
      View advertBlock = ViewBindings.findChildViewById(rootView, id);
      if (advertBlock == null) {
        break missingId;
      }
      // The nested bind resolves the advert block's own views right away, so a failure inside it
      // surfaces before R.id.m9 is checked.
      ItemHomeScreenAdvertBlockBinding binding_advertBlock = ItemHomeScreenAdvertBlockBinding.bind(advertBlock);

      id = R.id.m9;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutToolbarHeaderWithAdvertBinding((ConstraintLayout) rootView, binding_advertBlock,
          title);
    }
    // Reached only by break; getResourceName turns the failed id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
