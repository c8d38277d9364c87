/*
 * Bundles many unrelated two-argument callbacks into one Function2, and lambdaId picks which one
 * invoke runs. Each branch casts target, the captured object, to its own type and casts the two
 * arguments as it needs. The branches handle screen results read from Bundles, analytics events
 * followed by opening a link, Compose re-render entry points, and set-change notifications made
 * under the target's lock. One branch folds coroutine context elements to check where a flow
 * emission came from. Most branches return Unit; some return a Boolean, an Integer, a List copy or
 * null, so callers must expect the type of their own branch.
 */
package unnamed;

import kotlin.reflect.KProperty;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import ru.talvira.api.model.ApiDeliveryAddress;
import ru.talvira.api.model.ApiMapFilters;
import ru.talvira.api.model.ApiPharmacy;
import ru.talvira.api.model.ApiSuggestAddressDelivery;
import ru.talvira.app.MainUI;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.cart.CartScreen;
import ru.talvira.app.screens.delivery.DeliveryCheckoutScreen;
import ru.talvira.app.screens.delivery.DeliveryChooseAddressScreen;
import ru.talvira.app.screens.favorites.SelectPharmMapScreen;
import ru.talvira.app.screens.order.AnOrderDetailScreen;
import ru.talvira.app.screens.order.OrderListScreen;
import ru.talvira.app.screens.pharmacies.AMapV2Screen;
import ru.talvira.app.utils.EventActionParams;
import ru.talvira.app.utils.ScreenParams;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionLambda3 implements Function2 {

    /**
     * Picks the switch branch in invoke; it is fixed at construction, so one instance always runs
     * the same branch.
     */
    public final int lambdaId;
    /**
     * The captured object for the chosen branch, such as a screen, a callback, a lock holder or
     * another Function2; each branch casts it without checking, so a wrong pairing of lambdaId and
     * target fails with ClassCastException.
     */
    public final Object target;

    public ActionLambda3(Object obj, int i) {
        target = obj;
        lambdaId = i;
    }

    /**
     * The leading int is never stored, and the argument order differs from the other constructor,
     * so callers must pass the branch id second here.
     */
    public ActionLambda3(int ignored, int i, Object obj) {
        lambdaId = i;
        target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        int i = lambdaId;
        Object obj3 = this.target;
        // No branch reads its arguments before the cast, so a wrong argument type also surfaces as
        // ClassCastException inside the chosen case.
        switch (i) {
            case 0:
                AMapV2Screen aMapV2Screen = (AMapV2Screen) obj3;
                OfferRequest offerRequest = (OfferRequest) obj;
                OfferSource offerSource = (OfferSource) obj2;
                // An empty Bundle goes out under the control key before the offer list is shown,
                // so any listener on that key is notified first.
                FragmentResultBus.send(aMapV2Screen, "OFFER_LIST_CONTROL_KEY", new Bundle(0));
                aMapV2Screen.getMapViewModel().showOfferList(offerRequest, offerSource);
                return Unit.INSTANCE;
            case 1:
                AnOrderDetailScreen anOrderDetailScreen = (AnOrderDetailScreen) obj3;
                String str = (String) obj;
                String str2 = (String) obj2;
                AnalyticsTracker analyticsTracker = AppDependencies.analytics();
                ScreenParams screenParams = anOrderDetailScreen.screenParams;
                // The analytics event is launched before openLink runs, so it is sent even if
                // opening the link then fails.
                analyticsTracker.launch(new AnalyticsEventLambda(analyticsTracker, screenParams, str, str2, null, 3));
                anOrderDetailScreen.openLink(str, false);
                return Unit.INSTANCE;
            case 2:
                AprilRulesFragment aprilRulesFragment = (AprilRulesFragment) obj3;
                BottomSheetBehavior bottomSheetBehavior = aprilRulesFragment.sheetBehavior;
                // sheetBehavior may still be unset; in that case nothing happens and Unit is
                // returned.
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.O(3);
                }
                return Unit.INSTANCE;
            case 3:
                CartScreen cartScreen = (CartScreen) obj3;
                AnimatableViewHolder animatableViewHolder = (AnimatableViewHolder) obj2;
                // The result is a Boolean: whether the object CollectionsKt.K yields for the
                // holder's items and the adapter's items is a ProductRow.
                return Boolean.valueOf(CollectionsKt.K(animatableViewHolder.getItems(), cartScreen.getAdapter().items) instanceof ProductRow);
            case 4:
                RememberTracker rememberTracker = (RememberTracker) obj3;
                // The three instanceof checks are independent, so an object that is both a
                // TrackedObserver and a DisposableResource is recorded and also released.
                if (obj2 instanceof TrackedObserver) {
                    TrackedObserver trackedObserver = (TrackedObserver) obj2;
                    ObjectSet remembered = (ObjectSet) rememberTracker.remembered;
                    // The remembered set is created lazily on the first observer and then kept on
                    // the tracker for later calls.
                    if (remembered == null) {
                        remembered = new ObjectSet();
                        rememberTracker.remembered = remembered;
                    }
                    // The same observer is added both to the remembered set and to the observers
                    // list.
                    remembered.plusAssign(trackedObserver);
                    ((ObserverList) rememberTracker.observers).add(trackedObserver);
                }
                if (obj2 instanceof TrackedNode) {
                    rememberTracker.track((TrackedNode) obj2);
                }
                if (obj2 instanceof DisposableResource) {
                    ((DisposableResource) obj2).release();
                }
                return Unit.INSTANCE;
            case 5:
                DeliveryCheckoutScreen deliveryCheckoutScreen = (DeliveryCheckoutScreen) obj3;
                String str3 = (String) obj;
                String str4 = (String) obj2;
                // Same pattern as the order-detail branch, except the event parameters come from
                // the checkout view model instead of the screen.
                DeliveryCheckoutViewModel viewModel9 = deliveryCheckoutScreen.getViewModel9();
                AnalyticsTracker analyticsTracker2 = AppDependencies.analytics();
                EventActionParams eventParams = viewModel9.eventParams;
                analyticsTracker2.launch(new AnalyticsEventLambda(analyticsTracker2, eventParams, str3, str4, null, 3));
                deliveryCheckoutScreen.openLink(str3, false);
                return Unit.INSTANCE;
            case 6:
                DeliveryChooseAddressScreen deliveryChooseAddressScreen = (DeliveryChooseAddressScreen) obj3;
                ApiSuggestAddressDelivery apiSuggestAddressDelivery = (ApiSuggestAddressDelivery) BundleFieldUtils.readField((Bundle) obj2, "Address", new SuggestAddressTypeToken());
                // A missing Address only logs a warning, and the screen and view model stay
                // untouched.
                if (apiSuggestAddressDelivery == null) {
                    SentryLogger.logWarning(null, "Address not selected", new Object[0]);
                    unit = Unit.INSTANCE;
                } else {
                    DeliveryAddressMapScreen viewModel10 = deliveryChooseAddressScreen.getViewModel10();
                    // Only the full title, title, number, street and city id come from the
                    // suggestion; the latitude and longitude are used only for the camera point
                    // below.
                    ApiDeliveryAddress apiDeliveryAddress = new ApiDeliveryAddress(apiSuggestAddressDelivery.getFullTitle(), apiSuggestAddressDelivery.getTitle(), null, null, null, null, null, null, apiSuggestAddressDelivery.getNumber(), apiSuggestAddressDelivery.getStreet(), apiSuggestAddressDelivery.getCityId(), 252, null);
                    KProperty[] kPropertyArr = DeliveryAddressMapScreen.delegatedProperties;
                    KProperty kProperty = kPropertyArr[1];
                    // The address is written through delegated property index 1 before the camera
                    // moves and showAddress runs, so both see the stored value.
                    viewModel10.deliveryAddressStore.setValue(viewModel10, kProperty, apiDeliveryAddress);
                    Point point = new Point(apiSuggestAddressDelivery.getLatitude(), apiSuggestAddressDelivery.getLongitude());
                    viewModel10.moveCamera(MapAnimation.Fast, point);
                    viewModel10.showAddress(apiDeliveryAddress);
                    // This runs last, after the view model has been updated with the chosen
                    // address.
                    deliveryChooseAddressScreen.getParentFragmentManager().e("SelectedAddress");
                    unit = Unit.INSTANCE;
                }
                return unit;
            case 7:
                int changed = (Integer) obj2;
                DefaultComposer composer = (DefaultComposer) obj;
                // When shouldRun returns false, the composer's group is skipped and Unit is
                // returned.
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    throw null;
                }
                composer.skipGroup();
                return Unit.INSTANCE;
            case 8:
                ScreenBinding screenBinding = (ScreenBinding) obj3;
                // Posting to the root view defers BindingRunnable to the view's message queue
                // instead of running it inside this call.
                screenBinding.root.post(new BindingRunnable(screenBinding, 1));
                return Unit.INSTANCE;
            case 9:
                ComposeHolder composeHolder = (ComposeHolder) obj3;
                composeHolder.render(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj);
                return Unit.INSTANCE;
            case 10:
                ComposableContent composableContent = (ComposableContent) obj3;
                ContentRenderer.render(composableContent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 11:
                Function2 function2 = (Function2) obj3;
                LazyValue lazyValue = (LazyValue) obj;
                // The wrapped function produces the list; each non-null item is then checked with
                // saveChecker.
                List list = (List) function2.invoke(lazyValue, obj2);
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    Object item = list.get(i2);
                    // Null items are never checked; if the LazyValue has no saveChecker, every
                    // item passes.
                    if (item != null) {
                        SaveChecker saveChecker = lazyValue.saveChecker;
                        if (saveChecker != null && !saveChecker.canSave(item)) {
                            // For example, in [a, null, b] with b rejected, the message reads
                            // "item at index 2 can't be saved: b"; a is checked first and passes.
                            throw new IllegalArgumentException("item at index " + i2 + " can't be saved: " + item);
                        }
                    }
                }
                // An empty result becomes null; otherwise a new ArrayList copy is returned, not
                // the list the function produced.
                return list.isEmpty() ? null : new ArrayList(list);
            // case 12 (card type search): its body is in LoyaltyCardTypeListScreen.
            case 13:
                return MainUI.updateForScreen((MainUI) obj3, (AppScreen) obj, (Boolean) obj2);
            case 14:
                PharmacyCallback pharmacyCallback = (PharmacyCallback) obj3;
                PharmacyPoint pharmacyPoint = (PharmacyPoint) BundleFieldUtils.readField((Bundle) obj2, "MapSelectPharmacyListDialog_PharmacyResponseKey", new PharmacyPointTypeToken());
                // A Bundle with no pharmacy point is ignored without a warning, unlike the filter
                // branch.
                if (pharmacyPoint == null) {
                    return Unit.INSTANCE;
                }
                pharmacyCallback.invoke(pharmacyPoint);
                return Unit.INSTANCE;
            case 15:
                AMapV2ScreenHandler aMapV2ScreenHandler = (AMapV2ScreenHandler) obj3;
                AnalogItem analogItem = (AnalogItem) BundleFieldUtils.readField((Bundle) obj2, "Analog", new AnalogTypeToken());
                // The handler runs only when an Analog item was read.
                if (analogItem != null) {
                    aMapV2ScreenHandler.invoke(analogItem);
                }
                return Unit.INSTANCE;
            case 16:
                ActionLambda3 actionLambda3 = (ActionLambda3) obj3;
                Bundle bundle = (Bundle) obj2;
                OfferRequest offerRequest2 = (OfferRequest) BundleFieldUtils.readField(bundle, "Offer", new OfferRequestTypeToken());
                // The Source is read as an enum by matching against the constants of OfferSource.
                OfferSource offerSource2 = (OfferSource) ViewHelpersKt.getEnumExtra(bundle, "Source", (Enum[]) OfferSource.class.getEnumConstants());
                // The offer is checked before the source, so a Bundle missing both logs only the
                // offer warning.
                if (offerRequest2 == null) {
                    SentryLogger.logWarning(null, "No offer request was set", new Object[0]);
                    unit = Unit.INSTANCE;
                } else if (offerSource2 == null) {
                    SentryLogger.logWarning(null, "No offer request source was set", new Object[0]);
                    unit = Unit.INSTANCE;
                } else {
                    // Delegates to another instance of this class, whose own lambdaId decides what
                    // runs with the offer and source.
                    actionLambda3.invoke(offerRequest2, offerSource2);
                    unit = Unit.INSTANCE;
                }
                return unit;
            case 17:
                PharmacyCallback pharmacyCallback2 = (PharmacyCallback) obj3;
                ApiMapFilters apiMapFilters = (ApiMapFilters) BundleFieldUtils.readField((Bundle) obj2, "DialogsResultFilterKey", new MapFiltersWrapper());
                if (apiMapFilters == null) {
                    SentryLogger.logWarning(null, "No new filter was set", new Object[0]);
                    return Unit.INSTANCE;
                }
                pharmacyCallback2.invoke(apiMapFilters);
                return Unit.INSTANCE;
            case 18:
                DataCallback dataCallback = (DataCallback) obj3;
                int amount = ((Bundle) obj2).getInt("Amount");
                // Bundle.getInt returns 0 for a missing key, so a missing Amount, zero or a
                // negative value never reaches the callback.
                if (amount > 0) {
                    dataCallback.invoke(Integer.valueOf(amount));
                }
                return Unit.INSTANCE;
            case 19:
                ActionCallback actionCallback = (ActionCallback) obj3;
                actionCallback.invoke();
                return Unit.INSTANCE;
            case 20:
                HashStorageHolder hashStorageHolder = (HashStorageHolder) obj3;
                Set set = (Set) obj;
                // Both passes over readSet and pendingSignals, and the clear that follows, happen
                // under one hold of the holder's lock.
                synchronized (hashStorageHolder.lock) {
                    HashStorage hashStorage = hashStorageHolder.readSet;
                    MultiScreenCallback callback = new MultiScreenCallback(14, set, hashStorageHolder);
                    Object[] objArr = hashStorage.elements;
                    long[] jArr = hashStorage.metadata;
                    // The last metadata word is not scanned, and one slot fewer is read from the
                    // word before it; a metadata array of length 3 gives length 1, so word 0
                    // yields 8 slots and word 1 yields 7.
                    int length = jArr.length - 2;
                    // обход занятых слотов хеш-таблицы по группам из 8 байт метаданных
                    if (length >= 0) {
                        int i3 = 0;
                        while (true) {
                            long j = jArr[i3];
                            // The word-level mask test decides whether any of the eight bytes in
                            // this word needs a look; words that fail it are skipped entirely.
                            if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                // This is 8 for every word before index length and 7 for the word
                                // at length, because ~(i3 - length) is negative only when i3
                                // equals length.
                                int i4 = 8 - ((~(i3 - length)) >>> 31);
                                for (int i5 = 0; i5 < i4; i5++) {
                                    // The lowest byte is checked, then the word is shifted right
                                    // by 8, so byte k matches slot (i3 << 3) + k; a byte below 128
                                    // marks a slot whose element is passed on.
                                    if ((j & 255) < 128) {
                                        callback.invoke(objArr[(i3 << 3) + i5]);
                                    }
                                    j >>= 8;
                                }
                                // A 7-slot pass happens only on the final word, so the loop ends
                                // there.
                                if (i4 != 8) {
                                    break;
                                }
                            }
                            if (i3 == length) {
                                break;
                            }
                            i3++;
                        }
                    }
                    // Same slot scan as above, but each pending signal is offered Unit.
                    ObjectSet objectSet = hashStorageHolder.pendingSignals;
                    Object[] objArr2 = objectSet.elements;
                    long[] jArr2 = objectSet.metadata;
                    int length2 = jArr2.length - 2;
                    if (length2 >= 0) {
                        int i6 = 0;
                        while (true) {
                            long j2 = jArr2[i6];
                            if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                int i7 = 8 - ((~(i6 - length2)) >>> 31);
                                for (int i8 = 0; i8 < i7; i8++) {
                                    if ((j2 & 255) < 128) {
                                        ((SourceType) objArr2[(i6 << 3) + i8]).offer(Unit.INSTANCE);
                                    }
                                    j2 >>= 8;
                                }
                                if (i7 != 8) {
                                    break;
                                }
                            }
                            if (i6 == length2) {
                                break;
                            }
                            i6++;
                        }
                    }
                    // The set is cleared under the same lock as the offers.
                    hashStorageHolder.pendingSignals.clear();
                }
                return Unit.INSTANCE;
            case 21:
                OrderListScreen orderListScreen = (OrderListScreen) obj3;
                AnimatableViewHolder animatableViewHolder2 = (AnimatableViewHolder) obj2;
                int position = animatableViewHolder2.position();
                // Position -1 is treated as no position and yields false without touching the
                // adapter.
                if (position != -1) {
                    return Boolean.valueOf(orderListScreen.getOrdersAdapter().get(position) instanceof GroupRow);
                }
                return Boolean.FALSE;
            case 22:
                AprilRulesFragment2 aprilRulesFragment2 = (AprilRulesFragment2) obj3;
                BottomSheetBehavior bottomSheetBehavior2 = aprilRulesFragment2.sheetBehavior;
                if (bottomSheetBehavior2 != null) {
                    bottomSheetBehavior2.O(3);
                }
                return Unit.INSTANCE;
            case 23:
                ViewModelState viewModelState = (ViewModelState) obj3;
                Set set2 = (Set) obj;
                CancellableContinuation cancellableContinuation = null;
                synchronized (viewModelState.lock) {
                    // Values are collected only when the state is at or beyond Idle in LoadState's
                    // order; otherwise the set is dropped and no continuation is taken.
                    if (((LoadState) viewModelState.state.getValue()).compareTo(LoadState.Idle) >= 0) {
                        ObjectSet objectSet2 = viewModelState.pendingValues;
                        // A ScatterSetWrapper is scanned through its backing arrays with the slot
                        // scan used above; any other Set goes through its iterator. Both paths
                        // apply the same filter.
                        if (set2 instanceof ScatterSetWrapper) {
                            ObjectSet objectSet3 = ((ScatterSetWrapper) set2).set;
                            Object[] objArr3 = objectSet3.elements;
                            long[] jArr3 = objectSet3.metadata;
                            int length3 = jArr3.length - 2;
                            if (length3 >= 0) {
                                int i9 = 0;
                                while (true) {
                                    long j3 = jArr3[i9];
                                    if ((((~j3) << 7) & j3 & (-9187201950435737472L)) != -9187201950435737472L) {
                                        int i10 = 8 - ((~(i9 - length3)) >>> 31);
                                        for (int i11 = 0; i11 < i10; i11++) {
                                            if ((j3 & 255) < 128) {
                                                Object obj4 = objArr3[(i9 << 3) + i11];
                                                // Items that are not Filterable always pass;
                                                // Filterable ones pass only when matches(1) returns
                                                // true.
                                                if ((!(obj4 instanceof Filterable)) || ((Filterable) obj4).matches(1)) {
                                                    objectSet2.add(obj4);
                                                }
                                            }
                                            j3 >>= 8;
                                        }
                                        if (i10 != 8) {
                                            break;
                                        }
                                    }
                                    if (i9 == length3) {
                                        break;
                                    }
                                    i9++;
                                }
                            }
                        } else {
                            for (Object obj5 : set2) {
                                if ((!(obj5 instanceof Filterable)) || ((Filterable) obj5).matches(1)) {
                                    objectSet2.add(obj5);
                                }
                            }
                        }
                        // The continuation is taken inside the lock but resumed after it is
                        // released, so whatever the resumption runs does not execute while the
                        // lock is held.
                        cancellableContinuation = viewModelState.takeContinuation();
                    }
                }
                if (cancellableContinuation != null) {
                    cancellableContinuation.resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 24:
                CoroutineHolder coroutineHolder = (CoroutineHolder) obj3;
                // Folds one context element into a running count; the returned Integer becomes the
                // count for the next element.
                int intValue2 = ((Number) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                // The collector's element for the same key is compared with the emitted one.
                CoroutineContext.Element element2 = coroutineHolder.collectContext.get(key);
                if (key == CoroutineKey.jobKey) {
                    ContinuationState continuationState = (ContinuationState) element2;
                    ContinuationState continuationState2 = (ContinuationState) element;
                    Object obj6 = null;
                    // поднимаемся по родителям, пока не дойдём до ожидаемого
                    while (true) {
                        if (continuationState2 == null) {
                            break;
                        }
                        // The walk ends on the collector's own job, or on any job that is not a
                        // ScopedContinuation, taking that job as the match.
                        if ((continuationState2 == continuationState) || !(continuationState2 instanceof ScopedContinuation)) {
                            obj6 = continuationState2;
                            break;
                        }
                        ParentHandle parentHandle = ((ScopedContinuation) continuationState2).getParentHandle();
                        continuationState2 = parentHandle != null ? parentHandle.getParent() : null;
                    }
                    // A mismatch, including a walk that runs out of parents while the collector
                    // has a job, reports the flow-invariant error.
                    if (obj6 != continuationState) {
                        StateErrors.fail("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ",
                                obj6, ", expected child of ", continuationState,
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                        return null;
                    }
                    // Both jobs being null counts as a match but adds nothing to the count.
                    if (continuationState != null) {
                        intValue2++;
                    }
                } else {
                    // Identical elements add one; a mismatch sets Integer.MIN_VALUE. Starting from
                    // 0, two matching elements give 2, while one mismatch leaves the count far
                    // below zero even after later increments, so it cannot equal a count of
                    // matches.
                    intValue2 = element != element2 ? Integer.MIN_VALUE : intValue2 + 1;
                }
                return Integer.valueOf(intValue2);
            case 25:
                RippleTarget rippleTarget = (RippleTarget) obj3;
                float floatValue = ((Float) obj).floatValue();
                float floatValue2 = ((Float) obj2).floatValue();
                // The coroutine is only launched in the target's scope, and TRUE is returned at
                // once without waiting for it.
                CoroutineLauncher.launch(rippleTarget.coroutineScope(), null, null, new PointCoordinatesContinuation(rippleTarget, floatValue, floatValue2, null), 3);
                return Boolean.TRUE;
            case 26:
                SelectPharmMapScreen selectPharmMapScreen = (SelectPharmMapScreen) obj3;
                ApiPharmacy apiPharmacy = (ApiPharmacy) BundleFieldUtils.readField((Bundle) obj2, "pharmacy", new PharmacyHolder());
                if (apiPharmacy == null) {
                    return Unit.INSTANCE;
                }
                Pair[] pairArr2 = new Pair[2];
                pairArr2[0] = new Pair("pharmacy_id", apiPharmacy.getId());
                pairArr2[1] = new Pair("favorite_pharmacy", apiPharmacy.isFavorite());
                // The tap event is logged before the pharmacy is stored as selected.
                selectPharmMapScreen.logEvent("pharmacy tap", pairArr2);
                AppDependencies.storage().pharmacies().select(apiPharmacy.getId());
                PharmaciesMapViewModel viewModel13 = selectPharmMapScreen.getViewModel13();
                ClusterState pharmacyMarkerSet = viewModel13.clusterData;
                // The marker is selected only once cluster data exists; showPharmacy runs either
                // way.
                if (pharmacyMarkerSet != null) {
                    viewModel13.selectPharmacy(pharmacyMarkerSet, apiPharmacy);
                }
                selectPharmMapScreen.showPharmacy(apiPharmacy, apiPharmacy.isFavorite());
                return Unit.INSTANCE;
            case 27:
                SetSubscription setSubscription = (SetSubscription) obj3;
                Set set3 = (Set) obj;
                SourceType sourceType = null;
                synchronized (setSubscription.lock) {
                    ObjectSet objectSet4 = setSubscription.observedSet;
                    // With no observed set, the decision rests on CollectionsKt.C applied to the
                    // changed set and observedValues.
                    if (objectSet4 == null) {
                        if (CollectionsKt.C(set3, setSubscription.observedValues)) {
                            sourceType = setSubscription.signal;
                        }
                    } else {
                        Object[] objArr4 = objectSet4.elements;
                        long[] jArr4 = objectSet4.metadata;
                        int length4 = jArr4.length - 2;
                        if (length4 >= 0) {
                            int i12 = 0;
                            search:
                            while (true) {
                                long j4 = jArr4[i12];
                                if ((((~j4) << 7) & j4 & (-9187201950435737472L)) != -9187201950435737472L) {
                                    int i13 = 8 - ((~(i12 - length4)) >>> 31);
                                    for (int i14 = 0; i14 < i13; i14++) {
                                        // The scan stops at the first observed element found in
                                        // the changed set, since one match is enough to signal.
                                        if ((j4 & 255) < 128 && set3.contains(objArr4[(i12 << 3) + i14])) {
                                            sourceType = setSubscription.signal;
                                            break search;
                                        }
                                        j4 >>= 8;
                                    }
                                    if (i13 != 8) {
                                        break;
                                    }
                                }
                                if (i12 == length4) {
                                    break;
                                }
                                i12++;
                            }
                        }
                    }
                }
                // The signal is offered after the lock is released, and at most once per call.
                if (sourceType != null) {
                    sourceType.offer(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 28:
                EventDispatcher eventDispatcher = (EventDispatcher) obj3;
                Set set4 = (Set) obj;
                AtomicReference atomicReference = eventDispatcher.pending;
                loop2:
                while (true) {
                    Object obj7 = atomicReference.get();
                    Collection collection;
                    // Pending holds null, one Set, or a List of sets: with nothing pending and set
                    // A arriving, pending becomes A; with B arriving next, it becomes a list of A
                    // and B; a third set goes through CollectionsKt.Y with the existing list.
                    if (obj7 == null) {
                        collection = (Collection) set4;
                    } else if (obj7 instanceof Set) {
                        collection = (Collection) Arrays2.listOf(new Set[]{(Set) obj7, set4});
                    } else {
                        // Any other value in the reference is reported and thrown as invalid.
                        if (!(obj7 instanceof List)) {
                            ErrorLog.report("Unexpected notification");
                            ErrorThrower.throwInvalid();
                            return null;
                        }
                        collection = CollectionsKt.Y((Iterable) ResourceIds2.listOf(set4), (Collection) obj7);
                    }
                    // повторяем, если значение успели изменить из другого потока
                    while (!atomicReference.compareAndSet(obj7, collection)) {
                        // compareAndSet can fail while the reference still holds obj7, and then
                        // the same swap is tried again; a real change restarts from a fresh read.
                        if (atomicReference.get() != obj7) {
                            continue loop2;
                        }
                    }
                    // Dispatch is scheduled only after the swap succeeds and hasPending reports
                    // work.
                    if (eventDispatcher.hasPending()) {
                        eventDispatcher.scheduler.invoke(new DispatchingFunction(eventDispatcher, 27));
                    }
                    return Unit.INSTANCE;
                }
            default:
                ComposeHolder2 composeHolder2 = (ComposeHolder2) obj3;
                composeHolder2.render(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj);
                return Unit.INSTANCE;
        }
    }
}
