/*
 * Supplies scoped layout content that, each time it composes, draws one of two
 * StatusCardComposables layouts depending on the shared visible state. When visible is true it
 * runs content and then drawOrderRow; otherwise it calls drawOrderCard. Both calls receive the
 * same captured values, but each branch repacks the captured change bits into a different flag
 * layout before calling.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.CoroutineContext3;
import kotlin.jvm.internal.Lambda;
import unnamed.LayoutScope;
import androidx.compose.runtime.MutableState;
import unnamed.ScopedContentFunction;

public final class StatefulComposable extends Lambda implements ScopedContentFunction {
    public final Function0 content;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final Click colors;
    public final boolean enabled;
    public final long color;
    public final long background;
    public final long contentColor;
    public final CoroutineContext3 shape;
    public final Function1 onValueChange;
    /**
     * Packed change bits for the captured parameters. Each branch shifts and masks them into the
     * flag int of the draw call it makes.
     */
    public final int changed;
    /**
     * Read during composition, so a change to this state recomposes the content and can switch
     * between row and card.
     */
    public final MutableState visible;

    public StatefulComposable(Function0 content, Modifier modifier, String title, String subtitle,
                              String hint, Click colors, boolean enabled, long color, long background,
                              long contentColor, CoroutineContext3 shape, Function1 onValueChange,
                              int changed, MutableState visible) {
        super(3);
        this.content = content;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.colors = colors;
        this.enabled = enabled;
        this.color = color;
        this.background = background;
        this.contentColor = contentColor;
        this.shape = shape;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changedFlags) {
        LayoutScope layoutScope = (LayoutScope) scope;
        Composer composerInstance = (Composer) composer;
        int flags = ((Number) changedFlags).intValue();
        // Throws NullPointerException for a null scope before anything is drawn.
        layoutScope.getClass();

        // Skips only when, of the bits 0x1, 0x10 and 0x40, only 0x10 is set and the composer
        // reports skipping. For example, flags 0x12 masks to 0x10 and can skip, while 0x11 masks
        // to 0x11 and draws.
        if ((flags & 0x51) == 16 && ((ComposerImpl) composerInstance).getSkipping()) {
            ((ComposerImpl) composerInstance).skipToGroupEnd();
        } else {
            if (((Boolean) this.visible.getValue()).booleanValue()) {
                ComposerImpl composerImpl = (ComposerImpl) composerInstance;
                // Each branch opens its own replaceable group under a distinct key and closes it
                // with endReplaceGroup. This keeps the row and card slots apart when visible
                // flips.
                composerImpl.startReplaceableGroup(-639532254);
                // content is invoked only in this branch, before the row is drawn.
                this.content.invoke();

                Modifier modifier = this.modifier;
                String title = this.title;
                String subtitle = this.subtitle;
                String hint = this.hint;
                Click colors = this.colors;
                boolean enabled = this.enabled;
                long color = this.color;
                long background = this.background;
                long contentColor = this.contentColor;
                CoroutineContext3 shape = this.shape;
                Function1 onValueChange = this.onValueChange;
                int changed = this.changed;

                // Bits 7–9 of changed go to bits 1–3, and bits 10–18 are shifted left by 9 into
                // three 3-bit fields at 19–21, 22–24 and 25–27. For example, changed = 0x400 gives
                // 0x80000 for colorFlags and 0 for the rest.
                int modifierChangedFlags = changed << 9;
                int titleHintSubtitleFlags = (changed >> 6) & 14;
                int colorFlags = modifierChangedFlags & 0x380000;
                int backgroundFlags = modifierChangedFlags & 0x1C00000;
                int contentColorFlags = modifierChangedFlags & 0xE000000;

                StatusCardComposables.drawOrderRow(
                        colorFlags | titleHintSubtitleFlags | backgroundFlags | contentColorFlags,
                        0, color, background, contentColor,
                        composerImpl,
                        modifier, shape, title, subtitle, hint,
                        onValueChange, colors, enabled
                );

                composerImpl.endReplaceGroup();
            } else {
                ComposerImpl composerImpl = (ComposerImpl) composerInstance;
                composerImpl.startReplaceableGroup(-639531854);
                String title = this.title;
                String subtitle = this.subtitle;
                String hint = this.hint;
                Click colors = this.colors;
                boolean enabled = this.enabled;
                long color = this.color;
                long background = this.background;
                long contentColor = this.contentColor;
                CoroutineContext3 shape = this.shape;
                Modifier modifier = this.modifier;
                Function1 onValueChange = this.onValueChange;
                int changed = this.changed;

                // Bits 7–9 of changed move to bits 28–30, and bits 10–18 move to bits 16–24. For
                // example, changed = 0x80 gives upperFlags 0x10000000 and colorFlags 0.
                int modifierChangedFlags = changed << 6;
                int upperFlags = (changed << 21) & 0x70000000;
                int colorFlags = modifierChangedFlags & 0x1FF0000;

                StatusCardComposables.drawOrderCard(
                        upperFlags | colorFlags,
                        0, color, background, contentColor,
                        composerImpl,
                        modifier, shape, title, subtitle, hint,
                        onValueChange, colors, enabled
                );

                composerImpl.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
