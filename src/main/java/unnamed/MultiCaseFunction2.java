/*
 * One Function1 class whose behaviour is chosen by the caseId fixed at construction. invoke
 * switches on it and treats its argument as a different type in each case. Cases 0 to 14 map list
 * items to long identifiers, and 15 to 17 read product order fields. Cases 20 and 26 build dialog
 * view models from ViewModelExtras, and 21 handles errors from Rx threads. The rest run
 * predicates, string formatting or delegate calls. An argument of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import com.appsflyer.sdk_base.util.AndroidExtensionsKt;
import com.vk.id.internal.auth.AuthActivity;

import java.io.IOException;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiProductOrder;
import ru.talvira.app.App;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.utils.DialogParams;

public final class MultiCaseFunction2 implements Function1 {
    public final int caseId;

    public MultiCaseFunction2(int id) {
        this.caseId = id;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseId = this.caseId;
        // Only cases 20 and 26 use these two keys.
        BundleKey bundleKey = StateExtras.BUNDLE_KEY;
        DialogParamsKey paramsKey = DialogExtras.PARAMS_KEY;
        switch (caseId) {
            case 0: {
                ModelItem item = (ModelItem) obj;
                // getClass() on the cast value throws NullPointerException for a null argument
                // before any field is read; the other cases use the same pattern.
                item.getClass();
                return item.model.getId();
            }
            case 1: {
                ModelHeaderItem item = (ModelHeaderItem) obj;
                item.getClass();
                return item.model.getId();
            }
            case 2: {
                ((HeaderItem) obj).getClass();
                // Cases 2 to 5, 8, 9, 12 and 13 return the constant 1 for every item of their
                // type, so all such items share one identifier.
                return 1L;
            }
            case 3: {
                ((TitleItem) obj).getClass();
                return 1L;
            }
            case 4: {
                ((LoaderItem) obj).getClass();
                return 1L;
            }
            case 5: {
                ((EmptyItem) obj).getClass();
                return 1L;
            }
            case 6: {
                IndexedItem item = (IndexedItem) obj;
                item.getClass();
                // The int index is widened to long, so each distinct index gives a distinct
                // identifier.
                return (long) item.index;
            }
            case 7: {
                ((IconItem) obj).getClass();
                // Every IconItem gets this same fixed value.
                return 2131231385L;
            }
            case 8: {
                ((DividerItem) obj).getClass();
                return 1L;
            }
            case 9: {
                ((FooterItem) obj).getClass();
                return 1L;
            }
            case 10: {
                TypedItem item = (TypedItem) obj;
                item.getClass();
                // The identifier is the enum ordinal, so items of the same type share it, and
                // reordering the enum constants changes the values.
                return (long) item.type.ordinal();
            }
            case 11: {
                NumberedItem item = (NumberedItem) obj;
                item.getClass();
                return (long) item.number;
            }
            case 12: {
                ((SpacerItem) obj).getClass();
                return 1L;
            }
            case 13: {
                ((ButtonItem) obj).getClass();
                return 1L;
            }
            case 14: {
                KeyedItem item = (KeyedItem) obj;
                item.getClass();
                // The key's hashCode is widened to long, so distinct keys with equal hashes get
                // the same identifier.
                return (long) item.key.hashCode();
            }
            case 15: {
                ApiProductOrder order = (ApiProductOrder) obj;
                order.getClass();
                int count = order.getCount();
                Integer updatedCount = order.getUpdatedCount();
                // Remaining count is count minus updatedCount, with a missing updatedCount treated
                // as 0. Count 5 with updatedCount 2 gives 3; count 5 with no update gives 5. The
                // result is boxed as an Integer.
                return count - (updatedCount != null ? updatedCount.intValue() : 0);
            }
            case 16: {
                ApiProductOrder order = (ApiProductOrder) obj;
                order.getClass();
                Integer updatedCount = order.getUpdatedCount();
                // Effective count prefers updatedCount: count 5 with updatedCount 2 gives 2, and
                // without an update it gives 5.
                return updatedCount != null ? updatedCount.intValue() : order.getCount();
            }
            case 17: {
                ApiProductOrder order = (ApiProductOrder) obj;
                order.getClass();
                return order.getProductId();
            }
            case 18:
                return AndroidExtensionsKt.a((Byte) obj);
            case 19:
                // True for any entry that is not a PlaceholderEntry, including null, since
                // instanceof is false for null.
                return !((ListEntry) obj instanceof PlaceholderEntry);
            case 20: {
                ViewModelExtras extras = (ViewModelExtras) obj;
                extras.getClass();
                Object companion = DialogViewModel.Companion;
                // getClass() throws NullPointerException if extras.get returns null for
                // PARAMS_KEY, while the bundle under BUNDLE_KEY may be null and is passed on as
                // is.
                Object params = extras.get(paramsKey);
                params.getClass();
                DialogParams dialogParams = (DialogParams) params;
                Bundle bundle = (Bundle) extras.get(bundleKey);
                return new DialogViewModel(dialogParams, bundle);
            }
            case 21: {
                Throwable error = (Throwable) obj;
                AppCompanion appCompanion = App.Companion;
                // A DeliveryException is unwrapped to its cause so the underlying error is what
                // gets classified; one without a cause becomes null and is ignored.
                if (error instanceof DeliveryException) {
                    error = ((DeliveryException) error).getCause();
                }
                Unit result;
                // null, InterruptedException and IOException (with its subclasses) are dropped
                // silently, and every other error goes to CrashLog.log. Every path returns Unit.
                if (error == null) {
                    result = Unit.INSTANCE;
                } else if (error instanceof InterruptedException) {
                    result = Unit.INSTANCE;
                } else if (error instanceof IOException) {
                    result = Unit.INSTANCE;
                } else {
                    CrashLog.log("Got exception in Rx threads", error);
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 22: {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Key "a" with value 1 gives "a: 1", and a null key or value prints as "null".
                return key + ": " + value;
            }
            case 23:
                // Cases 23 and 25 both test for the Favorites section, and case 24 is their
                // negation.
                return ((AppScreen) obj).section == ScreenSection.Favorites;
            case 24:
                return ((AppScreen) obj).section != ScreenSection.Favorites;
            case 25:
                return ((AppScreen) obj).section == ScreenSection.Favorites;
            case 26: {
                ViewModelExtras extras = (ViewModelExtras) obj;
                extras.getClass();
                Object companion = SheetDialogViewModel.Companion;
                Object params = extras.get(paramsKey);
                params.getClass();
                DialogParams dialogParams = (DialogParams) params;
                Bundle bundle = (Bundle) extras.get(bundleKey);
                // Same extraction as case 20, but it builds a SheetDialogViewModel.
                return new SheetDialogViewModel(dialogParams, bundle);
            }
            case 27:
                return AuthActivity.n((Throwable) obj);
            case 28:
                return AuthActivity.i((Throwable) obj);
            default:
                // Taken for 29 and for any other value not listed, including negative ones.
                return AuthActivity.j((Throwable) obj);
        }
    }
}
