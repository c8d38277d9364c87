// Stand-in for Huawei HMS base (com.huawei.hmf:tasks, not served by the registry): the result of an HMS request.
package com.huawei.hmf.tasks

class Task<T> {
    @Volatile
    var isComplete: Boolean = false
        private set

    @Volatile
    var isSuccessful: Boolean = false
        private set

    @Volatile
    var result: T? = null
        private set

    fun setResult(value: T?) {
        result = value
        isSuccessful = true
        isComplete = true
    }

    /** Ends the request without a result. */
    fun setFailed() {
        isComplete = true
    }
}
