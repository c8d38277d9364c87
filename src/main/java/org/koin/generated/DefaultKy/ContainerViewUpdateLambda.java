/*
 * Restart block for a composable call: when its scope must recompose, invoke calls
 * ELKContainerView.composeContainer again with the view, the four states and the flags captured at
 * construction.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sid.sdk.elk.presentation.container.ELKContainerView;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class ContainerViewUpdateLambda extends Lambda implements Function2 {
    public final ELKContainerView view;
    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final MutableState stateThree;
    public final MutableState stateFour;
    /**
     * Changed-parameter bits of the original call, reused on every restart.
     */
    public final int changedFlags;

    public ContainerViewUpdateLambda(ELKContainerView view, MutableState stateOne, MutableState stateTwo,
                                     MutableState stateThree, MutableState stateFour, int changedFlags) {
        // Arity 2: Compose passes a Composer and an int, and the int is ignored.
        super(2);
        this.view = view;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.stateFour = stateFour;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object opt1, Object opt2) {
        Composer $composer = (Composer) opt1;

        // Setting bit 0 with | 1 marks the rerun as forced before updateChangedFlags adjusts the
        // bits.
        ELKContainerView.composeContainer(this.view, this.stateOne, this.stateTwo, this.stateThree, this.stateFour, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
