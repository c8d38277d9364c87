package unnamed

/** Marks a member of the SDK facade that partners call. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class PublicApi
