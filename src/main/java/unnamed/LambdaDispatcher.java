/*
 * Packs many small one-argument functions into one Function1 class. The case index chosen at
 * construction decides what invoke() does with its argument. The cases forward Throwables to
 * AuthActivity handlers, pull numeric or id keys out of entries, and return the constant 1L or
 * Unit. Others build screen models from values read through an ArgumentReader, or test who created
 * a chat message. The argument is cast to the type each case expects, so a mismatched argument
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.vk.id.internal.auth.AuthActivity;
import com.vk.id.internal.auth.AuthActivity$handleStartAuth$1;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.bradetro.sdk.entity.Bot;
import ru.bradetro.sdk.entity.FileMessage;
import ru.bradetro.sdk.entity.TextMessage;
import ru.bradetro.sdk.entity.Visitor;
import ru.talvira.app.model.storable.FilterElement;
import ru.talvira.app.utils.ScreenParams;

public final class LambdaDispatcher implements Function1 {

    /**
     * Fixed per instance. It selects the branch in invoke(). Any value outside 0 to 28 falls
     * through to the default branch.
     */
    public final int caseIndex;

    public LambdaDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object arg) {
        int caseIndex = this.caseIndex;
        // These three keys are loaded on every call, whichever case runs. Only the ArgumentReader
        // cases use them.
        ContextKey contextKey = ContextKeys.context;
        AppHelpers bundleKey = SavedStateCollector.argumentsKey;
        EntryFilter paramsKey = ParamKeys.screenParams;
        switch (caseIndex) {
            case 0: return AuthActivity.c((Throwable) arg);
            case 1: return AuthActivity.k((Throwable) arg);
            case 2: return AuthActivity.d((Throwable) arg);
            case 3: return AuthActivity.l((Throwable) arg);
            case 4: return AuthActivity$handleStartAuth$1.a((Throwable) arg);
            // Returns the enum ordinal boxed as a Long. For example, ordinal 2 becomes 2L.
            case 5: return (long) ((AuthVariant) arg).authVariant.ordinal();
            case 6: return (long) ((IndexedEntry) arg).index;
            case 7: return 1L;
            case 8: return 1L;
            case 9: {
                ArgumentReader mp = (ArgumentReader) arg;
                Object delegates = YandexAuthViewModel.propertyDelegates;
                // Screen params and context are required, and requireNonNull throws
                // NullPointerException if either is absent. The saved bundle may be null.
                ScreenParams params = (ScreenParams) Objects.requireNonNull(mp.read(paramsKey));
                Context context = (Context) Objects.requireNonNull(mp.read(contextKey));
                ScreenScope screenScope = SavedStateCollector.createScope(mp);
                Bundle bundle = (Bundle) mp.read(bundleKey);
                return new YandexAuthViewModel(screenScope, context, bundle,  params);
            }
            case 10: {
                ArgumentReader mp = (ArgumentReader) arg;
                Object delegates = OrderTargetActionScreen.PROPERTIES;
                ScreenParams params = (ScreenParams) Objects.requireNonNull(mp.read(paramsKey));
                Context context = (Context) Objects.requireNonNull(mp.read(contextKey));
                ScreenScope screenScope = SavedStateCollector.createScope(mp);
                Bundle bundle = (Bundle) mp.read(bundleKey);
                return new OrderTargetActionScreen(screenScope, context, bundle, params);
            }
            case 11: return Unit.INSTANCE;
            case 12: return Unit.INSTANCE;
            case 13: {
                ArgumentReader mp = (ArgumentReader) arg;
                Object delegates = SimpleScreenModel.propertyDelegates;
                ScreenParams params = (ScreenParams) Objects.requireNonNull(mp.read(paramsKey));
                // This model needs only the params and the bundle, with no context and no scope.
                Bundle bundle = (Bundle) mp.read(bundleKey);
                return new SimpleScreenModel(params, bundle);
            }
            case 14: {
                LocalValueConsumer target = (LocalValueConsumer) arg;
                LocalKey contextLocal = AndroidLocals.LOCAL_CONTEXT;
                // TV devices (leanback) get a different value than touch devices
                return !((Context) ProductMapper.currentValue(target, contextLocal)).getPackageManager().hasSystemFeature("android.software.leanback") ? ScrollClampDefaults.STANDARD : Dependencies.registry;
            }
            case 15: ConfigDefaults.applyDefaults((ConfigBuilder) arg, 0); return Unit.INSTANCE;
            case 16: ConfigDefaults.applyDefaults((ConfigBuilder) arg, 0); return Unit.INSTANCE;
            case 17: return (long) ((KindEntry) arg).kind.ordinal();
            case 18: return ((AvailableOffer) arg).product.id;
            case 19: return ((IdEntry) arg).id;
            case 20: return 1L;
            case 21: return 1L;
            case 22: return 1L;
            case 23: return 1L;
            // Returns the argument unchanged, only cast to Iterable.
            case 24: return (Iterable) arg;
            case 25: return ((FilterElement) arg).getId();
            case 26: {
                ArgumentReader mp = (ArgumentReader) arg;
                ScreenParams params = (ScreenParams) Objects.requireNonNull(mp.read(paramsKey));
                ScreenScope screenScope = SavedStateCollector.createScope(mp);
                Bundle bundle = (Bundle) mp.read(bundleKey);
                return new ScopedScreenModel(params,bundle,screenScope);
            }
            // True only when the text message's creator is neither a Visitor nor a Bot.
            case 27: return (boolean) !(((TextMessage) arg).creator instanceof Visitor || ((TextMessage) arg).creator instanceof Bot);
            // For file messages, only a Visitor creator gives false, so a Bot creator gives true.
            case 28: return (boolean) !(((FileMessage) arg).creator instanceof Visitor);
            // Any index not listed above returns the file message's creation time in epoch
            // milliseconds.
            default: return ((FileMessage) arg).createdAt.getTime();
        }
    }

}
