/*
 * Binds the eleven child views of layout R.layout.g6 to public final fields, among them a camera
 * PreviewView, an EditText and an EditTextWrapper. Either inflate overload builds the tree and
 * passes it to bind. bind resolves the ids one by one in declaration order and stops at the first
 * that is absent. The constructor is private and only bind calls it, so every field of a built
 * binding is non-null.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

public final class ScreenScanLoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditTextWrapper inputWrapper;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout buttonLayout;

  private ScreenScanLoyaltyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView previewView, @NonNull ImageView imageView,
      @NonNull EditText editText, @NonNull EditTextWrapper inputWrapper,
      @NonNull TextView hintText, @NonNull ConstraintLayout bodyLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView messageText,
      @NonNull TextView subtitleText, @NonNull ImageView iconImage,
      @NonNull LinearLayout buttonLayout) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.imageView = imageView;
    this.editText = editText;
    this.inputWrapper = inputWrapper;
    this.hintText = hintText;
    this.bodyLayout = bodyLayout;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenScanLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The returned root is detached and has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenScanLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. attachToRoot stays false, so
    // the addView below is the single place that attaches.
    View root = inflater.inflate(R.layout.g6, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenScanLoyaltyCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.I0;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // ScreenScanBinding also looks up t1 and binds it as topImage. Each binding resolves ids
      // inside its own layout tree, so the shared id links nothing between them.
      id = R.id.t1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.X2;
      // The EditText and the EditTextWrapper at the next id are found in separate lookups, so both
      // ids must be present.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.Y2;
      EditTextWrapper inputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (inputWrapper == null) {
        break missingId;
      }

      id = R.id.E6;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.S9;
      // A nested ConstraintLayout held as an ordinary field, distinct from rootView, which is the
      // view getRoot returns.
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.Hf;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ii;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.ji;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // ki and hk also resolve in ScreenScanBinding, to an ImageView and a LinearLayout, the same
      // classes used here.
      id = R.id.ki;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.hk;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The root cast assumes layout g6 has a ConstraintLayout root. A different root class throws
      // ClassCastException, but only after all eleven lookups succeed.
      return new ScreenScanLoyaltyCardBinding((ConstraintLayout) rootView, previewView, imageView,
          editText, inputWrapper, hintText, bodyLayout, progressBar, messageText, subtitleText,
          iconImage, buttonLayout);
    }
    // Example: if I0, t1 and X2 resolve but Y2 does not, id equals R.id.Y2 and its resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
