/*
 * Buffer of a given capacity that also carries a mutable long timestamp.
 */
package unnamed;

public class TimestampedHolder extends BufferBase {
   public long timestamp;
   public TimestampedHolder(int capacity) { super(capacity); }
}
