package unnamed

abstract class DurationWaiter {
    companion object {
        val sharedTimeSource = ValueFactory(15)
        val sharedClock = Clock()
        val sharedSchedule = Schedule()
        val sharedDispatcher = DispatcherHolder(1)

        /**
         * Runs the step lambda on [dispatcher] with default priority, then converts
         * the value the lambda accumulated into the returned offset.
         */
        suspend fun awaitDelay(
            dispatcher: Dispatcher,
            millis: Long,
        ): OffsetMath {
            // The lambda writes into this holder, and its value is read only after execute
            // returns.
            val endTimeMs = ReminderContextHolder()
            dispatcher.execute(
                Priority.Default,
                ReminderSuspendLambda(dispatcher, millis, endTimeMs, null, 12)
            )
            // The accumulated value is converted by the same dispatcher.
            return OffsetMath(dispatcher.toOffset(endTimeMs.value))
        }
    }
}
