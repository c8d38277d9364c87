/*
 * Task that cancels one stream on a pv4 connection. It writes a CANCEL for streamId through the
 * connection's x writer and, if that write succeeds, removes the stream from the connection's z
 * map while holding the connection's monitor. Both kinds run the same steps; the constructors
 * differ only in the kind they record.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StreamCancelTask implements Function0 {
    public final int kind;
    public final pv4 connection;
    public final int streamId;
    public final List streams;

    /**
     * Picking this overload records kind 1; the boolean only tells the two constructors apart.
     */
    public StreamCancelTask(pv4 connection, int streamId, List streams, boolean dummy) {
        this.kind = 1;
        this.connection = connection;
        this.streamId = streamId;
        this.streams = streams;
    }

    public StreamCancelTask(final pv4 connection, final int streamId, final List streams) {
        this.kind = 0;
        this.connection = connection;
        this.streamId = streamId;
        this.streams = streams;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final pv4 connection = this.connection;
                final int streamId = this.streamId;
                // getClass() on k throws NullPointerException when k is null, before anything is
                // written.
                connection.k.getClass();
                try {
                    // the write may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    // If this write throws IOException, the catch swallows it, the removal below
                    // is skipped and the stream stays in z.
                    connection.x.D(streamId, ss3.CANCEL);
                    synchronized (connection) {
                        connection.z.remove(streamId);
                        Unit unit = Unit.INSTANCE;
                    }
                } catch (IOException e) {
                }
                // Unit is returned whether or not the cancel was written.
                return Unit.INSTANCE;
            }
            case 0: {
                final pv4 connection2 = this.connection;
                final int streamId2 = this.streamId;
                connection2.k.getClass();
                try {
                    // the write may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    connection2.x.D(streamId2, ss3.CANCEL);
                    synchronized (connection2) {
                        connection2.z.remove(streamId2);
                        Unit unit = Unit.INSTANCE;
                    }
                } catch (IOException e) {
                }
                return Unit.INSTANCE;
            }
        }
    }
}
