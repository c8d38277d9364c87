/*
 * Lazily supplies, chosen by kind, either a holder wrapping the web auth activity or a view looked
 * up from that activity.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.evmebex.core.tid.ui.webView.TidWebViewAuthActivity;
import kotlin.jvm.internal.Lambda;

public final class WebAuthViewProvider extends Lambda implements Function0
{
    public final int kind;
    public final TidWebViewAuthActivity activity;
    
    public WebAuthViewProvider(final TidWebViewAuthActivity activity, final int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final BaseActivity activity = this.activity;
        switch (kind) {
            // Any kind other than 0 looks up a view by a fixed id, and the result is null if no
            // such view exists.
            default: {
                return activity.findViewById(16908290);
            }
            case 0: {
                return new ActivityHolder(activity);
            }
        }
    }
}
