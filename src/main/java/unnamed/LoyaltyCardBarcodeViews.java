/*
 * Gives the full-screen card code layout typed handles on its back icon, card container, title,
 * and two image-and-text pairs, one whose ids say ready and one whose ids say loaded. Callers go
 * through inflate or bind. inflate creates the tree from loyalty_card_barcode_screen and passes
 * the root to bind. bind resolves the seven children in a fixed order and calls the private
 * constructor only when every one is found. The root must itself be a LinearLayout, because bind
 * casts it.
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
 * Binding for loyalty_card_barcode_screen: a loyalty card's code shown full screen (LoyaltyCardBarcodeScreen).
 */
public final class LoyaltyCardBarcodeViews implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.ImageView back;
  @NonNull
  public final android.widget.LinearLayout loyaltyCard;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.ImageView readyBarcodeImage;
  @NonNull
  public final android.widget.TextView readyCodeText;
  @NonNull
  public final android.widget.ImageView loadedBarcodeImage;
  @NonNull
  public final android.widget.TextView loadedCodeText;

  private LoyaltyCardBarcodeViews(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView back, @NonNull android.widget.LinearLayout loyaltyCard, @NonNull android.widget.TextView titleText, @NonNull android.widget.ImageView readyBarcodeImage, @NonNull android.widget.TextView readyCodeText, @NonNull android.widget.ImageView loadedBarcodeImage, @NonNull android.widget.TextView loadedCodeText) {
    this.rootView = rootView;
    this.back = back;
    this.loyaltyCard = loyaltyCard;
    this.titleText = titleText;
    this.readyBarcodeImage = readyBarcodeImage;
    this.readyCodeText = readyCodeText;
    this.loadedBarcodeImage = loadedBarcodeImage;
    this.loadedCodeText = loadedCodeText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCardBarcodeViews inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // parent until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCardBarcodeViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // addView that follows needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loyalty_card_barcode_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCardBarcodeViews bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and the first null jumps to the throw below. For
    // example, if readyBarcodeImage is missing, the four earlier lookups have succeeded, and the
    // message names the ready barcode image id; the loaded views are never looked up.
    missingId: {
      id = R.id.loyalty_card_barcode_screen_back;
      android.widget.ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.loyalty_card_barcode_screen_loyalty_card;
      android.widget.LinearLayout loyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCard == null) {
        break missingId;
      }
      id = R.id.loyalty_card_barcode_screen_title_text;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.loyalty_card_barcode_screen_ready_barcode_image;
      android.widget.ImageView readyBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (readyBarcodeImage == null) {
        break missingId;
      }
      id = R.id.loyalty_card_barcode_screen_ready_code_text;
      android.widget.TextView readyCodeText = ViewBindings.findChildViewById(rootView, id);
      if (readyCodeText == null) {
        break missingId;
      }
      id = R.id.loyalty_card_barcode_screen_loaded_barcode_image;
      android.widget.ImageView loadedBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (loadedBarcodeImage == null) {
        break missingId;
      }
      id = R.id.loyalty_card_barcode_screen_loaded_code_text;
      android.widget.TextView loadedCodeText = ViewBindings.findChildViewById(rootView, id);
      if (loadedCodeText == null) {
        break missingId;
      }
      // Reached only when all seven lookups returned a view. The cast throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new LoyaltyCardBarcodeViews((android.widget.LinearLayout) rootView, back, loyaltyCard, titleText, readyBarcodeImage, readyCodeText, loadedBarcodeImage, loadedCodeText);
    }
    // getResourceName returns the full name, of the form package:type/entry, so the message shows
    // a readable id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
