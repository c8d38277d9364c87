/*
 * Collects profile values for a delivery checkout and either sends the user to authorization or
 * fills in the order confirmation. On each emit the profile is turned into a user. With no user, a
 * screen event opens delivery authorization with the chosen option, the actual address, the
 * delivery params and the cart. With a user, the delivery option, address, cart list and item
 * count are combined into a DeliveryConfirmInfo that replaces the host's confirmInfo. All state
 * lives in the host, which holds cart info and delivery option behind its property delegates at
 * indices 1 and 2.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

import ru.talvira.api.model.ApiCartRequestItem;
import ru.talvira.api.model.ApiDeliveryAddress;
import ru.talvira.api.model.ApiDeliveryOption;
import ru.talvira.api.model.ApiProfile;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.model.local.DeliveryDate;
import ru.talvira.app.model.local.PriceInfoFactory;
import ru.talvira.app.model.local.Text;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.model.local.User;
import kotlin.coroutines.Continuation;

public final class DeliveryConfirmEmitter implements FlowCollector3 {
    /**
     * Checkout whose cart, delivery option, address, navigation sink and confirmInfo holder are
     * read or updated on every emitted value.
     */
    public final DeliveryCheckout host;

    public DeliveryConfirmEmitter(DeliveryCheckout deliveryCheckout) {
        this.host = deliveryCheckout;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each emitted value must be an ApiProfile or null; any other type fails this cast with
        // ClassCastException.
        ApiProfile profile = (ApiProfile) value;
        BundleProperty cartInfoProperty = this.host.cartInfo;
        BundleProperty deliveryOptionProperty = this.host.deliveryOption;
        DeliveryCheckout _this = this.host;
        // _user is null when the profile is null or when ApiCityTitle.toUser returns null, and
        // either case takes the authorization branch.
        User _user = profile != null ? ApiCityTitle.toUser(profile) : null;
        if (_user == null) {
            ((ScreenEventSink) _this.navigation).send(new ScreenEvent(new OpenScreenCommand(new TargetScreen.DeliveryAuthorization((ApiDeliveryOption) deliveryOptionProperty.getValue2(_this, DeliveryCheckout.propertyDelegates[2]), _this.getActualDeliveryAddress2(), _this.getDeliveryParams2(), (List) cartInfoProperty.getValue2(_this, DeliveryCheckout.propertyDelegates[1])))));
        } else {
            ApiDeliveryAddress address = _this.getActualDeliveryAddress2();
            ApiDeliveryOption deliveryOption = (ApiDeliveryOption) deliveryOptionProperty.getValue2(_this, DeliveryCheckout.propertyDelegates[2]);
            ProviderInfoBlock providerInfoBlock = new ProviderInfoBlock(deliveryOption.getTitle(), deliveryOption.getCourierTitle(), deliveryOption.getProvider().getImage());
            // Total item count is the sum of every request cart item's count; for example, counts
            // 2 and 3 give 5.
            int i = 0;
            for (ApiCartRequestItem apiCartRequestItem : _this.getDeliveryParams2().getRequestCart()) {
                i += apiCartRequestItem.getCount();
            }
            String deliveryTimeStart = deliveryOption.getDeliveryTimeFrom();
            String deliveryTimeEnd = deliveryOption.getDeliveryTimeTo();
            // A missing or empty start or end time gives a date only; a start equal to the end
            // time gives an exact time; otherwise a range.
            DeliveryDate deliveryDate = deliveryTimeStart == null || deliveryTimeStart.length() == 0 || deliveryTimeEnd == null || deliveryTimeEnd.length() == 0 ? new DeliveryDate.DateOnly(deliveryOption.getDeliveryDateText()) : deliveryTimeStart.equals(deliveryTimeEnd) ? new DeliveryDate.ExactTime(deliveryOption.getDeliveryDateText(), deliveryTimeStart) : new DeliveryDate.TimeRange(deliveryOption.getDeliveryDateText(), deliveryTimeStart, deliveryTimeEnd);
            DeliveryDate deliveryDate_ = deliveryDate;
            Text emptyText = TextFactory.EMPTY;
            // The total description is left empty in this confirmation.
            Text _totalDescription = emptyText;
            List list = (List) cartInfoProperty.getValue2(_this, DeliveryCheckout.propertyDelegates[1]);
            // The count is passed both as the plural quantity and as the format argument, so the
            // resource picks its form and also prints the number.
            Text _itemsText = TextFactory.plural(2131820573, i, i);
            // Replaces the confirm info with a fresh snapshot: the date, provider block, cart
            // list, payment types, every address field, the user, the items text, exact prices for
            // goods, delivery and total, and the terms.
            _this.confirmInfo.update(new DeliveryConfirmInfo(deliveryDate_, _totalDescription, providerInfoBlock, list, deliveryOption.getPaymentTypes(), address.getAddress(), address.getFlat(), address.getEntrance(), address.getIntercom(), address.getFloor(), address.getComment(), _user, _itemsText, PriceInfoFactory.exact(deliveryOption.getPrice()), PriceInfoFactory.exact(deliveryOption.getDeliveryPrice()), PriceInfoFactory.exact(deliveryOption.getPriceTotal()), deliveryOption.getTerms()));
        }
        // Returning Unit.INSTANCE rather than a suspension marker tells the coroutine machinery
        // that emission completed at once.
        return Unit.INSTANCE;
    }
}
