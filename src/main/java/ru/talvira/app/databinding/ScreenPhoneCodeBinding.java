/*
 * Binds a code-entry layout with a ConstraintLayout root to eighteen typed fields. These include
 * two nested bindings, a code EditText with its EditTextWrapper, two NestedScrollViews and several
 * TextViews. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * each id in field order and either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id. Nothing here sets text, listeners or
 * visibility; the binding only gathers references.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

public final class ScreenPhoneCodeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blockedImage;

  /**
   * Nested binding built from the child under R.id.back_button by the arrow-back toolbar class's
   * bind.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding backButton;

  @NonNull
  public final Flow recommendations;

  @NonNull
  public final EditText codeInput;

  /**
   * codeInput and codeLayout are looked up separately; bind does not check how they relate in the
   * tree.
   */
  @NonNull
  public final EditTextWrapper codeLayout;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView doOrderNoReferral;

  @NonNull
  public final WidgetLoadingBinding loadingIndicator;

  @NonNull
  public final TextView numberBlockedText;

  /**
   * numberBlockedBanner and contentScroll are both NestedScrollViews, and each is required.
   */
  @NonNull
  public final NestedScrollView numberBlockedBanner;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView noCodeInfo;

  @NonNull
  public final TextView sendCodeRepeatButton;

  @NonNull
  public final TextView footerText;

  /**
   * A plain FrameLayout found under R.id.toolbar, separate from the nested backButton binding.
   */
  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private; instances come only from bind, once every lookup has succeeded.
   */
  private ScreenPhoneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blockedImage, @NonNull ComponentToolbarButtonStartArrowBackBinding backButton,
      @NonNull Flow recommendations, @NonNull EditText codeInput,
      @NonNull EditTextWrapper codeLayout, @NonNull NestedScrollView contentScroll,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull TextView doOrderNoReferral, @NonNull WidgetLoadingBinding loadingIndicator,
      @NonNull TextView numberBlockedText, @NonNull NestedScrollView numberBlockedBanner,
      @NonNull TextView timerText, @NonNull TextView noCodeInfo,
      @NonNull TextView sendCodeRepeatButton, @NonNull TextView footerText,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.blockedImage = blockedImage;
    this.backButton = backButton;
    this.recommendations = recommendations;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.contentScroll = contentScroll;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.doOrderNoReferral = doOrderNoReferral;
    this.loadingIndicator = loadingIndicator;
    this.numberBlockedText = numberBlockedText;
    this.numberBlockedBanner = numberBlockedBanner;
    this.timerText = timerText;
    this.noCodeInfo = noCodeInfo;
    this.sendCodeRepeatButton = sendCodeRepeatButton;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so inflate returns the layout root that bind
    // expects. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPhoneCodeBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks out past the return. id was set just before that
    // lookup, so the thrown message names it.
    missingId: {
      ImageView blockedImage;
      id = R.id.blocked_image;
      // The generic lookup casts on assignment, so a non-ImageView under this id throws
      // ClassCastException before the null check is reached.
      blockedImage = ViewBindings.findChildViewById(rootView, id);
      if (blockedImage == null) {
        break missingId;
      }

      View backButton;
      id = R.id.back_button;
      // Fetched as a plain View; the nested binding is built only after the null check below.
      backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_backButton = ComponentToolbarButtonStartArrowBackBinding.bind(backButton);

      id = R.id.recommendations;
      Flow recommendations = ViewBindings.findChildViewById(rootView, id);
      if (recommendations == null) {
        break missingId;
      }

      id = R.id.code_input;
      // Any EditText subclass under R.id.code_input passes this cast.
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.code_layout;
      EditTextWrapper codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.do_order_no_referral;
      TextView doOrderNoReferral = ViewBindings.findChildViewById(rootView, id);
      if (doOrderNoReferral == null) {
        break missingId;
      }

      View loadingIndicator;
      id = R.id.loading_indicator;
      // Same pattern as backButton: check the raw view first, then wrap it with
      // WidgetLoadingBinding.bind.
      loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      WidgetLoadingBinding binding_loadingIndicator = WidgetLoadingBinding.bind(loadingIndicator);

      id = R.id.number_blocked_text;
      TextView numberBlockedText = ViewBindings.findChildViewById(rootView, id);
      if (numberBlockedText == null) {
        break missingId;
      }

      id = R.id.number_blocked_banner;
      NestedScrollView numberBlockedBanner = ViewBindings.findChildViewById(rootView, id);
      if (numberBlockedBanner == null) {
        break missingId;
      }

      // timerText, noCodeInfo and sendCodeRepeatButton are all TextViews; bind leaves their text
      // and visibility untouched.
      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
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

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Final lookup: if only R.id.toolbar is missing, the error message ends with :id/toolbar.
      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The argument order mirrors the constructor; the cast requires a ConstraintLayout root.
      return new ScreenPhoneCodeBinding((ConstraintLayout) rootView, blockedImage, binding_backButton,
          recommendations, codeInput, codeLayout, contentScroll, titleText, subtitleText, hintText,
          doOrderNoReferral, binding_loadingIndicator, numberBlockedText, numberBlockedBanner, timerText, noCodeInfo,
          sendCodeRepeatButton, footerText, toolbar);
    }
    // Resources.getResourceName yields package:type/entry, for example ending in :id/timer_text
    // when timer_text is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
