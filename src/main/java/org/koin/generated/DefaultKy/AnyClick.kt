/*
 * Bundles ELK data, an optional click and the host activity into one FirstShowState.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.FragmentActivity
import sid.sdk.ui.models.root.ELKData

data class AnyClick(
    val elkData: ELKData,
    val click: Click?,
    val activity: FragmentActivity
) : FirstShowState
