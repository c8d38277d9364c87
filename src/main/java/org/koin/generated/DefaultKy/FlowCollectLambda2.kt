/*
 * Collects the owner's AuthSession flow through an AuthEventCollector wrapping transform.
 */
package org.koin.generated.DefaultKy

import unnamed.ErrorThrower

suspend fun FlowCollectLambda2(owner: ScreenStateHolder, transform: Function1<Any?, Any?>): Any? {
    (owner.session as AuthSession).flow.collect(AuthEventCollector(transform))
    ErrorThrower.throwInvalid()
    return null
}
