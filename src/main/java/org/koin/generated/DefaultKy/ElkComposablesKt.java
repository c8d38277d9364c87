/*
 * Renders ELK action-handler models as composable cards and flip cards. ElkViewModelHost binds a
 * handler to an ElkVisibilityController. From the controller's visibility state it draws a
 * section, draws a flip card through FlipCardContent, or draws nothing. ElkTextBlock, ElkLabelRow
 * and ElkFooter each read text and colors from a handler and draw them inside a BottomBar card.
 * Every function follows the same restartable shape: build a change mask from the caller's flags,
 * skip the body when nothing changed, otherwise draw, then register a block that re-runs the
 * function with the same arguments.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sid.sdk.ui.models.root.ELKData;

import unnamed.ColorBox;
import unnamed.ColorVariant;
import unnamed.ComposableLambdas;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.Effects;
import unnamed.EmptyResult;
import unnamed.LocalViewModelStoreOwner;
import androidx.compose.runtime.MutableState;
import unnamed.ReadableState;
import kotlin.jvm.internal.Reflection;
import unnamed.ScopeUpdateScope;
import unnamed.ShimmerEffects;
import unnamed.TaskDispatcher2;
import androidx.lifecycle.ViewModel;
import unnamed.SizeModifiers;

public abstract class ElkComposablesKt {
    /**
     * Shows a two-sided card whose visible side lives in remembered state, and hands the caller's
     * callbacks to both faces. In layoutFlags, bits 0x1 to 0x80 mark omitted parameters, one per
     * parameter in order from front to onFlipEnd. The changed value carries three bits per
     * parameter in the same order, starting at bit 1.
     */
    public static final void FlipCardContent(ActionHandler front, Modifier modifier, boolean reverse,
            Function2 back, Function1 onFlipped, Function1 onFront, Function0 onFlipStart, Function0 onFlipEnd,
            Composer composer, int changed, int layoutFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The group key has to stay fixed so the composer can match this call with the slots it
        // stored in the previous composition.
        composerImpl.startRestartGroup(-804206348);
        // Each parameter owns a bit group in dirty that records whether it changed since the last composition.
        int dirty;
        // An omitted parameter gets the static pattern in its slot (6 here, 0x30 for the next
        // slot), so it is never compared. A slot the caller already filled is kept as given.
        // Otherwise the composer compares the value and records 4 for different or 2 for same.
        if ((layoutFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(front) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = layoutFlags & 2;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int reverseDefault = layoutFlags & 4;
        if (reverseDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(reverse) ? 256 : 128;
        }
        int backDefault = layoutFlags & 8;
        Function2 currentBack;
        if (backDefault != 0) {
            dirty |= 0xc00;
            currentBack = back;
        } else if ((changed & 0x1c00) == 0) {
            currentBack = back;
            // Lambdas go through changedInstance, which compares by identity, so a lambda object
            // that is new on each call marks its slot as different.
            dirty |= composerImpl.changedInstance(back) ? 2048 : 1024;
        } else {
            currentBack = back;
        }
        int onFlippedDefault = layoutFlags & 0x10;
        Function1 currentOnFlipped;
        if (onFlippedDefault != 0) {
            dirty |= 0x6000;
            currentOnFlipped = onFlipped;
        } else if ((0xe000 & changed) == 0) {
            currentOnFlipped = onFlipped;
            dirty |= composerImpl.changedInstance(onFlipped) ? 16384 : 8192;
        } else {
            currentOnFlipped = onFlipped;
        }
        int onFrontDefault = layoutFlags & 0x20;
        Function1 currentOnFront;
        if (onFrontDefault != 0) {
            dirty |= 0x30000;
            currentOnFront = onFront;
        } else if ((0x70000 & changed) == 0) {
            currentOnFront = onFront;
            dirty |= composerImpl.changedInstance(onFront) ? 131072 : 65536;
        } else {
            currentOnFront = onFront;
        }
        if ((layoutFlags & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.changedInstance(onFlipStart) ? 1048576 : 524288;
        }
        if ((layoutFlags & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((0x1c00000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onFlipEnd) ? 8388608 : 4194304;
        }
        // The mask keeps bit 0 and the lowest and highest bit of each three-bit slot. It equals
        // 4793490, the sum of the same values of all eight slots (2 + 16 + 128 + ... + 4194304),
        // only when every slot is same or static and no other masked bit is set. Only then, and
        // only if the composer also allows skipping, is the body skipped.
        if ((dirty & 0x16db6db) == 4793490 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are substituted only after the skip test, and the resolved values are
            // carried out of this branch so the restart block receives them.
            Modifier resolvedModifier = modifierDefault != 0 ? Modifier.Companion : currentModifier;
            boolean flippedFallback = false;
            if (reverseDefault != 0) {
                reverse = false;
            }
            if (backDefault != 0) {
                currentBack = null;
            }
            if (onFlippedDefault != 0) {
                currentOnFlipped = null;
            }
            if (onFrontDefault != 0) {
                currentOnFront = null;
            }
            // Both side and animating are rebuilt whenever front changes, so a new front model
            // starts on FRONT with animating false. Each changed call reads its own slot, which is
            // why front is compared twice.
            boolean frontChanged = composerImpl.changed(front);
            Object sideRemembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (frontChanged || sideRemembered == empty) {
                MutableState newSide = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(FlipSide.FRONT, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(newSide);
                sideRemembered = newSide;
            }
            MutableState side = (MutableState) sideRemembered;
            boolean frontChanged2 = composerImpl.changed(front);
            Object animatingRemembered = composerImpl.rememberedValue();
            if (frontChanged2 || animatingRemembered == empty) {
                animatingRemembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(animatingRemembered);
            }
            // The flip effect lambda is rebuilt when any of reverse, animating, side, onFlipped or
            // front differs.
            Object[] keys = new Object[5];
            MutableState animating = (MutableState) animatingRemembered;
            FlipSide currentSide = (FlipSide) side.getValue();
            Boolean reverseKey = reverse;
            keys[0] = reverse;
            keys[1] = animating;
            keys[2] = side;
            keys[3] = currentOnFlipped;
            keys[4] = front;
            boolean keysChanged = false;
            // The |= does not short-circuit, so every key is checked even after one already
            // differed; this keeps the number of slot reads the same on every pass.
            for (int index = 0; index < 5; index++) {
                keysChanged |= composerImpl.changed(keys[index]);
            }
            Object effectRemembered = composerImpl.rememberedValue();
            if (keysChanged || effectRemembered == empty) {
                // FlipToReverseEffect receives the state holders themselves rather than their
                // current values.
                effectRemembered = new FlipToReverseEffect(reverse, currentOnFlipped, front, animating, side, null);
                composerImpl.updateRememberedValue(effectRemembered);
            }
            // The effect is keyed on the side read in this composition and on reverse, so a change
            // to either relaunches the remembered lambda.
            Effects.launchedEffectTwoKeys(currentSide, reverseKey, (Function2) effectRemembered, composerImpl);
            // The card shows its flipped face exactly when side holds REVERSE. The two face
            // lambdas get the same dirty, side, modifier and callbacks, except that one receives
            // onFlipEnd and the other onFlipStart.
            FlipCardKt.FlipCard((FlipSide) side.getValue() == FlipSide.REVERSE ? true : flippedFallback,
                    ComposableLambdas.composableLambda(composerImpl, -529259991,
                    new FlipCardFrontLambda(dirty, side, resolvedModifier, onFlipEnd, currentOnFront, currentBack,
                    front)),
                    ComposableLambdas.composableLambda(composerImpl, -1512253368,
                    new ContentLambda7(dirty, side, resolvedModifier, onFlipStart, currentOnFront, currentBack,
                    front)), null,
                    0, false, composerImpl, 432, 56);
            // Carries the resolved modifier outward, so the restart block stores
            // Modifier.Companion rather than whatever was passed for an omitted modifier.
            currentModifier = resolvedModifier;
        }
        // A null scope means no restart is needed. Otherwise the stored block re-runs this
        // function with the same arguments, changed and layoutFlags when the scope is invalidated.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new ComposableWrapper(front, currentModifier, reverse, currentBack, currentOnFlipped,
                currentOnFront, onFlipStart, onFlipEnd, changed, layoutFlags);
    }

    /**
     * Draws a text card for actionHandler with title, subtitle, body, badge and seven colors, or
     * draws nothing when the title or subtitle is null. In layoutFlags, bits 0x1 to 0x8 mark
     * omitted parameters in the order actionHandler, modifier, onAction, onClick.
     */
    public static final void ElkTextBlock(ActionHandler actionHandler, Modifier modifier, Function2 onAction,
            Function0 onClick, Composer composer, int changed, int layoutFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2034662895);
        int dirty;
        if ((layoutFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(actionHandler) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = layoutFlags & 2;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int onActionDefault = layoutFlags & 4;
        Function2 currentOnAction;
        if (onActionDefault != 0) {
            dirty |= 0x180;
            currentOnAction = onAction;
        } else if ((changed & 0x380) == 0) {
            currentOnAction = onAction;
            dirty |= composerImpl.changedInstance(onAction) ? 256 : 128;
        } else {
            currentOnAction = onAction;
        }
        Function0 currentOnClick;
        // onClick is handled differently from the other parameters. An omitted onClick records
        // 1024, the same value, instead of the static pattern, and a passed onClick is compared
        // only when the caller left its slot empty.
        if ((changed & 0x1c00) == 0) {
            int onClickBits;
            if ((layoutFlags & 8) == 0) {
                currentOnClick = onClick;
                if (composerImpl.changedInstance(onClick)) {
                    onClickBits = 2048;
                } else {
                    onClickBits = 1024;
                }
            } else {
                currentOnClick = onClick;
                onClickBits = 1024;
            }
            dirty |= onClickBits;
        } else {
            currentOnClick = onClick;
        }
        // 1170 is 2 + 16 + 128 + 1024, the same value of all four slots.
        if ((dirty & 0x16db) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are resolved inside a defaults group. When the caller's bit 0 is set and
            // the composer reports defaults as still valid, the group is skipped and the values as
            // passed are used.
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if (onActionDefault != 0) {
                    currentOnAction = null;
                }
                if ((layoutFlags & 8) != 0) {
                    // An omitted onClick becomes the shared DefaultCallbacks.noOp instead of null.
                    currentOnClick = DefaultCallbacks.noOp;
                }
            }
            composerImpl.endDefaults();
            // Both early exits close the restart group themselves, because returning before the
            // final endRestartGroup would leave the group open. The card is drawn only when title
            // and subtitle are both set.
            String title = actionHandler.title;
            if (title == null) {
                ScopeUpdateScope scope = composerImpl.endRestartGroup();
                if (scope == null) {
                    return;
                }
                scope.block = new DialogLambda(actionHandler, currentModifier, currentOnAction, currentOnClick,
                        changed, layoutFlags);
                return;
            }
            String subtitle = actionHandler.subtitle;
            if (subtitle == null) {
                ScopeUpdateScope scope = composerImpl.endRestartGroup();
                if (scope == null) {
                    return;
                }
                scope.block = new BodyRestartLambda(actionHandler, currentModifier, currentOnAction, currentOnClick,
                        changed, layoutFlags);
                return;
            }
            String badgeLabel = actionHandler.badgeLabel;
            // A missing badge label falls back to a fixed label string. A missing body becomes the
            // empty string, so the card still draws without body text.
            String badge = badgeLabel == null ? "\u0420\u0435\u043a\u043b\u0430\u043c\u0430" : badgeLabel;
            String body = actionHandler.body;
            String bodyText = body == null ? "" : body;
            // Each color is resolved by rememberColor with its own fallback lambda. All of these
            // calls receive the composer, so their order must stay stable between compositions.
            long titleColor = ColorUtils.rememberColor(actionHandler.titleColor, NoOpLambda.INSTANCE, composerImpl);
            long subtitleColor = ColorUtils.rememberColor(actionHandler.subtitleColor, NoOpAction4.instance,
                    composerImpl);
            long accentColor = ColorUtils.rememberColor(actionHandler.accentColor, UnitLambda.INSTANCE, composerImpl);
            long badgeColor = ColorUtils.rememberColor(actionHandler.badgeColor, NoOpAction3.INSTANCE, composerImpl);
            long iconColor = ColorUtils.rememberColor(actionHandler.iconColor, UnitFunction.instance, composerImpl);
            long outlineColor = ColorUtils.rememberColor(actionHandler.outlineColor, NoOpCallback.INSTANCE,
                    composerImpl);
            long backgroundColor = ColorUtils.rememberColor(actionHandler.backgroundColor, EmptyLambda.INSTANCE,
                    composerImpl);
            // The caller's modifier is extended with full width, a heightIn bound of
            // StatusDimens.padding and full height, then wrapped by composedModifier with a lambda
            // holding onAction and the handler. accentColor and cardSpacing are passed as
            // BottomBar's second and third arguments.
            float cardSpacing = StatusDimens.cardSpacing;
            BottomBar.BottomBar(ShimmerEffects.composedModifier(SizeModifiers.heightIn(
                    currentModifier.then(SizeModifiers.fillMaxWidth),
                    StatusDimens.padding).then(SizeModifiers.fillMaxHeight),
                    new ComposedModifierLambda(currentOnAction, actionHandler)),
                    accentColor, cardSpacing, 0.0F, null, null, null, null,
                    ComposableLambdas.composableLambda(composerImpl, 942310941,
                    new LearnMoreContent(title, titleColor, subtitle, subtitleColor, currentOnClick, currentOnAction,
                    actionHandler, backgroundColor, bodyText, outlineColor, iconColor, badge, badgeColor)),
                    composerImpl, 100663680, 248);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart block keeps the resolved modifier, onAction and onClick together with the
        // original changed and layoutFlags.
        scope.block = new ContentUpdateAction(actionHandler, currentModifier, currentOnAction, currentOnClick, changed,
                layoutFlags);
    }

    /**
     * Draws a labelled card whose label and description live in remembered state seeded from
     * model, and whose border variant follows model.backgroundColor. There is no layoutFlags
     * parameter, so every argument must be supplied.
     */
    public static final void ElkLabelRow(ActionHandler model, Modifier modifier, Function2 onAction,
            Function0 onFilled, Function0 animatedBorderColor, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1956021935);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(model) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onAction) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changedInstance(onFilled) ? 2048 : 1024;
        }
        // The fifth slot is folded in while computing fullDirty, which is also passed on to
        // SelectionSheetContent.
        int fullDirty = (0xe000 & changed) == 0
                ? dirty | (composerImpl.changedInstance(animatedBorderColor) ? 16384 : 8192) : dirty;
        // 0xb6db keeps bit 0 and the low and high bit of five slots. 9362 is 2 + 16 + 128 + 1024 +
        // 8192, meaning all five slots are unchanged.
        if ((0xb6db & fullDirty) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Object labelRemembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The label state is created only when its slot is empty and is not keyed on model, so
            // a later change to model.label does not update it. A null label falls back to a fixed
            // label string.
            if (labelRemembered == empty) {
                String label = model.label;
                labelRemembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(
                        label == null ? "\u0420\u0435\u043a\u043b\u0430\u043c\u0430" : label, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(labelRemembered);
            }
            MutableState labelState = (MutableState) labelRemembered;
            Object descriptionRemembered = composerImpl.rememberedValue();
            // The description follows the same rule: it is seeded once, with the empty string used
            // for null.
            if (descriptionRemembered == empty) {
                String description = model.description;
                descriptionRemembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(description == null ? "" : description, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(descriptionRemembered);
            }
            MutableState descriptionState = (MutableState) descriptionRemembered;
            long primaryColor = ColorUtils.rememberColor(model.primaryColor, NoOpFunction0.INSTANCE, composerImpl);
            long secondaryColor = ColorUtils.rememberColor(model.secondaryColor, NoOpUnitAction2.INSTANCE,
                    composerImpl);
            long accentColor = ColorUtils.rememberColor(model.accentColor, NoOpAction2.INSTANCE, composerImpl);
            long backgroundColor = ColorUtils.rememberColor(model.backgroundColor, FallbackColorLambda.INSTANCE,
                    composerImpl);
            // The long color is boxed in ColorBox so changed can compare it as an object. A
            // different backgroundColor replaces the border state with a new ColorVariant of that
            // color.
            boolean colorChanged = composerImpl.changed(new ColorBox(backgroundColor));
            Object borderRemembered = composerImpl.rememberedValue();
            if (colorChanged || borderRemembered == empty) {
                borderRemembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new ColorVariant(backgroundColor, 5), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(borderRemembered);
            }
            MutableState borderState = (MutableState) borderRemembered;
            float cardSpacing = StatusDimens.cardSpacing;
            // Unlike ElkTextBlock, the modifier chain here is not wrapped in composedModifier, and
            // the caller's modifier is used directly because it has no default.
            BottomBar.BottomBar(SizeModifiers.heightIn(
                    modifier.then(SizeModifiers.fillMaxWidth),
                    StatusDimens.padding).then(SizeModifiers.fillMaxHeight), accentColor, cardSpacing,
                    0.0F, null, null, null, null,
                    ComposableLambdas.composableLambda(composerImpl, 1726861889,
                    new SelectionSheetContent(model, secondaryColor, primaryColor, labelState, animatedBorderColor,
                    onAction, borderState, onFilled, fullDirty, descriptionState)), composerImpl,
                    100663680, 248);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart block stores the original arguments and changed, which is all that is needed
        // to re-run this function.
        scope.block = new ModuleInvoker(model, modifier, onAction, onFilled, animatedBorderColor, changed);
    }

    /**
     * Draws a footer card showing caption, helper and detail text, each empty when null, with one
     * remembered icon color. All four parameters are required.
     */
    public static final void ElkFooter(ActionHandler actionHandler, Modifier modifier, Function2 onAction,
            Function0 onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-149315200);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(actionHandler) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onAction) ? 256 : 128;
        }
        // The onClick slot is folded in only for this comparison; 1170 again means all four slots
        // are unchanged.
        if ((((changed & 0x1c00) == 0 ? dirty | (composerImpl.changedInstance(onClick) ? 2048 : 1024) : dirty)
                & 0x16db) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String caption = actionHandler.caption;
            String captionText = caption == null ? "" : caption;
            String helper = actionHandler.helper;
            String helperText = helper == null ? "" : helper;
            String detail = actionHandler.detail;
            String detailText = detail == null ? "" : detail;
            // Only the icon color is resolved here, and BottomBar receives 0L as its color
            // argument instead of a handler color.
            long iconColor = ColorUtils.rememberColor(actionHandler.iconColor, UnitFunction2.instance, composerImpl);
            float cardSpacing = StatusDimens.cardSpacing;
            BottomBar.BottomBar(SizeModifiers.heightIn(
                    modifier.then(SizeModifiers.fillMaxWidth),
                    StatusDimens.padding).then(SizeModifiers.fillMaxHeight), 0L, cardSpacing, 0.0F, null,
                    null, null, null,
                    ComposableLambdas.composableLambda(composerImpl, 1755110290,
                    new FooterContent(iconColor, captionText, onAction, actionHandler, onClick, helperText,
                    detailText)), composerImpl, 100663680, 250);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new ElkTextLambda(actionHandler, modifier, onAction, onClick, changed);
    }

    /**
     * Binds actionHandler to an ElkVisibilityController and chooses what to draw from the
     * controller's state: a section while visible, a flip card when the shown handler is a fill,
     * otherwise nothing. In layoutFlags, bits 0x1 to 0x40 mark omitted parameters in order from
     * actionHandler to onDismissRequest.
     */
    public static final void ElkViewModelHost(ActionHandler actionHandler, long delay, Modifier modifier,
            Function2 onAction, Function0 onLongClick, Function1 onClick, boolean onDismissRequest, Composer composer,
            int changed, int layoutFlags) {
        // The caller's handler is kept for use when the controller state holds no ActionHandler.
        ActionHandler fallback = actionHandler;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1496528964);
        int dirty;
        if ((layoutFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(actionHandler) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((layoutFlags & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // delay is a primitive long, so changed compares it by value.
            dirty |= composerImpl.changed(delay) ? 32 : 16;
        }
        int modifierDefault = layoutFlags & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int onActionDefault = layoutFlags & 8;
        Function2 currentOnAction;
        if (onActionDefault != 0) {
            dirty |= 0xc00;
            currentOnAction = onAction;
        } else if ((changed & 0x1c00) == 0) {
            currentOnAction = onAction;
            dirty |= composerImpl.changedInstance(onAction) ? 2048 : 1024;
        } else {
            currentOnAction = onAction;
        }
        if ((layoutFlags & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onLongClick) ? 16384 : 8192;
        }
        int onClickDefault = layoutFlags & 0x20;
        Function1 currentOnClick;
        if (onClickDefault != 0) {
            dirty |= 0x30000;
            currentOnClick = onClick;
        } else if ((changed & 0x70000) == 0) {
            currentOnClick = onClick;
            dirty |= composerImpl.changedInstance(onClick) ? 131072 : 65536;
        } else {
            currentOnClick = onClick;
        }
        if ((layoutFlags & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((0x380000 & changed) == 0) {
            dirty |= composerImpl.changed(onDismissRequest) ? 1048576 : 524288;
        }
        // 599186 is the sum of the same values of all seven slots, from 2 up to 524288.
        if ((0x2db6db & dirty) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (onActionDefault != 0) {
                currentOnAction = null;
            }
            if (onClickDefault != 0) {
                currentOnClick = null;
            }
            // The view model is keyed by the action's hash so every action gets its own controller.
            String key = String.valueOf(actionHandler.hashCode());
            // The controller lookup runs in its own replaceable group, closed by end(false) below,
            // so its slots stay apart from the rest of the body.
            composerImpl.startReplaceableGroup(455554759);
            EmptyResult current = LocalViewModelStoreOwner.current(composerImpl);
            if (current == null) {
                TaskDispatcher2.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // The key is compared alongside a constant null second key. A new hashCode string
            // requests an ElkVisibilityController again under the new key.
            boolean keyChanged = composerImpl.changed(key) | composerImpl.changed(null);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (keyChanged || rememberedValue == empty) {
                rememberedValue = ComposeViewModels.rememberViewModel(current,
                        Reflection.getOrCreateKotlinClass(ElkVisibilityController.class), key, null, 2, null,
                        composerImpl);
            }
            // The controller comes out of the MutableState returned by rememberViewModel and is
            // cast to ElkVisibilityController, the class it was requested for.
            ViewModel viewModel = (ViewModel) ((MutableState) rememberedValue).getValue();
            composerImpl.end(false);
            ElkVisibilityController elkVisibilityController = (ElkVisibilityController) viewModel;
            ReadableState collectAsState = FlowStates.collectAsState(elkVisibilityController.visibilityFlow,
                    String.valueOf(actionHandler.hashCode()), composerImpl, 8, 0);
            // The controller is the only key given to this effect, so a change to actionHandler
            // alone does not restart ContainerSuspendLambda.
            Effects.launchedEffectOneKey(composerImpl, elkVisibilityController,
                    new ContainerSuspendLambda(elkVisibilityController, actionHandler, null));
            ELKData data = ((ElkVisibilityState) collectAsState.getValue()).data;
            // A state whose data is not an ActionHandler, including null data, falls back to the
            // caller's handler.
            ActionHandler shownAction = data instanceof ActionHandler ? (ActionHandler) data : null;
            if (shownAction == null) {
                shownAction = fallback;
            }
            // With fill false, visible selects the section and not visible selects hiddenEmpty.
            // With fill true, the flip card is drawn whatever visible says.
            boolean showSection = ((ElkVisibilityState) collectAsState.getValue()).visible && !shownAction.isFill();
            boolean hiddenEmpty = !((ElkVisibilityState) collectAsState.getValue()).visible && !shownAction.isFill();
            boolean fill = shownAction.isFill();
            boolean textChanged = composerImpl.changed(((ElkVisibilityState) collectAsState.getValue()).text);
            Object textRemembered = composerImpl.rememberedValue();
            // The text state is replaced whenever the state's text differs from the previous pass.
            if (textChanged || textRemembered == empty) {
                textRemembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(((ElkVisibilityState) collectAsState.getValue()).text, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(textRemembered);
            }
            ReadableState textState = (MutableState) textRemembered;
            boolean actionChanged = composerImpl.changed(shownAction);
            Object shownRemembered = composerImpl.rememberedValue();
            // shownState resets to false each time the shown handler changes, and it is handed to
            // HideVisibilityAction below.
            if (actionChanged || shownRemembered == empty) {
                shownRemembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(shownRemembered);
            }
            MutableState shownState = (MutableState) shownRemembered;
            // While shownState holds true and onDismissRequest is false, each pass through here
            // sends a ShowActionWithDelay with zero delay for the shown handler.
            if ((Boolean) shownState.getValue() && !onDismissRequest) {
                elkVisibilityController.onAction(new ShowActionWithDelay(shownAction, 0L));
            }
            if (showSection) {
                // Each branch uses its own replaceable-group key, so switching branches discards
                // the other branch's slots instead of mixing them.
                composerImpl.startReplaceableGroup(1085572783);
                // dirty >> 6 & 0xe moves the modifier's change bits from slot 0x380 into the
                // callee's first slot.
                SectionCardKt.renderSection(dirty >> 6 & 0xe, 0,
                        TextInputIconHelper.errorColor((UiSnapshot) textState.getValue(), composerImpl), composerImpl,
                        currentModifier);
                composerImpl.end(false);
            } else if (fill) {
                composerImpl.startReplaceableGroup(1085572917);
                ShowAbstractAction showAction = new ShowAbstractAction(elkVisibilityController);
                HideVisibilityAction hideAction = new HideVisibilityAction(elkVisibilityController, shownAction, delay,
                        onLongClick, shownState);
                // Change bits are remapped into FlipCardContent's slots: modifier moves from 0x380
                // to 0x70 by >> 3, and onDismissRequest moves from 0x380000 to 0x380 by >> 12 to
                // become reverse. onAction stays at 0x1c00 as back, and onClick stays at 0x70000
                // as onFront. Every other slot is 0, so the callee compares front and the three
                // new lambdas itself, and layoutFlags 0 means nothing is omitted.
                FlipCardContent(shownAction, currentModifier, onDismissRequest, currentOnAction, showAction,
                        currentOnClick, hideAction, new DispatchActionLambda(elkVisibilityController, shownAction),
                        composerImpl, dirty & 0x70000 | (dirty >> 3 & 0x70 | dirty >> 12 & 0x380 | dirty & 0x1c00), 0);
                composerImpl.end(false);
            } else if (hiddenEmpty) {
                // Both remaining branches open and close an empty group and draw nothing.
                composerImpl.startReplaceableGroup(1085573623);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceableGroup(1085573630);
                composerImpl.end(false);
            }
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart block stores the resolved modifier and callbacks together with the original
        // changed and layoutFlags.
        scope.block = new ComposableInvoker3(actionHandler, delay, currentModifier, currentOnAction, onLongClick,
                currentOnClick, onDismissRequest, changed, layoutFlags);
    }
}
