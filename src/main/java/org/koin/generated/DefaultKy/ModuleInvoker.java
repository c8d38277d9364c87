/*
 * Repeats a call to ElkLabelRow with the scope, modifier, content and two actions it captured,
 * each time with the Composer it is given and the stored change flags.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ModuleInvoker extends Lambda implements Function2 {
    public final ActionHandler $scope;
    public final Modifier $module;
    public final Function2 $content;
    public final Function0 $primaryAction;
    public final Function0 $secondaryAction;
    /**
     * Change flags from the original call; the lowest bit is set and then passed through
     * updateChangedFlags on every repeat.
     */
    public final int $$changed;

    public ModuleInvoker(ActionHandler actionHandler, Modifier composeModifier, Function2 content, Function0 primaryAction, Function0 secondaryAction, int changed) {
        super(2);
        this.$scope = actionHandler;
        this.$module = composeModifier;
        this.$content = content;
        this.$primaryAction = primaryAction;
        this.$secondaryAction = secondaryAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ElkComposablesKt.ElkLabelRow(this.$scope, this.$module, this.$content, this.$primaryAction, this.$secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
