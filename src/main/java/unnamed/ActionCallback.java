package unnamed;

import java.util.Comparator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.app.screens.pharmacies.AMapScreen;

public final class ActionCallback implements Function0 {

    public final int kind;
    public final PendingAction target;

    public ActionCallback(final PendingAction o, final int kind) {
        this.kind = kind;
        this.target = o;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final Comparator b2 = AMapScreen.COMPARATOR;
                this.target.run();
                return Unit.INSTANCE;
            }
            default: {
                this.target.run();
                return Unit.INSTANCE;
            }
        }
    }
}
