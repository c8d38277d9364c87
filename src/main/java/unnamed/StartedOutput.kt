package unnamed

data class StartedOutput(
    val isOutOfOrder: Boolean,
    val cameraFrameNumber: FrameNumber,
    val cameraTimestamp: CameraTimestamp,
    val cameraOutputSequence: Long,
    val cameraOutputNumber: Long,
    val outputListener: ValueCallback,
) {
    val completedFlag: AtomicFlag = AtomicFlags.create(false)

    /**
     * The first call sets completedFlag and hands sessionConfigId to the listener; any later call
     * logs an error and nothing else happens.
     */
    fun complete(sessionConfigId: Any?, cameraId: Long) {
        if (this.completedFlag.compareAndSet(false, true)) {
            this.outputListener.accept(sessionConfigId)
        } else {
            ErrorLogger.log(
                "Output $cameraOutputSequence at $cameraFrameNumber for $cameraId was completed multiple times!"
            )
        }
    }
}
