/*
 * Callback for one ListScreenBinding4 whose action is fixed by kind: 0 and 1 set the title text,
 * and any other kind ends refreshing on refreshLayout.
 */
package unnamed;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.model.local.Text;

public final class ListScreenCallback implements Function1 {
    public final int kind;
    public final ListScreenBinding4 target;

    public ListScreenCallback(ListScreenBinding4 listScreenBinding4, int i) {
        this.kind = i;
        this.target = listScreenBinding4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the value straight through, including null, with no guard.
                TextBindings.setText(this.target.titleText, (Text) obj, false);
                return Unit.INSTANCE;
            case 1: {
                Text text = (Text) obj;
                TextView titleText = this.target.titleText;
                // A missing text leaves the view untouched
                if (text != null) {
                    TextBindings.setText(titleText, text, false);
                }
                return Unit.INSTANCE;
            }
            default:
                // Every kind other than 0 and 1 ignores its argument.
                this.target.refreshLayout.setRefreshing(false);
                return Unit.INSTANCE;
        }
    }
}
