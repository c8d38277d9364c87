/*
 * Packs many unrelated one-argument callbacks into one Function1: the constructor stores a target
 * object and an integer kind, and invoke casts the target and its argument to the types that kind
 * expects before running that branch. The branches format text from resources, update view
 * bindings and adapters, complete deferred results, enqueue items, register serializer elements
 * and navigate between screens. Most branches return Unit.INSTANCE, while a few return a String, a
 * traversal decision or a value taken from the target. If the kind, target and argument types do
 * not match, the first cast throws ClassCastException.
 */
package unnamed;

import ru.talvira.app.utils.UtilKtKt;
import kotlin.reflect.KProperty;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import ru.talvira.api.model.ApiCart;
import ru.talvira.api.model.ApiOrderList;
import ru.talvira.api.model.ApiPartner;
import ru.talvira.app.App;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.model.local.ProductInfo;
import ru.talvira.app.model.local.Text;
import ru.talvira.app.screens.cart.PaymentErrorScreen;
import ru.talvira.app.screens.pharmacies.QuickOrderMapV2Screen;
import ru.talvira.app.screens.catalog.ProductFiltersScreen;
import ru.talvira.app.screens.promotions.PromotionListScreen;
import ru.talvira.app.screens.reminder.ReminderDetailsScreen;

/**
 * Shared one-argument callback; {@link #kind} selects which behaviour runs against {@link #target}.
 */
public final class ActionDispatcher2 implements Function1 {
    /**
     * Chooses the branch in invoke; every value outside 0 to 28 falls through to the default
     * branch.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch, cast to a different type in each case.
     */
    public final Object target;

