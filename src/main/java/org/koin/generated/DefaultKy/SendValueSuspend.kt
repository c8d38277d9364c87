/*
 * Stores a new value by casting the stand flow source to MutableStateRef.
 */
package org.koin.generated.DefaultKy

import unnamed.MutableStateRef

public suspend inline fun StandsStorage.sendValueSuspend(v: StandValue): Unit {
    (standFlowSource as MutableStateRef).setValue(v)
}
