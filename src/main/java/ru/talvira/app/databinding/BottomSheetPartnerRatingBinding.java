/*
 * Binds the partner-rating bottom sheet: a toolbar and a rating icon, each wrapped in its own
 * nested binding, plus a text view and a LinearLayout container. bind checks the toolbar, rating
 * icon, text and container ids in that order. The first one missing makes it throw with that id's
 * resource name.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class BottomSheetPartnerRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind assigns the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WidgetPharmacyRatingBlockIconBinding ratingIcon;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding toolbar;

  private BottomSheetPartnerRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding toolbar,
      @NonNull ConstraintLayout contentLayout, @NonNull WidgetPharmacyRatingBlockIconBinding ratingIcon,
      @NonNull TextView textView, @NonNull LinearLayout ratingContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.ratingIcon = ratingIcon;
    this.textView = textView;
    this.ratingContainer = ratingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPartnerRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPartnerRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind sees the layout's own root. If attaching is requested,
    // it is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_partner_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPartnerRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_toolbar = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(toolbar);

      // The cast happens before the rating icon lookup, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rating_icon;
      View ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }
      // Wrapped right after the lookup, so the nested binding exists before the text and container
      // ids are checked.
      WidgetPharmacyRatingBlockIconBinding binding_ratingIcon = WidgetPharmacyRatingBlockIconBinding.bind(ratingIcon);

      id = R.id.sheet_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.sheet_container;
      // The id's view must be a LinearLayout. The generic lookup's result is cast on assignment,
      // so any other view type throws ClassCastException here instead of the missing-view error.
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      return new BottomSheetPartnerRatingBinding((ConstraintLayout) rootView, binding_toolbar,
          contentLayout, binding_ratingIcon, textView, ratingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
