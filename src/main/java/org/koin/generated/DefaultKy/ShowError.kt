/*
 * A FirstShowState case that wraps the ELKData it was created with.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

internal data class ShowError(
    val elkData: ELKData
): FirstShowState
