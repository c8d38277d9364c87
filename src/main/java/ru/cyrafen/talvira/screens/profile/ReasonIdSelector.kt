/*
 * Maps any ApiEntity to its id, which serves as the cancel-reason row id.
 */
package ru.cyrafen.talvira.screens.profile

import ru.cyrafen.talvira.model.ApiEntity

object ReasonIdSelector : (ApiEntity) -> Long {
    override fun invoke(value: ApiEntity): Long = value.id
}
