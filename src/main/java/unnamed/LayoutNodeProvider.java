/*
 * Supplies a new layout node each time it is invoked, by building a view holder from the captured
 * context, update function, parent context, state registry, root value and view. The captured view
 * must also implement Owner, since invoke casts it to that type.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.node.Owner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LayoutNodeProvider extends Lambda implements Function0 {
    public final Context $context;
    public final Function1 $update;
    public final androidx.compose.runtime.a $parentContext;
    public final StateRegistry $stateHolder;
    public final int $root;
    public final View $view;

    public LayoutNodeProvider(Context context, Function1 update, androidx.compose.runtime.a parentContext, StateRegistry stateHolder, int root, View view) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.$context = context;
        this.$update = update;
        this.$parentContext = parentContext;
        this.$stateHolder = stateHolder;
        this.$root = root;
        this.$view = view;
    }

    @Override
    public final Object invoke() {
        Object obj;
        obj = this.$view;
        // Each call builds a fresh holder, so the returned node is never shared between calls; a
        // view that is not an Owner throws ClassCastException here.
        return new FactoryViewHolder(this.$context, this.$update, this.$parentContext, this.$stateHolder, this.$root, (Owner) obj).getLayoutNode();
    }
}
