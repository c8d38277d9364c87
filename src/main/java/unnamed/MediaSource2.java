/*
 * Holds a data source and reports its duration; by default it is not live.
 */
package unnamed;

public interface MediaSource2 {
    PlaybackParameters getDataSource();

    long getDuration();

    default boolean isLive() {
        return false;
    }

    void setDataSource(PlaybackParameters dataSpec);
}
