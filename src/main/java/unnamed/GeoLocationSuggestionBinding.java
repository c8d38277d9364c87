/*
 * Collects the root and twelve child views of the region suggestion screen in final fields. The
 * screen and its helpers then use these fields directly, for example to show the note and footnote
 * texts when detection runs long. Both inflate overloads end in bind. bind searches the twelve ids
 * in declaration order, from contentLayout to buttonPrimary, and throws at the first missing one,
 * naming its resource. The root is cast to ConstraintLayout, so the layout's top view has to be
 * one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * Binding for screen_geo_location_suggestion: the views the screen looks up.
 */
public final class GeoLocationSuggestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Shown by the timeout action when region detection takes long.
   */
  @NonNull
  public final TextView noteText;

  /**
   * Shown by a later timeout, which adds that the region can be picked from the list.
   */
  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button buttonApprove;

  @NonNull
  public final Button buttonEnableGeo;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final Button buttonSelectManual;

  @NonNull
  public final Button buttonPrimary;

  /**
   * Private, so instances are only built by bind after all twelve lookups succeed.
   */
  private GeoLocationSuggestionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLayout, @NonNull LinearLayout infoLayout, @NonNull TextView titleText, @NonNull TextView noteText, @NonNull TextView footnoteText, @NonNull ProgressBar progress, @NonNull LinearLayout buttonLayout, @NonNull Button buttonApprove, @NonNull Button buttonEnableGeo, @NonNull Button buttonSecondary, @NonNull Button buttonSelectManual, @NonNull Button buttonPrimary) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.noteText = noteText;
    this.footnoteText = footnoteText;
    this.progress = progress;
    this.buttonLayout = buttonLayout;
    this.buttonApprove = buttonApprove;
    this.buttonEnableGeo = buttonEnableGeo;
    this.buttonSecondary = buttonSecondary;
    this.buttonSelectManual = buttonSelectManual;
    this.buttonPrimary = buttonPrimary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoLocationSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the returned root has no parent and the caller adds it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoLocationSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned root is the layout's
    // own top view. With a parent, the inflater still takes layout params from it. attachToParent
    // true needs a non-null parent, despite the @Nullable mark, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.screen_geo_location_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoLocationSuggestionBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so the error names the first missing view.
    int id;
    // A failed null check breaks to the throw below, skipping the remaining lookups and the
    // return.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.footnoteText;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buttonApprove;
      Button buttonApprove = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprove == null) {
        break missingId;
      }

      id = R.id.buttonEnableGeo;
      Button buttonEnableGeo = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnableGeo == null) {
        break missingId;
      }

      id = R.id.buttonSecondary;
      Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.buttonSelectManual;
      Button buttonSelectManual = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectManual == null) {
        break missingId;
      }

      id = R.id.buttonPrimary;
      Button buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new GeoLocationSuggestionBinding((ConstraintLayout) rootView, contentLayout, infoLayout, titleText, noteText, footnoteText, progress, buttonLayout, buttonApprove, buttonEnableGeo, buttonSecondary, buttonSelectManual, buttonPrimary);
    }
    // Example: if buttonEnableGeo is absent, id still holds R.id.buttonEnableGeo here, so the
    // message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
