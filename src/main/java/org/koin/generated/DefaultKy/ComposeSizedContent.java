/*
 * Composable body run inside a box-constraints scope that turns the available width and height
 * into two derived states, builds a layer and pointer-input modifier from the shared width and
 * size states, and renders DraggableContent with it. The captured theme, colors, style, callback
 * and flags pass through unchanged. The two MutableStates are both read here and handed to the
 * drag handler, so the gesture code and this layout work on the same state objects. Remembered
 * values are read back in a fixed order on each pass, so the sequence of rememberedValue calls
 * must not be reordered or made conditional.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.Clock;
import unnamed.DraggableContent;
import unnamed.OffsetMath;
import kotlinx.coroutines.CoroutineScope;
import unnamed.LayerModifiers;
import kotlin.jvm.internal.Lambda;
import unnamed.ConstraintsMath;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import unnamed.PointerInputModifierElement;
import androidx.compose.runtime.ComposerImpl;
import unnamed.PointerInputHandlerWrapper;
import unnamed.BoxConstraintsScope;
import unnamed.SubscriptionDefaults;
import unnamed.DerivedState;
import unnamed.ContentStyle;
import unnamed.SubscriptionState;
import unnamed.DragScrollState;
import unnamed.ScopeHolder;
import androidx.compose.runtime.MutableState;
import unnamed.CompositionScopes;
import androidx.compose.ui.Modifier;

public final class ComposeSizedContent extends Lambda implements Function3 {
    public final DragScrollState $theme;
    public final Clock $colors;
    public final ContentStyle $style;
    public final Function1 $onValueChange;
    public final int $flags;
    public final MutableState $widthState;
    public final MutableState $sizeState;

    public ComposeSizedContent(DragScrollState theme, Clock colors, ContentStyle style, Function1 onValueChange, int flags, MutableState widthState, MutableState sizeState) {
        super(3);
        this.$theme = theme;
        this.$colors = colors;
        this.$style = style;
        this.$onValueChange = onValueChange;
        this.$flags = flags;
        this.$widthState = widthState;
        this.$sizeState = sizeState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxConstraintsScope boxConstraintsScope = (BoxConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        boxConstraintsScope.getClass();
        // When the caller's flags carry no change information for the scope, the composer is asked
        // directly, and the answer is recorded in those bits as 4 (changed) or 2 (unchanged).
        if ((intValue & 14) == 0) {
            intValue |= ((ComposerImpl) composer).changed(boxConstraintsScope) ? 4 : 2;
        }
        // Skip the group when nothing relevant changed
        if ((intValue & 91) != 18 || !((ComposerImpl) composer).getSkipping()) {
            long constraints = boxConstraintsScope.constraints;
            float maxWidth = ConstraintsMath.maxWidth(constraints);
            float maxHeight = ConstraintsMath.maxHeight(constraints);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The first derived state is rebuilt only when the width state's size or the measured
            // maxWidth differs from the last composition, or when the slot is still empty on first
            // composition; otherwise the remembered instance is reused, so readers keep one stable
            // derived state.
            boolean changed = composerImpl.changed(SizeProvider.getSize(this.$widthState)) | composerImpl.changed(Float.valueOf(maxWidth));
            MutableState state = this.$widthState;
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || remembered == empty) {
                remembered = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new OffsetCalculator(maxWidth, state));
                composerImpl.updateRememberedValue(remembered);
            }
            DerivedState left = (DerivedState) remembered;
            // The same rule holds for the second derived state, keyed on the width state's size
            // and maxHeight.
            boolean changed2 = composerImpl.changed(SizeProvider.getSize(this.$widthState)) | composerImpl.changed(Float.valueOf(maxHeight));
            MutableState state2 = this.$widthState;
            Object remembered2 = composerImpl.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new HalfSpacingCalculator(maxHeight, state2));
                composerImpl.updateRememberedValue(remembered2);
            }
            DerivedState top = (DerivedState) remembered2;
            Object remembered3 = composerImpl.rememberedValue();
            // The coroutine scope is created only on first composition and then kept in its slot,
            // so every later recomposition hands the drag handler the same scope.
            if (remembered3 == empty) {
                kotlin.coroutines.EmptyCoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
                ScopeHolder scopeHolder = new ScopeHolder(CompositionScopes.createScope(context, composerImpl));
                composerImpl.updateRememberedValue(scopeHolder);
                remembered3 = scopeHolder;
            }
            CoroutineScope coroutineScope = ((ScopeHolder) remembered3).scope;
            // The x value reinterprets the upper 32 bits of the packed size value as float bits,
            // and y comes from OffsetMath.getY on the same packed value.
            Modifier layerModifier = LayerModifiers.graphicsLayer(
                SizeProvider.getSize(this.$widthState),
                SizeProvider.getSize(this.$widthState),
                Float.intBitsToFloat((int) (((OffsetMath) this.$sizeState.getValue()).packedValue >> 32)),
                OffsetMath.getY(((OffsetMath) this.$sizeState.getValue()).packedValue),
                0.0f,
                null,
                131044
            );
            Unit key = Unit.INSTANCE;
            // A new handler is built on each pass from the current scope, the derived left and top
            // states and the theme, and it receives the MutableState objects themselves rather
            // than their current values.
            DragGestureHandler handler = new DragGestureHandler(coroutineScope, this.$widthState, this.$sizeState, left, top, this.$theme, null);
            SubscriptionState subscriptionState = SubscriptionDefaults.defaultState;
            Modifier modifier = layerModifier.then(new PointerInputModifierElement(key, null, new PointerInputHandlerWrapper(handler), 6));
            DragScrollState theme = this.$theme;
            Clock colors = this.$colors;
            ContentStyle style = this.$style;
            Function1 onValueChange = this.$onValueChange;
            // The wrapper around onValueChange is remembered and rebuilt only when the callback
            // itself changes, so DraggableContent gets the same instance across recompositions
            // while the callback is unchanged.
            boolean callbackChanged = composerImpl.changed(onValueChange);
            Object remembered4 = composerImpl.rememberedValue();
            if (callbackChanged || remembered4 == empty) {
                remembered4 = new ValueChangeCallback(onValueChange);
                composerImpl.updateRememberedValue(remembered4);
            }
            Function1 callback = (Function1) remembered4;
            int flags = this.$flags;
            // Forward the caller's change flags to the inner content
            DraggableContent.show(modifier, theme, colors, style, null, null, false, callback, composerImpl, flags << 3 & 0x380 | flags << 6 & 0xe000);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
