/*
 * Function2 that re-invokes UserInfoItemKt.UserInfoItem with the arguments captured at
 * construction, taking the Composer from its first argument. The second argument must be a Number,
 * but its value is ignored.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentRenderer extends Lambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final long color;
    public final String label;
    public final boolean enabled;
    public final Click data;
    public final Function1 onClick;
    public final int flags;
    public final int changed;

    /**
     * Arguments are stored in order; i becomes flags and i1 becomes changed.
     */
    public ContentRenderer(String s, Modifier z, long l, String s1, boolean z1, Click data, Function1 function, int i, int i1) {
        super(2);
        this.title = s;
        this.modifier = z;
        this.color = l;
        this.label = s1;
        this.enabled = z1;
        this.data = data;
        this.onClick = function;
        this.flags = i;
        this.changed = i1;
    }

    @Override
    public final Object invoke(Object o, Object p2) {
        Composer composer = (Composer)o;
        ((Number)p2).intValue();
        // flags gets bit 0 set and passes through RecomposeScopeImplKt.updateChangedFlags; changed
        // goes in unaltered as the last argument. A non-Composer first argument throws
        // ClassCastException.
        UserInfoItemKt.UserInfoItem(title, modifier, color, label, enabled, data, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
