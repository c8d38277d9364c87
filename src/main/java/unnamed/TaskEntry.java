/*
 * Immutable holder pairing a TaskSource and a MediaCodecAdapter with an index.
 */
package unnamed;

public final class TaskEntry {
  public final TaskSource source;
  public final MediaCodecAdapter target;
  public final int index;
  public TaskEntry(TaskSource source, MediaCodecAdapter target, int index, long requestedPresentationTimeUs) {
    this.source = source;
    this.target = target;
    this.index = index;
  }
}
