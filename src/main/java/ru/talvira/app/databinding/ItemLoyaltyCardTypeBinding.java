/*
 * Binds a ConstraintLayout card item with three image views (card, logo, chip) and two text views
 * (name, number). bind resolves the five children by ID in the order W2, Z2, B3, A9, E9, stopping
 * at the first one not found and throwing with its resource name, so a returned binding always has
 * every field set. inflate loads R.layout.R1 and funnels the root through bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemLoyaltyCardTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView chipImage;

  @NonNull
  public final TextView numberText;

  private ItemLoyaltyCardTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImage, @NonNull TextView nameText, @NonNull ImageView logoImage,
      @NonNull ImageView chipImage, @NonNull TextView numberText) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.nameText = nameText;
    this.logoImage = logoImage;
    this.chipImage = chipImage;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyCardTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first; if W2, Z2 and B3 resolve but A9 is missing, the break
    // leaves id as R.id.A9 and the lookup for E9 never runs.
    missingId: {
      id = R.id.W2;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.Z2;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.B3;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.A9;
      ImageView chipImage = ViewBindings.findChildViewById(rootView, id);
      if (chipImage == null) {
        break missingId;
      }

      id = R.id.E9;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemLoyaltyCardTypeBinding((ConstraintLayout) rootView, cardImage, nameText,
          logoImage, chipImage, numberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLoyaltyCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is called on parent directly, so callers passing attachToParent as true must also
    // supply a non-null parent.
    View root = inflater.inflate(R.layout.R1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
