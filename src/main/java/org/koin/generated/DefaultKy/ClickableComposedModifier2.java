/*
 * Composed-modifier body that makes the incoming Modifier clickable and routes clicks to a
 * ClickableAction built from the captured content, session owner, click and state. It reads the
 * remembered slot first and creates an object through BuilderUtils.createState when that slot is
 * empty, then passes it to Clickables.clickable.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function2;

import unnamed.BuilderUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import unnamed.ReminderSyncAction;
import unnamed.Clickables;

public final class ClickableComposedModifier2 extends Lambda implements Function3 {
    public final Function2 $content;
    public final SessionOwner $sessionOwner;
    public final Click $click;
    public final MutableState $state;

    public ClickableComposedModifier2(Function2 function2, SessionOwner sessionOwner, Click click, MutableState state) {
        super(3);
        this.$content = function2;
        this.$sessionOwner = sessionOwner;
        this.$click = click;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        // The third argument carries the Compose changed flags and is passed to ComposeHelper with
        // the receiver name and a fixed key before any remembered value is read.
        ComposeHelper.applyChangedFlags((Number) obj3, modifier, "$this$composed", composer, 134775515);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object rememberedValue = composerImpl.rememberedValue();
        // The empty sentinel means nothing is remembered at this position yet, which is the only
        // case where a new object is created.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = BuilderUtils.createState(composerImpl);
        }
        // A new ClickableAction capturing all four fields is built on each invocation.
        modifier = Clickables.clickable(modifier, (ReminderSyncAction) rememberedValue, null, false, new ClickableAction(this.$content, this.$sessionOwner, this.$click, this.$state), 28);
        // The replaceable group is closed before the modified Modifier is returned.
        composerImpl.endReplaceableGroup(false);
        return modifier;
    }
}
