/*
 * Layout modifier node that measures its child and sizes and places it according to enter, exit
 * and change transition effects. measure takes one of three paths. During lookahead it records the
 * child's packed size in lastSize and lays out at that size. When isVisible returns false it lays
 * out at the child's plain size. Otherwise it builds animations from the current config, derives
 * size and offsets from the effects and the recorded size, and hands them to a TransitionLayout
 * placement. lastSize stays between measures until reset restores the unset marker.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TransitionModifierNode extends ModifierNodeBase {
    /**
     * Set to null while the transition is settled. In an unsettled stretch it is filled once, and
     * EmptyCachedResult.NONE stands in for a null lookup so no repeat lookup happens.
     */
    public LookupResult cachedResult;
    public AnimationTransition transition;
    public TransitionEffect enterEffect;
    public TransitionEffect exitEffect;
    public TransitionEffect changeEffect;
    public TransitionDataProvider data;
    public TransitionInfoHolder info;
    /**
     * Queried on each non-lookahead measure; a false result skips all animation work.
     */
    public Function0 isVisible;
    public TransitionConfig config;
    /**
     * Packs width in the high 32 bits and height in the low 32 bits, as recorded by the lookahead
     * pass.
     */
    public long lastSize;
    public final AnimationSelector enterAnimation;
    public final AnimationSelector exitAnimation;

    public TransitionModifierNode(AnimationTransition transition, TransitionEffect enterEffect,
                                   TransitionEffect exitEffect, TransitionEffect changeEffect,
                                   TransitionDataProvider data, TransitionInfoHolder info,
                                   Function0 isVisible, TransitionConfig config) {
        super(1);
        this.transition = transition;
        this.enterEffect = enterEffect;
        this.exitEffect = exitEffect;
        this.changeEffect = changeEffect;
        this.data = data;
        this.info = info;
        this.isVisible = isVisible;
        this.config = config;
        // Both packed halves at Int.MIN_VALUE: no size recorded yet
        this.lastSize = -9223372034707292160L;
        LayoutUtils.constraints(0, 0, 15);
        // Selectors bound to this node, passed as the first argument when the effect animations
        // are created in measure.
        this.enterAnimation = new AnimationSelector(this, 0);
        this.exitAnimation = new AnimationSelector(this, 1);
    }

    public final LookupResult lookupCachedResult() {
        TransitionData transitionData;
        if (transition.getSegment().contains(LoadState.PreEnter, LoadState.Visible)) {
            transitionData = ((TransitionInfoImpl) info).transitionData;
        } else {
            transitionData = ((TransitionInfoImpl) info).transitionData;
        }
        return null;
    }

    @Override
    public final MeasureResult measure(IntrinsicMeasureScope scope, Measurable measurable, long constraints) {
        boolean isVisibleResult;

        // The transition's current value equals its state's value, so any cached result is dropped
        // and the next change starts fresh.
        if (transition.getCurrentValue() == ((StateHolder3) transition.currentState).getValue()) {
            cachedResult = null;
        } else if (cachedResult == null) {
            LookupResult result = lookupCachedResult();
            if (result != null) {
                cachedResult = result;
            } else {
                cachedResult = EmptyCachedResult.NONE;
            }
        }

        // The lookahead pass packs the measured size as width << 32 | height and keeps it in
        // lastSize for later passes. For example, 200 by 100 gives 0x000000C8_00000064.
        if (scope.isLookingAhead()) {
            LayoutNode layoutNode = measurable.measure(constraints);
            long size = ((long) layoutNode.measuredWidth << 32) | (layoutNode.measuredHeight & 0xFFFFFFFFL);
            lastSize = size;
            return IntrinsicMeasureScope.layout(scope,
                (int)(size >> 32),
                (int)(size & 0xFFFFFFFFL),
                new PlacementAction(layoutNode, 4));
        } else {
            // isVisible must return a Boolean; the cast unboxes it, so a null result would throw.
            isVisibleResult = (boolean) isVisible.invoke();
            if (!isVisibleResult) {
                // Not visible: the child is laid out at its measured size with no transition
                // offsets.
                LayoutNode layoutNode = measurable.measure(constraints);
                return IntrinsicMeasureScope.layout(scope,
                    layoutNode.measuredWidth,
                    layoutNode.measuredHeight,
                    new PlacementAction(layoutNode, 5));
            } else {
                // The config is read once into locals, so every value in this pass comes from the
                // same config object.
                TransitionConfig currentConfig = config;
                TransitionEffect enter = currentConfig.enter;
                TransitionEffect exit = currentConfig.exit;
                AnimationTransition trans = currentConfig.transition;
                TransitionDataProvider cfgData = currentConfig.data;
                TransitionInfoHolder cfgInfo = currentConfig.info;
                TransitionEffect change = currentConfig.change;

                // Enter animation
                AnimationValue enterAnim = null;
                // Each non-null config effect builds its animation from two contexts over the
                // config's data and info. Enter uses indices 0 and 1, and exit uses 2 and 3.
                if (enter != null) {
                    TransitionContext ctx0 = new TransitionContext(cfgData, cfgInfo, 0);
                    TransitionContext ctx1 = new TransitionContext(cfgData, cfgInfo, 1);
                    enterAnim = enter.createAnimation(ctx0, ctx1);
                }

                // Exit animation
                AnimationValue exitAnim = null;
                if (exit != null) {
                    TransitionContext ctx0 = new TransitionContext(cfgData, cfgInfo, 2);
                    TransitionContext ctx1 = new TransitionContext(cfgData, cfgInfo, 3);
                    exitAnim = exit.createAnimation(ctx0, ctx1);
                }

                // Change animation
                PackedSize size;
                // The scale size is chosen in priority order. In PreEnter the data side is tried
                // first, then the info side. In any other state the info side comes first, then
                // the data side. The result is null if neither has a scale.
                if (trans.getCurrentValue() == LoadState.PreEnter) {
                    TransitionData preEnter = ((TransitionDataImpl) cfgData).transitionData;
                    if (preEnter.scale != null) {
                        size = new PackedSize(preEnter.scale.packedSize);
                    } else {
                        TransitionData postData = ((TransitionInfoImpl) cfgInfo).transitionData;
                        if (postData.scale != null) {
                            size = new PackedSize(postData.scale.packedSize);
                        } else {
                            size = null;
                        }
                    }
                } else {
                    TransitionData postData = ((TransitionInfoImpl) cfgInfo).transitionData;
                    if (postData.scale != null) {
                        size = new PackedSize(postData.scale.packedSize);
                    } else {
                        TransitionData preEnter = ((TransitionDataImpl) cfgData).transitionData;
                        if (preEnter.scale != null) {
                            size = new PackedSize(preEnter.scale.packedSize);
                        } else {
                            size = null;
                        }
                    }
                }
                AnimationValue changeAnim = null;
                // The change animation gets the chosen size, which may be null, through a provider
                // together with data and info.
                if (change != null) {
                    ComposeLambdaDispatcher sizeProvider = new ComposeLambdaDispatcher(
                        size, cfgData, cfgInfo, 3);
                    changeAnim = change.createAnimation(AnimationSpecs.ENTER_SPEC, sizeProvider);
                }

                // Bundles the three config animations for placement; any of them may be null.
                ComposeLambdaDispatcher placement = new ComposeLambdaDispatcher(
                    enterAnim, exitAnim, changeAnim, 2);

                LayoutNode measured = measurable.measure(constraints);
                long measuredSize = ((long) measured.measuredWidth << 32) | (measured.measuredHeight & 0xFFFFFFFFL);

                long effectiveSize;
                // Until a lookahead pass records a size, the child's current measured size is
                // used; after that the recorded lookahead size is used.
                if (UnsignedInt.isEqual(lastSize, -9223372034707292160L)) {
                    effectiveSize = measuredSize;
                } else {
                    effectiveSize = lastSize;
                }

                long enterOffset;
                // With an enter effect, its animated packed value becomes the size input. Without
                // one, the measured size is used directly.
                if (enterEffect != null) {
                    AnimationValue enterAnimVal = enterEffect.createAnimation(
                        enterAnimation, new RangeOffsetMapper(this, effectiveSize, 0));
                    enterOffset = ((UnsignedInt) enterAnimVal.getValue()).value;
                } else {
                    enterOffset = measuredSize;
                }

                // The layout size comes from the constraints and enterOffset, and its width and
                // height are then unpacked from the high and low halves.
                long placementSize = LayoutUtils.offsetBy(constraints, enterOffset);

                long exitOffset = 0;
                // The exit and change offsets stay 0 when their effects are absent.
                if (exitEffect != null) {
                    AnimationValue exitAnimVal = exitEffect.createAnimation(
                        AnimationSpecs.EXIT_SPEC, new RangeOffsetMapper(this, effectiveSize, 1));
                    exitOffset = ((LongValue) exitAnimVal.getValue()).value;
                }

                long changeOffset = 0;
                if (changeEffect != null) {
                    AnimationValue changeAnimVal = changeEffect.createAnimation(
                        exitAnimation, new RangeOffsetMapper(this, effectiveSize, 2));
                    changeOffset = ((LongValue) changeAnimVal.getValue()).value;
                }

                long cachedOffset = 0;
                // A null cachedResult leaves this offset at 0. Otherwise it is computed from the
                // effective size, the layout size and the layout direction.
                if (cachedResult != null) {
                    // Layout direction follows the scope.
                    cachedOffset = ((LongFunction) cachedResult).invoke(
                        effectiveSize, placementSize, scope.getLayoutDirection());
                }

                // The change and cached offsets are added together, while the exit offset is
                // passed separately to TransitionLayout.
                long combinedOffset = LongValue.plus(cachedOffset, changeOffset);

                return IntrinsicMeasureScope.layout(scope,
                    (int)(placementSize >> 32),
                    (int)(placementSize & 0xFFFFFFFFL),
                    new TransitionLayout(measured, combinedOffset, exitOffset, placement));
            }
        }
    }

    @Override
    public final void reset() {
        // Restores the unset marker, so the next non-lookahead measure uses the child's measured
        // size until a new lookahead size is recorded.
        lastSize = -9223372034707292160L;
    }
}
