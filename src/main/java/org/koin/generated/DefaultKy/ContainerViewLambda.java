/*
 * Re-runs ELKContainerView.composeContainer for one view with the four MutableState objects it
 * captured: holders, loading flag, error message and opened flag. Each invoke casts its first
 * argument to the Composer and copies the captured fields into locals. It then passes them, with
 * the updated changed flags, to the static composeContainer and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sid.sdk.elk.presentation.container.ELKContainerView;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class ContainerViewLambda extends Lambda implements Function2 {
    public final ELKContainerView this$0;
    public final MutableState $errorMessage;
    public final MutableState $holders;
    public final MutableState $isLoading;
    public final MutableState $isOpened;
    public final int $$changed;

    /**
     * Parameters come in the same order composeContainer takes its states. All four are plain
     * MutableState, so swapping two here would still compile but would hand each state to the
     * wrong slot.
     */
    public ContainerViewLambda(ELKContainerView view, MutableState holders, MutableState isLoading, MutableState errorMessage, MutableState isOpened, int changed) {
        super(2);
        this.this$0 = view;
        this.$holders = holders;
        this.$isLoading = isLoading;
        this.$errorMessage = errorMessage;
        this.$isOpened = isOpened;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        ELKContainerView $this$composeContainer = this.this$0;
        MutableState $errorMessage = this.$errorMessage;
        MutableState $holders = this.$holders;
        MutableState $isLoading = this.$isLoading;
        MutableState $isOpened = this.$isOpened;
        // Bit 0 is ORed into the stored flags before updateChangedFlags, and composeContainer
        // receives the adjusted value.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ELKContainerView.composeContainer($this$composeContainer, $holders, $isLoading, $errorMessage, $isOpened, composer, $changed);
        return Unit.INSTANCE;
    }
}
