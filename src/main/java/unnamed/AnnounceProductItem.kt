/*
 * Represents a product card for an announced product. It always reports itself unavailable with
 * zero favorite pharmacies, and otherwise returns its stored product, price, favorite,
 * subscription and buy-button values. withState builds a new item through copyWith. Equality,
 * hashing and the text form cover all five fields.
 */
package unnamed

import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.ProductModel

class AnnounceProductItem(val product: ProductModel, val productPrice: PriceInfo, val favorite: Boolean, val subscribed: Boolean, val buttonState: BuyButtonState) : ProductCardItem {
    override fun isAvailable(): Boolean {
        // The result is fixed at false whatever the stored price or button state, so every such
        // item reports itself unavailable.
        return false;
    }

    override fun getFavoritePharmaciesAmount(): Int {
        return 0;
    }

    override fun productModel(): ProductModel {
        return product;
    }

    override fun priceInfo(): PriceInfo {
        return productPrice;
    }

    override fun isFavorite(): Boolean {
        return favorite;
    }

    override fun isSubscribed(): Boolean {
        return subscribed;
    }

    override fun buyButtonState(): BuyButtonState {
        return buttonState;
    }

    override fun withState(priceInfoArg: PriceInfo, favoriteArg: Boolean, subscribedArg: Boolean, buttonStateArg: BuyButtonState): ProductListItem {
        // Mask 1 sets none of the bits 2, 4, 8 or 0x10, so copyWith takes the price, favorite,
        // subscribed and button state all from the arguments, while the product is always kept
        // from this item.
        return AnnounceProductItem.copyWith(this, priceInfoArg, favoriteArg, subscribedArg, buttonStateArg, 1);
    }

    override fun equals(otherValue: Any?): Boolean {
        // When both are the same reference, the field checks are skipped and the method falls
        // through to true.
        if (this !== otherValue) {
            if (otherValue !is AnnounceProductItem) {
                return false;
            }
            // All five fields must match. Product and price are compared with equals, and the two
            // flags and the button state are compared by value.
            if (!(product.equals(otherValue.product)) || !(productPrice.equals(otherValue.productPrice)) || favorite != otherValue.favorite || subscribed != otherValue.subscribed || buttonState != otherValue.buttonState) {
                return false;
            }
        };
        return true;
    }

    override fun hashCode(): Int {
        // Product, price, favorite and subscribed are chained through the accumulate helpers with
        // 31, and the button state's hash is added last, so equal items give equal hashes.
        val partial: Int = BoolHashes.accumulate(BoolHashes.accumulate(HashCodes.accumulate(productPrice, product.hashCode() * 31, 31), favorite, 31), subscribed, 31);
        return buttonState.hashCode() + partial;
    }

    override fun toString(): String {
        return "AnnounceProductItem(product=" + this.product + ", productPrice=" + this.productPrice + ", favorite=" + this.favorite + ", subscribed=" + this.subscribed + ", buttonState=" + this.buttonState + ")";
    }

    companion object {
        // Bits of mask mark the values taken from item instead of the arguments
        @JvmStatic
        fun copyWith(item: AnnounceProductItem, priceInfoArg: PriceInfo, favoriteArg: Boolean, subscribedArg: Boolean, buttonStateArg: BuyButtonState, mask: Int): AnnounceProductItem {
            // The product has no mask bit, so it is never replaced.
            val product: ProductModel = item.product;
            // For example, mask 6 has bits 2 and 4 set, so the price and favorite are kept from
            // item, while subscribed and button state come from the arguments.
            val price: PriceInfo = if ((mask and 2) != 0) item.productPrice else priceInfoArg;
            val favorite: Boolean = if ((mask and 4) != 0) item.favorite else favoriteArg;
            val subscribed: Boolean = if ((mask and 8) != 0) item.subscribed else subscribedArg;
            val buttonState: BuyButtonState = if ((mask and 0x10) != 0) item.buttonState else buttonStateArg;
            return AnnounceProductItem(product, price, favorite, subscribed, buttonState);
        }
    }
}
