/*
 * Builds the product detail information list. It starts four data requests at once, then waits on
 * them in a fixed order and appends blocks as each result arrives. The product itself must arrive
 * first; without it the screen shows an error and goes back. Before each later wait, if that
 * request is still running, the adapter gets the list built so far, so content shows early. The
 * full list is pushed at the end.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.openShareIntent

suspend fun AProductDetailScreen.loadInformation(v: View, informationAdapter: CommonRecyclerViewAdapter<Any>) {
    val infoJob = App.data.getProductByProductId(productId)
    val infoRulesJob = App.data.productsInstructionFields
    val analogsJob = App.data.getProductAnalogsTradeId(productId)
    val relatedJob = App.data.getProductRelated(listOf(productId))
    val info = infoJob.await()
    // The fragment may have been detached during the wait, so nothing more is done to it.
    if (!isAdded) return
    if (info == null) {
        snackBar(R.string.data_error)
        goBack()
        return
    }

    // Stored on the screen so that a later analog tap can pass the title on.
    productTitle = info.title
    v.childOnClickListener(R.id.share) {
        openShareIntent(activity ?: return@childOnClickListener, info.generatedUrl)
    }
    val data = ArrayList<Any>()
    data += AProductDetailScreen.BaseInfoBlock(info)

    info.category?.also {
        data += AProductDetailScreen.BlockBaseDetail(R.string.catalog_details_category, it.title.capitalize())
    }

    info.mainDisease?.takeIf { it.isNotBlank() }?.also {
        data += AProductDetailScreen.BlockBaseDetail(R.string.catalog_detail_main_feature, it.capitalize())
    }

    data += AProductDetailScreen.BlockTitle(R.string.catalog_detail_instructions)
    data += AProductDetailScreen.WhiteBlock()

    info.values?.forEach { value ->
        if (value.title.isNullOrBlank() || value.value.isNullOrBlank()) return@forEach
        data += AProductDetailScreen.BlockDetail(value.title, value.value)
    }
    if (!infoRulesJob.isCompleted) {
        informationAdapter.data = data
        informationAdapter.notifyDataSetChanged()
    }
    val instructionRules = infoRulesJob.await()
    if (instructionRules != null) {
        // Instruction sections follow the rules' order list; a key missing from the product's
        // instruction map or from the rules is skipped.
        instructionRules.order?.forEach { key ->
            val value = info.instruction?.get(key)
            val title = instructionRules.findByKey(key)
            if (value == null || title == null) return@forEach
            // Text holding an HTML table goes to a web block, and any other text goes to a plain
            // block.
            if (value.contains("<table", ignoreCase = true)) {
                data += AProductDetailScreen.BlockInstructionWeb(title, value)
            } else {
                data += AProductDetailScreen.BlockInstruction(title, value)
            }
        }
    }
    if (!analogsJob.isCompleted) {
        informationAdapter.data = data
        informationAdapter.notifyDataSetChanged()
    }
    val analogsList = analogsJob.await()
    if (!analogsList.isNullOrEmpty()) {
        data += AProductDetailScreen.BlockAnalogs(analogsList)
    }
    if (!relatedJob.isCompleted) {
        informationAdapter.data = data
        informationAdapter.notifyDataSetChanged()
    }
    val relatedList = relatedJob.await()
    if (!relatedList.isNullOrEmpty()) {
        data += AProductDetailScreen.BlockTitle(R.string.title_related_products_for_product, 17)
        relatedList.forEach {
            data += AProductDetailScreen.BlockRelated(it)
        }
    }
    informationAdapter.data = data
    informationAdapter.notifyDataSetChanged()
}
