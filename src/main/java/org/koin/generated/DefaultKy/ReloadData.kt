/*
 * Wraps one ELK data value as a FirstShowState.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ReloadData(
    val elkData : ELKData
) : FirstShowState {
}
