/*
 * Starts a coroutine on the stands storage's alphaService that runs a PartnerIdLoader for key.
 */
package org.koin.generated.DefaultKy

import unnamed.startCoroutineDeferredDefault

fun PrefetchKeyLambda(owner: PairHolder2, key: String) {
    val stands = owner.first as StandsStorage
    startCoroutineDeferredDefault((stands.dataStore as LazyServiceHolder).alphaService, null, null, PartnerIdLoader(stands, key, null), 3)
}
