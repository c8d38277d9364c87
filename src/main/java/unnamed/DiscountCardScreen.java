/*
 * Shows a discount card whose data is read lazily from the saved Bundle through a property
 * delegate; building the screen also launches a coroutine on the main dispatcher.
 * createBarcodeBitmap encodes the card's code in the format resolved for that card. It renders the
 * result either through block rendering or as a bitmap in which every module is four pixels wide.
 * Any failure yields null instead of an exception.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.Map;

import kotlin.Pair;

import ru.talvira.api.model.ApiDiscountCard;
import ru.talvira.app.utils.ScreenParams;

public final class DiscountCardScreen extends BaseScreen2 {
    public final StateHolder barcodeState;
    public final ParamsDelegate cardInfoDelegate;
    /**
     * Holds a single reflected property for cardInfo; getCardInfo3 passes element 0 to the
     * delegate as the property being read.
     */
    public static final ReflectedProperty[] cardInfoProperties;
    public static final DiscountCardCompanion Companion;
    public static final ScreenModelFactory serializerRegistry;

    static {
        ReflectedProperty[] kPropertyArr = new ReflectedProperty[1];
        kPropertyArr[0] = new PriceFunction(DiscountCardScreen.class, "cardInfo", "getCardInfo()Lru/talvira/api/model/ApiDiscountCard;", 0);
        cardInfoProperties = kPropertyArr;
        Companion = new DiscountCardCompanion();
        // Registers the screen's Kotlin class with ScreenModelInitializer(20) in a builder sized
        // for one entry, then builds that into serializerRegistry.
        ChainBuilder builder = new ChainBuilder(1);
        ScreenModelInitializer initializer = new ScreenModelInitializer(20);
        builder.add(ClassReferences.reflection.getOrCreateKotlinClass(DiscountCardScreen.class), initializer);
        serializerRegistry = builder.build();
    }

    public DiscountCardScreen(ScreenParams params, Bundle bundle) {
        super(params);
        BundleStorage bundleStorage = new BundleStorage(bundle);
        DiscountCardList list = new DiscountCardList();
        // Card info is read through the delegate from storage wrapping the given Bundle, not
        // passed in directly.
        this.cardInfoDelegate = new ParamsDelegate(bundleStorage, list, 0);
        this.barcodeState = new StateHolder();
        // Started only after both fields are assigned, in the screen's scope context, so the
        // launched work is tied to that scope.
        SuspendDispatchLambda lambda = new SuspendDispatchLambda(this, null, 10);
        CoroutineBuilders.asyncOnMain(getScopeContext(), lambda);
    }

    public static final Bitmap createBarcodeBitmap(DiscountCardScreen screen, ApiDiscountCard card) {
        Object result;
        try {
            MainDispatcher dispatcher = ResultFactory.dispatcher;
            BarcodeType type = CategoryNames.resolveBarcode(card).format;

            EncodeHint hintType = EncodeHint.MARGIN;
            Integer margin = 2;
            // A margin of 2 is the only encoding hint passed to the encoder.
            Map hints = CollectionCapacity.mapOf(new Pair<EncodeHint, Integer>(hintType, margin));

            CodeEncoder encoder = new CodeEncoder(1);
            PixelGrid grid = encoder.encode(card.getCode(), type, hints);

            // The format that the switch map assigns to 1 goes to renderPixelGridBlocks; every
            // other format takes the manual bitmap path below.
            switch (BarcodeTypeSwitchMap.$SwitchMap$unnamed$BarcodeType[type.ordinal()]) {
                case 1:
                    grid.getClass();
                    result = UiHelpersKt.renderPixelGridBlocks(grid);
                    break;
                default:
                    grid.getClass();
                    int width = grid.width;
                    int height = grid.height;
                    int[] pixels = new int[width * height * 4];
                    // Each module becomes four equal pixels in its row, stretching the image
                    // horizontally only; e.g. for a 3-wide grid, row 1 has rowOffset 12, so module
                    // (1, 2) fills indexes 20 to 23. Dark modules get 0 and light ones 16777215.
                    for (int row = 0; row < height; row++) {
                        int rowOffset = row * width * 4;
                        for (int col = 0; col < width; col++) {
                            int color;
                            if (grid.isDark(row, col)) {
                                color = 0;
                            } else {
                                color = 16777215;
                            }
                            int index = col * 4 + rowOffset;
                            pixels[index] = color;
                            pixels[index + 1] = color;
                            pixels[index + 2] = color;
                            pixels[index + 3] = color;
                        }
                    }
                    int bitmapWidth = width * 4;
                    // Bitmap width is four times the grid width, matching the stride given to
                    // setPixels so each row lines up.
                    Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, height, Bitmap.Config.RGB_565);
                    bitmap.getClass();
                    bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, height);
                    result = bitmap;
                    break;
            }
        } catch (Throwable error) {
            // Any Throwable, such as a NullPointerException from a getClass() check or an encoder
            // error, becomes a FailureResult2, which the return turns into null.
            MainDispatcher dispatcher = ResultFactory.dispatcher;
            result = new FailureResult2(error);
        }
        return (Bitmap) (result instanceof FailureResult2 ? null : result);
    }

    public static final ApiDiscountCard getCardInfo3(DiscountCardScreen screen) {
        // Reads through the delegate, passing the screen as owner and the cardInfo property as
        // key.
        return (ApiDiscountCard) screen.cardInfoDelegate.getValue(screen, cardInfoProperties[0]);
    }
}
