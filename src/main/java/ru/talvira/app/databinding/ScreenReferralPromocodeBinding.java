/*
 * Connects the views of the screen_referral_promocode layout to typed fields, so screen code can
 * reach them without its own lookups. Both inflate overloads end in bind. bind checks the required
 * ids one after another under the root and wraps the included back-button, loader and notify-block
 * layouts in their own binding objects. It builds the instance only once every lookup has
 * succeeded. If any lookup returns null, bind stops at that id and throws a NullPointerException
 * naming it, so no partly filled binding is returned.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ScreenReferralPromocodeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to ConstraintLayout,
   * so a root of another type fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included toolbar layout, not the raw view: bind finds the view under
   * button_back and passes it to that layout's own bind.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding buttonBack;

  @NonNull
  public final TextView promocodeTitle;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView promocodeValue;

  @NonNull
  public final TextView promocodeDescription;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final ImageView headerImage;

  /**
   * Like buttonBack, this is a nested binding built from the view with id loader; loaderContainer
   * is looked up separately under its own id.
   */
  @NonNull
  public final LayoutProgressLoaderAnimatedBinding loader;

  @NonNull
  public final RelativeLayout loaderContainer;

  /**
   * Nested binding for the view found under notify_block, created the same way.
   */
  @NonNull
  public final ItemCartNotifyBlockBinding notifyBlock;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoHint;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ScreenReferralPromocodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding buttonBack, @NonNull TextView promocodeTitle,
      @NonNull ImageView backgroundImage, @NonNull TextView promocodeValue, @NonNull TextView promocodeDescription,
      @NonNull NestedScrollView contentScroll, @NonNull ImageView headerImage,
      @NonNull LayoutProgressLoaderAnimatedBinding loader, @NonNull RelativeLayout loaderContainer,
      @NonNull ItemCartNotifyBlockBinding notifyBlock, @NonNull FrameLayout infoContainer, @NonNull TextView infoTitle,
      @NonNull TextView infoText, @NonNull TextView infoHint, @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.promocodeTitle = promocodeTitle;
    this.backgroundImage = backgroundImage;
    this.promocodeValue = promocodeValue;
    this.promocodeDescription = promocodeDescription;
    this.contentScroll = contentScroll;
    this.headerImage = headerImage;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.notifyBlock = notifyBlock;
    this.infoContainer = infoContainer;
    this.infoTitle = infoTitle;
    this.infoText = infoText;
    this.infoHint = infoHint;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against a container
   * and nothing is attached; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static ScreenReferralPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenReferralPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, which is the view bind expects; parent, when given, still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.screen_referral_promocode, parent, false);
    // Passing true with a null parent throws NullPointerException here, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenReferralPromocodeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the labeled block can report which view was
    // absent.
    int id;
    // Every null check breaks out of this block, and only a full run reaches the return. When
    // several views are missing, the first one in this order is reported: button_back, for
    // example, wins over info_hint.
    missingId: {
      id = R.id.button_back;
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_buttonBack = ComponentToolbarButtonStartArrowBackBinding.bind(buttonBack);
      id = R.id.promocode_title;
      TextView promocodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (promocodeTitle == null) {
        break missingId;
      }
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }
      id = R.id.promocode_value;
      TextView promocodeValue = ViewBindings.findChildViewById(rootView, id);
      if (promocodeValue == null) {
        break missingId;
      }
      id = R.id.promocode_description;
      TextView promocodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (promocodeDescription == null) {
        break missingId;
      }
      id = R.id.content_scroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }
      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }
      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LayoutProgressLoaderAnimatedBinding binding_loader = LayoutProgressLoaderAnimatedBinding.bind(loader);
      id = R.id.loader_container;
      RelativeLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }
      id = R.id.notify_block;
      View notifyBlock = ViewBindings.findChildViewById(rootView, id);
      if (notifyBlock == null) {
        break missingId;
      }
      ItemCartNotifyBlockBinding binding_notifyBlock = ItemCartNotifyBlockBinding.bind(notifyBlock);
      id = R.id.info_container;
      FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }
      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.info_hint;
      TextView infoHint = ViewBindings.findChildViewById(rootView, id);
      if (infoHint == null) {
        break missingId;
      }
      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Reached only after all fifteen views are found; the cast matches the ConstraintLayout type
      // that getRoot declares.
      return new ScreenReferralPromocodeBinding((ConstraintLayout) rootView, binding_buttonBack, promocodeTitle,
          backgroundImage, promocodeValue, promocodeDescription, contentScroll, headerImage, binding_loader,
          loaderContainer, binding_notifyBlock, infoContainer, infoTitle, infoText, infoHint, toolbarContainer);
    }
    // Turns the numeric id into its full resource name, such as ru.talvira.app:id/info_hint, so the
    // error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives either a complete binding or this exception, never a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
