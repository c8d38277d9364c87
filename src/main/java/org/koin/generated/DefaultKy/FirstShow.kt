/*
 * A FirstShowState variant that carries the ELKData handed over for a first showing.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class FirstShow(val elkData: ELKData) : FirstShowState
