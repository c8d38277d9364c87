/*
 * Builds ProductEventData from lazily supplied ScreenParams in one of two modes set by the
 * constructor. Kind 0 pairs a ParamsSupplier with key-value pairs, and kind 1 pairs a Function0
 * with a ProductBlockContext. payload holds whichever second argument was given, and invoke casts
 * it back according to kind, ignoring its own argument.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import ru.talvira.app.utils.ScreenParams;

public final class ScreenParamsFactory implements Mapper {
    public final int kind;
    public final Function0 paramsProvider;
    public final Serializable payload;

    public ScreenParamsFactory(ParamsSupplier paramsSupplier, Pair[] pairArr) {
        this.kind = 0;
        ScreenKind defaultKind = ScreenKind.Product;
        this.paramsProvider = paramsSupplier;
        this.payload = pairArr;
    }

    public ScreenParamsFactory(Function0 function0, ProductBlockContext blockContext) {
        this.kind = 1;
        ScreenKind defaultKind = ScreenKind.Product;
        this.paramsProvider = function0;
        this.payload = blockContext;
    }

    @Override
    public final ProductEventData invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Kind 0 produces an Announce event whose extra data is the pairs encoded as JSON;
                // the stored array is copied before encoding.
                ScreenParams invoke = (ScreenParams) ((ParamsSupplier) this.paramsProvider).get();
                ScreenKind screenKind = ScreenKind.Announce;
                Pair[] pairArr = (Pair[]) this.payload;
                Pair[] pairArr2 = Arrays.copyOf(pairArr, pairArr.length);
                LazyRef gsonHolder = AnalyticsTracker2.gsonHolder;
                String str = PairsToJson.encode(Arrays.copyOf(pairArr2, pairArr2.length));
                return new ProductEventData(invoke, screenKind, str);
            }
            default: {
                // Params are fetched on each invoke, not at construction.
                ScreenParams params = (ScreenParams) this.paramsProvider.invoke();
                ScreenKind screenKind = ScreenKind.Product;
                return new ProductEventData(params, (ProductBlockContext) this.payload);
            }
        }
    }
}
