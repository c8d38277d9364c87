/*
 * Closed camera state that records the camera id, why it closed, retry count and duration, any
 * exception, open, active and closing durations, and an optional error code. All nine fields take
 * part in equality and hashing, and toString prints every field. Only the id and reason are
 * required; the rest may be null.
 */
package unnamed

class CameraStateClosed(
    val cameraId: String,
    val cameraClosedReason: ClosedReason,
    val cameraRetryCount: Int?,
    val cameraRetryDurationNs: DurationNs?,
    val cameraException: Throwable?,
    val cameraOpenDurationNs: DurationNs?,
    val cameraActiveDurationNs: DurationNs?,
    val cameraClosingDurationNs: DurationNs?,
    val cameraErrorCode: CameraErrorCode?,
) : CameraState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraStateClosed) return false

        if (cameraId != other.cameraId) return false
        if (cameraClosedReason != other.cameraClosedReason) return false
        if (cameraRetryCount != other.cameraRetryCount) return false
        if (cameraRetryDurationNs != other.cameraRetryDurationNs) return false
        // Throwable does not override equals, so unless the exception class does, two states match
        // here only when they hold the same exception instance.
        if (cameraException != other.cameraException) return false
        if (cameraOpenDurationNs != other.cameraOpenDurationNs) return false
        if (cameraActiveDurationNs != other.cameraActiveDurationNs) return false
        if (cameraClosingDurationNs != other.cameraClosingDurationNs) return false
        if (cameraErrorCode != other.cameraErrorCode) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds fields in with the usual 31 multiplier, in the same order as equals
        // checks them, and any null field adds 0.
        var result = cameraId.hashCode()
        result = 31 * result + cameraClosedReason.hashCode()
        result = 31 * result + (cameraRetryCount?.hashCode() ?: 0)
        // Durations are hashed by their nanos value and the error code by its value, not by the
        // wrapper objects themselves.
        result = 31 * result + (cameraRetryDurationNs?.nanos?.hashCode() ?: 0)
        result = 31 * result + (cameraException?.hashCode() ?: 0)
        result = 31 * result + (cameraOpenDurationNs?.nanos?.hashCode() ?: 0)
        result = 31 * result + (cameraActiveDurationNs?.nanos?.hashCode() ?: 0)
        result = 31 * result + (cameraClosingDurationNs?.nanos?.hashCode() ?: 0)
        result = 31 * result + (cameraErrorCode?.value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The camera id is passed through CameraIdFormatter.format rather than printed as is; null
        // fields print as null.
        return "CameraStateClosed(cameraId=${CameraIdFormatter.format(cameraId)}, cameraClosedReason=$cameraClosedReason, cameraRetryCount=$cameraRetryCount, cameraRetryDurationNs=$cameraRetryDurationNs, cameraException=$cameraException, cameraOpenDurationNs=$cameraOpenDurationNs, cameraActiveDurationNs=$cameraActiveDurationNs, cameraClosingDurationNs=$cameraClosingDurationNs, cameraErrorCode=$cameraErrorCode)"
    }
}
