/*
 * Asks the screen's rpc client for instruction fields, which may come back null.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.api.model.ApiInstructionFields

internal suspend fun AProductDetailScreen.loadFields(): ApiInstructionFields? =
    rpc().getInstructionFields()
