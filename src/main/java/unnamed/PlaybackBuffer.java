/*
 * Interface for a sample buffer with source, position, peek/read, flush and release.
 */
package unnamed;

public interface PlaybackBuffer {

  void setSource(TimestampedHolder sampleStream);

  void setPosition(long positionUs);

  Object peek();

  Object read();

  void flush();

  void release();
}
