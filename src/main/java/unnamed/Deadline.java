package unnamed;

/**
 * Represents an expiring deadline in {@link System#nanoTime()} units, or an infinite one.
 */
public final class Deadline {
  public static final Deadline PAST = new Deadline(Long.MIN_VALUE + 1, false); // - Inf ago.
  public long deadlineNanos;
  public boolean infinite;

  public Deadline(long deadlineNanos, boolean infinite) {
    this.deadlineNanos = deadlineNanos;
    this.infinite = infinite;
  }

  /**
   * Calculates the remaining nanoseconds until the deadline has expired. The value is never negative, and is
   * {@link Long#MAX_VALUE} for an infinite deadline.
   */
  public long remainingNanos() {
    // Example: deadline 5_000 and nanoTime 3_000 give 2_000; once nanoTime passes 5_000 the result
    // stays 0.
    if (infinite) {
      return Long.MAX_VALUE;
    }
    long now = System.nanoTime();
    long diff = deadlineNanos - now;
    // A difference beyond the long range saturates.
    if (((deadlineNanos ^ now) & (deadlineNanos ^ diff)) < 0) {
      return deadlineNanos < now ? 0 : Long.MAX_VALUE;
    }
    return Math.max(0, diff);
  }

  /**
   * Leaves a finite deadline at 0.
   */
  public Deadline() {}
}
