/*
 * Writes a crash report into a FieldWriter as five named fields in a fixed order: threads,
 * exception, appExitInfo, signal, binaries. INSTANCE is the shared encoder. encode casts its first
 * argument to CrashReportData and its second to FieldWriter, so other types fail with
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class CrashReportEncoder implements Action {
    public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        CrashReport crashReport = (CrashReport) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        List threads = ((CrashReportData) crashReport).threads;
        fieldWriter.writeObject(threadsKey, threads);
        CrashReportData crashReportData = (CrashReportData) crashReport;
        ExceptionInfo exception = crashReportData.exception;
        fieldWriter.writeObject(exceptionKey, exception);
        fieldWriter.writeObject(appExitInfoKey, crashReportData.appExitInfo);
        fieldWriter.writeObject(signalKey, crashReportData.signal);
        fieldWriter.writeObject(binariesKey, crashReportData.binaries);
    }

    /**
     * Keys are created once, when the class is initialised, and reused for every report.
     */
    public static final EncoderField threadsKey = EncoderField.of("threads");
    public static final EncoderField exceptionKey = EncoderField.of("exception");
    public static final EncoderField appExitInfoKey = EncoderField.of("appExitInfo");
    public static final EncoderField signalKey = EncoderField.of("signal");
    public static final EncoderField binariesKey = EncoderField.of("binaries");
}
