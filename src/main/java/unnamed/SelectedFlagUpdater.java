/*
 * Item transform that syncs one boolean flag of a list item with whether the item's id is in
 * selectedIds. mode chooses both the item type it accepts and whether the marked or the checked
 * flag is synced. Items of any other type, and items whose flag already matches, are returned as
 * the same instance, so unchanged items keep their identity; otherwise a copy with the updated
 * flag is returned. CartStateCollector4 uses modes 10 and 11 for the product list.
 */
package unnamed;

import com.yandex.mapkit.geometry.Point;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiImageInfo;
import ru.talvira.api.model.ApiPharmacy;
import ru.talvira.app.model.local.PriceInfo;

public final class SelectedFlagUpdater implements Function1 {
    /**
     * Values 0 to 14 have their own cases; any other value, negative included, falls to the
     * PharmacyChoice case.
     */
    public final int mode;
    /**
     * Ids are compared as Long values, so each long id is boxed before the lookup.
     */
    public final Set selectedIds;

    public SelectedFlagUpdater(int i, Set set) {
        this.mode = i;
        this.selectedIds = set;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Set<Long> set = this.selectedIds;
        switch (i) {
            case 0:
                // Mode 0 accepts only ProductListEntry and syncs marked. The entry is also cast to
                // ProductListRow to read its product id and flag, so each ProductListEntry
                // reaching here must be a ProductListRow.
                if (!(obj instanceof ProductListEntry)) {
                    return obj;
                }
                ProductListEntry entry = (ProductListEntry) obj;
                ProductListRow row = (ProductListRow) entry;
                boolean contains = set.contains(row.product.id);
                if (row.marked == contains) {
                    return entry;
                }
                // copyFlags receives the new value in the marked position and false in the checked
                // one.
                ProductListEntry updated = (ProductListEntry) CartItem.copyFlags(entry, null, false, contains, null, 11);
                return updated;
            case 1:
                if (!(obj instanceof ProductListEntry)) {
                    return obj;
                }
                ProductListEntry entry2 = (ProductListEntry) obj;
                ProductListRow row2 = (ProductListRow) entry2;
                boolean contains2 = set.contains(row2.product.id);
                // Mode 1 is the checked counterpart of mode 0: the new value goes in the checked
                // position, and the trailing int differs.
                if (row2.checked == contains2) {
                    return entry2;
                }
                ProductListEntry updated2 = (ProductListEntry) CartItem.copyFlags(entry2, null, contains2, false, null, 13);
                return updated2;
            case 2:
                // Modes 2 and 3 repeat modes 0 and 1 for OfferListEntry, read through
                // OfferListRow.
                if (!(obj instanceof OfferListEntry)) {
                    return obj;
                }
                OfferListEntry offerEntry = (OfferListEntry) obj;
                OfferListRow offerRow = (OfferListRow) offerEntry;
                boolean contains3 = set.contains(offerRow.product.id);
                if (offerRow.marked == contains3) {
                    return offerEntry;
                }
                OfferListEntry updatedOffer = (OfferListEntry) CartItem.copyFlags(offerEntry, null, false, contains3, null, 11);
                return updatedOffer;
            case 3:
                if (!(obj instanceof OfferListEntry)) {
                    return obj;
                }
                OfferListEntry offerEntry2 = (OfferListEntry) obj;
                OfferListRow offerRow2 = (OfferListRow) offerEntry2;
                boolean contains4 = set.contains(offerRow2.product.id);
                if (offerRow2.checked == contains4) {
                    return offerEntry2;
                }
                OfferListEntry updatedOffer2 = (OfferListEntry) CartItem.copyFlags(offerEntry2, null, contains4, false, null, 13);
                return updatedOffer2;
            case 4:
                if (!(obj instanceof CartProductItem)) {
                    return obj;
                }
                CartProductItem cartProductItem = (CartProductItem) obj;
                boolean contains5 = set.contains(cartProductItem.product.id);
                // Mode 4 works on CartProductItem through its own copyWith. For example, with
                // selectedIds {7}, an unmarked item for product 7 comes back as a marked copy,
                // while one already marked comes back as is.
                return contains5 == cartProductItem.marked ? cartProductItem : CartProductItem.copyWith(cartProductItem, false, contains5, 1791);
            case 5:
                if (!(obj instanceof OfferItem)) {
                    return obj;
                }
                OfferItem offerItem = (OfferItem) obj;
                boolean contains6 = set.contains(offerItem.product.id);
                // Modes 5 and 6 behave the same: both sync marked on OfferItem through
                // OfferItem.copyWith.
                if (contains6 == offerItem.marked) {
                    return offerItem;
                }
                OfferItem offerItem2 = OfferItem.copyWith(offerItem, null, false, contains6, null, 23);
                return offerItem2;
            case 6:
                if (!(obj instanceof OfferItem)) {
                    return obj;
                }
                OfferItem offerItem3 = (OfferItem) obj;
                boolean contains7 = set.contains(offerItem3.product.id);
                if (contains7 == offerItem3.marked) {
                    return offerItem3;
                }
                OfferItem offerItem4 = OfferItem.copyWith(offerItem3, null, false, contains7, null, 23);
                return offerItem4;
            case 7:
                if (!(obj instanceof CartEntry)) {
                    return obj;
                }
                CartEntry cartEntry = (CartEntry) obj;
                boolean contains8 = set.contains(cartEntry.getProduct().id);
                // Mode 7 leaves the copy to CartEntry.withMarked and reads the id and flag through
                // its getters.
                return contains8 == cartEntry.isMarked() ? cartEntry : cartEntry.withMarked(contains8);
            case 8:
                if (!(obj instanceof OfferItem)) {
                    return obj;
                }
                OfferItem offerItem5 = (OfferItem) obj;
                boolean contains9 = set.contains(offerItem5.product.id);
                // Modes 8 and 9 also match each other, syncing the checked flag of OfferItem
                // through CartItem.copyFlags.
                if (contains9 == offerItem5.checked) {
                    return offerItem5;
                }
                OfferItem offerItem6 = (OfferItem) CartItem.copyFlags(offerItem5, null, contains9, false, null, 13);
                return offerItem6;
            case 9:
                if (!(obj instanceof OfferItem)) {
                    return obj;
                }
                OfferItem offerItem7 = (OfferItem) obj;
                boolean contains10 = set.contains(offerItem7.product.id);
                if (contains10 == offerItem7.checked) {
                    return offerItem7;
                }
                OfferItem offerItem8 = (OfferItem) CartItem.copyFlags(offerItem7, null, contains10, false, null, 13);
                return offerItem8;
            case 10:
                if (!(obj instanceof ProductItemState)) {
                    return obj;
                }
                ProductItemState productItemState = (ProductItemState) obj;
                boolean contains11 = set.contains(productItemState.product.id);
                if (productItemState.marked == contains11) {
                    return productItemState;
                }
                // Modes 10 and 11 sync marked and checked respectively on ProductItemState through
                // its copyWith.
                ProductItemState updatedState = ProductItemState.copyWith(productItemState, null, false, contains11, null, null, 119);
                return updatedState;
            case 11:
                if (!(obj instanceof ProductItemState)) {
                    return obj;
                }
                ProductItemState productItemState2 = (ProductItemState) obj;
                boolean contains12 = set.contains(productItemState2.product.id);
                if (productItemState2.checked == contains12) {
                    return productItemState2;
                }
                ProductItemState updatedState2 = ProductItemState.copyWith(productItemState2, null, contains12, false, null, null, 123);
                return updatedState2;
            case 12:
                if (!(obj instanceof ProductCardData)) {
                    return obj;
                }
                ProductCardData productCardData2 = (ProductCardData) obj;
                boolean contains13 = set.contains(productCardData2.id);
                if (productCardData2.marked == contains13) {
                    return productCardData2;
                }
                // Mode 12 builds a new ProductCardData from every field with only marked replaced.
                // A null title or price throws NullPointerException from the getClass checks.
                long j = productCardData2.id;
                String str = productCardData2.title;
                ApiImageInfo apiImageInfo = productCardData2.image;
                PriceInfo priceInfo = productCardData2.price;
                boolean z2 = productCardData2.available;
                boolean z3 = productCardData2.highlighted;
                str.getClass();
                priceInfo.getClass();
                ProductCardData productCardData3 = new ProductCardData(j, str, apiImageInfo, priceInfo, contains13, z2, z3);
                return productCardData3;
            case 13:
                if (!(obj instanceof PharmacyItem)) {
                    return obj;
                }
                PharmacyItem pharmacyItem = (PharmacyItem) obj;
                boolean contains14 = set.contains(pharmacyItem.source.product.id);
                // Mode 13 takes the id from the item's source product and compares the flag
                // through Boolean.equals.
                return Boolean.valueOf(contains14).equals(pharmacyItem.marked) ? pharmacyItem : PharmacyItem.copyWith(pharmacyItem, contains14, null, 991);
            case 14:
                if (!(obj instanceof MapMarker)) {
                    return obj;
                }
                MapMarker marker = (MapMarker) obj;
                // Mode 14 rebuilds a MapMarker around its own id, keeping its title, active flag
                // and point. A null title throws NullPointerException.
                boolean contains15 = set.contains(marker.id);
                if (marker.marked == contains15) {
                    return marker;
                }
                String str2 = marker.title;
                long j2 = marker.id;
                boolean active = marker.active;
                Point point = marker.point;
                str2.getClass();
                MapMarker marker2 = new MapMarker(str2, j2, active, contains15, point);
                return marker2;
            default:
                if (!(obj instanceof PharmacyChoice)) {
                    return obj;
                }
                PharmacyChoice choice = (PharmacyChoice) obj;
                ApiPharmacy apiPharmacy = choice.pharmacy;
                // The default case matches a PharmacyChoice by its pharmacy's id and rebuilds it
                // with the new flag.
                boolean contains16 = set.contains(apiPharmacy.getId());
                if (contains16 == choice.marked) {
                    return choice;
                }
                PharmacyChoice choice2 = new PharmacyChoice(apiPharmacy, contains16);
                return choice2;
        }
    }
}
