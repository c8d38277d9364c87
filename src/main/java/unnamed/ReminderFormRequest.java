/*
 * Sends a product reminder form to the API client as a Kotlin suspend lambda, either as an update
 * or as a validation request depending on variant. invoke builds a fresh copy bound to the given
 * continuation through create and runs that copy's invokeSuspend. invokeSuspend packs every
 * captured field into one formData map and passes it to the client's cacheStore.executeRequest
 * together with the expected response type. Both variants send the same form fields and differ
 * only in method name and response type.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiReminderNotification;
import ru.talvira.api.model.ApiValue;
import ru.talvira.api.model.FieldError;
import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReminderFormRequest extends SuspendLambda implements Function1 {

    // 0 sends "reminders.Update", any other value sends "reminders.Validate"
    public final int variant;

    /**
     * super(1, continuation) marks the lambda as taking one argument, and the remaining arguments
     * are captured unchanged so that create can copy them.
     */
    public ReminderFormRequest(ApiClient apiClient, Long productReminderId, Integer duration, int scheduleUsage, ApiValue medicationRule, ApiReminderNotification notificationSettings, long productId, List schedule, String startAt, Continuation continuation, int variant) {
        super(1, continuation);
        this.variant = variant;
        this.apiClient = apiClient;
        this.productReminderId = productReminderId;
        this.duration = duration;
        this.scheduleUsage = scheduleUsage;
        this.medicationRule = medicationRule;
        this.notificationSettings = notificationSettings;
        this.productId = productId;
        this.schedule = schedule;
        this.startAt = startAt;
    }

    /**
     * Copies every captured field into a new instance bound to the supplied continuation. Any
     * non-zero variant becomes 1 in the copy, which still selects the validation request.
     */
    @Override
    public final Continuation create(Continuation continuation) {
        switch (variant) {
            case 0: {
                String startAt = this.startAt;
                return new ReminderFormRequest(
                        this.apiClient,
                        this.productReminderId,
                        this.duration,
                        this.scheduleUsage,
                        this.medicationRule,
                        this.notificationSettings,
                        this.productId,
                        this.schedule,
                        startAt,
                        continuation,
                        0);
            }
            default: {
                String startAt = this.startAt;
                return new ReminderFormRequest(
                        this.apiClient,
                        this.productReminderId,
                        this.duration,
                        this.scheduleUsage,
                        this.medicationRule,
                        this.notificationSettings,
                        this.productId,
                        this.schedule,
                        startAt,
                        continuation,
                        1);
            }
        }
    }

    /**
     * The result of create is cast back to this class before invokeSuspend is called with Unit as
     * the resume value, which the body never reads.
     */
    @Override
    public final Object invoke(Object continuation) {
        switch (variant) {
            case 0:
                return ((ReminderFormRequest) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ReminderFormRequest) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Returns whatever executeRequest returns without inspecting it and ignores the result
     * argument, so the request is issued each time this body runs.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0: {
                // No request options are passed. frequency is derived from the schedule size, so a
                // schedule of three entries sends frequency 3. medicationRule must be non-null
                // because getValue is called on it, while productReminderId and duration are sent
                // as boxed values that may be null.
                return this.apiClient.cacheStore.executeRequest(
                        new RequestOption[0],
                        new ProductReminderResponseType2(),
                        "reminders.Update",
                        new Pair[]{
                                new Pair("formData", MapsKt.mapOf(
                                        new Pair("duration", this.duration),
                                        new Pair("frequency", Integer.valueOf(this.schedule.size())),
                                        new Pair("medicationRule", this.medicationRule.getValue()),
                                        new Pair("notificationSettings", this.notificationSettings),
                                        new Pair("productId", Long.valueOf(this.productId)),
                                        new Pair("productReminderId", this.productReminderId),
                                        new Pair("schedule", this.schedule),
                                        new Pair("scheduleUsage", Integer.valueOf(this.scheduleUsage)),
                                        new Pair("startAt", this.startAt)
                                ))
                        });
            }
            default: {
                // The validation request expects a list of field errors as its return type but
                // sends the same nine form entries as the update.
                return this.apiClient.cacheStore.executeRequest(
                        new RequestOption[0],
                        FieldError.Companion.getAPI_RETURN_TYPE_LIST(),
                        "reminders.Validate",
                        new Pair[]{
                                new Pair("formData", MapsKt.mapOf(
                                        new Pair("duration", this.duration),
                                        new Pair("frequency", Integer.valueOf(this.schedule.size())),
                                        new Pair("medicationRule", this.medicationRule.getValue()),
                                        new Pair("notificationSettings", this.notificationSettings),
                                        new Pair("productId", Long.valueOf(this.productId)),
                                        new Pair("productReminderId", this.productReminderId),
                                        new Pair("schedule", this.schedule),
                                        new Pair("scheduleUsage", Integer.valueOf(this.scheduleUsage)),
                                        new Pair("startAt", this.startAt)
                                ))
                        });
            }
        }
    }

    public final ApiClient apiClient;
    public final Long productReminderId;
    public final Integer duration;
    public final int scheduleUsage;
    public final ApiValue medicationRule;
    public final ApiReminderNotification notificationSettings;
    public final long productId;
    public final List schedule;
    public final String startAt;
}
