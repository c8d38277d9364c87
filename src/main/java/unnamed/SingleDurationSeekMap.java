/*
 * Seek policy with a fixed duration: requests with mode 1 resolve to MATCHED, and every other mode
 * resolves to DEFAULT.
 */
package unnamed;

public final class SingleDurationSeekMap implements SeekPolicy {

  public final long durationUs;

  public SingleDurationSeekMap(long durationUs) {
    this.durationUs = durationUs;
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final SeekResult resolve(SeekRequest request) {
    if (request.mode == 1) {
      return SeekResult.MATCHED;
    }
    return SeekResult.DEFAULT;
  }
}
