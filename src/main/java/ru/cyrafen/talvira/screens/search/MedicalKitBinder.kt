/*
 * Binds a MedicalKitShort to a list row: it loads the kit image, shows the title and sets a click
 * that opens the kit's detail screen.
 */
package ru.cyrafen.talvira.screens.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.MedicalKitShort
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter
import ru.cyrafen.talvira.utils.svg.GlideApp

internal class MedicalKitBinder(val screen: SearchScreen) : Function4<SimpleRecyclerViewAdapter<MedicalKitShort>, View, Int, MedicalKitShort, Unit>{
    override fun invoke(adapter: SimpleRecyclerViewAdapter<MedicalKitShort>, itemView: View, position: Int, item: MedicalKitShort) {
        // Missing views are skipped through safe calls, so a layout without the image or title
        // still binds.
        itemView.findViewById<ImageView>(R.id.medical_kit_image)?.let {
            GlideApp
                    .with(itemView)
                    .load(item.image)
                    .into(it)
        }
        itemView.findViewById<TextView>(R.id.medical_kit_title)?.text = item.title
        // Each bind replaces the listener that the row's previous item left behind.
        itemView.setOnClickListener(MedicalKitClickListener(this, item))
    }
}
