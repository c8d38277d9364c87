/*
 * Composable web screen that shows either web content with an optional PDF overlay or a panel from
 * ErrorPanel.show, switching on a remembered flag that starts true. It packs each parameter's
 * change state into $dirty so unchanged calls can skip. States and callback wrappers live in
 * positional composer slots, and a restart block reruns the screen with the same arguments.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import unnamed.AnimatedFloatValue;
import unnamed.AnimationSpecs;
import unnamed.AnimationStateHelper;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.DeferredValue;
import unnamed.ItemKey;
import unnamed.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import unnamed.ModifierDefaults;
import unnamed.ModifierExt;
import androidx.compose.runtime.MutableState;
public abstract class WebViewScreenKt {
    /**
     * Resolved on the first getValue in SYNCHRONIZED mode, then shared by every call of
     * WebViewScreen.
     */
    public static final DeferredValue lazyHolder = LazyFactory.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveSingletonLambda.INSTANCE);

    public static final void WebViewScreen(Function0 onBack, Modifier modifierParam, final Function0 onDismiss,
                                           final Function0 onFinish, final Function1 onLinkClick, final Function0 onLoadStart,
                                           final Function0 onLoadFinish, final Function0 onShare, final Function0 onRefresh,
                                           Composer composer, int $changed, int $default) {
        Modifier modifier;
        // Each getClass() fails fast with NullPointerException on a null callback; modifierParam
        // is unchecked because it can be defaulted.
        onBack.getClass();
        onDismiss.getClass();
        onFinish.getClass();
        onLinkClick.getClass();
        onLoadStart.getClass();
        onLoadFinish.getClass();
        onShare.getClass();
        onRefresh.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.beginGroup(-1595301912);
        // $dirty holds three bits per parameter from bit 1 up (onBack mask 14, modifier 112, then
        // ×8 each): 2 means same, 4 different and 6 static. Bits supplied in $changed are kept;
        // otherwise the composer compares against the last call.
        int $dirty = $changed;
        final int i = $default;
        // A set $default bit means the argument was omitted, so its slot is marked static without
        // comparison.
        if ((i & 1) != 0 ) {
            $dirty |= 6;
            modifier = modifierParam;
        } else if (($changed & 14) == 0) {
            modifier = modifierParam;
            $dirty |= $composer.changedInstance(onBack) ? 4 : 2;
        } else {
            modifier = modifierParam;
        }
        if ((i & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer.changed(modifierParam) ? 32 : 16;
        }
        if ((i & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer.changedInstance(onDismiss) ? 256 : 128;
        }
        if ((i & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= $composer.changedInstance(onFinish) ? 2048 : 1024;
        }
        if ((i & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 57344) == 0) {
            $dirty |= $composer.changedInstance(onLinkClick) ? 16384 : 8192;
        }
        if ((i & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 458752) == 0) {
            $dirty |= $composer.changedInstance(onLoadStart) ? 131072 : 65536;
        }
        if ((i & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 3670016) == 0) {
            $dirty |= $composer.changedInstance(onLoadFinish) ? 1048576 : 524288;
        }
        if ((i & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 29360128) == 0) {
            $dirty |= $composer.changedInstance(onShare) ? 8388608 : 4194304;
        }
        if ((i & 256) != 0) {
            $dirty |= 100663296;
        } else if (($changed & 234881024) == 0) {
            $dirty |= $composer.changedInstance(onRefresh) ? 67108864 : 33554432;
        }
        // Skipping requires bit 0 clear, every slot same or static, and a composer willing to
        // skip. Example: a new onDismiss sets 256 in its slot, the masked value then differs from
        // 38347922, and the body runs.
        if (($dirty & 191739611) == 38347922 && $composer.isSkipping()) {
            $composer.skipToEnd();
        } else {
            // The default modifier is substituted only when the body actually runs.
            if ((i & 2) != 0) {
                modifier = ModifierDefaults.defaultModifier;
            }

            // The color comes from the key of the snapshot collected from the lazily resolved
            // store.
            final long color = ColorResolver.resolveColor(((UiSnapshot) StateCollector.collect(((UiStateStore) (AuthSession) lazyHolder.getValue()).snapshotStateView, null, $composer, 8, 1).getValue()).key, $composer, 0);
            // Composer.Empty marks a slot never written; each remembered value is created once and
            // stored with updateValue. Slots are positional, so remember calls must keep their
            // order across recompositions.
            Object empty = Composer.Companion.getEmpty();
            Object cachedLoading = $composer.rememberedValue();
            if (cachedLoading == empty) {
                // The flag starts true, so the first composition takes the web-content branch.
                cachedLoading = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateValue(cachedLoading);
            }
            MutableState isLoadingMainPage$delegate = (MutableState) cachedLoading;
            // The two branches open replace groups with different keys, so their remembered slots
            // never mix when the flag flips.
            if (!((Boolean)isLoadingMainPage$delegate.getValue()).booleanValue()) {
                $composer.beginReplaceGroup(1484503937);
                // onLoadStart runs during composition, every time this branch composes, not once.
                onLoadStart.invoke();
                // Non-short-circuit | makes both changed() calls run every time, keeping slot
                // order stable; the action is rebuilt when either input changes.
                boolean finishInvalid = $composer.changed(onLoadFinish) | $composer.changed(isLoadingMainPage$delegate);
                Object cachedFinish = $composer.rememberedValue();
                if (finishInvalid || cachedFinish == empty){
                    cachedFinish = new FlagSetterAction(onLoadFinish, isLoadingMainPage$delegate);
                    $composer.updateValue(cachedFinish);
                }
                // ($dirty >> 6) & 112 moves onFinish's bits from shift 10 to shift 4, the slot of
                // ErrorPanel.show's second argument.
                ErrorPanel.show(color, onFinish, (Function0) cachedFinish, null, false, $composer, ($dirty >> 6) & 112, 24);
                $composer.endGroup(false);
            } else {
                $composer.beginReplaceGroup(1484504157);
                Object cachedPdfUrl = $composer.rememberedValue();
                if (cachedPdfUrl == empty) {
                    // The pdfUrl state starts as an empty string.
                    cachedPdfUrl = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    $composer.updateValue(cachedPdfUrl);
                }
                MutableState pdfUrl$delegate = (MutableState) cachedPdfUrl;
                boolean toggleInvalid = $composer.changed(isLoadingMainPage$delegate);
                Object cachedToggle = $composer.rememberedValue();
                if (toggleInvalid || cachedToggle == empty) {
                    cachedToggle = new LoadingToggleLambda(isLoadingMainPage$delegate);
                    $composer.updateValue(cachedToggle);
                }
                Function0 toggleLoading = (Function0) cachedToggle;
                boolean textInvalid = $composer.changed(pdfUrl$delegate);
                Object cachedTextUpdate = $composer.rememberedValue();
                if (textInvalid || cachedTextUpdate == empty) {
                    cachedTextUpdate = new TextStateLambda(pdfUrl$delegate);
                    $composer.updateValue(cachedTextUpdate);
                }
                // The flags forward onBack, modifier, onDismiss and onFinish as they are, shift
                // onLinkClick from slot 4 to slot 6 by << 6, and keep onShare and onRefresh in
                // slots 7 and 8; slots 4 and 5, the remembered lambdas, stay 0.
                WebViewContent.render((Function0) onBack, modifier, onDismiss, onFinish, toggleLoading, (Function1) cachedTextUpdate, (Function1) onLinkClick, (Function0) onShare, (Function0) onRefresh, $composer, ($dirty & 8190) | (($dirty << 6) & 3670016) | ($dirty & 29360128) | ($dirty & 234881024), 0);
                // Target alpha is 0 when StringsKt.I reports true for the URL text and 1
                // otherwise, animated with a spec built from 50f.
                AnimatedFloatValue fadeAnimation = AnimationStateHelper.rememberAnimatedFloat(StringsKt.I((CharSequence)((String) pdfUrl$delegate.getValue())) ? 0.0f : 1.0f, AnimationSpecs.floatSpec(50.0f, null, 5), "WebViewPDFScreen", $composer, 3120);
                // The PDF view stays composed while the alpha is non-zero, so it remains visible
                // through a fade-out and leaves only once the alpha reaches 0.
                if (((Number) fadeAnimation.getValue()).floatValue() != 0.0f) {
                    Modifier alphaModifier = ModifierExt.alpha(modifier, ((Number) fadeAnimation.getValue()).floatValue());
                    String value = (String) pdfUrl$delegate.getValue();
                    boolean clearFlagInvalid = $composer.changed(isLoadingMainPage$delegate);
                    Object cachedClearFlag = $composer.rememberedValue();
                    if (clearFlagInvalid || cachedClearFlag == empty) {
                        cachedClearFlag = new ClearFlagLambda(isLoadingMainPage$delegate);
                        $composer.updateValue(cachedClearFlag);
                    }
                    Function0 clearLoading = (Function0) cachedClearFlag;
                    boolean clearTextInvalid = $composer.changed(pdfUrl$delegate);
                    Object cachedClearText = $composer.rememberedValue();
                    if (clearTextInvalid || cachedClearText == empty) {
                        cachedClearText = new ClearTextAction(pdfUrl$delegate);
                        $composer.updateValue(cachedClearText);
                    }
                    SizeProvider.renderPdf(value, alphaModifier, null, clearLoading, (Function0) cachedClearText, $composer, 0, 4);
                }
                $composer.endGroup(false);
            }
        }
        ItemKey itemKeyEndRestart = $composer.endRestart();
        // A null result means there is no restart scope to update.
        if (itemKeyEndRestart == null) {
            return;
        }
        // The restart block reruns WebViewScreen with the same arguments and the original $changed
        // and $default.
        itemKeyEndRestart.block = new WebViewScreenUpdateLambda(onBack, modifier, onDismiss, onFinish, onLinkClick, onLoadStart, onLoadFinish, onShare, onRefresh, $changed, $default);
    }
}
