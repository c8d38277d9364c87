/*
 * A single Function1 whose behaviour is picked by an integer kind; each case casts its argument
 * and returns a value. Several cases build screen models from an ArgumentReader: they read the
 * saved-state bundle and, where required, screen params and context, throwing NullPointerException
 * when a required value is missing. Other cases map items to ids or booleans, return fixed values,
 * format text, log a datastore corruption, or notify registered snapshot listeners.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import ru.talvira.api.model.ApiKitSummary;
import ru.talvira.app.screens.delivery.DeliveryFiltersScreen;
import ru.talvira.app.utils.ScreenParams;

public final class ScreenSwitchFunction implements Function1 {
    public final int kind;

    public ScreenSwitchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Holds the result for kinds 12 and 13 and stays false when the argument isn't a
        // SelectableItem.
        boolean z = false;
        switch (this.kind) {
            case 0:
                ArgumentReader screen = (ArgumentReader) obj;
                // The values read from the static delegatedProperties fields here and below are
                // discarded, though each read still initializes its owning class.
                Object properties = DeliveryOptionsViewModel.delegatedProperties;
                DeliveryOptionsViewModel deliveryOptionsViewModel = new DeliveryOptionsViewModel((Bundle) screen.get(SavedStateSupport.BUNDLE_KEY), SavedStateSupport.createFactory(screen));
                return deliveryOptionsViewModel;
            case 1:
                ArgumentReader screen2 = (ArgumentReader) obj;
                Object properties2 = CartScreen.delegatedProperties;
                Object obj2 = screen2.get(ParamKeys.SCREEN_PARAMS);
                // Screen params are checked before context, so when both are missing the exception
                // comes from the params check.
                if (obj2 == null) {
                    throw new NullPointerException();
                }
                Object obj3 = screen2.get(ContextKeys.CONTEXT);
                if (obj3 != null) {
                    return new CartScreen(SavedStateSupport.createFactory(screen2), (Context) obj3, (Bundle) screen2.get(SavedStateSupport.BUNDLE_KEY), (ScreenParams) obj2);
                }
                throw new NullPointerException();
            case 2:
                SelectableOption item = (SelectableOption) obj;
                Object properties3 = DeliveryFiltersScreen.delegatedProperties;
                return item.optionId;
            case 3:
                Object properties4 = DeliveryFiltersScreen.delegatedProperties;
                return 2131952816L;
            case 4:
                ArgumentReader screen3 = (ArgumentReader) obj;
                Object properties5 = MenuSheetScreen.delegatedProperties;
                Object obj4 = screen3.get(ParamKeys.SCREEN_PARAMS);
                if (obj4 == null) {
                    throw new NullPointerException();
                }
                Object obj5 = screen3.get(ContextKeys.CONTEXT);
                if (obj5 != null) {
                    BaseScreenModel model = new MenuSheetScreen(SavedStateSupport.createFactory(screen3), (Context) obj5, (Bundle) screen3.get(SavedStateSupport.BUNDLE_KEY), (ScreenParams) obj4);
                    // Unlike the other screen models built here, the menu sheet model is
                    // initialized before it is returned.
                    model.initialize();
                    return model;
                }
                throw new NullPointerException();
            case 5:
                ArgumentReader screen4 = (ArgumentReader) obj;
                Object properties6 = SettingsScreen.delegatedProperties;
                Object obj6 = screen4.get(ParamKeys.SCREEN_PARAMS);
                if (obj6 != null) {
                    return new SettingsScreen((ScreenParams) obj6, (Bundle) screen4.get(SavedStateSupport.BUNDLE_KEY));
                }
                throw new NullPointerException();
            case 6:
                return Unit.INSTANCE;
            case 7:
                ArgumentReader screen5 = (ArgumentReader) obj;
                Object properties7 = ChooseAddressScreen.delegatedProperties;
                return new ChooseAddressScreen((Bundle) screen5.get(SavedStateSupport.BUNDLE_KEY));
            case 8:
                String text = (String) obj;
                // Takes a one-character slice via StringSlicer and upper-cases it with
                // Locale.ROOT, so the result does not depend on the device locale.
                String upperCase = StringSlicer.take(1, text).toUpperCase(Locale.ROOT);
                return upperCase;
            case 9:
                MatchResult match = (MatchResult) obj;
                // Wraps the matched text in a tel: anchor and uses it as both link target and
                // visible text; for example, 123 becomes <a href='tel:123'>123</a>.
                return StringConcat.concat("<a href='tel:", match.getValue(), "'>", match.getValue(), "</a>");
            case 10:
                AddressListEntry entry = (AddressEntry) obj;
                return Long.valueOf(entry.getCount());
            case 11:
                return 2131952459L;
            case 12:
                // Kinds 12 and 13 split items by selection: 12 is true only for a selected
                // SelectableItem and 13 only for an unselected one. Any other object is false for
                // both.
                if ((obj instanceof SelectableItem) && ((SelectableItem) obj).selected) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 13:
                if ((obj instanceof SelectableItem) && !((SelectableItem) obj).selected) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 14:
                ValueItem valueItem = (ValueItem) obj;
                return valueItem.value;
            case 15:
                ValueEntry valueEntry = (ValueEntry) obj;
                return valueEntry.value;
            // Kinds 16 to 19, 23 and 24 return the constant 1L whatever the argument.
            case 16:
                return 1L;
            case 17:
                return 1L;
            case 18:
                return 1L;
            case 19:
                return 1L;
            case 20:
                ProductItemState state = (ProductItemState) obj;
                return state.product.id;
            case 21:
                ProductCard card = (ProductCard) obj;
                return card.product.getId();
            case 22:
                AdItem adItem = (AdItem) obj;
                return Boolean.valueOf(adItem instanceof ContentAdItem);
            case 23:
                return 1L;
            case 24:
                return 1L;
            case 25:
                CorruptionEvent event = (CorruptionEvent) obj;
                // Logs the corruption event as a warning and returns the default session config in
                // its place.
                io.sentry.android.core.SentryLogcatAdapter.w("FirebaseSessions", "CorruptionException in session configs DataStore", event);
                return TypedSerializer.defaultSessionConfig;
            case 26:
                // Listeners are called while holding the SnapshotObservers lock. The size is read
                // once, so each listener present at entry is invoked in list order with the same
                // argument.
                synchronized (SnapshotObservers.sync) {
                    List list = SnapshotObservers.listeners;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((Function1) list.get(i)).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            case 27:
                BlockItem block = (BlockItem) obj;
                // Kind 27 tests for an advert block of type MainAdverts; the default case,
                // covering any other kind, tests for GroupAdverts.
                return Boolean.valueOf((block instanceof AdvertBlockItem) && ((AdvertBlockItem) block).type == AdvertType.MainAdverts);
            case 28:
                ApiKitSummary summary = (ApiKitSummary) obj;
                return summary.getId();
            default:
                BlockItem block2 = (BlockItem) obj;
                return Boolean.valueOf((block2 instanceof AdvertBlockItem) && ((AdvertBlockItem) block2).type == AdvertType.GroupAdverts);
        }
    }
}
