/*
 * Bundles pickup steps, delivery steps and a list of FAQ blocks.
 */
package ru.talvira.app.model.api

data class ApiFAQContent(
    val pickupContent: ApiFAQSteps,
    val deliveryContent: ApiFAQSteps,
    val faqBlock: List<ApiFAQBlock>
)
