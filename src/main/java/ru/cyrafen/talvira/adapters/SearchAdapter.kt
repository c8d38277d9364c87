/*
 * RecyclerView adapter for the search preview of the catalog, holding the matching catalog items
 * in a public mutable list that callers can fill or replace.
 */
package ru.cyrafen.talvira.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.cyrafen.talvira.model.CatalogItem

/** Предпоказ каталога при поиске */
class SearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Список подходящих элементов каталога */
    var list = arrayListOf<CatalogItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TODO("not implemented")

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = TODO("not implemented")

    override fun getItemCount(): Int = TODO("not implemented")
}
