/*
 * Builds a CascadeSent item once a timestamp is known and adds it to the presenter. The
 * constructor fixes every field except the time, and invoke supplies that time from its Long
 * argument before calling addSent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.model.local.Text;

public final class TextTimestampCallback implements Function1 {
    public final CascadeAuthPresenter presenter;
    public final int titleResId;
    public final Text description;
    public final Text sender;
    public final boolean showOtherVariants;
    public final boolean isSms;
    public final int buttonResId;

    public TextTimestampCallback(CascadeAuthPresenter presenter, int titleResId, Text description, Text sender, boolean showOtherVariants, boolean isSms, int buttonResId) {
        this.presenter = presenter;
        this.titleResId = titleResId;
        this.description = description;
        this.sender = sender;
        this.showOtherVariants = showOtherVariants;
        this.isSms = isSms;
        this.buttonResId = buttonResId;
    }

    @Override
    public final Object invoke(Object p) {
        // The argument must be a non-null Long; a null fails when longValue() unboxes it.
        Long ts = (Long) p;
        final CascadeSent newItem = new CascadeSent(this.titleResId, this.description, this.sender,
            this.showOtherVariants, ts.longValue(), this.isSms, this.buttonResId);
        this.presenter.addSent(newItem);
        // Unit is returned because the callback is used only for its effect on the presenter.
        return Unit.INSTANCE;
    }
}
