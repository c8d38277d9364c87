package org.koin.generated.DefaultKy

/**
 * Флаги конфига для ключа клиента (ConfigEntity.getFlagsFromKey): включён ли вход и принудителен ли он.
 */
internal data class ELKFlags(
    val enabled: Boolean = false,
    val forced: Boolean = false,
)
