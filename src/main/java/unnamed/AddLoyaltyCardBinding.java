/*
 * Holds the views of add_loyalty_card_screen under a FrameLayout root: a camera preview with an
 * overlay and a scan frame, a card number field inside its input layout, the scan, save and finish
 * buttons, an error text and a progress bar. inflate inflates the layout, optionally adds it to
 * the parent, then calls bind. bind resolves all ten children in the order the fields are
 * declared. It stops at the first one it cannot find and throws NullPointerException naming it.
 * Every public field is therefore non-null once a binding exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for add_loyalty_card_screen: the add-a-card screen (AddLoyaltyCardScreen).
 */
public final class AddLoyaltyCardBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the FrameLayout type itself.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;
  /**
   * A CameraX PreviewView, which shows the camera feed for scanning.
   */
  @NonNull
  public final androidx.camera.view.PreviewView preview;
  @NonNull
  public final android.view.View overlay;
  @NonNull
  public final android.view.View scanFrame;
  /**
   * The outer input layout and its inner EditText are bound apart. Error or hint styling goes on
   * the layout, while the typed text is read from cardNumber.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout cardNumberLayout;
  @NonNull
  public final android.widget.EditText cardNumber;
  @NonNull
  public final android.widget.Button cameraScan;
  @NonNull
  public final android.widget.Button saveButton;
  @NonNull
  public final android.widget.Button finish;
  @NonNull
  public final android.widget.TextView error;
  @NonNull
  public final android.widget.ProgressBar progress;

  /**
   * Private, so bind is the only way to build it, and only after every lookup has succeeded.
   */
  private AddLoyaltyCardBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.camera.view.PreviewView preview, @NonNull android.view.View overlay, @NonNull android.view.View scanFrame, @NonNull com.google.android.material.textfield.TextInputLayout cardNumberLayout, @NonNull android.widget.EditText cardNumber, @NonNull android.widget.Button cameraScan, @NonNull android.widget.Button saveButton, @NonNull android.widget.Button finish, @NonNull android.widget.TextView error, @NonNull android.widget.ProgressBar progress) {
    this.rootView = rootView;
    this.preview = preview;
    this.overlay = overlay;
    this.scanFrame = scanFrame;
    this.cardNumberLayout = cardNumberLayout;
    this.cardNumber = cardNumber;
    this.cameraScan = cameraScan;
    this.saveButton = saveButton;
    this.finish = finish;
    this.error = error;
    this.progress = progress;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not build layout params for the root from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root get layout params that suit the parent,
    // and still returns the inflated root.
    View root = inflater.inflate(R.layout.add_loyalty_card_screen, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLoyaltyCardBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the throw below.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the view that failed. If
      // preview and overlay are found but scanFrame is not, the message names the scan frame id.
      id = R.id.add_loyalty_card_screen_preview;
      // ViewBindings.findChildViewById searches below the root and never matches the root view
      // itself.
      androidx.camera.view.PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }
      id = R.id.add_loyalty_card_screen_overlay;
      android.view.View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      id = R.id.add_loyalty_card_screen_scan_frame;
      android.view.View scanFrame = ViewBindings.findChildViewById(rootView, id);
      if (scanFrame == null) {
        break missingId;
      }
      id = R.id.add_loyalty_card_screen_card_number_layout;
      com.google.android.material.textfield.TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }
      id = R.id.add_loyalty_card_screen_card_number;
      android.widget.EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }
      id = R.id.add_loyalty_card_screen_camera_scan;
      android.widget.Button cameraScan = ViewBindings.findChildViewById(rootView, id);
      if (cameraScan == null) {
        break missingId;
      }
      id = R.id.add_loyalty_card_screen_save_button;
      android.widget.Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.add_loyalty_card_screen_finish;
      android.widget.Button finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }
      id = R.id.add_loyalty_card_screen_error;
      android.widget.TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      id = R.id.add_loyalty_card_screen_progress;
      android.widget.ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The cast expects the layout's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new AddLoyaltyCardBinding((android.widget.FrameLayout) rootView, preview, overlay, scanFrame, cardNumberLayout, cardNumber, cameraScan, saveButton, finish, error, progress);
    }
    // getResourceName gives the readable name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
