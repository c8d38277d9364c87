/*
 * Draws an animated shimmer as the background of a composed modifier. Each composition remembers a
 * state holding the element's size packed into one long, width in the high 32 bits and height in
 * the low 32, runs an infinite transition that moves a horizontal offset from minus two to plus
 * two widths, and paints a three-colour ShimmerBrush from that offset across one width. An
 * onGloballyPositioned callback built around the same state is attached last. The remembered slots
 * must be read in the same order every composition, since Compose matches them by position.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.AnimationSpec;
import unnamed.ColorCompanion;
import unnamed.ColorFactory;
import unnamed.ColorUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.FloatAnimationState2;
import kotlin.jvm.functions.Function3;
import unnamed.InfiniteTransition;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import unnamed.ModifierChain;
import unnamed.NamedCallable;
import unnamed.OffsetFactory;
import unnamed.RepeatMode;
import unnamed.RepeatSpec;
import unnamed.ShimmerBrush;
import unnamed.StateHolder3;
import unnamed.TransitionSupport;
import unnamed.TweenSpecs;
import unnamed.UnsignedInt;
import unnamed.Arrays2;

public final class ShimmerEffectModifier extends Lambda implements Function3 {
    public static final ShimmerEffectModifier INSTANCE = new ShimmerEffectModifier();

    public ShimmerEffectModifier() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier2 = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ComposeHelper.applyChangedFlags((Number) obj3, modifier2, "$this$composed", composer, 1452211386);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The first composition finds Composer's Empty marker, so the size state is created with 0
        // and stored; later compositions get the same state back.
        Object remembered = composerImpl.rememberedValue();
        Object emptyMarker = Composer.Companion.getEmpty();
        if (remembered == emptyMarker) {
            remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new UnsignedInt(0L), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(remembered);
        }
        MutableState mutableState = (MutableState) remembered;
        InfiniteTransition transition = TransitionSupport.rememberInfiniteTransition("transitionOfShimmerEffect", composerImpl);
        // Example: packed width 100 gives startX -200 and endX 200; while the size is still 0 both
        // bounds are 0, so the offset stays at 0.
        float startX = ((int) (((UnsignedInt) mutableState.getValue()).packed >> 32)) * (-2.0f);
        float endX = ((int) (((UnsignedInt) mutableState.getValue()).packed >> 32)) * 2.0f;
        AnimationSpec tweenSpec = TweenSpecs.tween(2000, null, 6);
        RepeatMode repeatMode = RepeatMode.Restart;
        // The offset repeats from startX to endX in Restart mode, jumping back to startX after
        // each pass.
        FloatAnimationState2 offsetAnimation = TransitionSupport.animateFloat(transition, startX, endX, new RepeatSpec(tweenSpec, repeatMode, 0L), "transitionOfShimmerEffect", composerImpl, 28680);
        ColorCompanion colorCompanion = ColorUtils.Companion;
        CompositionGuard.skipComposition(colorCompanion, "<this>", composerImpl, 1068213974);
        // Edge and centre colours each switch on the dark theme; the first and last stops use the
        // same pair of values, so the brush is symmetric around the centre colour.
        long edgeColor = DarkThemeHelper.isDarkComposable(composerImpl) ? ColorFactory.color(4282006074L) : ColorFactory.color(4292929518L);
        composerImpl.end(false);
        ColorUtils colorUtils = new ColorUtils(edgeColor);
        CompositionGuard.skipComposition(colorCompanion, "<this>", composerImpl, 273153782);
        long centerColor = DarkThemeHelper.isDarkComposable(composerImpl) ? ColorFactory.color(4280163870L) : ColorFactory.color(4294967295L);
        composerImpl.end(false);
        ColorUtils colorUtils2 = new ColorUtils(centerColor);
        CompositionGuard.skipComposition(colorCompanion, "<this>", composerImpl, 1068213974);
        long trailingEdgeColor = DarkThemeHelper.isDarkComposable(composerImpl) ? ColorFactory.color(4282006074L) : ColorFactory.color(4292929518L);
        composerImpl.end(false);
        List colors = Arrays2.listOf(new ColorUtils[]{colorUtils, colorUtils2, new ColorUtils(trailingEdgeColor)});
        long start = OffsetFactory.offset(((Number) ((StateHolder3) offsetAnimation.valueState).getValue()).floatValue(), 0.0f);
        // The brush runs from (offset, 0) to (width + offset, height); with width 100, height 40
        // and offset 50 that is (50, 0) to (150, 40).
        long end = OffsetFactory.offset(((int) (((UnsignedInt) mutableState.getValue()).packed >> 32)) + ((Number) ((StateHolder3) offsetAnimation.valueState).getValue()).floatValue(), (int) (((UnsignedInt) mutableState.getValue()).packed & 4294967295L));
        Modifier withBackground = ModifierChain.background(modifier2, new ShimmerBrush(colors, start, end));
        boolean sizeStateChanged = composerImpl.changed(mutableState);
        Object sizeUpdater = composerImpl.rememberedValue();
        // The updater is rebuilt on first composition or when the size state object differs from
        // the last composition, so it always refers to the current state object.
        if (sizeStateChanged || sizeUpdater == emptyMarker) {
            sizeUpdater = new ShimmerSizeUpdater(mutableState);
            composerImpl.updateRememberedValue(sizeUpdater);
        }
        Modifier result = NamedCallable.onGloballyPositioned(withBackground, (Function1) sizeUpdater);
        composerImpl.end(false);
        return result;
    }
}
