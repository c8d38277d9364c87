/*
 * One coroutine body class serving seven unrelated tasks, selected by caseIndex: pruning search
 * history suggestions, storing a shared order's id, checking preference keys, updating a camera
 * template type, submitting camera auto-exposure, focus and white-balance parameters, fetching and
 * saving an HMS push token, and forwarding a selection event. create makes a fresh instance of the
 * same case carrying receiver and argument. invoke runs create and then invokeSuspend with Unit,
 * and invokeSuspend does the work without suspending. Every case first calls
 * ResultKt.throwOnFailure, so a failed input result is rethrown.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import ru.talvira.api.model.ApiOrder;
import ru.talvira.api.model.Call;
import ru.talvira.app.App;
import ru.talvira.app.screens.order.SharedOrderDetailScreen;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Result.Failure;

public final class SuspendLambdaTask3 extends SuspendLambda implements Function2 {

    /**
     * Picks the task in create, invoke and invokeSuspend. Values other than 0 to 5 all run the
     * selection case, and create rebuilds those with index 6.
     */
    public final int caseIndex;
    public final Object argument;
    /**
     * Not final because cases 2 and 5 fill it after construction with the lambda's first
     * parameter, a PreferencesSnapshot or a CoroutineScope.
     */
    public Object receiver;

    /**
     * Leaves receiver null for create to set; used by cases 2 and 5.
     */
    public SuspendLambdaTask3(Object argument, Continuation continuation, int index) {
        super(2, continuation);
        this.caseIndex = index;
        this.argument = argument;
    }

    public SuspendLambdaTask3(Object receiver, Object argument, Continuation continuation, int index) {
        super(2, continuation);
        this.caseIndex = index;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Same fields as the previous constructor, with continuation first; used by cases 3 and 4.
     */
    public SuspendLambdaTask3(Continuation continuation, Object receiver, Object argument, int index) {
        super(2, continuation);
        this.caseIndex = index;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (caseIndex) {
            case 0:
                return new SuspendLambdaTask3((SearchViewModel) (receiver), (String) argument, continuation, 0);
            case 1:
                return new SuspendLambdaTask3((SharedOrderDetailScreen) (receiver), (Call) argument, continuation, 1);
            case 2:
                SuspendLambdaTask3 obj2 = new SuspendLambdaTask3((Set) argument, continuation, 2);
                obj2.receiver = obj;
                return obj2;
            case 3:
                return new SuspendLambdaTask3(continuation, (Set) receiver, (CameraController) argument, 3);
            case 4:
                return new SuspendLambdaTask3(continuation, (CameraController) receiver, (CameraRequest) argument, 4);
            case 5:
                SuspendLambdaTask3 obj3 = new SuspendLambdaTask3((AppStateHolder) argument, continuation, 5);
                obj3.receiver = obj;
                return obj3;
            default:
                return new SuspendLambdaTask3((ObservableSelection) receiver, (SelectionEvent) argument, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                return ((SuspendLambdaTask3) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendLambdaTask3) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendLambdaTask3) this.create((PreferencesSnapshot) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendLambdaTask3) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendLambdaTask3) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SuspendLambdaTask3) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendLambdaTask3) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // one, flag and i are shared scratch values. one holds case 3's template type; flag is
        // case 2's result, case 3's changed mark and case 4's white-balance mode; i is case 4's
        // preferred focus mode.
        Integer one = null;
        int flag = 1;
        int i = 3;
        switch (this.caseIndex) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                SearchViewModel viewModel = (SearchViewModel) receiver;
                SearchViewModelCompanion searchCompanion = SearchViewModel.Companion;
                AppCompanion appCompanion = App.Companion;
                LocationContext data = AppServices.getData();
                String str = (String) argument;
                ((AppPreferences) data).removeSearchProductHistoryItem(str);
                MutableState2 mutableState2 = viewModel.searchItems;
                List list = (List) mutableState2.getValue();
                // When searchItems holds null, nothing is rebuilt, though the history entry is
                // already removed.
                if (list != null) {
                    ArrayList arrayList = new ArrayList();
                    // Only a SuggestionsBlock at the very first position is kept. The new list is
                    // that block, then fresh suggestions, then every other item in its old order.
                    Object firstOrNull = CollectionsKt.firstOrNull(list);
                    SuggestionsBlock block;
                    if (firstOrNull instanceof SuggestionsBlock) {
                        block = (SuggestionsBlock) firstOrNull;
                    } else {
                        block = null;
                    }
                    if (block != null) {
                        arrayList.add(block);
                    }
                    List searchProductHistory2 = ((AppPreferences) AppServices.getData()).getSearchProductHistory2();
                    List recent;
                    if (searchProductHistory2 != null) {
                        Iterable iterable = (Iterable) searchProductHistory2;
                        ArrayList matching = new ArrayList();
                        for (Object query : iterable) {
                            if (SearchViewModel.matchesQuery(viewModel, (String) query, viewModel.getQuery3())) {
                                matching.add(query);
                            }
                        }
                        // Matching queries go to CollectionsKt.i0 with 3; a null from it, or from
                        // the stored history, becomes an empty list.
                        recent = CollectionsKt.i0(matching, 3);
                        if (recent == null) {
                            recent = EmptyList.INSTANCE;
                        }
                    } else {
                        recent = EmptyList.INSTANCE;
                    }
                    int lastIndex = Arrays2.lastIndex(recent);
                    int index = 0;
                    for (Object query : recent) {
                        int nextIndex = index + 1;
                        // index can only go negative by int overflow, which is reported instead of
                        // producing wrong flags.
                        if (index < 0) {
                            Arrays2.throwIndexOverflow();
                            throw null;
                        }
                        // Only the last suggestion gets true: for queries [a, b] this adds
                        // SuggestionItem(a, false) and SuggestionItem(b, true).
                        arrayList.add(new SuggestionItem((String) query, index == lastIndex));
                        index = nextIndex;
                    }
                    // Old SuggestionsBlock and SuggestionItem entries are dropped here, including
                    // the block already re-added, so that block appears once. Example: [Block, Sug
                    // x, Other] with matches [y] becomes [Block, Sug(y, true), Other].
                    for (Object next : list) {
                        HistoryItems historyItems = (HistoryItems) next;
                        if (!(historyItems instanceof SuggestionsBlock) && !(historyItems instanceof SuggestionItem)) {
                            arrayList.add(next);
                        }
                    }
                    // State is written only on a real change, so an identical list is not written
                    // again.
                    if (!list.equals(arrayList)) {
                        mutableState2.setValue(arrayList);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                SharedOrderDetailScreen screen = (SharedOrderDetailScreen) receiver;
                Call call = (Call) argument;
                long orderId;
                ApiOrder result;
                // A null call or a null result both leave orderId at 0.
                if (call != null && (result = (ApiOrder) call.getResult()) != null) {
                    orderId = result.getOrderId();
                } else {
                    orderId = 0L;
                }
                screen.orderId = orderId;
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                Iterable keys = (Iterable) ((PreferencesSnapshot) receiver).toMap().keySet();
                // Collects the string value of every snapshot key.
                ArrayList keyNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(keys, 10));
                for (StringValue stringValue : (Iterable<StringValue>) keys) {
                    keyNames.add(stringValue.value);
                }
                Set set = (Set) argument;
                // true for the sentinel set, or when some key of the set is absent from the snapshot
                if (set != EmptySetSentinel.INSTANCE) {
                    // For a non-sentinel set the answer starts false, and an empty set stays
                    // false. Example: snapshot keys {a, b} with set {a, c} gives true; with set
                    // {b} it gives false.
                    flag = 0;
                    Iterable requested = (Iterable) set;
                    if (!(requested instanceof Collection) || !((Collection) requested).isEmpty()) {
                        Iterator iterator = requested.iterator();
                        while (iterator.hasNext()) {
                            if (!keyNames.contains((String) iterator.next())) {
                                flag = 1;
                                break;
                            }
                        }
                    }
                }
                // flag is boxed into a Boolean result rather than Unit.
                return flag != 0;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                // An empty set leaves the controller untouched.
                if (!((Set) receiver).isEmpty()) {
                    Set set = (Set) receiver;
                    ObservableSelection selection = new ObservableSelection((Collection) set, true);
                    MergedConfig config;
                    // The merged config is used only when the selection reports itself valid.
                    // Otherwise, or with no config, no capture config or template type -1, the
                    // type falls back to 1. Example: templateType -1 gives 1, and templateType 3
                    // gives 3.
                    if (((ValidityState) selection.validity.getValue()).isValid()) {
                        config = (MergedConfig) selection.mergedConfig.getValue();
                    } else {
                        config = null;
                    }
                    int intValue;
                    if (config != null) {
                        CaptureConfig captureConfig = config.captureConfig;
                        if (captureConfig != null) {
                            int templateType = captureConfig.templateType;
                            Integer boxedTemplate = templateType;
                            if (templateType != -1) {
                                one = boxedTemplate;
                            }
                            if (one != null) {
                                intValue = one;
                            } else {
                                intValue = 1;
                            }
                        } else {
                            intValue = 1;
                        }
                    } else {
                        intValue = 1;
                    }
                    CameraController controller;
                    // Compare and write happen under the controller lock. flag drops to 0 when the
                    // type is already current, so invalidate runs only on a change, and outside
                    // the lock.
                    synchronized (((CameraController) argument).lock) {
                        controller = (CameraController) argument;
                        if (controller.templateType != intValue) {
                            controller.templateType = intValue;
                        } else {
                            flag = 0;
                        }
                    }
                    if (flag != 0) {
                        controller.invalidate();
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                CameraController controller = (CameraController) receiver;
                long requestId = ((CameraRequest) argument).id;
                Integer autoMode = 1;
                CameraSession2 session = controller.session;
                // With no session, the error is reported to the controller and nothing is
                // submitted.
                if (session == null) {
                    controller.onError(new CameraException("Camera is not active."));
                } else {
                    boolean current;
                    // A request whose id is no longer currentRequestId is dropped without error,
                    // so only the latest request reaches the session.
                    synchronized (controller.lock) {
                        current = requestId == controller.currentRequestId;
                    }
                    if (current) {
                        int flashMode;
                        int templateType;
                        boolean torchOn;
                        Integer aeModeOverride;
                        // All four settings are read in one hold of the lock, so they come from
                        // one consistent state.
                        synchronized (controller.lock) {
                            flashMode = controller.flashMode;
                            templateType = controller.templateType;
                            torchOn = controller.torchOn;
                            aeModeOverride = controller.aeModeOverride;
                        }
                        int aeMode = controller.computeAeMode(flashMode, torchOn, aeModeOverride);
                        int afMode = 4;
                        // The condition keeps i at 3 only when templateType is 3; every other type
                        // prefers 4.
                        if (templateType == 1 || templateType != 3) {
                            i = 4;
                        }
                        CaptureRequest.Key aeKey = CaptureRequest.CONTROL_AE_MODE;
                        Integer aeValue = CameraCapabilities.supportedAeMode(controller.camera.metadata, aeMode);
                        Pair aePair = new Pair(aeKey, aeValue);
                        CaptureRequest.Key afKey = CaptureRequest.CONTROL_AF_MODE;
                        CameraMetadata afMetadata = controller.camera.metadata;
                        afMetadata.getClass();
                        // Focus mode fallback: the preferred mode if available, else 4, else 1,
                        // else 0. These are CONTROL_AF_MODE values: 3 continuous video, 4
                        // continuous picture, 1 auto, 0 off. Example: preferred 3 with available
                        // {1, 4} gives 4.
                        if (CameraCapabilities.availableAfModes(afMetadata).contains(i)) {
                            afMode = i;
                        } else if (!CameraCapabilities.availableAfModes(afMetadata).contains(4)) {
                            afMode = CameraCapabilities.availableAfModes(afMetadata).contains(autoMode) ? 1 : 0;
                        }
                        Pair afPair = new Pair(afKey, Integer.valueOf(afMode));
                        CaptureRequest.Key awbKey = CaptureRequest.CONTROL_AWB_MODE;
                        CameraMetadata awbMetadata = controller.camera.metadata;
                        awbMetadata.getClass();
                        CameraCharacteristics.Key awbModesKey = CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES;
                        awbModesKey.getClass();
                        // When the metadata lacks the AWB modes key, [0] is used, so only mode 0
                        // counts as available.
                        Object fallback = new int[]{0};
                        CameraMetadataImpl metadataImpl = (CameraMetadataImpl) awbMetadata;
                        Object awbModes = metadataImpl.get(awbModesKey);
                        int[] modes = (int[]) (awbModes != null ? awbModes : fallback);
                        // White balance stays 1 (auto) when the camera lists it; otherwise flag
                        // becomes 0 (off).
                        if (!new IntArrayAsList(modes).contains(autoMode)) {
                            awbModesKey.getClass();
                            Object fallback2 = new int[]{0};
                            Object awbModes2 = metadataImpl.get(awbModesKey);
                            int[] modes2 = (int[]) (awbModes2 != null ? awbModes2 : fallback2);
                            if (!new IntArrayAsList(modes2).contains(autoMode)) {
                                flag = 0;
                            }
                        }
                        Pair[] pairs = new Pair[3];
                        pairs[0] = aePair;
                        pairs[1] = afPair;
                        pairs[2] = new Pair(awbKey, Integer.valueOf(flag));
                        // The map carries the AE, AF and AWB entries, submitted as one default
                        // request.
                        Map map = MapUtils.mapOf(pairs);
                        try {
                            Deferred deferred = session.submitParameters(map, RequestType.DEFAULT, ExecutorKind.DEFAULT);
                            List pending;
                            // pendingResults is read under the lock. What CollectionsKt.o0 returns
                            // for it is handed, with the controller, to a CallbackDispatcher that
                            // runs when the submission's deferred completes.
                            synchronized (controller.lock) {
                                pending = CollectionsKt.o0(controller.pendingResults);
                            }
                            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(29, pending, controller);
                            ((DeferredObservable) deferred).invokeOnCompletion(callbackDispatcher);
                        } catch (Exception e) {
                            // Submission failures are reported through onError rather than thrown
                            // out of the coroutine.
                            controller.onError(e);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) receiver;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                AppStateHolder holder = (AppStateHolder) argument;
                Object outcome;
                try {
                    ResultCompanion companion = Result.Companion;
                    // Blocking token request for scope "HCM" using the holder's context. Any
                    // Throwable, including a null token rejected by getClass below, lands in the
                    // catch, so the token is stored and onTokenUpdated is called only on success.
                    String token = HmsInstanceId.getInstance((Context) holder.context).getToken(null, "HCM");
                    AppPreferences preferences = (AppPreferences) holder.preferences;
                    token.getClass();
                    preferences.setHmsToken(token);
                    AppStateHolder.onTokenUpdated(holder);
                    outcome = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    ResultCompanion companion = Result.Companion;
                    outcome = new Failure(throwable);
                }
                // Failures are only logged at debug level; the coroutine still returns Unit.
                Throwable exOrNull = Result.exceptionOrNull(outcome);
                if (exOrNull != null) {
                    Log.d("TalviraApp", "Failed to get HMS token", exOrNull);
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                ObservableSelection selection2 = (ObservableSelection) receiver;
                // A null entry throws NullPointerException before select is called.
                SelectionEntry selectionEntry = ((SelectionEvent) argument).entry;
                selectionEntry.getClass();
                selection2.select(selectionEntry);
                return Unit.INSTANCE;
            }
        }
    }
}
