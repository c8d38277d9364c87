/*
 * Receives a list through the Function1 callback and routes it to one of the home screen's list
 * holders, chosen by the kind fixed at construction. Most kinds pass the list through unchanged,
 * either by replacing a MutableItemList's items and calling notifyItemsChanged or by handing it to
 * a ListConsumer's submit. Kind 4 turns each ApiOrderList into an OrderDetails row with two
 * subtitles, a product badge, an image URL, and a timeline of drawables with a matching colour
 * stripe. Kind 6 cuts banners into rows sized by the square-banner setting. Each call returns
 * Unit.INSTANCE, and any kind outside 0 to 11 feeds the can-be-useful products holder.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.text.DecimalFormatSymbols;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.RandomAccess;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiBanner;
import ru.talvira.api.model.ApiDeliveryType;
import ru.talvira.api.model.ApiImageInfo;
import ru.talvira.api.model.ApiOrderList;
import ru.talvira.api.model.ApiOrderPaymentInfo;
import ru.talvira.api.model.ApiOrderStatusAssembly;
import ru.talvira.api.model.ApiProductOrderList;
import ru.talvira.api.model.ApiStatusOrder;
import ru.talvira.app.App;
import ru.talvira.app.screens.home.HomeScreen;

public final class HomeScreenListCallback implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 11 each have their own case, and every other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Screen whose holders, read through getValue or its adapter getters, receive the lists on
     * every call.
     */
    public final HomeScreen screen;

    /**
     * Binds one screen to one routing kind, so several instances with different kinds can serve
     * the same screen.
     */
    public HomeScreenListCallback(HomeScreen homeScreen, int i) {
        this.kind = i;
        this.screen = homeScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        Drawable stripeDrawable;
        List list;
        int productCount;
        List timelinePoints;
        List items = (List) obj;
        switch (this.kind) {
            case 0:
                // The items are assigned before notifyItemsChanged runs, so the notification
                // always follows the new list rather than the old one.
                MutableItemList mutableItemList = (MutableItemList) this.screen.pressListData.getValue();
                mutableItemList.items = items;
                mutableItemList.notifyItemsChanged();
                return Unit.INSTANCE;
            case 1:
                MutableItemList mutableItemList2 = (MutableItemList) this.screen.partnersData.getValue();
                mutableItemList2.items = items;
                mutableItemList2.notifyItemsChanged();
                return Unit.INSTANCE;
            case 2:
                // Promotions and headers are reached through the screen's getters rather than
                // through a getValue holder, but they are submitted the same way.
                ListConsumer promotionsAdapter = this.screen.getPromotionsAdapter();
                promotionsAdapter.submit(items);
                return Unit.INSTANCE;
            case 3:
                ListConsumer headersAdapter = this.screen.getHeadersAdapter();
                headersAdapter.submit(items);
                return Unit.INSTANCE;
            case 4:
                // The OrderDetails list is built completely before it is assigned, so the holder
                // is swapped and notified once per call rather than once per order.
                MutableItemList mutableItemList3 = (MutableItemList) this.screen.searchDecoration.getValue();
                HomeScreen homeScreen = this.screen;
                Iterable<ApiOrderList> iterable = items;
                // sizeOrDefault only gives an initial capacity hint, with 10 as the fallback; the
                // list still grows as needed.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                for (final ApiOrderList apiOrderList : iterable) {
                    Context context = homeScreen.requireContext();
                    ProductImageLoader appImageLoader = App.imageLoader;
                    ProductImageLoader productImageLoader = ServiceLocator.getProductImageLoader();
                    ZoneId timeZone = ((AppPreferences) ServiceLocator.getPreferences()).getTimeZone();
                    final ApiStatusOrder status = apiOrderList.getStatus();
                    // hasShipping can be true only for extended pickup orders, and isPickup covers
                    // both pickup kinds. Together these flags decide between the four-point and
                    // three-point timelines below.
                    boolean isExpressPickup = MediaKind.ExpressPickup.matches(apiOrderList);
                    boolean isDelivery = MediaKind.Delivery.matches(apiOrderList);
                    boolean isExtendedPickup = MediaKind.ExtendedPickup.matches(apiOrderList);
                    boolean hasShipping = isExtendedPickup && status.getHasShipping();
                    boolean isPickup = MediaKind.ExpressPickup.matches(apiOrderList) || MediaKind.ExtendedPickup.matches(apiOrderList);
                    PaymentStage paymentStage = CategoryNames.getPaymentStage(apiOrderList);
                    final ApiDeliveryType deliveryType = apiOrderList.getDeliveryType();
                    // True for every payment stage except AwaitPayment. A delivery order with this
                    // flag false gets the payment-deadline subtitle and the awaiting-payment
                    // timeline.
                    final boolean notAwaitingPayment = paymentStage != PaymentStage.AwaitPayment;
                    String string = null;
                    // Builds the first subtitle. When the order is collecting, the checks run in
                    // order: an extended pickup with delivery text, an express pickup with an
                    // assembly status, then a delivery that is not awaiting payment and has a
                    // delivery type. When the order is ready, the first choice is the reservation
                    // end for pickups; otherwise a ready delivery that is not awaiting payment
                    // gets the delivery-at text. In all other cases the subtitle stays null.
                    if (!status.isCollecting()) {
                        if (!status.isReady()) {
                            string = null;
                        } else if (!isPickup || apiOrderList.getReservationEndsAtText() == null) {
                            string = (!isDelivery || !notAwaitingPayment || deliveryType == null) ? null : context.getString(R.string.orders_item_status_delivery_at, AppFormatUtils.deliveryDateString(context, CategoryNames.getDeliveryName(deliveryType), false, true).toLowerCase(Locale.getDefault()));
                        } else {
                            String reservationEndsAtText = apiOrderList.getReservationEndsAtText();
                            String lowerCase;
                            if (reservationEndsAtText != null) {
                                Locale locale = Locale.getDefault();
                                lowerCase = reservationEndsAtText.toLowerCase(locale);
                            } else {
                                lowerCase = null;
                            }
                            string = context.getString(R.string.orders_item_status_until, lowerCase);
                        }
                    } else {
                        ApiOrderStatusAssembly assemblyStatus = status.getAssemblyStatus();
                        if (isExtendedPickup && apiOrderList.getDeliveryAtText() != null) {
                            String deliveryAtText = apiOrderList.getDeliveryAtText();
                            String lowerCase2;
                            if (deliveryAtText != null) {
                                Locale locale2 = Locale.getDefault();
                                lowerCase2 = deliveryAtText.toLowerCase(locale2);
                            } else {
                                lowerCase2 = "";
                            }
                            string = context.getString(R.string.orders_item_status_preorder_at, lowerCase2);
                        } else if (isExpressPickup && assemblyStatus != null) {
                            // For express pickup, the assembly label and text are joined with a
                            // single space.
                            string = CommonUtils.concat3(assemblyStatus.getLabel(), " ", assemblyStatus.getText());
                        } else if (isDelivery && notAwaitingPayment && deliveryType != null) {
                            String string2 = context.getString(R.string.orders_item_status_delivery_at, AppFormatUtils.deliveryDateString(context, CategoryNames.getDeliveryName(deliveryType), false, true).toLowerCase(Locale.getDefault()));
                            string = string2;
                        }
                    }
                    final String subtitleText = string;
                    // The second subtitle takes the first matching state in this order: count
                    // changed, price changed, assembly expired, expiring, then collecting delivery
                    // awaiting payment. For example, an order that is both count-changed and
                    // expiring shows the cart-changed text.
                    final String status_cart_changed_subtitle;
                    if (status.isCartCountChanged()) {
                        status_cart_changed_subtitle = context.getString(R.string.orders_item_status_cart_changed);
                    } else if (status.isCartPriceChanged()) {
                        status_cart_changed_subtitle = context.getString(R.string.orders_item_status_cart_price_changed);
                    } else if (status.isAssemblyExpired()) {
                        status_cart_changed_subtitle = context.getString(R.string.orders_item_status_expired_long);
                    } else if (status.isExpiring()) {
                        // While the order is expiring, the second subtitle repeats the first one,
                        // which may be null.
                        status_cart_changed_subtitle = subtitleText;
                    } else if (status.isCollecting() && isDelivery && !notAwaitingPayment) {
                        // Payment deadline shown as time today, date this year, or full date otherwise
                        String deadlineText = "";
                        ApiOrderPaymentInfo paymentInfo = apiOrderList.getPaymentInfo();
                        if (paymentInfo != null) {
                            ZonedDateTime paymentDeadlineAt = paymentInfo.getPaymentDeadlineAt();
                            if (paymentDeadlineAt != null) {
                                Currency currency = AppFormatUtils.currency;
                                // Both instants are moved into the preferred time zone so the year
                                // and day-of-year comparisons are made on the same calendar. A
                                // deadline later today formats as time only.
                                ZonedDateTime now = ZonedDateTime.now(timeZone);
                                ZonedDateTime deadline = paymentDeadlineAt.withZoneSameInstant(timeZone);
                                deadlineText = (now.getYear() != deadline.getYear() ? Formats.dateYearFormatter
                                        : now.getDayOfYear() != deadline.getDayOfYear() ? Formats.dateFormatter : Formats.timeFormatter).format(deadline);
                            }
                        }
                        status_cart_changed_subtitle = context.getString(R.string.orders_item_status_delivery_pending, deadlineText);
                    } else {
                        status_cart_changed_subtitle = null;
                    }
                    // Uses the same three flags as the changed-cart timeline branch below, so a
                    // row marked changed always gets that timeline, unless it is a delivery
                    // awaiting payment.
                    final boolean isChanged = status.isCartCountChanged() || status.isCartPriceChanged() || status.isAssemblyExpired();
                    // Four colours are read for each order. color3 fills every segment that has no
                    // other colour, and it is also the colour of every fallback stripe.
                    int color = context.getColor(R.color.primary_dark);
                    int color2 = context.getColor(R.color.primary);
                    int color3 = context.getColor(R.color.subdued);
                    int color4 = context.getColor(R.color.pricing);
                    // The timeline branches are tested in order: delivery awaiting payment,
                    // changed or expired cart, collecting, expiring, ready, then no timeline. In
                    // every branch the drawable count equals the stripe's colour count, four with
                    // hasShipping and three otherwise, so points and segments line up by index.
                    if (isDelivery && !notAwaitingPayment) {
                        // DrawableFactory.create takes two resource ids and a flag. The flag is
                        // true for at most one point in each timeline.
                        timelinePoints = Arrays2.asList(new Drawable[]{DrawableFactory.create(context, 2131231735, 2131231730, false), DrawableFactory.create(context, 2131231738, 2131231733, true), DrawableFactory.create(context, 2131231734, 2131231730, false)});
                        stripeDrawable = new ColorStripeDrawable(color3, color4, color3);
                    } else if (status.isCartCountChanged() || status.isCartPriceChanged() || status.isAssemblyExpired()) {
                        if (hasShipping) {
                            timelinePoints = Arrays2.asList(new Drawable[]{DrawableFactory.create(context, 2131231735, 2131231730, false), DrawableFactory.create(context, 2131231738, 2131231733, true), DrawableFactory.create(context, 2131231739, 2131231730, false), DrawableFactory.create(context, 2131231734, 2131231730, false)});
                            stripeDrawable = new ColorStripeDrawable(color3, color4, color3, color3);
                        } else if (isPickup) {
                            timelinePoints = Arrays2.asList(new Drawable[]{DrawableFactory.create(context, 2131231735, 2131231730, false), DrawableFactory.create(context, 2131231738, 2131231733, true), DrawableFactory.create(context, 2131231734, 2131231730, false)});
                            stripeDrawable = new ColorStripeDrawable(color3, color4, color3);
                        } else {
                            // A changed cart with no pickup mode gets an empty timeline and a
                            // single subdued ColorDrawable, the same fallback used in the other
                            // branches.
                            timelinePoints = NoElementsList.INSTANCE;
                            stripeDrawable = new ColorDrawable(color3);
                        }
                    } else if (status.isCollecting()) {
                        if (hasShipping) {
                            // Shipping changes the collecting timeline. Before shipping, only the
                            // first segment uses color2; once shipping has started, the second
                            // segment uses it as well.
                            if (!status.isShipping()) {
                                timelinePoints = Arrays2.asList(new Drawable[]{DrawableFactory.create(context, 2131231735, 2131231727, false), DrawableFactory.create(context, 2131231740, 2131231730, false), DrawableFactory.create(context, 2131231739, 2131231730, false), DrawableFactory.create(context, 2131231734, 2131231730, false)});
                                stripeDrawable = new ColorStripeDrawable(color2, color3, color3, color3);
                            } else {
                                timelinePoints = Arrays2.asList(new Drawable[]{DrawableFactory.create(context, 2131231735, 2131231727, false), DrawableFactory.create(context, 2131231740, 2131231727, false), DrawableFactory.create(context, 2131231739, 2131231730, false), DrawableFactory.create(context, 2131231734, 2131231730, false)});
                                stripeDrawable = new ColorStripeDrawable(color2, color2, color3, color3);
                            }
                        } else if (isPickup) {
                            timelinePoints = Arrays2.asList(new Drawable[]{DrawableFactory.create(context, 2131231735, 2131231727, false), DrawableFactory.create(context, 2131231739, 2131231730, false), DrawableFactory.create(context, 2131231734, 2131231730, false)});
                            stripeDrawable = new ColorStripeDrawable(color2, color3, color3);
                        } else if (isDelivery) {
                            // A collecting delivery marks its first segment with color
                            // (primary_dark) rather than color2, unlike the pickup timelines.
                            timelinePoints = Arrays2.asList(new Drawable[]{DrawableFactory.create(context, 2131231735, 2131231725, false), DrawableFactory.create(context, 2131231736, 2131231730, false), DrawableFactory.create(context, 2131231734, 2131231730, false)});
                            stripeDrawable = new ColorStripeDrawable(color, color3, color3);
                        } else {
                            timelinePoints = NoElementsList.INSTANCE;
                            stripeDrawable = new ColorDrawable(color3);
                        }
                    } else if (status.isExpiring()) {
                        if (hasShipping) {
                            // An expiring order colours every segment before the last with color4,
                            // and its flagged point sits on the third or second position.
                            timelinePoints = Arrays2.asList(new Drawable[]{DrawableFactory.create(context, 2131231735, 2131231731, false), DrawableFactory.create(context, 2131231740, 2131231731, false), DrawableFactory.create(context, 2131231739, 2131231733, true), DrawableFactory.create(context, 2131231734, 2131231730, false)});
                            stripeDrawable = new ColorStripeDrawable(color4, color4, color4, color3);
                        } else if (isPickup) {
                            timelinePoints = Arrays2.asList(new Drawable[]{DrawableFactory.create(context, 2131231735, 2131231731, false), DrawableFactory.create(context, 2131231739, 2131231733, true), DrawableFactory.create(context, 2131231734, 2131231730, false)});
                            stripeDrawable = new ColorStripeDrawable(color4, color4, color3);
                        } else {
                            timelinePoints = NoElementsList.INSTANCE;
                            stripeDrawable = new ColorDrawable(color3);
                        }
                    } else if (status.isReady()) {
                        if (hasShipping) {
                            // A ready order with shipping colours three of its four segments with
                            // color2. Without shipping, only the last of three segments stays
                            // subdued.
                            timelinePoints = Arrays2.asList(new Drawable[]{DrawableFactory.create(context, 2131231735, 2131231727, false), DrawableFactory.create(context, 2131231740, 2131231727, false), DrawableFactory.create(context, 2131231739, 2131231729, true), DrawableFactory.create(context, 2131231734, 2131231730, false)});
                            stripeDrawable = new ColorStripeDrawable(color2, color2, color2, color3);
                        } else if (isPickup) {
                            timelinePoints = Arrays2.asList(new Drawable[]{DrawableFactory.create(context, 2131231735, 2131231727, false), DrawableFactory.create(context, 2131231739, 2131231729, true), DrawableFactory.create(context, 2131231734, 2131231730, false)});
                            stripeDrawable = new ColorStripeDrawable(color2, color2, color3);
                        } else if (isDelivery) {
                            timelinePoints = Arrays2.asList(new Drawable[]{DrawableFactory.create(context, 2131231735, 2131231725, false), DrawableFactory.create(context, 2131231736, 2131231725, false), DrawableFactory.create(context, 2131231734, 2131231730, false)});
                            stripeDrawable = new ColorStripeDrawable(color, color, color3);
                        } else {
                            timelinePoints = NoElementsList.INSTANCE;
                            stripeDrawable = new ColorDrawable(color3);
                        }
                    } else {
                        timelinePoints = NoElementsList.INSTANCE;
                        stripeDrawable = new ColorDrawable(color3);
                    }
                    List<ApiProductOrderList> products = apiOrderList.getProducts();
                    // Sums the count of every product line. For example, lines with counts 2 and 3
                    // give a productCount of 5, and an empty order gives 0.
                    if (products.isEmpty()) {
                        productCount = 0;
                    } else {
                        int i2 = 0;
                        for (ApiProductOrderList product : products) {
                            i2 += product.getCount();
                        }
                        productCount = i2;
                    }
                    // The badge receives the total minus one. With a total of 5 it gets 4, and an
                    // empty order passes -1. When toBadge returns null, badgeText stays null.
                    Number badge = BadgeFormatter.toBadge(productCount - 1);
                    // The image comes only from the first product. A missing product, image or
                    // hash leaves imageUrl null instead of throwing an exception.
                    ApiProductOrderList apiProductOrderList = (ApiProductOrderList) CollectionsKt.firstOrNull(apiOrderList.getProducts());
                    ApiImageInfo image = apiProductOrderList != null ? apiProductOrderList.getImage() : null;
                    String hash = image != null ? image.getHash() : null;
                    String imageUrl = hash != null ? productImageLoader.hashToMediaUrl(hash) : null;
                    String badgeText;
                    if (badge != null) {
                        int count = badge.intValue();
                        DecimalFormatSymbols symbols = Formats.decimalSymbols;
                        // The badge number is formatted by CountFormat with its flag set to true.
                        badgeText = CountFormat.format(count, true);
                    } else {
                        badgeText = null;
                    }
                    String statusName = status.getName();
                    // Each OrderDetails gathers the source order, its presentation values, the
                    // status name and the isChanged flag.
                    arrayList.add(new OrderDetails(apiOrderList, imageUrl, badgeText, stripeDrawable, timelinePoints, statusName, subtitleText, status_cart_changed_subtitle, isChanged));
                }
                mutableItemList3.items = arrayList;
                mutableItemList3.notifyItemsChanged();
                return Unit.INSTANCE;
            case 5:
                // Both banner cases, 5 and 7, submit the list directly to a controller's
                // bannerAdapter. They read different screen holders.
                BannerListController bannerAdvertController = (BannerAdvertController) this.screen.feedBannerAdapter.getValue();
                bannerAdvertController.bannerAdapter.submit(items);
                return Unit.INSTANCE;
            case 6:
                ScrollTracker scrollTracker = (ScrollTracker) this.screen.scrollTracker.getValue();
                ProductImageLoader appImageLoader = App.imageLoader;
                // The square-banner count is read from app settings on each call. It serves as
                // both window size and step, so the windows never overlap.
                int squareBannersCount = ((AppPreferences) ServiceLocator.getPreferences()).getAppSettings().getSquareBannersCount();
                Iterable iterable2 = (Iterable) items;
                // The size and step are validated before any chunking starts.
                SlidingWindows.validateSizeAndStep(squareBannersCount, squareBannersCount);
                if ((iterable2 instanceof RandomAccess) && (iterable2 instanceof List)) {
                    List list3 = (List) iterable2;
                    int size = list3.size();
                    // Uses ceiling division to size the outer list. For example, 7 banners with a
                    // count of 3 give 2 + 1 = 3 rows: indexes 0–2, 3–5 and 6.
                    int i3 = (size / squareBannersCount) + (size % squareBannersCount != 0 ? 1 : 0);
                    list = new ArrayList(i3);
                    // The i4 >= 0 check ends the loop if adding the step overflows int and wraps
                    // to a negative value.
                    for (int i4 = 0; i4 >= 0 && i4 < size; i4 += squareBannersCount) {
                        // The last window is cut short to the banners that remain, so in the
                        // example above the third row holds one banner.
                        int windowSize = size - i4;
                        if (squareBannersCount <= windowSize) {
                            windowSize = squareBannersCount;
                        }
                        ArrayList arrayList2 = new ArrayList(windowSize);
                        for (int i5 = 0; i5 < windowSize; i5++) {
                            arrayList2.add(list3.get(i5 + i4));
                        }
                        list.add(arrayList2);
                    }
                } else {
                    // For input without random access, windows come from a WindowIterator using
                    // the same size and step. Empty input yields no windows, which gives an empty
                    // row list.
                    list = new ArrayList();
                    Iterator iterator = iterable2.iterator();
                    Iterator windows;
                    if (!iterator.hasNext()) {
                        windows = NoElementsIterator.INSTANCE;
                    } else {
                        windows = SequenceBuilders.build(new WindowIterator(squareBannersCount, squareBannersCount, iterator, null));
                    }
                    while (windows.hasNext()) {
                        list.add((List) windows.next());
                    }
                }
                Iterable iterable3 = list;
                ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(iterable3, 10));
                // i6 is the zero-based row index passed to each BannerRow. A negative value means
                // the counter overflowed, and this throws.
                int i6 = 0;
                for (Object obj2 : iterable3) {
                    int i7 = i6 + 1;
                    if (i6 < 0) {
                        Arrays2.throwCountOverflow();
                        throw null;
                    }
                    Iterable iterable4 = (Iterable) obj2;
                    ArrayList arrayList4 = new ArrayList(CollectionUtils.sizeOrDefault(iterable4, 10));
                    Iterator it = iterable4.iterator();
                    while (it.hasNext()) {
                        // Each banner in the window is wrapped as a BannerItem, keeping the order
                        // it had in the window.
                        arrayList4.add(new BannerItem((ApiBanner) it.next()));
                    }
                    arrayList3.add(new BannerRow(arrayList4, i6));
                    i6 = i7;
                }
                MutableItemList mutableItemList4 = scrollTracker.bannerItems;
                // All rows replace the tracker's bannerItems in one assignment, followed by a
                // single notification.
                mutableItemList4.items = arrayList3;
                mutableItemList4.notifyItemsChanged();
                return Unit.INSTANCE;
            case 7:
                BannerListController bannerAdvertController2 = (BannerAdvertController) this.screen.impressionAdapter.getValue();
                bannerAdvertController2.bannerAdapter.submit(items);
                return Unit.INSTANCE;
            case 8:
                // Medical kits follow the same replace-then-notify pattern as cases 0 and 1.
                MutableItemList mutableItemList5 = (MutableItemList) this.screen.medicalKitsData.getValue();
                mutableItemList5.items = items;
                mutableItemList5.notifyItemsChanged();
                return Unit.INSTANCE;
            case 9:
                // Cases 9 through 11 and the default differ only in which product holder receives
                // the submitted list.
                ListConsumer listConsumer = (ListConsumer) this.screen.usefulProductsData.getValue();
                listConsumer.submit(items);
                return Unit.INSTANCE;
            case 10:
                ListConsumer listConsumer2 = (ListConsumer) this.screen.orderedProductsData.getValue();
                listConsumer2.submit(items);
                return Unit.INSTANCE;
            case 11:
                ListConsumer listConsumer3 = (ListConsumer) this.screen.seasonalProductsData.getValue();
                listConsumer3.submit(items);
                return Unit.INSTANCE;
            default:
                // Reached for kind 12 and for any other value not listed above.
                ListConsumer listConsumer4 = (ListConsumer) this.screen.canBeUsefulProductsData.getValue();
                listConsumer4.submit(items);
                return Unit.INSTANCE;
        }
    }
}
