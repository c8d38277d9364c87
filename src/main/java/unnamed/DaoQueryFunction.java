/*
 * Implements one Function1 that applies one of many actions to its argument, chosen by an
 * operation code fixed at construction and using a stored long id. Codes 0 to 5 work without a
 * database: they resume a pending continuation, write the id into a preferences snapshot, or test
 * a screen or a filter property against the id. Codes 6 to 16, and any other code through the
 * default branch, run one SQL statement on a ReminderDatabase with the id bound. Those branches
 * map the rows to entities and close the statement in a finally block. Any throwable that escapes
 * the switch is thrown again unchanged.
 */
package unnamed;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.MainUI;
import ru.talvira.app.database.dao.DAOValue;
import ru.talvira.app.model.storable.ProductFilter;
import ru.talvira.app.model.storable.ProductFilterElement;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.menu.PartnerDetailsScreen;
import kotlin.Result.Failure;

/**
 * The instance holds no state beyond its two fields, so it can be invoked again with different
 * arguments and gives results for the same id and code each time.
 */
public final class DaoQueryFunction implements Function1 {
    /**
     * Selects the switch branch in invoke; any value outside 0 to 16 falls to the default work
     * spec query.
     */
    public final int operation;
    /**
     * Bound as the parameter of each SQL branch and compared against screens and filter properties
     * in the others; in the default branch it is a lower bound on last_enqueue_time rather than a
     * row id.
     */
    public final long id;

    /**
     * The database argument is not stored, so this constructor keeps the same state as the
     * two-argument one.
     */
    public DaoQueryFunction(long j, DatabaseAccessor database, int i) {
        this.operation = i;
        this.id = j;
    }

