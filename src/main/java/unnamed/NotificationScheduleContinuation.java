/*
 * Runs one of four coroutine bodies against a MainViewModel, chosen by caseId. Ids 0 and 1 ask a
 * MapScreen on top of the navigator, once it is at least CREATED, to load its cart with
 * ContextChanged or None. Id 2 schedules up to three reminder alarms based on stored preferences,
 * and any other id navigates back from the top screen as a user action. create and invoke carry
 * the id into a fresh instance, so each invocation runs the same body. No body suspends; each
 * returns Unit.INSTANCE directly.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;
import android.util.Log;

import java.time.Duration;
import java.time.Instant;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.talvira.app.App;
import ru.talvira.app.MainViewModel;
import androidx.lifecycle.Lifecycle;
import ru.talvira.app.logic.navigation.BackReason;
import ru.talvira.app.storage.AppContext;
import ru.talvira.app.utils.Event;
import androidx.core.app.NotificationManagerCompat;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ru.talvira.app.model.storable.LastSeenProduct;
import ru.talvira.app.model.view.CartAction;
import ru.talvira.app.screens.pharmacies.MapScreen;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import ru.talvira.app.R;

public final class NotificationScheduleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in invokeSuspend; create maps any id other than 0, 1 and 2 to 3, which runs
     * the back-navigation body.
     */
    public final int caseId;
    public final MainViewModel viewModel;

    public NotificationScheduleContinuation(MainViewModel viewModel, Continuation completion, int caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (caseId) {
            case 0: {
                return new NotificationScheduleContinuation(viewModel, completion, 0);
            }
            case 1: {
                return new NotificationScheduleContinuation(viewModel, completion, 1);
            }
            case 2: {
                return new NotificationScheduleContinuation(viewModel, completion, 2);
            }
            default: {
                return new NotificationScheduleContinuation(viewModel, completion, 3);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        switch (caseId) {
            case 0:
                return ((NotificationScheduleContinuation) this.create((CoroutineScope) scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((NotificationScheduleContinuation) this.create((CoroutineScope) scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((NotificationScheduleContinuation) this.create((CoroutineScope) scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((NotificationScheduleContinuation) this.create((CoroutineScope) scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseId) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failure, so the cart reload runs
                // only after a successful resume.
                ResultKt.throwOnFailure(result);
                BaseScreenFragment screen = viewModel.getNavigator().getTopScreen();
                // The reload runs only when the top screen is a MapScreen whose lifecycle has
                // reached CREATED; otherwise this case does nothing.
                if (screen != null && screen instanceof MapScreen && screen.isAtLeast(Lifecycle.State.CREATED)) {
                    ((MapScreen) screen).loadCartIfNeeded(CartAction.ContextChanged);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                BaseScreenFragment screen = viewModel.getNavigator().getTopScreen();
                if (screen != null && screen instanceof MapScreen && screen.isAtLeast(Lifecycle.State.CREATED)) {
                    ((MapScreen) screen).loadCartIfNeeded(CartAction.None);
                }

                return Unit.INSTANCE;
            }
            case 2: {
                // Schedules the cart, last seen product and please return notifications.
                ResultKt.throwOnFailure(result);
                // All three reminders are driven by flags and values read from this local
                // preference store.
                AppContext prefs = App.getLocalData();
                // Each reminder follows the same order: log the scheduled push, make a new id,
                // store it, arm the alarm, then launch the follow-up task. The stored id and the
                // intent always carry the same value.
                if (prefs.getSendCartFilledNotification()) {
                    // The delay comes from an integer resource, and computeAlarmTime turns it into
                    // an absolute Instant.
                    Instant alarmTime = viewModel.computeAlarmTime(R.integer.cart_filled_notification_delay_minutes);
                    AlarmManager alarmManager = (AlarmManager) viewModel.getAppContext().getSystemService("alarm");
                    App.getEvents().logPushSent(Event.PushType.AbandonedCart);
                    String notificationId = UUID.randomUUID().toString();
                    Log.d("MainViewModel", "Schedule card filled notification [id: " + notificationId + "] at " + alarmTime);
                    prefs.setCardFilledNotificationUUID(notificationId);
                    // The trigger time is wall-clock epoch milliseconds. The allow-while-idle
                    // variant lets the alarm fire during device idle.
                    alarmManager.setAndAllowWhileIdle(1, alarmTime.toEpochMilli(), viewModel.cartReminderIntent(notificationId));
                    ScheduleNotificationLambda scheduleTask = new ScheduleNotificationLambda(viewModel, notificationId, alarmTime, null, 0);
                    // launch returns at once, so the follow-up task runs on the view model's scope
                    // after this body has moved on.
                    BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) scheduleTask);
                }

                LastSeenProduct product = prefs.getLastSeenProduct();
                Context context = viewModel.getAppContext();
                // Unlike the other two reminders, this one also needs notifications enabled for
                // the app and a stored product.
                if (NotificationManagerCompat.from(context).areNotificationsEnabled() && product != null) {
                    long lastNotificationTimestamp = prefs.getLastSeenProductNotificationTimeline();
                    long productViewedTimestamp = prefs.getLastSeenProductTimeline();
                    // Both bounds are integer resources in minutes, widened to long for
                    // Duration.ofMinutes.
                    long minNotificationTimeDiffMinutes = (long) context.getResources().getInteger(R.integer.last_seen_notification_min_diff_minutes);
                    long maxNotificationTimeDiffMinutes = (long) context.getResources().getInteger(R.integer.last_seen_notification_max_diff_minutes);
                    Instant now = Instant.now();
                    // The window opens min minutes after the last such notification and closes max
                    // minutes after the product view. Both bounds are exclusive. Example: last
                    // notification 10:00 with min 30 and view 10:10 with max 120 give a window
                    // from 10:30 to 12:10. A run at 11:00 schedules; a run at 10:20 does not.
                    Instant from = Instant.ofEpochMilli(lastNotificationTimestamp).plus(Duration.ofMinutes(minNotificationTimeDiffMinutes));
                    Instant to = Instant.ofEpochMilli(productViewedTimestamp).plus(Duration.ofMinutes(maxNotificationTimeDiffMinutes));
                    if (from.isBefore(now) && to.isAfter(now)) {
                        // The reminder fires after its own resource delay, measured from
                        // computeAlarmTime rather than from the window bounds.
                        Instant alarmTime = viewModel.computeAlarmTime(R.integer.last_seen_notification_delay_minutes);
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
                        App.getEvents().logPushSent(Event.PushType.MedicamentViewed);
                        String notificationId = UUID.randomUUID().toString();
                        Log.d("MainViewModel", "Schedule last product seen notification [id: " + notificationId + "] at " + alarmTime);
                        prefs.setLastSeenProductNotificationUUID(notificationId);
                        alarmManager.setAndAllowWhileIdle(1, alarmTime.toEpochMilli(), viewModel.lastSeenIntent(notificationId));
                        ScheduleNotificationLambda scheduleTask = new ScheduleNotificationLambda(viewModel, notificationId, alarmTime, null, 1);
                        BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) scheduleTask);
                    }
                }

                // The user setting (cleared on coming back unless signed out on the first installed
                // version); this version has no feature flag for it.
                if (prefs.getPleaseReturnNotificationEnabled()) {
                    // Reads the same alarm service as the cart reminder, from the application
                    // context.
                    Instant alarmTime = viewModel.computeAlarmTime(R.integer.please_return_notification_delay_minutes);
                    AlarmManager alarmManager = (AlarmManager) viewModel.getAppContext().getSystemService("alarm");
                    App.getEvents().logPushSent(Event.PushType.PleaseReturn);
                    String notificationId = UUID.randomUUID().toString();
                    Log.d("MainViewModel", "Schedule please return notification [id: " + notificationId + "] at " + alarmTime);
                    prefs.setPleaseReturnNotificationUUID(notificationId);
                    alarmManager.setAndAllowWhileIdle(1, alarmTime.toEpochMilli(), viewModel.returnReminderIntent(notificationId));
                    ScheduleNotificationLambda scheduleTask = new ScheduleNotificationLambda(viewModel, notificationId, alarmTime, null, 2);
                    BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) scheduleTask);
                }

                // The three reminders are checked one after another, so a single run can schedule
                // none, some or all of them.
                return Unit.INSTANCE;
            }
        }

        // Reached for every id other than 0, 1 and 2.
        ResultKt.throwOnFailure(result);
        // Pops the top screen and tags the back action as coming from the user.
        viewModel.getNavigator().backFromTop(BackReason.ByUser);
        return Unit.INSTANCE;
    }
}
