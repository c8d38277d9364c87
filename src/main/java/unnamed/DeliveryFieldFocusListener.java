/*
 * Marks a delivery address field as filled once the user leaves it with non-blank text. The
 * variant picks which field key is reported: 0 is flat, 1 entrance, 2 intercom and any other value
 * floor. Gaining focus, or leaving a field that is null, empty or only whitespace, does nothing.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.text.StringsKt;

import ru.talvira.app.screens.delivery.DeliveryCheckoutScreen;

/**
 * One listener instance serves one text field; the variant must match the field it is attached to,
 * or the wrong key is reported.
 */
public final class DeliveryFieldFocusListener implements View.OnFocusChangeListener {
    public final int variant;
    public final TextInputEditText editText;
    public final DeliveryCheckoutScreen screen;

    public DeliveryFieldFocusListener(int variant, TextInputEditText editText, DeliveryCheckoutScreen screen) {
        this.variant = variant;
        this.editText = editText;
        this.screen = screen;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        PropertyInfo[] propertyInfoArr;
        int i = this.variant;
        DeliveryCheckoutScreen deliveryCheckoutScreen = this.screen;
        TextInputEditText field = this.editText;
        switch (i) {
            case 0:
                propertyInfoArr = DeliveryCheckoutScreen.properties;
                if (!hasFocus) {
                    Editable text = field.getText();
                    // A null Editable is treated the same as blank text, so no key is reported.
                    if (text == null || StringsKt.isBlank(text)) {
                        return;
                    }
                    deliveryCheckoutScreen.getViewModel9().markFieldFilled("flat");
                    return;
                }
                return;
            case 1:
                propertyInfoArr = DeliveryCheckoutScreen.properties;
                if (!hasFocus) {
                    Editable text2 = field.getText();
                    if (text2 == null || StringsKt.isBlank(text2)) {
                        return;
                    }
                    deliveryCheckoutScreen.getViewModel9().markFieldFilled("entrance");
                    return;
                }
                return;
            case 2:
                propertyInfoArr = DeliveryCheckoutScreen.properties;
                if (!hasFocus) {
                    Editable text3 = field.getText();
                    if (text3 == null || StringsKt.isBlank(text3)) {
                        return;
                    }
                    deliveryCheckoutScreen.getViewModel9().markFieldFilled("intercom");
                    return;
                }
                return;
            default:
                propertyInfoArr = DeliveryCheckoutScreen.properties;
                if (!hasFocus) {
                    Editable text4 = field.getText();
                    if (text4 == null || StringsKt.isBlank(text4)) {
                        return;
                    }
                    deliveryCheckoutScreen.getViewModel9().markFieldFilled("floor");
                    return;
                }
                return;
        }
    }
}