    public ActionDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Has the same effect as the two-argument constructor with the first two arguments swapped;
     * the third argument is ignored.
     */
    public ActionDispatcher2(int kind, Object target, Object unused) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Remains null when a branch finds nothing to show; cases 0, 10 and 12 return it as their
        // result.
        String string = null;
        Unit unit;
        switch (this.kind) {
            case 0:
                PharmacyOffer offer = (PharmacyOffer) this.target;
                Context offerContext = (Context) obj;
                ReferralType referralType = offer.possibleReferral;
                // A null referral maps to -1, so no title is chosen and null is returned.
                int titleIndex = referralType == null ? -1 : ReferralTypeSwitch.$SwitchMap$unnamed$ReferralType[referralType.ordinal()];
                if (titleIndex != -1) {
                    if (titleIndex == 1) {
                        string = offerContext.getString(2131953231);
                    } else if (titleIndex == 2) {
                        string = offerContext.getString(2131953229);
                    } else if (titleIndex != 3) {
                        // An index outside 1 to 3 is reported through ErrorReporter, and the
                        // branch still returns null.
                        ErrorReporter.report();
                    } else {
                        string = offerContext.getString(2131953230);
                    }
                }
                return string;
            case 1:
                MapPriceOnlyFilterDialog filterDialog = (MapPriceOnlyFilterDialog) this.target;
                AuthEvent event = (AuthEvent) obj;
                KProperty[] dialogFilterProperties = MapPriceOnlyFilterDialog.PROPERTIES;
                filterDialog.filtersState.update(event.value);
                return Unit.INSTANCE;
            case 2:
                // The argument must be an Integer, and the handler's result is returned unchanged.
                return ((IndexHandler) this.target).handle((Integer) obj);
            case 3:
                ProfileMenuViewModel viewModel = (ProfileMenuViewModel) this.target;
                Throwable loadCause = (Throwable) obj;
                // Clears the job reference whatever the cause is.
                viewModel.loadJob = null;
                return Unit.INSTANCE;
            case 4:
                PendingCall pendingCall = (PendingCall) this.target;
                Throwable callCause = (Throwable) obj;
                // Finishes the call with null whatever the cause is.
                pendingCall.finish(null);
                return Unit.INSTANCE;
            case 5:
                BlockViewHolder blockHolder = (BlockViewHolder) this.target;
                List blocks = (List) obj;
                blockHolder.blockView.setItems(blocks);
                return Unit.INSTANCE;
            case 6:
                DefaultsHolder defaultsHolder = (DefaultsHolder) this.target;
                ElementRegistry registerAnnotations = (ElementRegistry) obj;
                AnnotationList annotations = defaultsHolder.defaults;
                registerAnnotations.defaults = annotations;
                return Unit.INSTANCE;
            case 7:
                ReviewsBinder binder = (ReviewsBinder) this.target;
                ReviewsSource source = (ReviewsSource) obj;
                binder.textView.setText(source.text);
                return Unit.INSTANCE;
            case 8:
                MutableCartItems cartItems = (MutableCartItems) this.target;
                ApiOrderList orderList = (ApiOrderList) obj;
                // Each order list becomes one new CartItem appended to the items.
                cartItems.add(new CartItem(orderList));
                return Unit.INSTANCE;
            case 9:
                ScrollValueCollector collector = (ScrollValueCollector) this.target;
                float byChange = (Float) obj;
                ScrollOwner scrollOwner = collector.owner;
                // Divides the change by the owner's range and rounds it, so a range of 0 gives a
                // delta of 0; for example, 30 over a range of 10 gives 3.
                int delta = Rounding.round(scrollOwner.getRange() != 0 ? byChange / scrollOwner.getRange() : 0.0F);
                // The new position is the current offset plus the delta, passed through
                // clampPosition; an offset of 5 and a delta of 3 request 8.
                int clamped = scrollOwner.clampPosition(scrollOwner.scroller.getOffset() + delta);
                ((IntStateHolder) scrollOwner.position).setIntValue(clamped);
                return Unit.INSTANCE;
            case 10:
                ApiPartner apiPartner = (ApiPartner) this.target;
                Context partnerContext = (Context) obj;
                String fileExt = apiPartner.getFileExt();
                if (apiPartner.getFileSize() != 0) {
                    Number size = apiPartner.getFileSize();
                    Regex sizePattern = FileSizeFormat.pattern;
                    long absSize;
                    // Math.abs(Long.MIN_VALUE) overflows and stays negative, so that one value is
                    // replaced by Long.MAX_VALUE.
                    if (size.equals(Long.MIN_VALUE)) {
                        absSize = Long.MAX_VALUE;
                    } else {
                        absSize = Math.abs(size.longValue());
                    }
                    // Sizes under 1024 are printed raw, so 500 becomes "500 B".
                    if (absSize < 1024L) {
                        string = size + " B";
                    } else {
                        // Steps through the unit letters until the size fits the next binary unit
                        StringCharacterIterator units = new StringCharacterIterator(partnerContext.getString(2131952500));
                        long scaled = absSize;
                        // Each pass divides scaled by 1024 and moves the unit iterator one
                        // character forward, until absSize is no larger than the shifted constant
                        // or five passes are done.
                        for (int shift = 40; shift >= 0 && absSize > 1152865209611504844L >> shift; shift -= 10) {
                            scaled >>= 10;
                            units.next();
                        }
                        // Divides by 1024.0 once more and restores the sign, so the formatted
                        // number is a fraction of the unit selected by the iterator's current
                        // character.
                        string = partnerContext.getString(2131952501,
                                Double.valueOf(scaled * Long.signum(size.longValue()) / 1024.0),
                                Character.valueOf(units.current()));
                    }
                }
                // listOfNotNull drops a null extension or size; for example, extension "pdf" with
                // size 0 gives just "pdf", and both present gives "pdf, " followed by the size.
                return CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{fileExt, string}), ", ", "", "", -1, "...", null);
            case 11:
                PaymentErrorScreen paymentScreen = (PaymentErrorScreen) this.target;
                View clickedView = (View) obj;
                KProperty[] paymentProperties = PaymentErrorScreen.paramsProperties;
                // Builds the pickup target from the screen's delegated payment params and
                // navigates with a screen set of PickupConfirm and PaymentError.
                paymentScreen.getNavigator()
                        .navigate(new TargetScreen.Pickup((TargetScreen.Payment.Params) paymentScreen.paramsDelegate.getValue(paymentScreen,
                        PaymentErrorScreen.paramsProperties[0])), ScreenSets.of(ScreenKind.PickupConfirm, ScreenKind.PaymentError));
                return Unit.INSTANCE;
            case 12:
                ApiCart cart = (ApiCart) this.target;
                Context cartContext = (Context) obj;
                String pickupDateRelativeText = cart.getPickupDateRelativeText();
                // The relative wording is used only when pickup is today and that text exists;
                // otherwise the absolute date is used, and null is returned if both texts are
                // absent.
                if (cart.getPickupIsToday() && pickupDateRelativeText != null) {
                    string = cartContext.getString(2131953056, pickupDateRelativeText.toLowerCase(UtilKtKt.getRussianLocale()));
                } else {
                    String pickupDateText = cart.getPickupDateText();
                    if (pickupDateText != null) {
                        // The absolute date uses one of two templates, depending on whether the
                        // cart has a pharmacy network.
                        if (cart.getPharmacyNetwork() == null) {
                            string = cartContext.getString(2131953149, pickupDateText.toLowerCase(UtilKtKt.getRussianLocale()));
                        } else {
                            string = cartContext.getString(2131953150, pickupDateText.toLowerCase(UtilKtKt.getRussianLocale()));
                        }
                    }
                }
                return string;
            case 13:
                ElementNames elementNames = (ElementNames) this.target;
                int intValue = (Integer) obj;
                // Produces "name: serialName" for the element at this index; an index outside
                // names throws ArrayIndexOutOfBoundsException.
                return elementNames.names[intValue] + ": " + elementNames.elementSchema(intValue).getSerialName();
            case 14:
                SerializerKey serializerKey = (SerializerKey) this.target;
                ElementRegistry contextual = (ElementRegistry) obj;
                SerializerBuilder.configure(ValueSerializers.defaultInstance);
                // Declares a string element "type" and a polymorphic "value" element named after
                // the class's simple name, so a class Foo gives
                // "kotlinx.serialization.Polymorphic<Foo>".
                ElementRegistry.register(contextual, "type", StringSerializers.instance);
                ElementRegistry.register(contextual, "value", SerialDescriptors.build("kotlinx.serialization.Polymorphic<" + serializerKey.kclass.getSimpleName() + ">", DefaultInstance.instance, new ElementSchema[0]));
                List subclasses = serializerKey.subclasses;
                // The registry's defaults are set to the key's subclass list after both elements
                // are registered.
                contextual.defaults = subclasses;
                return Unit.INSTANCE;
            case 15:
                ObjectHolder2 nodeHolder = (ObjectHolder2) this.target;
                CacheEntry entry = (CacheEntry) obj;
                CacheNode cacheNode = ((CacheNodeHolder) entry).node;
                List nodes = (List) nodeHolder.value;
                // The first match creates the list and later matches append to it, so
                // nodeHolder.value collects every match in visiting order.
                if (nodes != null) {
                    nodes.add(cacheNode);
                } else {
                    nodes = Arrays2.asList(new CacheNode[]{cacheNode});
                }
                nodeHolder.value = nodes;
                // Stops descent below a matched node while the rest of the tree is still visited.
                return TraversalResult.SkipSubtreeAndContinueTraversal;
            case 16:
                ((RunnableQueue) ((TaskScheduler) this.target).scheduleScope).addLast(obj);
                return Unit.INSTANCE;
            case 17:
                Context filterContext = (Context) this.target;
                Text text = (Text) obj;
                KProperty[] filterProperties = ProductFiltersScreen.PROPERTIES;
                // Resolves the Text against the captured context and returns a plain String.
                return text.getText(filterContext).toString();
            case 18:
                ProductPriceOnlyBinder priceBinder = (ProductPriceOnlyBinder) this.target;
                ReviewComment reviewComment = (ReviewComment) obj;
                List<ActionPayload> list2 = priceBinder.products;
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (ActionPayload model : list2) {
                    // Only the product whose id equals the comment's review id is rebuilt; all
                    // other products are kept as they are.
                    if (model.id == reviewComment.getReviewId()) {
                        List<ReviewComment> comments = model.comments;
                        ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(comments, 10));
                        for (ReviewComment reviewComment2 : comments) {
                            // Within that product, the comment with the same comment id is swapped
                            // for the incoming one, and its position in the list is kept.
                            if (reviewComment2.getCommentId() == reviewComment.getCommentId()) {
                                reviewComment2 = reviewComment;
                            }
                            arrayList2.add(reviewComment2);
                        }
                        // Copies the product with the new comment list while the other fields stay
                        // as they were.
                        model = ActionPayload.copy(model, null, arrayList2, 4095);
                    }
                    arrayList.add(model);
                }
                // The rebuilt list is pushed with the binder's current state unchanged.
                priceBinder.update(arrayList, priceBinder.state);
                return Unit.INSTANCE;
            case 19:
                ReviewsScreenHandler reviewsScreenHandler = (ReviewsScreenHandler) this.target;
                ScreenPayload payload = (ScreenPayload) obj;
                reviewsScreenHandler.invoke(payload);
                return Unit.INSTANCE;
            case 20:
                PromotionListScreen promotionScreen = (PromotionListScreen) this.target;
                List banners = (List) obj;
                BannerAdvertController bannerController = promotionScreen.bannerController;
                bannerController.bannerAdapter.setItems(banners);
                return Unit.INSTANCE;
            case 21:
                CompletableResult deferredResult = (DeferredResult) this.target;
                Throwable deferredCause = (Throwable) obj;
                Unit deferredDone = Unit.INSTANCE;
                // Completes the deferred with Unit whatever the cause, and returns the same Unit.
                deferredResult.complete(deferredDone);
                return deferredDone;
            case 22:
                ReviewEventC reviewEventC = (ReviewEventC) this.target;
                Throwable reviewCause = (Throwable) obj;
                CompletableResult deferred = reviewEventC.deferred;
                Unit reviewDone = Unit.INSTANCE;
                // Completes the event's deferred with Unit regardless of the cause.
                deferred.complete(reviewDone);
                return reviewDone;
            case 23:
                ReplyHandler replyHandler = (ReplyHandler) this.target;
                CameraHandle handle = (CameraHandle) obj;
                CityPicker cityPicker = replyHandler.picker;
                RequestClose requestClose = new RequestClose(handle);
                ((EventChannel) cityPicker.channel).send(requestClose);
                return Unit.INSTANCE;
            case 24:
                ((RunnableQueue) ((CityPicker) this.target).queue).addLast(obj);
                return Unit.INSTANCE;
            // case 25: QuickOrderMapScreen's delivery tap with MapDeliveryDialog2 (another version, out of the build; the program's dialog is unnamed/MapDeliveryDialog).
            case 26:
                BindingScreen v2Screen = (QuickOrderMapV2Screen) this.target;
                ProductSelection productSelection = (ProductSelection) obj;
                KProperty[] v2Properties = QuickOrderMapV2Screen.PROPERTIES;
                // A null selection leaves the card untouched.
                if (productSelection == null) {
                    unit = Unit.INSTANCE;
                } else {
                    ProductInfo product = productSelection.product;
                    Object[] titleArgs = new Object[1];
                    int position = productSelection.position;
                    MapSearchBinding mapSearchBinding = (MapSearchBinding) v2Screen.getBinding();
                    View badgeLayout = mapSearchBinding.badgeLayout;
                    // Makes the badge clickable and visible before its text is filled in.
                    badgeLayout.setOnClickListener(new ClickListener(13));
                    badgeLayout.setVisibility(0);
                    ((MapSearchBinding) v2Screen.getBinding()).badgeText.setText(product.badgeLabel);
                    AppCompanion imageCompanion = App.Companion;
                    // Loads the product image into the cardArrow view through the shared image
                    // loader.
                    AppCompanion.loadImage(ServiceLocator.INSTANCE.getImageLoader(), mapSearchBinding.cardArrow, product.getProductImage(), null, null, 60);
                    mapSearchBinding.cardSubtitle.setText(product.getOldStyledDescription());
                    TextView cardTitle = mapSearchBinding.cardTitle;
                    Context titleContext = cardTitle.getContext();
                    KProperty[] titleProperties = QuickOrderMapV2Screen.PROPERTIES;
                    titleArgs[0] = position;
                    // The title template is formatted with the selection's position and rendered
                    // as HTML.
                    TextViewUtils.setHtmlText(cardTitle, titleContext.getString(2131951842, titleArgs), false);
                    // The title tap captures the screen, the position and the product, so each
                    // rebind installs a listener for the current selection.
                    cardTitle.setOnClickListener(new TapActionListener(v2Screen, position, 4, product));
                    // The badge icon's activated state follows selected, and the top icon's
                    // follows favorite.
                    mapSearchBinding.badgeIcon.setActivated(productSelection.selected);
                    mapSearchBinding.topIcon.setActivated(productSelection.favorite);
                    unit = Unit.INSTANCE;
                }
                return unit;
            case 27:
                ((ResultSink) this.target).accept(obj);
                return Unit.INSTANCE;
            // 28: Compose Recomposer effect-job completion (library code)
            // Every kind outside 0 to 28 lands here and returns the screen's reminderId without
            // using the argument.
            default:
                ReminderDetailsScreen reminderScreen = (ReminderDetailsScreen) this.target;
                // The cast still throws ClassCastException for an argument that is not a
                // ReminderItem; null passes.
                ReminderItem reminder = (ReminderItem) obj;
                return reminderScreen.reminderId;
        }
    }
}
