/*
 * Final sheet model that passes its image loader and error handler unchanged to SheetModel.
 */
package unnamed;

public final class BottomSheetModel extends SheetModel {

    public BottomSheetModel(ProductImageLoader productImageLoader, ApiErrorHandler apiErrorHandler) {
        super(productImageLoader, apiErrorHandler);
    }
}
