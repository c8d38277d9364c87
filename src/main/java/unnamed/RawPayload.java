/*
 * Immutable holder for one message: its id, its raw bytes, stored as given, and whether they are
 * compressed.
 */
package unnamed;

public final class RawPayload
{
    public final boolean isCompressed;
    public final int messageId;
    public final byte[] payload;
    
    public RawPayload(final boolean isCompressed, final int messageId, final byte[] payload) {
        super();
        this.messageId = messageId;
        this.payload = payload;
        this.isCompressed = isCompressed;
    }
}
