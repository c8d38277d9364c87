/*
 * Draws one entry of an indexed list as a composable callback that receives a scope, an index, a
 * composer and change flags. The index wraps around the item count to pick an ELKData entry. A
 * full-width, padded, height-limited modifier is built, and a box node is created or reused in the
 * composer. Only FlipCardData entries get content, which ElkViewModelHost draws with a selection
 * flag and a width. endItemNode then closes the node.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.FillElement
import unnamed.SizeModifiers
import sid.sdk.ui.models.root.ELKData
import unnamed.ba7
import unnamed.bd2
import unnamed.cw7
import unnamed.ComposableCalls
import androidx.compose.ui.Alignment
import unnamed.fnd
import androidx.compose.runtime.Composer
import unnamed.lw7
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import unnamed.pla
import unnamed.px5
import unnamed.sga
import unnamed.sh3
import unnamed.t85
import unnamed.uga
import unnamed.v97
import androidx.compose.runtime.MutableState
import unnamed.zm4

class ElkItemContent(
    val width: Float,
    val itemCount: v97,
    val itemsState: MutableState,
    val selectedIndex: pla,
    val heightState: MutableState,
    val pagerState: lw7,
    val onItemClick: Function2<*, *, *>,
    val onLongClick: Function0<*>,
    val flags: Int,
    val callbackState: MutableState,
    val widthState: ba7
) : Function4<cw7, Int, Composer, Int, Unit> {
    override operator fun invoke(scope: cw7, index: Int, composer: Composer, changed: Int) {
        // The index wraps modulo the count: with 5 items, index 7 selects entry 2, so indices may
        // exceed the list size.
        val normalized = index % (itemCount as sga).h()
        val data = (itemsState.value as List<*>)[normalized] as ELKData

        val selected = (selectedIndex.value as Number).toInt() == normalized
        val fillMaxWidth: FillElement = SizeModifiers.fillMaxWidth
        val sized = SizeModifiers.heightIn(
            px5.c(SizeModifiers.padding(fillMaxWidth, width, 0.0f), t85.Max),
            (heightState.value as sh3).a
        )
        // HeightStateUpdater receives heightState, the same state that is read for the height
        // limit above.
        val modifier = sized.composed(factory = HeightStateUpdater(heightState))

        // Узел-контейнер с политикой измерения и модификатором карточки
        val measurePolicy = ComposableCalls.boxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = fnd.b(composer)
        val composerImpl = composer as ComposerImpl
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val factory = bd2.b
        composerImpl.useNode()
        if (composerImpl.S) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.startReusableNode()
        }
        zm4.c(composer, measurePolicy, bd2.f)
        zm4.c(composer, localMap, bd2.e)
        val setHash = bd2.i
        // The key hash is written when the flag checked above is set, or when the remembered value
        // differs from the hash.
        if (composerImpl.S || composerImpl.rememberedValue() != compositeKeyHash) {
            setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setHash)
        }
        zm4.c(composer, materialized, bd2.c)
        composerImpl.startReplaceableGroup(-1669331599)

        if (data is FlipCardData) {
            val callback = callbackState.value as Function1<*, *>
            // The card is selected only when its wrapped index equals the selected index and
            // pagerState.k.e() returns false.
            val isSelected = selected && !pagerState.k.e()
            val widthValue = (widthState as uga).h()
            ElkViewModelHost(
                data,
                widthValue,
                fillMaxWidth,
                onItemClick,
                onLongClick,
                callback,
                isSelected,
                composer,
                flags and 0x1c00 or 0x180,
                0
            )
        }
        // The node is closed for every entry, including entries that are not FlipCardData and so
        // drew nothing.
        endItemNode(composer)
    }
}
