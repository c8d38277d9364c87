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
     * sessionConfigId reaches the listener only while completedFlag reads true; otherwise an error
     * is logged and nothing else happens.
     */
    fun complete(sessionConfigId: Any?, cameraId: Long) {
        if (this.completedFlag.get()) {
            this.outputListener.accept(sessionConfigId)
        } else {
            ErrorLogger.log(
                "Output $cameraOutputSequence at $cameraFrameNumber for $cameraId was completed multiple times!"
            )
        }
    }
}
