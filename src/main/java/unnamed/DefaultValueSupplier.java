/*
 * Supplies default or lazily built values through one Function0, where the kind fixed at
 * construction picks the branch in invoke. Branches return dp-based pixel sizes, default records,
 * linear map animations, outline providers, empty Pair arrays, an item list, fixed strings or
 * Unit. Two kinds always throw because a required CompositionLocal has no value. Branches that
 * call a constructor build a new object on every invoke.
 */
package unnamed;

import com.yandex.mapkit.Animation;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.app.App;
import ru.talvira.app.api.ApiClient;
import ru.talvira.app.screens.pharmacies.QuickOrderMapScreen;
import ru.talvira.app.utils.reminder.ReminderProcessingService;
import ru.talvira.app.utils.reminder.RemindersInstallerBroadcastReceiver;

public final class DefaultValueSupplier implements Function0 {
    /**
     * Selects the branch. Values 0 to 28 have their own case, and any other value falls to the
     * default branch.
     */
    public final int kind;

    /**
     * owner is accepted but not stored; only the kind affects invoke.
     */
    public DefaultValueSupplier(Object owner, int i) {
        this.kind = i;
    }

    public DefaultValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Converts 8 dp to pixels and wraps the result; kind 1 does the same for 4 dp.
                return DpConverter.of(AndroidUtils.dpToPx(8));
            case 1:
                return DpConverter.of(AndroidUtils.dpToPx(4));
            case 2:
                // Reading this default always fails, so a value must be provided before it is
                // read. Kind 6 behaves the same way for the saved state registry owner.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 3:
                StaticProvidableValue before = StaticLocalHolder.local;
                return null;
            case 4:
                StaticProvidableValue radiusProvider = RadiusLocalHolder.local;
                return null;
            case 5:
                StateRecordFactory factory = StateLocalHolder.local;
                return RecordDefaults.instance;
            case 6:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 7:
                ProductImageLoader cache = App.imageLoader;
                LocationContext locationContext = AppServices.getData();
                ApiClient client = AppServices.getRpc();
                // Builds a new ApiServices from the shared location context and API client on each
                // call.
                return new ApiServices(locationContext, client);
            case 8: {
                Animation.Type type = Animation.Type.LINEAR;
                // Linear animation with a duration argument of 0.3; kind 9 passes 0.6, twice that
                // value.
                return new Animation(type, 0.3f);
            }
            case 9: {
                Animation.Type type = Animation.Type.LINEAR;
                return new Animation(type, 0.6f);
            }
            case 10:
                DelegatedProperty[] properties = FilterDialog.delegatedProperties;
                return new DelayedMainHandler();
            case 11:
                DelegatedProperty[] properties2 = MapPriceOnlyFilterDialog.delegatedProperties;
                return new DelayedMainHandler();
            case 12:
                // Returns the raw pixel value for 24 dp without the wrapper used by kinds 0 and 1;
                // kind 13 does the same for 16 dp.
                return AndroidUtils.dpToPx(24);
            case 13:
                return AndroidUtils.dpToPx(16);
            case 14:
                // Kinds 14 to 18 differ only in the ShapeOutlineProvider argument, which counts
                // down from 5 to 1.
                return new ShapeOutlineProvider(5);
            case 15:
                return new ShapeOutlineProvider(4);
            case 16:
                return new ShapeOutlineProvider(3);
            case 17:
                return new ShapeOutlineProvider(2);
            case 18:
                return new ShapeOutlineProvider(1);
            case 19:
                return new LazyDefault();
            case 20:
                DelegatedProperty[] properties3 = AprilRulesFragment2.delegatedProperties;
                ValueSupplier supplier = new ValueSupplier(2);
                BindingInflater inflater = BindingInflater.instance;
                // One delegate renders ItemRowBinding rows, inflated through the shared
                // BindingInflater and given a ValueSupplier of kind 2.
                ItemDelegate[] recyclerDelegates = {
                    new RenderRule(inflater, ItemRowBinding.class, null, supplier)
                };
                return new MutableItemList(recyclerDelegates);
            case 21:
                // Kinds 21 to 23 each return a new Pair array of length zero.
                return new Pair[0];
            case 22:
                return new Pair[0];
            case 23:
                return new Pair[0];
            case 24:
                int initialValue = QuickOrderMapScreen.INITIAL_VALUE;
                return Boolean.FALSE;
            case 25:
                int version = ReminderProcessingService.version;
                // Kinds 25 and 27 return a fixed string equal to the name of the class whose field
                // they just read.
                return "ReminderProcessingService";
            case 26:
                return Unit.INSTANCE;
            case 27:
                int version2 = RemindersInstallerBroadcastReceiver.version;
                return "RemindersInstallerBroadcastReceiver";
            case 28:
                return new FallbackState();
            default:
                // Any kind outside 0 to 28 lands here, so an unexpected kind yields a new
                // FallbackConfig rather than an error.
                return new FallbackConfig();
        }
    }
}
