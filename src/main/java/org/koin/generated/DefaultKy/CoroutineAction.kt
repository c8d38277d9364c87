package org.koin.generated.DefaultKy

import unnamed.f88
import unnamed.ovd
import androidx.compose.runtime.MutableState
import unnamed.z7b

// Suspend block run on the f88 receiver; hands a callback built from the three states to ovd.b
fun coroutineAction(
    firstStep: MutableState,
    secondStep: MutableState,
    thirdStep: MutableState,
): suspend f88.() -> Unit = {
    ovd.b(this, z7b(true, StatesCallback(firstStep, secondStep, thirdStep), null))
}
