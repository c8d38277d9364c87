/*
 * Pairs each feedback kind with the form identifier string in value.
 */
package ru.talvira.app.model.local

enum class FeedbackType(val value: String) {
    Product("correction-form"),
    PharmacyByOrder("pharmacy-form")
}
