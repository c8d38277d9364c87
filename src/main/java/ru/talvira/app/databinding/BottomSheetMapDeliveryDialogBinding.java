/*
 * Binds layout R.layout.q, which holds a title, a toolbar and three more TextViews under a
 * ConstraintLayout root. contentLayout is not looked up; it is the root itself, so it and
 * getRoot() refer to one object. The inflate methods delegate to bind, which checks p1, G1, q2, Db
 * and Yj in order and throws on the first absent id.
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

public final class BottomSheetMapDeliveryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding toolbar;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  /**
   * Private; bind supplies every argument after checking it, and passes the root twice, once as
   * rootView and once as contentLayout.
   */
  private BottomSheetMapDeliveryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding toolbar,
      @NonNull TextView primaryText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView secondaryText, @NonNull TextView tertiaryText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.primaryText = primaryText;
    this.contentLayout = contentLayout;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMapDeliveryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMapDeliveryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root. Attaching, when
    // requested, is done by the addView call that follows.
    View root = inflater.inflate(R.layout.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMapDeliveryDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds whichever id was assigned last, which is the one not found. If Db is
    // absent but the three ids checked before it exist, Db is the name reported.
    missingId: {
      id = R.id.p1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.G1;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar subtree is wrapped in its own binding object.
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_toolbar = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(toolbar);

      id = R.id.q2;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // The root is reused as contentLayout without a search. This step cannot break out of the
      // block, but the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.Db;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      // contentLayout and the first argument are the same instance, so changes made through either
      // field affect the one root view.
      return new BottomSheetMapDeliveryDialogBinding((ConstraintLayout) rootView, titleText,
          binding_toolbar, primaryText, contentLayout, secondaryText, tertiaryText);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
