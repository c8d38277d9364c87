/*
 * Gives typed access to the screen_code layout, rooted in a ConstraintLayout. It covers a code
 * entry field in an EditTextWrapper, title and description texts, a list of auth variants, several
 * text actions, a number-blocked banner with its image and text, a toolbar frame and a loader.
 * inflate creates the tree and passes its root to bind, which looks up seventeen children in a
 * fixed order and wraps back_button and loader in nested bindings. Construction happens only when
 * all are found, so every field of an instance is non-null.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

public final class ScreenCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView authVariants;

  @NonNull
  public final ImageView blockedImage;

  /**
   * Nested binding made from the view with id R.id.back_button, distinct from the toolbar frame
   * below.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding backButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditTextWrapper codeLayout;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionSecondLine;

  /**
   * Nested binding over the R.id.loader view; the raw loader view is not stored.
   */
  @NonNull
  public final WidgetLoadingBinding loader;

  @NonNull
  public final TextView numberBlockedText;

  @NonNull
  public final NestedScrollView numberBlockedBanner;

  @NonNull
  public final TextView chatButton;

  @NonNull
  public final TextView noCodeInfo;

  @NonNull
  public final TextView sendCodeRepeatButton;

  @NonNull
  public final TextView otherAuthVariants;

  /**
   * A plain FrameLayout found under R.id.toolbar, unlike backButton, which is a binding.
   */
  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so instances come only from bind; it stores references as given without checks.
   */
  private ScreenCodeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView authVariants,
      @NonNull ImageView blockedImage, @NonNull ComponentToolbarButtonStartArrowBackBinding backButton,
      @NonNull EditText codeInput, @NonNull EditTextWrapper codeLayout,
      @NonNull NestedScrollView contentScroll, @NonNull TextView title,
      @NonNull TextView description, @NonNull TextView descriptionSecondLine, @NonNull WidgetLoadingBinding loader,
      @NonNull TextView numberBlockedText, @NonNull NestedScrollView numberBlockedBanner,
      @NonNull TextView chatButton, @NonNull TextView noCodeInfo, @NonNull TextView sendCodeRepeatButton,
      @NonNull TextView otherAuthVariants, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.authVariants = authVariants;
    this.blockedImage = blockedImage;
    this.backButton = backButton;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.contentScroll = contentScroll;
    this.title = title;
    this.description = description;
    this.descriptionSecondLine = descriptionSecondLine;
    this.loader = loader;
    this.numberBlockedText = numberBlockedText;
    this.numberBlockedBanner = numberBlockedBanner;
    this.chatButton = chatButton;
    this.noCodeInfo = noCodeInfo;
    this.sendCodeRepeatButton = sendCodeRepeatButton;
    this.otherAuthVariants = otherAuthVariants;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, since that would return parent; bind needs the screen_code
    // root to read its children.
    View root = inflater.inflate(R.layout.screen_code, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, as it runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCodeBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by name.
    int id;
    // A break skips the return and goes to the throw with id holding the missing view's id; for
    // example, with only no_code_info absent, thirteen lookups succeed and the message names
    // R.id.no_code_info.
    missingId: {
      id = R.id.auth_variants;
      RecyclerView authVariants = ViewBindings.findChildViewById(rootView, id);
      if (authVariants == null) {
        break missingId;
      }

      id = R.id.blocked_image;
      ImageView blockedImage = ViewBindings.findChildViewById(rootView, id);
      if (blockedImage == null) {
        break missingId;
      }

      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_backButton = ComponentToolbarButtonStartArrowBackBinding.bind(backButton);

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.code_layout;
      // The lookup casts to EditTextWrapper; a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      EditTextWrapper codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_second_line;
      TextView descriptionSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSecondLine == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      WidgetLoadingBinding binding_loader = WidgetLoadingBinding.bind(loader);

      id = R.id.number_blocked_text;
      TextView numberBlockedText = ViewBindings.findChildViewById(rootView, id);
      if (numberBlockedText == null) {
        break missingId;
      }

      id = R.id.number_blocked_banner;
      // contentScroll and numberBlockedBanner are both NestedScrollView, so swapping their ids or
      // arguments would compile unnoticed.
      NestedScrollView numberBlockedBanner = ViewBindings.findChildViewById(rootView, id);
      if (numberBlockedBanner == null) {
        break missingId;
      }

      id = R.id.chat_button;
      TextView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.no_code_info;
      TextView noCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (noCodeInfo == null) {
        break missingId;
      }

      id = R.id.send_code_repeat_button;
      TextView sendCodeRepeatButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeRepeatButton == null) {
        break missingId;
      }

      id = R.id.other_auth_variants;
      TextView otherAuthVariants = ViewBindings.findChildViewById(rootView, id);
      if (otherAuthVariants == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Eight arguments are TextViews, so this order must match the constructor's parameter order
      // exactly; a misplaced one compiles but wires the wrong view. The root cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ScreenCodeBinding((ConstraintLayout) rootView, authVariants, blockedImage, binding_backButton,
          codeInput, codeLayout, contentScroll, title, description, descriptionSecondLine, binding_loader,
          numberBlockedText, numberBlockedBanner, chatButton, noCodeInfo, sendCodeRepeatButton, otherAuthVariants, toolbar);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
