/*
 * Pairs each of five search event kinds with the string held in type.
 */
package ru.talvira.app.model.local

enum class ApiSearchEventType(val type: String) {
    AutocompleteClick("autocompleteClick"),
    Search("search"),
    SearchClick("searchClick"),
    SearchCart("searchCart"),
    SearchCheckout("searchCheckout")
}
