/*
 * Order statuses keyed by a numeric `id`, each with flags for how an order in that state is
 * treated. Callers turn a raw id into a status with `valueOf(Int)` and then read the flags.
 */
package ru.cyrafen.talvira.screens.profile

/**
 * In every constant exactly one of `active`, `canceled` and `completed` is true. `canRepeat` is
 * true for each canceled or completed status, and `showHolidayNote` matches `active`.
 */
enum class OrderStatusEnum(
        val id: Int,
        val showHolidayNote: Boolean,
        val active: Boolean,
        val canceled: Boolean,
        val canRepeat: Boolean,
        val completed: Boolean) {
    New(7, true, true, false, false, false),
    Approving(4, true, true, false, false, false),
    Approved(9, true, true, false, false, false),
    Ready(10, true, true, false, false, false),
    Cancelled(11, false, false, true, true, false),
    CancelledByPharmacy(12, false, false, true, true, false),
    CancelledByPharmacy2(23, false, false, true, true, false),
    Completed(8, false, false, false, true, true),
    CancelledAndProcessed(22, false, false, true, true, false),
    CancelledAndProcessed2(24, false, false, true, true, false),
    UserCollecting(16, true, true, false, false, false),
    UserReady(17, true, true, false, false, false),
    UserCompleted(18, false, false, false, true, true),
    UserCancelled(19, false, false, true, true, false),
    UserCancelledByPharmacy(20, false, false, true, true, false);

    companion object {
        /**
         * Does a linear scan over all constants and returns the first one whose id matches, or
         * null for an unknown id. For example, 8 gives `Completed` and 5 gives null.
         */
        fun valueOf(id: Int): OrderStatusEnum? {
            for (value in values()) {
                if (value.id == id) return value
            }
            return null
        }
    }
}
