package unnamed;

/** A failure that is handled and must not be reported to Sentry (TaskDispatcher2.process drops it). */
public class SilentException extends RuntimeException {
}
