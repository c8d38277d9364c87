/*
 * Fills the screen with a spinner centred in it, coloured from a state-held color holder or from
 * the default color.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

@Composable
fun SpinnerScreen(state: State<ColorHolder>){
	// Has no key, so the first State object is kept and later arguments are ignored; reading its
	// value still follows updates.
	val rememberedState = remember { state }
	// Falls back to the default color when the holder has none
	val colorValue = rememberedState.value.color ?: defaultColor(Color).toArgb()
	Box(modifier = Modifier.fillMaxSize()){
		rotateSpinner(Modifier.align(Alignment.Center), Color(colorValue))
	}
}