    public DaoQueryFunction(long j, int i) {
        this.operation = i;
        this.id = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The try covers the whole switch so that any throwable from a cast, a query or a
        // converter reaches rethrowUnchecked unchanged.
        try {
            int operation = this.operation;
            // Stays null; case 6 uses it as the value passed to toDateTime when begin_at is NULL.
            Long l = null;
            long j = this.id;
            switch (operation) {
                // Resumes the pending continuation with the callback's result for this id. A
                // throwing callback resumes it with a Failure instead of propagating. If
                // either callback or continuation is null, nothing is resumed. Unit is returned
                // either way.
                case 0:
                    PendingRequest pendingRequest = (PendingRequest) obj;
                    Function1 function1 = pendingRequest.callback;
                    if (function1 != null) {
                        CancellableContinuation cancellableContinuation = pendingRequest.continuation;
                        if (cancellableContinuation != null) {
                            Object result;
                            try {
                                result = function1.invoke(Long.valueOf(j));
                            } catch (Throwable failure) {
                                result = new Failure(failure);
                            }
                            cancellableContinuation.resumeWith(result);
                        }
                    }
                    return Unit.INSTANCE;
                // Case 1 stores the id under CartSyncContext.idKey in the given snapshot and
                // returns null instead of Unit.
                case 1:
                    ((PreferencesSnapshot) obj).set(CartSyncContext.idKey, Long.valueOf(j));
                    return null;
                case 2:
                    AppScreen appScreen = (AppScreen) obj;
                    int unusedFlag = MainUI.UNUSED_FLAG;
                    // getClass() throws NullPointerException on a null argument, so a null screen
                    // fails here instead of silently giving false.
                    appScreen.getClass();
                    // Any screen that is not a PartnerDetailsScreen gives false; a
                    // PartnerDetailsScreen gives true only when its partnerId equals the id, e.g.
                    // partnerId 42 with id 42.
                    PartnerDetailsScreen partnerDetailsScreen = appScreen instanceof PartnerDetailsScreen ? (PartnerDetailsScreen) appScreen : null;
                    return Boolean.valueOf(partnerDetailsScreen != null && partnerDetailsScreen.partnerId == j);
                // Case 3 delegates the match to IdentifiedScreen.hasId; any other screen type
                // gives false.
                case 3:
                    AppScreen appScreen2 = (AppScreen) obj;
                    appScreen2.getClass();
                    return appScreen2 instanceof IdentifiedScreen ? Boolean.valueOf(((IdentifiedScreen) appScreen2).hasId(j)) : Boolean.FALSE;
                // Cases 4 and 5 pass the id first and the property second to two different
                // ProductFilter predicates and box the answer.
                case 4:
                    return Boolean.valueOf(ProductFilter.matchesPropertyId(j, (ProductFilterElement.Property) obj));
                case 5:
                    return Boolean.valueOf(ProductFilter.matchesClearedPropertyId(j, (ProductFilterElement.Property) obj));
                // Case 6 loads one reminder row by id and returns a ReminderEntity, or null when
                // no row matches.
                case 6:
                    ReminderDatabase reminderDatabase = (ReminderDatabase) obj;
                    reminderDatabase.getClass();
                    DatabaseCursor statement = reminderDatabase.prepare("SELECT * FROM reminder WHERE id = ? LIMIT 1");
                    try {
                        statement.bindLong(1, j);
                        // Column positions are looked up by name before stepping, so the mapping
                        // keeps working whatever column order SELECT * returns.
                        int idIndex = FlowBridge.columnIndex(statement, "id");
                        int durationIndex = FlowBridge.columnIndex(statement, "duration");
                        int periodIndex = FlowBridge.columnIndex(statement, "period");
                        int ruleIndex = FlowBridge.columnIndex(statement, "rule");
                        int scheduleIndex = FlowBridge.columnIndex(statement, "schedule");
                        int currentAmountIndex = FlowBridge.columnIndex(statement, "current_amount");
                        int notifyAmountIndex = FlowBridge.columnIndex(statement, "notify_amount");
                        int notifiedIndex = FlowBridge.columnIndex(statement, "notified");
                        int beginAtIndex = FlowBridge.columnIndex(statement, "begin_at");
                        int productIdIndex = FlowBridge.columnIndex(statement, "product_id");
                        int synchronizedIndex = FlowBridge.columnIndex(statement, "synchronized");
                        int activeIndex = FlowBridge.columnIndex(statement, "active");
                        ReminderEntity reminderEntity = null;
                        // Only the first row is read, which LIMIT 1 also guarantees; no row leaves
                        // reminderEntity null.
                        if (statement.step()) {
                            long reminderId = statement.getLong(idIndex);
                            long duration = statement.getLong(durationIndex);
                            int period = (int) statement.getLong(periodIndex);
                            // Rule, schedule and begin_at are required: a NULL column or a
                            // converter returning null throws IllegalStateException, and the
                            // finally block still closes the statement.
                            DAOValue rule = DaoConverters.toValue(statement.isNull(ruleIndex) ? null : statement.getText(ruleIndex));
                            if (rule == null) {
                                throw new IllegalStateException("Expected NON-NULL 'ru.talvira.app.database.dao.DAOValue', but it was NULL.");
                            }
                            String scheduleText = statement.isNull(scheduleIndex) ? null : statement.getText(scheduleIndex);
                            // A NULL schedule column skips the converter and is caught by the null
                            // check below.
                            List schedule = scheduleText == null ? null : DaoConverters.toSchedule(scheduleText);
                            if (schedule == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<ru.talvira.app.database.dao.DAOReminderScheduleItem>', but it was NULL.");
                            }
                            // REAL columns are read as double and narrowed to float; a NULL amount
                            // stays null instead of becoming 0.
                            Float currentAmount = statement.isNull(currentAmountIndex) ? null : Float.valueOf((float) statement.getDouble(currentAmountIndex));
                            Float notifyAmount = statement.isNull(notifyAmountIndex) ? null : Float.valueOf((float) statement.getDouble(notifyAmountIndex));
                            // Integer flags become true for any non-zero value, so 1 or 2 gives
                            // true and 0 gives false.
                            boolean notified = ((int) statement.getLong(notifiedIndex)) != 0;
                            // For a NULL begin_at, the null in l is passed to toDateTime, and a
                            // null result is rejected just below.
                            LocalDateTime beginAt = DaoConverters.toDateTime(!statement.isNull(beginAtIndex) ? Long.valueOf(statement.getLong(beginAtIndex)) : l);
                            if (beginAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            long productId = statement.getLong(productIdIndex);
                            boolean isSynchronized = ((int) statement.getLong(synchronizedIndex)) != 0;
                            boolean active = ((int) statement.getLong(activeIndex)) != 0;
                            reminderEntity = new ReminderEntity(reminderId, duration, period, rule, schedule, currentAmount, notifyAmount, notified, beginAt, productId, isSynchronized, active);
                        }
                        return reminderEntity;
                    } finally {
                        // Closing in finally releases the statement on a normal return, an empty
                        // result or a thrown conversion error.
                        statement.close();
                    }
                // Case 7 marks one progress row checked and unsynchronized, binding 1 for checked,
                // and returns the changed row count reported by ConnectionUtils.changedRows, e.g.
                // 0 when no row has this id.
                case 7:
                    ReminderDatabase reminderDatabase2 = (ReminderDatabase) obj;
                    reminderDatabase2.getClass();
                    DatabaseCursor statement2 = reminderDatabase2.prepare("UPDATE reminder_progress SET checked = ?, synchronized = 0 WHERE id = ?");
                    try {
                        statement2.bindLong(1, 1L);
                        statement2.bindLong(2, j);
                        // The step result is ignored because an UPDATE produces no rows; only the
                        // changed count matters.
                        statement2.step();
                        return Integer.valueOf(ConnectionUtils.changedRows(reminderDatabase2));
                    } finally {
                        statement2.close();
                    }
                // Case 8 deletes only the reminder row; its progress rows are removed separately
                // by case 11.
                case 8:
                    ReminderDatabase reminderDatabase3 = (ReminderDatabase) obj;
                    reminderDatabase3.getClass();
                    DatabaseCursor statement3 = reminderDatabase3.prepare("DELETE FROM reminder WHERE id = ?");
                    try {
                        statement3.bindLong(1, j);
                        statement3.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement3.close();
                    }
                // Case 9 returns the latest progress timeline for the reminder. max() yields one
                // row even with no matches, and its NULL value is passed to toDateTime as null. A
                // false step gives null directly.
                case 9:
                    ReminderDatabase reminderDatabase4 = (ReminderDatabase) obj;
                    reminderDatabase4.getClass();
                    DatabaseCursor statement4 = reminderDatabase4.prepare("SELECT max(timeline) FROM reminder_progress WHERE reminder_id = ?");
                    try {
                        statement4.bindLong(1, j);
                        return statement4.step() ? DaoConverters.toDateTime(statement4.isNull(0) ? null : Long.valueOf(statement4.getLong(0))) : null;
                    } finally {
                        statement4.close();
                    }
                // Case 10 returns the reminder's progress rows that are neither alert_shown nor
                // checked, oldest timeline first, as a list of AlertEntity; with no match the list
                // is empty, not null.
                case 10:
                    ReminderDatabase reminderDatabase5 = (ReminderDatabase) obj;
                    reminderDatabase5.getClass();
                    DatabaseCursor statement5 = reminderDatabase5.prepare("SELECT * FROM reminder_progress WHERE NOT alert_shown AND NOT checked AND reminder_id = ? ORDER BY timeline");
                    try {
                        statement5.bindLong(1, j);
                        int idIndex = FlowBridge.columnIndex(statement5, "id");
                        int reminderIdIndex = FlowBridge.columnIndex(statement5, "reminder_id");
                        int amountIndex = FlowBridge.columnIndex(statement5, "amount");
                        int timelineIndex = FlowBridge.columnIndex(statement5, "timeline");
                        int checkedIndex = FlowBridge.columnIndex(statement5, "checked");
                        int alertShownIndex = FlowBridge.columnIndex(statement5, "alert_shown");
                        int synchronizedIndex = FlowBridge.columnIndex(statement5, "synchronized");
                        ArrayList arrayList = new ArrayList();
                        // Each row is mapped as it is stepped; a NULL timeline in any row aborts
                        // the whole list with IllegalStateException.
                        while (statement5.step()) {
                            long progressId = statement5.getLong(idIndex);
                            long reminderId = statement5.getLong(reminderIdIndex);
                            // Amount is read without a NULL check, unlike the reminder amounts in
                            // case 6.
                            float amount = (float) statement5.getDouble(amountIndex);
                            LocalDateTime timeline = DaoConverters.toDateTime(statement5.isNull(timelineIndex) ? null : Long.valueOf(statement5.getLong(timelineIndex)));
                            if (timeline == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            boolean checked = ((int) statement5.getLong(checkedIndex)) != 0;
                            boolean alertShown = ((int) statement5.getLong(alertShownIndex)) != 0;
                            boolean isSynchronized = ((int) statement5.getLong(synchronizedIndex)) != 0;
                            arrayList.add(new AlertEntity(progressId, reminderId, amount, timeline, checked, alertShown, isSynchronized));
                        }
                        return arrayList;
                    } finally {
                        statement5.close();
                    }
                // Case 11 deletes every progress row of the reminder given by the id.
                case 11:
                    ReminderDatabase reminderDatabase6 = (ReminderDatabase) obj;
                    reminderDatabase6.getClass();
                    DatabaseCursor statement6 = reminderDatabase6.prepare("DELETE FROM reminder_progress WHERE reminder_id = ?");
                    try {
                        statement6.bindLong(1, j);
                        statement6.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement6.close();
                    }
                // Case 12 deactivates the reminder by clearing active and leaves the row and its
                // progress in place.
                case 12:
                    ReminderDatabase reminderDatabase7 = (ReminderDatabase) obj;
                    reminderDatabase7.getClass();
                    DatabaseCursor statement7 = reminderDatabase7.prepare("UPDATE reminder SET active = 0 WHERE id = ?");
                    try {
                        statement7.bindLong(1, j);
                        statement7.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement7.close();
                    }
                // Case 13 marks one progress row synchronized by binding 1; case 7 resets that
                // flag to 0.
                case 13:
                    ReminderDatabase reminderDatabase8 = (ReminderDatabase) obj;
                    reminderDatabase8.getClass();
                    DatabaseCursor statement8 = reminderDatabase8.prepare("UPDATE reminder_progress SET synchronized = ? WHERE id = ?");
                    try {
                        statement8.bindLong(1, 1L);
                        statement8.bindLong(2, j);
                        statement8.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement8.close();
                    }
                // Case 14 sets alert_shown to 1 on one progress row, which drops it from the case
                // 10 query.
                case 14:
                    ReminderDatabase reminderDatabase9 = (ReminderDatabase) obj;
                    reminderDatabase9.getClass();
                    DatabaseCursor statement9 = reminderDatabase9.prepare("UPDATE reminder_progress SET alert_shown = ? WHERE id = ?");
                    try {
                        statement9.bindLong(1, 1L);
                        statement9.bindLong(2, j);
                        statement9.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement9.close();
                    }
                // Case 15 fetches one progress row by id with the same column mapping as case 10,
                // returning null when none matches.
                case 15:
                    ReminderDatabase reminderDatabase10 = (ReminderDatabase) obj;
                    reminderDatabase10.getClass();
                    DatabaseCursor statement10 = reminderDatabase10.prepare("SELECT * FROM reminder_progress WHERE id = ?");
                    try {
                        statement10.bindLong(1, j);
                        int idIndex = FlowBridge.columnIndex(statement10, "id");
                        int reminderIdIndex = FlowBridge.columnIndex(statement10, "reminder_id");
                        int amountIndex = FlowBridge.columnIndex(statement10, "amount");
                        int timelineIndex = FlowBridge.columnIndex(statement10, "timeline");
                        int checkedIndex = FlowBridge.columnIndex(statement10, "checked");
                        int alertShownIndex = FlowBridge.columnIndex(statement10, "alert_shown");
                        int synchronizedIndex = FlowBridge.columnIndex(statement10, "synchronized");
                        AlertEntity alertEntity = null;
                        if (statement10.step()) {
                            long progressId = statement10.getLong(idIndex);
                            long reminderId = statement10.getLong(reminderIdIndex);
                            float amount = (float) statement10.getDouble(amountIndex);
                            LocalDateTime timeline = DaoConverters.toDateTime(statement10.isNull(timelineIndex) ? null : Long.valueOf(statement10.getLong(timelineIndex)));
                            if (timeline == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                            }
                            boolean checked = ((int) statement10.getLong(checkedIndex)) != 0;
                            boolean alertShown = ((int) statement10.getLong(alertShownIndex)) != 0;
                            boolean isSynchronized = ((int) statement10.getLong(synchronizedIndex)) != 0;
                            alertEntity = new AlertEntity(progressId, reminderId, amount, timeline, checked, alertShown, isSynchronized);
                        }
                        return alertEntity;
                    } finally {
                        statement10.close();
                    }
                // Case 16 loads one product_info row by id. Title, info and description are read
                // as text without NULL checks, while a NULL current_amount becomes a null Float.
                case 16:
                    ReminderDatabase reminderDatabase11 = (ReminderDatabase) obj;
                    reminderDatabase11.getClass();
                    DatabaseCursor statement11 = reminderDatabase11.prepare("SELECT * FROM product_info WHERE id = ?");
                    try {
                        statement11.bindLong(1, j);
                        int idIndex = FlowBridge.columnIndex(statement11, "id");
                        int titleIndex = FlowBridge.columnIndex(statement11, "title");
                        int infoIndex = FlowBridge.columnIndex(statement11, "info");
                        int descriptionIndex = FlowBridge.columnIndex(statement11, "description");
                        int currentAmountIndex = FlowBridge.columnIndex(statement11, "current_amount");
                        ProductEntity productEntity = null;
                        if (statement11.step()) {
                            productEntity = new ProductEntity(statement11.getLong(idIndex), statement11.getText(titleIndex), statement11.getText(infoIndex), statement11.getText(descriptionIndex), statement11.isNull(currentAmountIndex) ? null : Float.valueOf((float) statement11.getDouble(currentAmountIndex)));
                        }
                        return productEntity;
                    } finally {
                        statement11.close();
                    }
                // Any other code returns work spec rows whose last_enqueue_time is at least the id
                // and whose state code is 2, 3 or 5, newest enqueue first; no match gives an empty
                // list.
                default:
                    ReminderDatabase reminderDatabase12 = (ReminderDatabase) obj;
                    reminderDatabase12.getClass();
                    DatabaseCursor statement12 = reminderDatabase12.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                    try {
                        statement12.bindLong(1, j);
                        int idIndex = FlowBridge.columnIndex(statement12, "id");
                        int stateIndex = FlowBridge.columnIndex(statement12, "state");
                        int workerClassNameIndex = FlowBridge.columnIndex(statement12, "worker_class_name");
                        int inputMergerClassNameIndex = FlowBridge.columnIndex(statement12, "input_merger_class_name");
                        int inputIndex = FlowBridge.columnIndex(statement12, "input");
                        int outputIndex = FlowBridge.columnIndex(statement12, "output");
                        int initialDelayIndex = FlowBridge.columnIndex(statement12, "initial_delay");
                        int intervalDurationIndex = FlowBridge.columnIndex(statement12, "interval_duration");
                        int flexDurationIndex = FlowBridge.columnIndex(statement12, "flex_duration");
                        int runAttemptCountIndex = FlowBridge.columnIndex(statement12, "run_attempt_count");
                        int backoffPolicyIndex = FlowBridge.columnIndex(statement12, "backoff_policy");
                        int backoffDelayDurationIndex = FlowBridge.columnIndex(statement12, "backoff_delay_duration");
                        int lastEnqueueTimeIndex = FlowBridge.columnIndex(statement12, "last_enqueue_time");
                        int minimumRetentionDurationIndex = FlowBridge.columnIndex(statement12, "minimum_retention_duration");
                        int scheduleRequestedAtIndex = FlowBridge.columnIndex(statement12, "schedule_requested_at");
                        int runInForegroundIndex = FlowBridge.columnIndex(statement12, "run_in_foreground");
                        int outOfQuotaPolicyIndex = FlowBridge.columnIndex(statement12, "out_of_quota_policy");
                        int periodCountIndex = FlowBridge.columnIndex(statement12, "period_count");
                        int generationIndex = FlowBridge.columnIndex(statement12, "generation");
                        int nextScheduleTimeOverrideIndex = FlowBridge.columnIndex(statement12, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationIndex = FlowBridge.columnIndex(statement12, "next_schedule_time_override_generation");
                        int stopReasonIndex = FlowBridge.columnIndex(statement12, "stop_reason");
                        int traceTagIndex = FlowBridge.columnIndex(statement12, "trace_tag");
                        int backoffOnSystemInterruptionsIndex = FlowBridge.columnIndex(statement12, "backoff_on_system_interruptions");
                        int requiredNetworkTypeIndex = FlowBridge.columnIndex(statement12, "required_network_type");
                        int requiredNetworkRequestIndex = FlowBridge.columnIndex(statement12, "required_network_request");
                        int requiresChargingIndex = FlowBridge.columnIndex(statement12, "requires_charging");
                        int requiresDeviceIdleIndex = FlowBridge.columnIndex(statement12, "requires_device_idle");
                        int requiresBatteryNotLowIndex = FlowBridge.columnIndex(statement12, "requires_battery_not_low");
                        int requiresStorageNotLowIndex = FlowBridge.columnIndex(statement12, "requires_storage_not_low");
                        int triggerContentUpdateDelayIndex = FlowBridge.columnIndex(statement12, "trigger_content_update_delay");
                        int triggerMaxContentDelayIndex = FlowBridge.columnIndex(statement12, "trigger_max_content_delay");
                        int contentUriTriggersIndex = FlowBridge.columnIndex(statement12, "content_uri_triggers");
                        ArrayList arrayList2 = new ArrayList();
                        while (statement12.step()) {
                            // arrayList3 refers to the same list as arrayList2, so each row is
                            // appended to the list that is returned.
                            ArrayList arrayList3 = arrayList2;
                            // Constructor arguments do not follow column order: the network and
                            // device constraint columns are gathered into one NetworkConstraints
                            // placed after flex_duration. Only trace_tag and
                            // backoff_on_system_interruptions are NULL-checked; the second becomes
                            // a nullable Boolean.
                            arrayList3.add(new WorkSpecRecord(statement12.getText(idIndex), WorkTypeConverters.toState((int) statement12.getLong(stateIndex)), statement12.getText(workerClassNameIndex), statement12.getText(inputMergerClassNameIndex), DataConverter.fromBytes(statement12.getBlob(inputIndex)), DataConverter.fromBytes(statement12.getBlob(outputIndex)), statement12.getLong(initialDelayIndex), statement12.getLong(intervalDurationIndex), statement12.getLong(flexDurationIndex), new NetworkConstraints(WorkTypeConverters.toNetworkRequest(statement12.getBlob(requiredNetworkRequestIndex)), WorkTypeConverters.toNetworkType((int) statement12.getLong(requiredNetworkTypeIndex)), ((int) statement12.getLong(requiresChargingIndex)) != 0, ((int) statement12.getLong(requiresDeviceIdleIndex)) != 0, ((int) statement12.getLong(requiresBatteryNotLowIndex)) != 0, ((int) statement12.getLong(requiresStorageNotLowIndex)) != 0, statement12.getLong(triggerContentUpdateDelayIndex), statement12.getLong(triggerMaxContentDelayIndex), WorkTypeConverters.toContentTriggers(statement12.getBlob(contentUriTriggersIndex))), (int) statement12.getLong(runAttemptCountIndex), WorkTypeConverters.toBackoffPolicy((int) statement12.getLong(backoffPolicyIndex)), statement12.getLong(backoffDelayDurationIndex), statement12.getLong(lastEnqueueTimeIndex), statement12.getLong(minimumRetentionDurationIndex), statement12.getLong(scheduleRequestedAtIndex), ((int) statement12.getLong(runInForegroundIndex)) != 0, WorkTypeConverters.toQuotaPolicy((int) statement12.getLong(outOfQuotaPolicyIndex)), (int) statement12.getLong(periodCountIndex), (int) statement12.getLong(generationIndex), statement12.getLong(nextScheduleTimeOverrideIndex), (int) statement12.getLong(nextScheduleTimeOverrideGenerationIndex), (int) statement12.getLong(stopReasonIndex), statement12.isNull(traceTagIndex) ? null : statement12.getText(traceTagIndex), statement12.isNull(backoffOnSystemInterruptionsIndex) ? null : Boolean.valueOf(((int) statement12.getLong(backoffOnSystemInterruptionsIndex)) != 0)));
                            arrayList2 = arrayList3;
                        }
                        return arrayList2;
                    } finally {
                        statement12.close();
                    }
            }
        } catch (Throwable th) {
            // rethrowUnchecked never returns normally; the throw keyword only gives this path the
            // form of a statement that ends the method.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable as is, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so a
        // checked exception passes through invoke without a throws clause.
        throw (T) thrown;
    }
}
