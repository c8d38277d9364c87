/*
 * Converter that runs a delegate converter and wraps its result together with a fixed delay.
 * Equality and hashing depend on both the delegate and the delay.
 */
package unnamed

/**
 * Wraps the result of another [Converter] together with a delay
 * */
class DelayedInterceptor(
    delegate: FiniteConverter,
    val delayMillis: Long
) : Converter {
    /**
     * The constructor takes a FiniteConverter, but the field exposes it only as a Converter.
     */
    val delegate: Converter = delegate

    override fun convert(input: CallbackPair): ConvertedResult =
        DelayedResult(delegate.convert(input), delayMillis)

    override fun equals(other: Any?) =
        other is DelayedInterceptor &&
                other.delayMillis == delayMillis &&
                other.delegate == delegate

    /**
     * For example, equal delegates with delays of 100 and 200 give different hashes.
     */
    override fun hashCode(): Int =
        31 * delegate.hashCode() + delayMillis.hashCode()
}
