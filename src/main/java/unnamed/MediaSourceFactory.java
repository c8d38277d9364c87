/*
 * Creates a new BufferedMediaPeriod for each MediaRequest. All periods share one SegmentLoader,
 * one PeriodAllocator, one BufferCache of size 20 and a buffer size of 1048576 (2^20), all fixed
 * in the constructor.
 */
package unnamed;

public final class MediaSourceFactory implements MediaSourceFactoryApi {

    public final GradientProvider dataSource;
    public final SegmentLoader loader;
    public final PeriodAllocator allocator;
    public final BufferCache cache;
    public final int bufferSize;

    public MediaSourceFactory(GradientProvider dataSourceProvider, DataSourceConfig dataSourceConfig) {
        this.loader = new SegmentLoader(dataSourceConfig, 0);
        this.allocator = new PeriodAllocator();
        this.cache = new BufferCache(20);
        this.dataSource = dataSourceProvider;
        this.bufferSize = 1048576;
    }

    @Override
    public final MediaSourceBase createMediaPeriod(MediaRequest mediaRequest) {
        // Fails with NullPointerException when the request has no mediaItem, before anything is
        // allocated.
        mediaRequest.mediaItem.getClass();
        // Each call allocates fresh period info from the shared allocator.
        final MediaPeriodInfo sourceInfo = this.allocator.allocate(mediaRequest);
        return new BufferedMediaPeriod(
                mediaRequest,
                this.dataSource,
                this.loader,
                sourceInfo,
                this.cache,
                this.bufferSize,
                null
        );
    }
}
