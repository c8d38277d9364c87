/*
 * Turns a report request into a Report. Each entry of the request's header map becomes a header
 * object, the report is stamped with the current time, and the device info collector then
 * populates it before it is returned.
 */
package org.koin.generated.DefaultKy;

import java.util.ArrayList;
import java.util.Map;

import unnamed.CollectionUtils;

public final class ReportFactory implements ReportCreator {
    public final ReportInfoProvider reporter;

    public ReportFactory(DeviceInfoCollector deviceInfoCollector) {
        // Fails fast with a NullPointerException when the collector is null.
        deviceInfoCollector.getClass();
        this.reporter = deviceInfoCollector;
    }

    public final Report createReport(ReportRequest reportRequest) {
        reportRequest.getClass();
        String commId = reportRequest.commId;
        String rType = reportRequest.rType;
        String message = reportRequest.message;
        String traceback = reportRequest.traceback;
        Iterable entries = reportRequest.headers.entrySet();
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(entries, 10));
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            list.add(new ReportHeader((String) entry.getKey(), (String) entry.getValue()));
        }
        // An empty header map is passed on as null rather than as an empty list.
        ArrayList reportHeaders = list.isEmpty() ? null : list;
        Report report = new Report(commId, rType, null, null, null, null, null, null, message, traceback, reportHeaders,
                TimestampFormatter.currentTimestamp());
        ((DeviceInfoCollector) this.reporter).populateInfo(report);
        return report;
    }
}
