/*
 * Coroutine body that sends one business report built from an auth result source, without
 * suspending. If the manager has no report client holder, nothing happens. Otherwise the source's
 * identifier and attributes form a report request, the client's factory turns it into a report,
 * and its transport submits it. Any failure during creation or submission is caught and dropped,
 * so the coroutine completes with Unit either way.
 */
package org.koin.generated.DefaultKy;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ResultCompanion;
import kotlin.ResultKt;
import unnamed.ResultValue;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SendReportCoroutine extends SuspendLambda implements Function2 {
    public final NetworkManager $registry;
    public final AuthResultSource $report;

    public SendReportCoroutine(NetworkManager networkManager, AuthResultSource authResultSource, Continuation continuation) {
        super(2, continuation);
        this.$registry = networkManager;
        this.$report = authResultSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendReportCoroutine(this.$registry, this.$report, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendReportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        ReportClientHolder clientHolder = this.$registry.clientHolder;
        // With no client holder, the report is skipped without any error.
        if (clientHolder != null) {
            AuthResultSource source = this.$report;
            Map attributes = source.getAttributes();
            ReportRequest request = new ReportRequest(source.getIdentifier(), ReportType.BUSINESS, null, null);
            // A null attributes map throws a NullPointerException here.
            attributes.getClass();
            Set entries = attributes.entrySet();
            if (!(entries instanceof Collection) || !entries.isEmpty()) {
                // copy at most 64 attributes; stop at the first one that cannot be sanitized
                for (Map.Entry entry : (Set<Map.Entry>) entries) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    // The headers are a map, so attributes whose sanitized keys coincide overwrite
                    // one another and count only once toward the cap.
                    if (request.headers.size() >= 64) {
                        break;
                    }
                    String safeKey = ReportRequest.sanitize(key, "unknownKey");
                    String safeValue = ReportRequest.sanitize(value, null);
                    if (safeKey != null && safeValue != null) {
                        request.headers.put(safeKey, safeValue);
                        continue;
                    }
                    break;
                }
            }
            ReportClient client = (ReportClient) clientHolder.client;
            client.getClass();
            try {
                ResultCompanion companion = ResultValue.Companion;
                // Creation and submission share one try block, so a failed creation skips
                // submission.
                Report report = ((ReportFactory) client.factory).createReport(request);
                ((ReportTransport) client.transport).submit(report);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
            }
        }
        return Unit.INSTANCE;
    }
}
