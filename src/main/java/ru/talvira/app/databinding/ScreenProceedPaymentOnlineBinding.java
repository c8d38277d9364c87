/*
 * Binds the views of R.layout.screen_proceed_payment_online to typed, final fields. The root is a
 * FrameLayout holding a WebView, a status text and a loading layer. Both inflate methods end in
 * bind, which looks up seven ids in field order and builds the binding only when all of them are
 * present. The first missing id is reported by name in a NullPointerException. The toolbar cancel
 * block and the loader block are held as nested bindings, not as plain views.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * The card payment page of an order in a WebView (screen_proceed_payment_online); overlayView and loaderBlock
 * cover it while the page is awaited.
 */
public final class ScreenProceedPaymentOnlineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComponentToolbarButtonEndCancelBinding toolbarEndCancel;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final TextView statusText;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View overlayView;

  /**
   * A nested binding built from the view under R.id.loader_block. Its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutProgressLoaderAnimatedBinding loaderBlock;

  private ScreenProceedPaymentOnlineBinding(@NonNull FrameLayout rootView, @NonNull ComponentToolbarButtonEndCancelBinding toolbarEndCancel, @NonNull FrameLayout contentFrame, @NonNull WebView webView, @NonNull FrameLayout bottomFrame, @NonNull TextView statusText, @NonNull View overlayView, @NonNull LayoutProgressLoaderAnimatedBinding loaderBlock) {
    this.rootView = rootView;
    this.toolbarEndCancel = toolbarEndCancel;
    this.contentFrame = contentFrame;
    this.webView = webView;
    this.bottomFrame = bottomFrame;
    this.statusText = statusText;
    this.overlayView = overlayView;
    this.loaderBlock = loaderBlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenProceedPaymentOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProceedPaymentOnlineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that the returned view is the layout root; addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.screen_proceed_payment_online, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenProceedPaymentOnlineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null result leaves this block with that id still in
    // place for the message below. Example: if status_text is missing, the first four lookups pass
    // and the exception names status_text.
    missingId: {
      id = R.id.toolbar_end_cancel;
      View toolbarEndCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEndCancel == null) {
        break missingId;
      }
      ComponentToolbarButtonEndCancelBinding binding_toolbarEndCancel = ComponentToolbarButtonEndCancelBinding.bind(toolbarEndCancel);

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.loader_block;
      View loaderBlock = ViewBindings.findChildViewById(rootView, id);
      if (loaderBlock == null) {
        break missingId;
      }
      LayoutProgressLoaderAnimatedBinding binding_loaderBlock = LayoutProgressLoaderAnimatedBinding.bind(loaderBlock);

      // The (FrameLayout) cast runs only after all seven lookups have passed.
      return new ScreenProceedPaymentOnlineBinding((FrameLayout) rootView, binding_toolbarEndCancel, contentFrame, webView, bottomFrame, statusText, overlayView, binding_loaderBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
