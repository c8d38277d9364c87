/*
 * Holds the views of layout R.layout.f6 in typed, final fields so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * six child views in a fixed order and either builds the binding or throws. The root must be a
 * ConstraintLayout, because bind casts it before calling the private constructor.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ScreenScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final LinearLayout contentLayout;

  private ScreenScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topImage,
      @NonNull TextView textView, @NonNull ProgressBar progressBar,
      @NonNull PreviewView previewView, @NonNull ImageView bottomImage,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.topImage = topImage;
    this.textView = textView;
    this.progressBar = progressBar;
    this.previewView = previewView;
    this.bottomImage = bottomImage;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent. The root therefore gets no layout params
    // from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it; the check below does any attaching.
    View root = inflater.inflate(R.layout.f6, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenScanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.t1;
      // findChildViewById is generic, so a view of another class at t1 fails with
      // ClassCastException on this assignment instead of returning null.
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.gd;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.Hf;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.yg;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.ki;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.hk;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ScreenScanBinding((ConstraintLayout) rootView, topImage, textView,
          progressBar, previewView, bottomImage, contentLayout);
    }
    // Example: if t1 and gd resolve but Hf does not, id is R.id.Hf and getResourceName turns it
    // into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
