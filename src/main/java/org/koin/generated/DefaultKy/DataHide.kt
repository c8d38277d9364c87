/*
 * Carries ELK data plus a hide delay as a FirstShowState variant.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

internal data class DataHide(val elkData: ELKData, val hideDelay: Long) : FirstShowState
