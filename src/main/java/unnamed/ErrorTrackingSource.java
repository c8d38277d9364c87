package unnamed;

/**
 * Хранит в себе последнее исключение, выброшенное при чтении из источника
 */
public final class ErrorTrackingSource extends ForwardingSource {

    public Exception exception;

    public ErrorTrackingSource(Source source) {
        super(source);
    }

    @Override
    public final long read(Buffer2 sink, long j) {
        try {
            return super.read(sink, j);
        } catch (Exception e) {
            // Only the latest failure is kept; it is rethrown unchanged so callers still see it.
            this.exception = e;
            throw e;
        }
    }
}
