package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Holds typed references to the views of R.layout.H5. Every field is non-null once bind returns.
 */
public final class ScreenProceedPaymentOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ComponentToolbarButtonEndCancelBinding toolbarEndCancel;

  @NonNull
  public final LayoutProgressLoaderAnimatedBinding loaderBlock;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout bottomFrame;

  private ScreenProceedPaymentOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View overlayView, @NonNull ComponentToolbarButtonEndCancelBinding toolbarEndCancel,
      @NonNull LayoutProgressLoaderAnimatedBinding loaderBlock,
      @NonNull FrameLayout contentFrame, @NonNull WebView webView, @NonNull TextView statusText,
      @NonNull FrameLayout bottomFrame) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.toolbarEndCancel = toolbarEndCancel;
    this.loaderBlock = loaderBlock;
    this.contentFrame = contentFrame;
    this.webView = webView;
    this.statusText = statusText;
    this.bottomFrame = bottomFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenProceedPaymentOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProceedPaymentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. Attaching inside inflate would return the parent
    // instead of the root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.H5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenProceedPaymentOnlineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Lookups stop at the first missing id, so only that id is reported.
    missingId: {
      id = R.id.h1;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // R.id.B1 is the same id that another screen binds to its cancel toolbar. Whatever layout
      // carries it here must be compatible with that nested binding.
      id = R.id.B1;
      View toolbarEndCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEndCancel == null) {
        break missingId;
      }
      ComponentToolbarButtonEndCancelBinding binding_toolbarEndCancel = ComponentToolbarButtonEndCancelBinding.bind(toolbarEndCancel);

      id = R.id.r9;
      View loaderBlock = ViewBindings.findChildViewById(rootView, id);
      if (loaderBlock == null) {
        break missingId;
      }
      LayoutProgressLoaderAnimatedBinding binding_loaderBlock = LayoutProgressLoaderAnimatedBinding.bind(loaderBlock);

      id = R.id.s9;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.fd;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.hk;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown even when all ids were found.
      return new ScreenProceedPaymentOnlineBinding((ConstraintLayout) rootView, overlayView,
          binding_toolbarEndCancel, binding_loaderBlock, contentFrame, webView, statusText,
          bottomFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
