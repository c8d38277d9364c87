package ru.talvira.app.ui

import android.content.res.Resources
import android.view.View
import kotlin.math.max
import kotlin.math.min

// Number of columns that fit into the screen width (in dp), clamped to the allowed range
fun Resources.getColumnCount(columnsAmount: ColumnsAmount): Int {
    val screenWidth = displayMetrics.widthPixels
    val screenDensity = displayMetrics.density
    // Screen width in dp over average column width. The 0.1 lets a near fit round up: 350 / 120 +
    // 0.1 = 3.02, giving 3.
    val count = ((screenWidth / screenDensity / columnsAmount.avgWidth) + 0.1F).toInt()
    return max(columnsAmount.minAmount, min(count, columnsAmount.maxAmount))
}

fun View.getViewColumnCount(targetColumns: ColumnsAmount): Int =
    resources.getColumnCount(targetColumns)
