/*
 * One-argument function whose behavior is picked by switchKind, with errorText as the integer
 * input every branch shares. Kinds 0 and 1 format a number into resource text for a Context, 2
 * always throws an index error, 3 loads text by resource id, 4 prefetches consecutive indexes, 5
 * turns the value into a string or null, and any other kind queries a database for waiting rows.
 * Every throwable raised inside a branch is rethrown unchanged.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import android.content.Context;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.screens.pharmacies.AMapScreen;

public final class SwitchTask implements Function1
{
    /**
     * Selects the branch in invoke; only 0 to 5 have their own case, and every other value runs
     * the database query.
     */
    public final int switchKind;
    /**
     * Despite its name, its meaning differs per branch: a number to format, an index, a resource
     * id, a prefetch start, a value to stringify or a row limit.
     */
    public final int errorText;
    
    public SwitchTask(final int errorText, final int switchKind) {
        super();
        this.switchKind = switchKind;
        this.errorText = errorText;
    }

    /**
     * Always selects kind 4, the prefetch branch; the owner argument is not stored.
     */
    public SwitchTask(final PrefetchOwner owner, final int errorText) {
        super();
        this.switchKind = 4;
        this.errorText = errorText;
    }

    @Override
    public final Object invoke(Object a0) {
        // The whole switch sits inside one try so that any throwable reaches sneakyThrow, which
        // rethrows it as it is.
        try {
            switch (this.switchKind) {
                case 0: {
                    Context context = (Context) a0;
                    Comparator comparator = AMapScreen.pharmacyComparator;
                    // Kinds 0 and 1 differ only in the resource id passed to formatNumber;
                    // BadgeFormatter then receives the formatted text with a null second argument.
                    return BadgeFormatter.format(AppFormatUtils.formatNumber(context, this.errorText, 2131952825), null);
                }
                case 1: {
                    Context context = (Context) a0;
                    Comparator comparator = AMapScreen.pharmacyComparator;
                    return BadgeFormatter.format(AppFormatUtils.formatNumber(context, this.errorText, 2131952826), null);
                }
                case 2: {
                    ((Integer) a0).intValue();
                    throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.errorText + '.');
                }
                case 3: {
                    Context context = (Context) a0;
                    // errorText is used as a string resource id here, so it must name an existing
                    // resource or getText throws.
                    return context.getText(this.errorText);
                }
                case 4: {
                    PrefetchScope scope = (PrefetchScope) a0;
                    // The current snapshot may be null, in which case no read observer is captured
                    // and null is passed on.
                    SnapshotHandle snapshot = SnapshotSupport.current();
                    Function1 readObserver = snapshot != null ? snapshot.getReadObserver() : null;
                    SnapshotSupport.restoreNonObservable(snapshot, SnapshotSupport.makeCurrentNonObservable(snapshot), readObserver);
                    int count = scope.prefetchCount;
                    // -1 means no count was requested; fall back to two items
                    if (count == -1) {
                        count = 2;
                    }
                    // With errorText 10 and prefetchCount 3, indexes 10, 11 and 12 are prefetched;
                    // a count of 0, or any negative count other than -1, prefetches nothing.
                    for (int i = 0; i < count; i++) {
                        scope.prefetch(this.errorText + i);
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Zero maps to null instead of "0"; any other value, negatives included,
                    // becomes its decimal text, e.g. -5 gives "-5".
                    return this.errorText == 0 ? null : String.valueOf(this.errorText);
                }
                default: {
                    SQLiteConnection reminderDatabase = (SQLiteConnection) a0;
                    // The LIMIT is the bound value minus the count of rows with a schedule
                    // request, no content URI triggers and a state outside 2, 3 and 5, floored at
                    // zero. With limit 20 and 15 such rows, at most 5 waiting rows come back,
                    // earliest last_enqueue_time first; with 25 such rows none do.
                    SQLiteStatement query = reminderDatabase.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))");
                    long limit = this.errorText;
                    ArrayList list;
                    try {
                        // The single parameter is the total limit; binding sits inside the try so
                        // the statement is closed even if binding fails.
                        query.bindLong(1, limit);
                        // Column indexes are looked up by name once, before stepping, and reused
                        // for every row.
                        int idColumn = SQLiteStatementUtil.getColumnIndex(query, "id");
                        int stateColumn = SQLiteStatementUtil.getColumnIndex(query, "state");
                        int workerClassNameColumn = SQLiteStatementUtil.getColumnIndex(query, "worker_class_name");
                        int inputMergerClassNameColumn = SQLiteStatementUtil.getColumnIndex(query, "input_merger_class_name");
                        int inputColumn = SQLiteStatementUtil.getColumnIndex(query, "input");
                        int outputColumn = SQLiteStatementUtil.getColumnIndex(query, "output");
                        int initialDelayColumn = SQLiteStatementUtil.getColumnIndex(query, "initial_delay");
                        int intervalDurationColumn = SQLiteStatementUtil.getColumnIndex(query, "interval_duration");
                        int flexDurationColumn = SQLiteStatementUtil.getColumnIndex(query, "flex_duration");
                        int runAttemptCountColumn = SQLiteStatementUtil.getColumnIndex(query, "run_attempt_count");
                        int backoffPolicyColumn = SQLiteStatementUtil.getColumnIndex(query, "backoff_policy");
                        int backoffDelayDurationColumn = SQLiteStatementUtil.getColumnIndex(query, "backoff_delay_duration");
                        int lastEnqueueTimeColumn = SQLiteStatementUtil.getColumnIndex(query, "last_enqueue_time");
                        int minimumRetentionDurationColumn = SQLiteStatementUtil.getColumnIndex(query, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = SQLiteStatementUtil.getColumnIndex(query, "schedule_requested_at");
                        int runInForegroundColumn = SQLiteStatementUtil.getColumnIndex(query, "run_in_foreground");
                        int outOfQuotaPolicyColumn = SQLiteStatementUtil.getColumnIndex(query, "out_of_quota_policy");
                        int periodCountColumn = SQLiteStatementUtil.getColumnIndex(query, "period_count");
                        int generationColumn = SQLiteStatementUtil.getColumnIndex(query, "generation");
                        int nextScheduleTimeOverrideColumn = SQLiteStatementUtil.getColumnIndex(query, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationColumn = SQLiteStatementUtil.getColumnIndex(query, "next_schedule_time_override_generation");
                        int stopReasonColumn = SQLiteStatementUtil.getColumnIndex(query, "stop_reason");
                        int traceTagColumn = SQLiteStatementUtil.getColumnIndex(query, "trace_tag");
                        int backoffOnSystemInterruptionsColumn = SQLiteStatementUtil.getColumnIndex(query, "backoff_on_system_interruptions");
                        int requiredNetworkTypeColumn = SQLiteStatementUtil.getColumnIndex(query, "required_network_type");
                        int requiredNetworkRequestColumn = SQLiteStatementUtil.getColumnIndex(query, "required_network_request");
                        int requiresChargingColumn = SQLiteStatementUtil.getColumnIndex(query, "requires_charging");
                        int requiresDeviceIdleColumn = SQLiteStatementUtil.getColumnIndex(query, "requires_device_idle");
                        int requiresBatteryNotLowColumn = SQLiteStatementUtil.getColumnIndex(query, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = SQLiteStatementUtil.getColumnIndex(query, "requires_storage_not_low");
                        int triggerContentUpdateDelayColumn = SQLiteStatementUtil.getColumnIndex(query, "trigger_content_update_delay");
                        int triggerMaxContentDelayColumn = SQLiteStatementUtil.getColumnIndex(query, "trigger_max_content_delay");
                        int contentUriTriggersColumn = SQLiteStatementUtil.getColumnIndex(query, "content_uri_triggers");
                        // An empty result leaves this list empty, never null.
                        list = new ArrayList<>();
                        while (query.step()) {
                            String id = query.getText(idColumn);
                            // Integer codes in the row are turned into state, backoff policy,
                            // quota policy and network type by the converters.
                            WorkRunState state = WorkColumnConverters.toRunState((int) query.getLong(stateColumn));
                            String workerClassName = query.getText(workerClassNameColumn);
                            String inputMergerClassName = query.getText(inputMergerClassNameColumn);
                            byte[] inputBlob = query.getBlob(inputColumn);
                            WorkPayload empty = WorkPayload.EMPTY;
                            // Input and output payloads are decoded from their blobs by the same
                            // codec.
                            WorkPayload input = PayloadCodec.decode(inputBlob);
                            WorkPayload output = PayloadCodec.decode(query.getBlob(outputColumn));
                            long initialDelay = query.getLong(initialDelayColumn);
                            long intervalDuration = query.getLong(intervalDurationColumn);
                            long flexDuration = query.getLong(flexDurationColumn);
                            int runAttemptCount = (int) query.getLong(runAttemptCountColumn);
                            RetryBackoff backoffPolicy = WorkColumnConverters.toBackoffPolicy((int) query.getLong(backoffPolicyColumn));
                            long backoffDelayDuration = query.getLong(backoffDelayDurationColumn);
                            long lastEnqueueTime = query.getLong(lastEnqueueTimeColumn);
                            long minimumRetentionDuration = query.getLong(minimumRetentionDurationColumn);
                            long scheduleRequestedAt = query.getLong(scheduleRequestedAtColumn);
                            // Boolean flags are stored as integers, and any nonzero value counts
                            // as true.
                            boolean runInForeground = (int) query.getLong(runInForegroundColumn) != 0;
                            QuotaPolicy outOfQuotaPolicy = WorkColumnConverters.toQuotaPolicy((int) query.getLong(outOfQuotaPolicyColumn));
                            int periodCount = (int) query.getLong(periodCountColumn);
                            int generation = (int) query.getLong(generationColumn);
                            long nextScheduleTimeOverride = query.getLong(nextScheduleTimeOverrideColumn);
                            int nextScheduleTimeOverrideGeneration = (int) query.getLong(nextScheduleTimeOverrideGenerationColumn);
                            int stopReason = (int) query.getLong(stopReasonColumn);
                            // trace_tag and backoff_on_system_interruptions are the only columns
                            // checked for SQL NULL; the backoff flag becomes a three-way Boolean:
                            // null, false for 0, true otherwise.
                            String traceTag = query.isNull(traceTagColumn) ? null : query.getText(traceTagColumn);
                            Integer backoffOnSystemInterruptionsValue;
                            if (query.isNull(backoffOnSystemInterruptionsColumn)) {
                                backoffOnSystemInterruptionsValue = null;
                            } else {
                                backoffOnSystemInterruptionsValue = (int) query.getLong(backoffOnSystemInterruptionsColumn);
                            }
                            Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                            RequiredNetwork requiredNetworkType = WorkColumnConverters.toRequiredNetwork((int) query.getLong(requiredNetworkTypeColumn));
                            NetworkRequestSpec requiredNetworkRequest = WorkColumnConverters.toNetworkRequest(query.getBlob(requiredNetworkRequestColumn));
                            boolean requiresCharging = (int) query.getLong(requiresChargingColumn) != 0;
                            boolean requiresDeviceIdle = (int) query.getLong(requiresDeviceIdleColumn) != 0;
                            boolean requiresBatteryNotLow = (int) query.getLong(requiresBatteryNotLowColumn) != 0;
                            boolean requiresStorageNotLow = (int) query.getLong(requiresStorageNotLowColumn) != 0;
                            long triggerContentUpdateDelay = query.getLong(triggerContentUpdateDelayColumn);
                            long triggerMaxContentDelay = query.getLong(triggerMaxContentDelayColumn);
                            LinkedHashSet set = WorkColumnConverters.toContentUriTriggers(query.getBlob(contentUriTriggersColumn));
                            // Network, device and content-trigger requirements are grouped into
                            // one constraint object before the record is built.
                            WorkConstraintSet constraints = new WorkConstraintSet(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, set);
                            list.add(new WorkSpecRecord(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy,
                                    periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                    } finally {
                        // Closing in finally releases the statement whether stepping ends normally
                        // or a decode throws; the list is returned only after that.
                        query.close();
                    }
                    return list;
                }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * T is erased, so the cast checks nothing and the throws clause lets a checked throwable
     * escape undeclared; the RuntimeException return type is never produced and only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
