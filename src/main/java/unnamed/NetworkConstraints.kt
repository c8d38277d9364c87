/*
 * Holds an immutable set of run conditions (required network type, charging, idle, battery and
 * storage flags, two content-trigger delays, a set of content URI triggers) plus a wrapped
 * platform NetworkRequest. Instances are compared and hashed by value over every one of these,
 * with the request reached through getNetworkRequest, so separately built instances with equal
 * settings are equal. DEFAULT is the all-defaults instance, and the secondary constructor copies
 * another instance.
 */
package unnamed

import android.net.NetworkRequest

/**
 * Both content-trigger delays default to -1 and the URI trigger set defaults to EmptySet.
 */
class NetworkConstraints(
    val requestHolder: RequestWrapper = RequestWrapper(null),
    val requiredNetworkType: NetworkType = NetworkType.NOT_REQUIRED,
    val requiresCharging: Boolean = false,
    val requiresDeviceIdle: Boolean = false,
    val requiresBatteryNotLow: Boolean = false,
    val requiresStorageNotLow: Boolean = false,
    val contentTriggerUpdateDelayMillis: Long = -1L,
    val contentTriggerMaxDelayMillis: Long = -1L,
    val contentUriTriggers: Set<*> = EmptySet
) {
    /**
     * Field-by-field copy: the new instance refers to the same RequestWrapper and the same trigger
     * set as other rather than to duplicates of them.
     */
    constructor(other: NetworkConstraints) : this(
        requestHolder = other.requestHolder,
        requiredNetworkType = other.requiredNetworkType,
        requiresCharging = other.requiresCharging,
        requiresDeviceIdle = other.requiresDeviceIdle,
        requiresBatteryNotLow = other.requiresBatteryNotLow,
        requiresStorageNotLow = other.requiresStorageNotLow,
        contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis,
        contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis,
        contentUriTriggers = other.contentUriTriggers
    )

    fun getNetworkRequest(): NetworkRequest? {
        // The nullable cast throws ClassCastException if the holder carries a non-null object that
        // is not a NetworkRequest.
        return requestHolder.request as NetworkRequest?
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the same runtime class, so null and objects of any other type are unequal.
        if (other == null || this::class != other::class) return false
        val other = other as NetworkConstraints
        // The request is compared by its own equals through getNetworkRequest, not by holder
        // identity, so two distinct holders wrapping equal requests still match.
        return (requiresCharging == other.requiresCharging &&
                requiresDeviceIdle == other.requiresDeviceIdle &&
                requiresBatteryNotLow == other.requiresBatteryNotLow &&
                requiresStorageNotLow == other.requiresStorageNotLow &&
                contentTriggerUpdateDelayMillis == other.contentTriggerUpdateDelayMillis &&
                contentTriggerMaxDelayMillis == other.contentTriggerMaxDelayMillis &&
                getNetworkRequest() == other.getNetworkRequest() &&
                requiredNetworkType == other.requiredNetworkType) &&
                contentUriTriggers == other.contentUriTriggers
    }

    override fun hashCode(): Int {
        var result = requiredNetworkType.hashCode()
        result = (31 * result + if (requiresCharging) 1 else 0).toInt()
        result = (31 * result + if (requiresDeviceIdle) 1 else 0).toInt()
        result = (31 * result + if (requiresBatteryNotLow) 1 else 0).toInt()
        result = (31 * result + if (requiresStorageNotLow) 1 else 0).toInt()
        // Folds the high 32 bits into the low ones before truncating, as java.lang.Long.hashCode
        // does; for the default -1, -1 xor (-1 ushr 32) is 0xFFFFFFFF00000000, whose low 32 bits
        // are 0.
        result = (31 * result + (contentTriggerUpdateDelayMillis xor (contentTriggerUpdateDelayMillis ushr 32))).toInt()
        result = (31 * result + (contentTriggerMaxDelayMillis xor (contentTriggerMaxDelayMillis ushr 32))).toInt()
        result = (31 * result + contentUriTriggers.hashCode()).toInt()
        // A null request contributes 0; every field compared in equals is mixed in here, so equal
        // instances get equal hashes.
        result = (31 * result + (getNetworkRequest()?.hashCode() ?: 0))
        return result
    }

    /**
     * The request holder is left out of the text.
     */
    override fun toString(): String {
        return "Constraints{" +
                "requiredNetworkType=" + requiredNetworkType +
                ", requiresCharging=" + requiresCharging +
                ", requiresDeviceIdle=" + requiresDeviceIdle +
                ", requiresBatteryNotLow=" + requiresBatteryNotLow +
                ", requiresStorageNotLow=" + requiresStorageNotLow +
                ", contentTriggerUpdateDelayMillis=" + contentTriggerUpdateDelayMillis +
                ", contentTriggerMaxDelayMillis=" + contentTriggerMaxDelayMillis +
                ", contentUriTriggers=" + contentUriTriggers +
                ", }"
    }

    companion object {
        /**
         * Exposed to Java as a static field; built entirely from the constructor defaults.
         */
        @JvmField
        val DEFAULT: NetworkConstraints = NetworkConstraints()
    }
}
