/*
 * Composable content lambda that emits, in order, a UserAvatar, a spacer, an ActionRow, and, only
 * when children is non-empty, a second spacer and a ChildrenList. Horizontal padding and the first
 * spacer's height share one value chosen by WindowSizeChecks. ActionRow's callback is a
 * CallbackAdapter kept in the composer's remembered slot and rebuilt only when onAction or target
 * changes. Bits of textStyleFlags are shifted into each child call's flags argument.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.LayoutScope;
import unnamed.PaddingKt;
import unnamed.ComposableCalls;
import unnamed.SizeModifiers;

public final class TextContent extends Lambda implements Function3 {
    public final String text;
    public final Integer maxLines;
    public final long fontSize;
    public final String fontFamily;
    public final int textStyleFlags;
    public final String title;
    public final String description;
    public final String linkUrl;
    public final Click click;
    public final Function2 onAction;
    public final ActionTarget target;
    public final List children;

    public TextContent(String str, Integer num, long j, String str2, int i, String str3, String str4, String str5,
                       Click click, Function2 function2, ActionTarget actionTarget, List list) {
        super(3);
        this.text = str;
        this.maxLines = num;
        this.fontSize = j;
        this.fontFamily = str2;
        this.textStyleFlags = i;
        this.title = str3;
        this.description = str4;
        this.linkUrl = str5;
        this.click = click;
        this.onAction = function2;
        this.target = actionTarget;
        this.children = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        layoutScope.getClass();
        // Skips the whole body only when (intValue & 81) equals 16 and the composer reports
        // skipping; e.g. intValue 16 gives 16 and may skip, while 17 gives 17 and always composes.
        if ((intValue & 81) == 16) {
            ComposerImpl c = (ComposerImpl) composer;
            if (c.skipping()) {
                c.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Composer comp = composer;
        // This one value sets the horizontal padding of the avatar and the action row and also the
        // height of the first spacer.
        float pad = WindowSizeChecks.isWideScreenTall(comp) ? DimenTokens.widePadding : DimenTokens.narrowPadding;
        String displayAvatar = this.text;
        // A null text becomes an empty string, so UserAvatar never receives null.
        String safeAvatar = displayAvatar == null ? "" : displayAvatar;
        Integer maxLinesVal = this.maxLines;
        // maxLines is widened to float, e.g. 3 becomes 3.0f; when null, DimenTokens.defaultSize is
        // used.
        float safeMaxLines = maxLinesVal != null ? maxLinesVal.intValue() : DimenTokens.defaultSize;
        Modifier.Companion modComp = Modifier.Companion;
        Modifier mod = PaddingKt.padding(modComp, pad, 0.0f, 2);
        UserAvatarKt.UserAvatar(safeAvatar, mod, safeMaxLines, null, 0.0f, null, 0.0f, null,
                this.fontSize, this.fontFamily, composer, (this.textStyleFlags << 18) & 0xE000000, 248);
        ComposableCalls.spacer(composer, SizeModifiers.height(modComp, pad));
        Modifier paddedMod = PaddingKt.padding(modComp, pad, 0.0f, 2);
        String title = this.title;
        String desc = this.description;
        long fontSize = this.fontSize;
        String link = this.linkUrl;
        Click clickData = this.click;
        Function2 onActImpl = this.onAction;
        ActionTarget actionTgt = this.target;
        ComposerImpl cm2 = (ComposerImpl) composer;
        // The non-short-circuit | makes both changed() calls run on every pass, so the second
        // value is still checked when the first already changed.
        boolean changed = cm2.changed(onActImpl) | cm2.changed(actionTgt);
        Object rememberedVal = cm2.rememberedValue();
        // A new adapter is built on first composition or after onAction or target changes;
        // otherwise the remembered one is reused, giving ActionRow the same callback object.
        if (changed || rememberedVal == Composer.Companion.getEmpty()) {
            rememberedVal = new CallbackAdapter(onActImpl, actionTgt);
            cm2.updateRememberedValue(rememberedVal);
        }
        ActionRowKt.ActionRow(paddedMod, title, desc, fontSize, link, clickData,
                (Function1) rememberedVal, composer, (this.textStyleFlags << 3) & 0x1C00, 0);
        // An empty list leaves the action row last, with no trailing spacer.
        if (!this.children.isEmpty()) {
            ComposableCalls.spacer(composer, SizeModifiers.height(modComp, DimenTokens.spacing));
            // The flags combine 8 with two slices of textStyleFlags; e.g. 0x200 gives (0x200 >> 3)
            // & 0x70 = 0x40 and (0x200 >> 6) & 0x380 = 0, so 0x48 is passed.
            ChildrenListKt.ChildrenList(this.children, this.fontSize, this.onAction, composer,
                    8 | ((this.textStyleFlags >> 3) & 0x70) | ((this.textStyleFlags >> 6) & 0x380));
        }
        return Unit.INSTANCE;
    }
}
