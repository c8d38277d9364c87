/*
 * Identifies a camera by a non-empty list of ids plus an optional compat id; construction fails on
 * an empty list, and equality, hashing and text cover both fields.
 */
package unnamed

public class CameraIdentifier(
    public val cameraIds: ArrayList<String>,
    public val compatId: CompatId?
) {
    init {
        Conditions.checkArgument("Camera ID set cannot be empty.", cameraIds.isNotEmpty())
    }

    /**
     * Valid only when exactly one id is held; otherwise the state check fails.
     */
    public val internalId: String
        get() {
            Conditions.checkState(
                "getInternalId() is only available for single-camera identifiers.",
                cameraIds.size == 1
            )
            return cameraIds.single()
        }

    /**
     * Id lists are compared in order, so the same ids in another order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                (other is CameraIdentifier && cameraIds == other.cameraIds && compatId == other.compatId)
    }

    override fun hashCode(): Int {
        var result = cameraIds.hashCode()
        result = 31 * result + (compatId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CameraIdentifier{cameraIds=${cameraIds.joinToString(",")}${
            if (compatId != null) ", compatId=$compatId" else ""
        }}"
    }
}
