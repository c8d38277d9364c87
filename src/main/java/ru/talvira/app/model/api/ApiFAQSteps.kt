/*
 * Pairs an info text with a list of FAQ steps.
 */
package ru.talvira.app.model.api

data class ApiFAQSteps(
    val infoText: String,
    val steps: List<ApiFAQStep>
)
