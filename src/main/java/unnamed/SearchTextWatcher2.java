/*
 * Text watcher for the delivery checkout form, whose kind picks which change task to schedule.
 * Only onTextChanged acts. Unless the screen is submitting, it posts a FieldChangeTask or an
 * InputChangeTask carrying the new text to the input view with a 200 ms delay. The before and
 * after callbacks read kind and do nothing else.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.screens.delivery.DeliveryCheckoutScreen;

public final class SearchTextWatcher2 implements TextWatcher {

    /**
     * Kinds 0, 2 and any other value post FieldChangeTask with 0, 1 and 2; kinds 1 and 3 post
     * InputChangeTask with 0 and 1.
     */
    public final int kind;
    public final TextInputEditText input;
    public final DeliveryCheckoutScreen screen;

    public SearchTextWatcher2(int kind, TextInputEditText input, DeliveryCheckoutScreen screen) {
        this.kind = kind;
        this.screen = screen;
        this.input = input;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int kind = this.kind;
        DeliveryCheckoutScreen deliveryCheckoutScreen = this.screen;
        View view = this.input;
        switch (kind) {
            case 0:
                // Changes made while the screen's submitting flag is set schedule nothing.
                if (!deliveryCheckoutScreen.submitting) {
                    // Nothing here removes earlier posts, so each change queues its own task.
                    // Typing three characters quickly posts three tasks, each running 200 ms after
                    // its own change with the text passed to that call.
                    view.postDelayed(new FieldChangeTask(text, deliveryCheckoutScreen, 0), 200L);
                }
                return;
            case 1:
                if (!deliveryCheckoutScreen.submitting) {
                    view.postDelayed(new InputChangeTask(text, deliveryCheckoutScreen, 0), 200L);
                }
                return;
            case 2:
                if (!deliveryCheckoutScreen.submitting) {
                    view.postDelayed(new FieldChangeTask(text, deliveryCheckoutScreen, 1), 200L);
                }
                return;
            case 3:
                if (!deliveryCheckoutScreen.submitting) {
                    view.postDelayed(new InputChangeTask(text, deliveryCheckoutScreen, 1), 200L);
                }
                return;
            default:
                if (!deliveryCheckoutScreen.submitting) {
                    view.postDelayed(new FieldChangeTask(text, deliveryCheckoutScreen, 2), 200L);
                }
                return;
        }
    }

    private final void afterApplication(Editable editable) {
    }

    private final void afterCode(Editable editable) {
    }

    private final void afterDesign(Editable editable) {
    }

    private final void afterActivity(Editable editable) {
    }

    private final void afterButton(Editable editable) {
    }

    private final void application(int start, int count, int after, CharSequence charSequence) {
    }

    private final void code(int start, int count, int after, CharSequence charSequence) {
    }

    private final void design(int start, int count, int after, CharSequence charSequence) {
    }

    private final void activity(int start, int count, int after, CharSequence charSequence) {
    }

    private final void button(int start, int count, int after, CharSequence charSequence) {
    }
}
