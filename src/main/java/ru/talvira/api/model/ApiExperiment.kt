/*
 * Holds one experiment's name, its assigned variant and whether it has finished.
 */
package ru.talvira.api.model

data class ApiExperiment constructor(
    val name: String,
    val variant: String,
    val isFinished: Boolean,
)
