/*
 * Renders a spacer element from ELKSpacerData inside Compose. renderWithViewModel gets an
 * ElkVisibilityController keyed by the data's hash and collects its state. It launches effects
 * that feed the data to the controller and react to visibility, then calls renderSpacer unless a
 * hiding flag is set. renderSpacer turns width and height into a sized spacer, and each function
 * registers a restart block that calls it again with the same arguments.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.ui.models.root.ELKData;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.EffectsKt;
import unnamed.EmptyResult;
import unnamed.ItemKey;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Reflection;
import unnamed.ComposableCalls;
import unnamed.StateFlowRef;
import unnamed.StateValue;
import unnamed.TaskDispatcher2;
import androidx.lifecycle.ViewModel;
import unnamed.ViewModelStoreProvider;
import unnamed.SizeModifiers;

public abstract class SpacerComponents {
    public static final void renderSpacer(ELKSpacerData eLKSpacerData, Composer composer, int i) {
        int i2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2060289007);
        if ((i & 14) == 0) {
            i2 = (composerImpl.changed(eLKSpacerData) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Bits 1–3 of the changed mask hold the data slot (4 changed, 2 same), and mask 11 also
        // checks the force bit. Only "same" with no force, the value 2, lets the composer skip, so
        // i = 0 with unchanged data skips while changed data renders.
        if ((i2 & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Integer num = eLKSpacerData.width;
            // A null width or height becomes 0, so missing dimensions give a zero-size spacer.
            float intValue = num != null ? num.intValue() : 0;
            Integer num2 = eLKSpacerData.height;
            ComposableCalls.spacer(composerImpl, SizeModifiers.size(intValue, num2 != null ? num2.intValue() : 0));
        }
        ItemKey endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new ScreenUpdateLambda(eLKSpacerData, i);
    }

    public static final void renderWithViewModel(ELKSpacerData eLKSpacerData, Modifier composeModifier, boolean z, boolean z2, boolean z3, Composer composer, int i, int i2) {
        ELKSpacerData eLKSpacerData2 = eLKSpacerData;
        int i3;
        eLKSpacerData.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1363459872);
        // Each bit of i2 marks a defaulted parameter: 1 for the data, 2 for the modifier, and 4, 8
        // and 16 for the three booleans. Defaulted slots get the value 3 (6, 384, 3072, 24576),
        // and compared slots get 2 when changed or 1 when the same.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (composerImpl.changed(eLKSpacerData) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i6 = i2 & 4;
        if (i6 != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= composerImpl.changed(z) ? 256 : 128;
        }
        int i7 = i2 & 8;
        if (i7 != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            i3 |= composerImpl.changed(z2) ? 2048 : 1024;
        }
        int i8 = i2 & 16;
        if (i8 != 0) {
            i3 |= 24576;
        } else if ((57344 & i) == 0) {
            i3 |= composerImpl.changed(z3) ? 16384 : 8192;
        }
        Modifier modifier;
        // The mask keeps the force bit plus the low bit of the data slot and of each boolean slot,
        // so skipping needs all of them to be same or static; the modifier slot is not checked.
        // With i = 0 and every default bit set, i3 is 28038, and 28038 & 46731 is 9346.
        if ((46731 & i3) == 9346 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifier = composeModifier;
        } else {
            modifier = (i2 & 2) != 0 ? Modifier.Companion : composeModifier;
            if (i6 != 0) {
                z = false;
            }
            if (i7 != 0) {
                z2 = false;
            }
            if (i8 != 0) {
                z3 = false;
            }
            // The hash code string is the ViewModel key, so data values with equal hash codes
            // share one controller.
            String valueOf = String.valueOf(eLKSpacerData.hashCode());
            composerImpl.startReplaceableGroup(455554759);
            EmptyResult current = ViewModelStoreProvider.current(composerImpl);
            if (current == null) {
                TaskDispatcher2.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // The ViewModel is looked up again when the key changes or the slot is still empty;
            // otherwise the remembered state is reused.
            boolean changed = composerImpl.changed(valueOf) | composerImpl.changed((Object) null);
            Object rememberedValue = composerImpl.rememberedValue();
            ViewModel viewModel = (ViewModel) ((MutableState) (changed || rememberedValue == Composer.Companion.getEmpty()
                    ? ComposeViewModels.rememberViewModel(current, Reflection.getOrCreateKotlinClass(ElkVisibilityController.class), valueOf, null, 2, null, composerImpl)
                    : rememberedValue)).getValue();
            // Closes the replaceable group opened before the lookup; the two calls must stay
            // paired.
            composerImpl.end(false);
            ElkVisibilityController elkVisibilityController = (ElkVisibilityController) viewModel;
            StateFlowRef stateFlowRef = elkVisibilityController.visibilityFlow;
            boolean showSpacer = true;
            StateValue collectAsState = FlowStateKt.collectAsState(stateFlowRef, null, composerImpl, 8, 1);
            EffectsKt.launchedEffect(composerImpl, elkVisibilityController, new EmitSuspendLambda(elkVisibilityController, eLKSpacerData, null));
            ELKData eLKData = ((ElementState) collectAsState.getValue()).elkData;
            // The state's data replaces the parameter only when it is an ELKSpacerData; null or
            // another ELKData type keeps the caller's data.
            ELKSpacerData eLKSpacerData3 = (ELKSpacerData) (eLKData instanceof ELKSpacerData ? eLKData : null);
            if (eLKSpacerData3 != null) {
                eLKSpacerData2 = eLKSpacerData3;
            }
            if (z || z2 || z3) {
                showSpacer = false;
            }
            Boolean valueOf2 = showSpacer;
            ELKData eLKData2 = ((ElementState) collectAsState.getValue()).elkData;
            Boolean bool = ((ElementState) collectAsState.getValue()).loading;
            SuspendToggleAction toggleAction = new SuspendToggleAction(showSpacer, elkVisibilityController, eLKSpacerData2, collectAsState, null);
            // These keys restart the toggle action whenever visibility, the state's data or its
            // loading flag changes.
            EffectsKt.launchedEffectKeys(valueOf2, eLKData2, bool, toggleAction, composerImpl);
            if (showSpacer) {
                renderSpacer(eLKSpacerData2, composerImpl, 0);
            }
        }
        ItemKey endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The restart block passes the original data, not the state's replacement, together with
        // the defaulted modifier and booleans.
        endRestartGroup.block = new RenderWithViewModelLambda(eLKSpacerData, modifier, z, z2, z3, i, i2);
    }
}
