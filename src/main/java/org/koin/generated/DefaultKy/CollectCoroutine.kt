/*
 * Collects the view model's stateHolder, passing values through a FloatEmitCollector wrapping
 * target.
 */
package org.koin.generated.DefaultKy

import unnamed.q97

suspend fun CollectingViewModel.collectInto(target : q97) {
    stateHolder.collect(FloatEmitCollector(target))
}
