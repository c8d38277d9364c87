/*
 * Captures the arguments of a LoadingStatusContent.StatusDetails call and, when invoked with a
 * composer, calls it again with them. This lets recomposition replay the status view; the int
 * second argument is ignored.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.ColorSpec;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class IconBarContent extends Lambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final Click click;
    public final boolean enabled;
    public final long backgroundColor;
    public final long contentColor;
    public final long accentColor;
    public final ColorSpec colorSpec;
    public final Modifier modifier;
    public final Function1 onClick;
    public final int $changedUpper;
    public final int $changed;

    /**
     * The constructor parameters map in a different order from the fields: i goes to $changedUpper
     * and i2 to $changed. j, j2 and j3 become the background, content and accent colors. The three
     * strings become title, subtitle and description.
     */
    public IconBarContent(int i, int i2, long j, long j2, long j3, Modifier modifier, ColorSpec colorSpec, String str, String str2, String str3, Function1 function1, Click click, boolean z) {
        super(2);
        this.title = str;
        this.subtitle = str2;
        this.description = str3;
        this.click = click;
        this.enabled = z;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.accentColor = j3;
        this.colorSpec = colorSpec;
        this.modifier = modifier;
        this.onClick = function1;
        this.$changedUpper = i;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer snapshotThreadLocal = (Composer) obj;
        ((Number) obj2).intValue();
        String title = this.title;
        String subtitle = this.subtitle;
        String description = this.description;
        Click click = this.click;
        boolean enabled = this.enabled;
        long backgroundColor = this.backgroundColor;
        long contentColor = this.contentColor;
        long accentColor = this.accentColor;
        ColorSpec colorSpec = this.colorSpec;
        Modifier modifier = this.modifier;
        Function1 onClick = this.onClick;
        // Only $changedUpper gets bit 0 set before updateChangedFlags, while $changed is passed
        // through without it. The arguments follow StatusDetails' own order, with both flag words
        // and the three colors ahead of the composer.
        LoadingStatusContent.StatusDetails(RecomposeScopeImplKt.updateChangedFlags(this.$changedUpper | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed), backgroundColor, contentColor, accentColor, snapshotThreadLocal, modifier, colorSpec, title, subtitle, description, onClick, click, enabled);
        return Unit.INSTANCE;
    }

}
