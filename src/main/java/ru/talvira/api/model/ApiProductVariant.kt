/*
 * Groups ApiReleaseForm values under one alias and title.
 */
package ru.talvira.api.model

 data class ApiProductVariant(
     val alias: String,
     val title: String,
     val values: List<ApiReleaseForm>
 )
