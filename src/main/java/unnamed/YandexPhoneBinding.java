/*
 * Binding for screen_yandex_phone: a LinearLayout with a toolbar frame, back button, phone field
 * wrapper and phone input, plus an included auth button. inflate creates the screen and passes it
 * to bind. bind looks up the children in a fixed order, stops at the first that is absent, and
 * binds the included button through its own ItemAuthButtonBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;
import ru.talvira.app.databinding.ItemAuthButtonBinding;
import ru.talvira.app.ui.EditTextWrapper;
import ru.talvira.app.ui.PhoneEditBox;

/**
 * Views of the screen that asks for the phone a Yandex ID sign-in lacks (screen_yandex_phone).
 */
public final class YandexPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditTextWrapper phoneLayout;

  @NonNull
  public final PhoneEditBox phoneInput;

  /**
   * The continue button is an included layout, so its views are reached through a nested binding
   * rather than a single view.
   */
  @NonNull
  public final ItemAuthButtonBinding buttonContinue;

  private YandexPhoneBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout toolbar,
      @NonNull ImageView backButton, @NonNull EditTextWrapper phoneLayout,
      @NonNull PhoneEditBox phoneInput, @NonNull ItemAuthButtonBinding buttonContinue) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.phoneLayout = phoneLayout;
    this.phoneInput = phoneInput;
    this.buttonContinue = buttonContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YandexPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the screen is created standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YandexPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_yandex_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YandexPhoneBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it names the child that was missing, so the
    // message points at it.
    int id;
    missingId: {
      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.phone_layout;
      EditTextWrapper phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }
      id = R.id.phone_input;
      PhoneEditBox phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.button_continue;
      // Found as a plain View because only its root is needed here; ItemAuthButtonBinding.bind
      // then resolves the button's own children.
      View buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }
      return new YandexPhoneBinding((LinearLayout) rootView, toolbar, backButton, phoneLayout, phoneInput,
          ItemAuthButtonBinding.bind(buttonContinue));
    }
    // For example, with the toolbar and back button found but no phone_layout, the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
