/*
 * Callable whose kind selects one of two jobs on a heartbeat store, each run while holding the
 * owner's lock and then the store's lock, always in that order. Kind 0 loads the stored
 * heartbeats, submits a follow-up DeferredCall to the store's storage, and encodes the heartbeats
 * as versioned JSON that is gzipped and Base64-encoded into a string. Any other kind submits a
 * DeferredUpdate that pairs the date key for the current time with the current user agent, and
 * returns null.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatTask implements Callable {
    public final int kind;
    public final HeartbeatStore owner;

    public HeartbeatTask(HeartbeatStore heartbeatStore, int kind) {
        this.kind = kind;
        this.owner = heartbeatStore;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (kind) {
            case 0:
                synchronized (this.owner) {
                    CartSyncContext store = (CartSyncContext) this.owner.syncContextProvider.get();
                    ArrayList listA = store.loadHeartbeats();
                    synchronized (store) {
                        // The follow-up call is submitted right after loading, before the JSON is
                        // built.
                        store.storage.submit(new DeferredCall(store, 13));
                    }
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < listA.size(); i++) {
                        HeartbeatRecord logData = (HeartbeatRecord) listA.get(i);
                        JSONObject obj = new JSONObject();
                        obj.put("agent", logData.agent);
                        // Each record becomes an object holding its agent and a JSON array of its
                        // dates.
                        obj.put("dates", new JSONArray(logData.dates));
                        jsonArray.put(obj);
                    }
                    JSONObject obj2 = new JSONObject();
                    obj2.put("heartbeats", jsonArray);
                    obj2.put("version", "2");

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Flag 11 combines Android's Base64 URL_SAFE (8), NO_WRAP (2) and NO_PADDING
                    // (1), so the output is a single line without padding.
                    Base64OutputStream b64Stream = new Base64OutputStream(baos, 11);
                    Throwable exc = null;

                    try {
                        GZIPOutputStream gzipStream = new GZIPOutputStream(b64Stream);
                        Throwable innerExc = null;
                        try {
                            gzipStream.write(obj2.toString().getBytes("UTF-8"));
                        } catch (Throwable t2) {
                            innerExc = t2;
                        }
                        try {
                            // gzip must be closed before the Base64 stream so its trailer is
                            // encoded; closing runs even when the write failed.
                            gzipStream.close();
                        } catch (Throwable t3) {
                            // The first failure wins and later ones are attached as suppressed, as
                            // try-with-resources would do.
                            if (innerExc == null) innerExc = t3;
                            else innerExc.addSuppressed(t3);
                        }
                        if (innerExc != null) throw innerExc;
                    } catch (Throwable t) {
                        exc = t;
                    }

                    try {
                        // Closing the Base64 stream flushes its last encoded block into baos, so
                        // the buffer is read only after this.
                        b64Stream.close();
                    } catch (Throwable t4) {
                        if (exc == null) exc = t4;
                        else exc.addSuppressed(t4);
                    }
                    // Rethrows the exact throwable, checked or not, without wrapping it.
                    if (exc != null) throw sneakyThrow(exc);

                    return baos.toString("UTF-8");
                }
            default:
                synchronized (this.owner) {
                    CartSyncContext store = (CartSyncContext) this.owner.syncContextProvider.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    String userAgent = ((UserAgentSource) this.owner.userAgentProvider.get()).getUserAgent();
                    synchronized (store) {
                        String dateKey = store.dateKey(currentTimeMillis);
                        // A null user agent throws here, before anything is submitted.
                        Objects.requireNonNull(userAgent);
                        AgentEntry entry = new AgentEntry(userAgent);
                        store.storage.submit(new DeferredUpdate(store, dateKey, userAgent, entry, 1));
                    }
                }
                return null;
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The caller's T is inferred as RuntimeException, so a checked throwable passes without a
        // throws clause; the return type only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
