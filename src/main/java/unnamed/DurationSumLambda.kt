/*
 * Runs a pre step through the owner's connector, then awaitDelay, then a post step, summing raw
 * values.
 */
package unnamed

internal suspend fun sumDurations(
    owner: Dispatcher,
    duration: DurationValue
): DurationValue {
    val first = duration.raw
    val on = owner.connector
    val second = on.dispatchPreFling(first).raw
    val third = DurationValue.sumRaw(first, second)
    val fourth = owner.awaitDelay(third).raw
    val fifth = DurationValue.sumRaw(third, fourth)
    val sixth = on.dispatchPostFling(fifth, fourth).raw
    val seventh = DurationValue.sumRaw(fourth, sixth)
    // The result equals first plus fourth plus sixth; second only feeds third and fifth.
    val eighth = DurationValue.sumRaw(first, seventh)
    return DurationValue(eighth)
}
