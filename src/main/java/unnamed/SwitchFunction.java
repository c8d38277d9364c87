/*
 * One Function1 class that dispatches on caseIndex, fixed at construction, to many unrelated
 * one-argument functions: extractors returning long ids from list items, factories building view
 * models or screens from an ArgumentReader's params and bundle, a reader of composition locals, an
 * analytics callback, and Unit-returning no-ops. Only caseIndex is stored; the owner argument is
 * not kept. Each case casts p1 to the type it expects, so a mismatched argument throws
 * ClassCastException, and several cases end in a throw via Errors.unexpected.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiMapPartner;
import ru.talvira.api.model.ApiProductOrderList;
import ru.talvira.app.utils.DialogParams;
import ru.talvira.app.utils.ScreenParams;

public final class SwitchFunction implements Function1 {
    public final int caseIndex;

    public SwitchFunction(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
    }

    public SwitchFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.caseIndex) {
            case 0: {
                // A null id maps to -1, e.g. id 42 gives 42 and a missing id gives -1.
                IdentifiableItem arg = (IdentifiableItem) p1;
                Long id = arg.getId();
                return id != null ? id.longValue() : -1L;
            }
            case 1: {
                OrderEntry arg = (OrderEntry) p1;
                return arg.order.getOrderId();
            }
            case 2: {
                // Cases 2, 25 and 27 ignore the argument and return the constant 1L, so every
                // input gets the same value.
                return 1L;
            }
            case 3: {
                IndexedEntry arg = (IndexedEntry) p1;
                // Widens the int index to long, e.g. index 3 gives 3L.
                return (long) arg.index;
            }
            case 4: {
                ApiProductOrderList arg = (ApiProductOrderList) p1;
                return arg.getProductId();
            }
            case 5: {
                ArgumentReader arg = (ArgumentReader) p1;
                // Factory pattern: reads the params and saved Bundle from the reader under their
                // keys and builds the result; cases 16, 28 and default follow it with other params
                // and result types.
                ScreenParams params = (ScreenParams) arg.get(ParamsKeys.PARAMS);
                Bundle bundle = (Bundle) arg.get(ArgumentReaderKt.BUNDLE);
                return new ProductListViewModel(params, bundle);
            }
            case 6: {
                LocalConsumer arg = (LocalConsumer) p1;
                // Reads context, density and an EffectConfig from composition locals; with no
                // EffectConfig the result is null, otherwise a ServiceConfig built from context,
                // density and the config's color and padding.
                Context serviceContext = (Context) LocalReader.read(arg, ContextLocals.LOCAL_CONTEXT);
                DensityScope serviceDensity = (DensityScope) LocalReader.read(arg, DensityLocals.LOCAL_DENSITY);
                EffectConfig serviceStartResult = (EffectConfig) LocalReader.read(arg, SerializerHolder.serializer);
                if (serviceStartResult != null) {
                    return new ServiceConfig(serviceContext, serviceDensity, serviceStartResult.color, serviceStartResult.padding);
                }
                return null;
            }
            case 7:
                // Cases 7 to 10, 13 and 23 end in a throw via Errors.unexpected with the argument.
                throw Errors.unexpected(p1);
            case 8:
                throw Errors.unexpected(p1);
            case 9:
                throw Errors.unexpected(p1);
            case 10:
                throw Errors.unexpected(p1);
            case 11: {
                // Cases 11 and 14 ignore the argument and return Unit.
                return Unit.INSTANCE;
            }
            case 12: {
                PromotionEntry arg = (PromotionEntry) p1;
                return arg.promotion.getPromotionId();
            }
            case 13:
                throw Errors.unexpected(p1);
            case 14: {
                return Unit.INSTANCE;
            }
            case 15: {
                ListItem arg = (ListItem) p1;
                // A non-review item or a review item without a review yields null; otherwise the
                // review's id.
                ReviewListItem reviewListItem = (ReviewListItem) (!(arg instanceof ReviewListItem) ? null : arg);
                if (reviewListItem != null) {
                    Review review = reviewListItem.review;
                    if (review != null) {
                        return review.review_id;
                    }
                }
                return null;
            }
            case 16: {
                ArgumentReader arg = (ArgumentReader) p1;
                DialogParams params = (DialogParams) arg.get(ParamsKeys.PARAMS);
                Bundle bundle = (Bundle) arg.get(ArgumentReaderKt.BUNDLE);
                return new DialogViewModel(params, bundle);
            }
            case 17: {
                ApiMapPartner arg = (ApiMapPartner) p1;
                return (double) arg.getRating().getTotalRating();
            }
            // case 18: PaymentOrderScreen factory (auth screens' view model, out of the build; the program's are screens/account/Payment(Phone)CodeScreen).
            // case 19: PaymentOrderScreen2 factory (auth screens' view model, out of the build; the program's are screens/account/Payment(Phone)CodeScreen).
            case 20: {
                OrderPickupPointData arg = (OrderPickupPointData) p1;
                // Wraps the pickup point data in an HtmlTag built with case 1.
                return new HtmlTag(arg, 1);
            }
            case 21: {
                // Unboxing means a null argument throws NullPointerException; the flag is passed
                // to the checkout auth tracking call.
                boolean isLoggedIn = (Boolean) p1;
                Analytics.getInstance().trackAuth(Destination.Checkout, isLoggedIn, AuthScreenRoute.NewAccount);
                return Unit.INSTANCE;
            }
            case 22: {
                ArgumentReader arg = (ArgumentReader) p1;
                Bundle bundle = (Bundle) arg.get(ArgumentReaderKt.BUNDLE);
                StateHandle stateHandle = ArgumentReaderKt.getStateHandle(arg);
                // Builds from the bundle and the reader's state handle instead of screen params.
                return new OriginalCartFragment(bundle, stateHandle);
            }
            case 23:
                throw Errors.unexpected(p1);
            case 24: {
                ProductItem arg = (ProductItem) p1;
                return arg.id;
            }
            case 25: {
                return 1L;
            }
            case 26: {
                AnalogItem arg = (AnalogItem) p1;
                return arg.id;
            }
            case 27: {
                return 1L;
            }
            case 28: {
                ArgumentReader arg = (ArgumentReader) p1;
                ScreenParams params = (ScreenParams) arg.get(ParamsKeys.PARAMS);
                Bundle bundle = (Bundle) arg.get(ArgumentReaderKt.BUNDLE);
                return new PrescriptionScreen(params, bundle);
            }
            // Any caseIndex without its own case, including 18, 19, negative values and values
            // above 28, lands here and builds a PrescriptionResultScreen.
            default: {
                ArgumentReader arg = (ArgumentReader) p1;
                ScreenParams params = (ScreenParams) arg.get(ParamsKeys.PARAMS);
                Bundle bundle = (Bundle) arg.get(ArgumentReaderKt.BUNDLE);
                return new PrescriptionResultScreen(params, bundle);
            }
        }
    }
}
