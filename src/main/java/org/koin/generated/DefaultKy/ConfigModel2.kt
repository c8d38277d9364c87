package org.koin.generated.DefaultKy

import sid.sdk.global.models.StandName

/**
 * Модель конфига
 */
internal data class ConfigModel2(
  val blackList: Set<String> = emptySet(),
  val stand: StandName = StandName.PROM,
  val oidcWebUrl: String = StandName.PROM.url.base64Decoded(),
  val toggles: ELKFlags = ELKFlags(),
  val versionData: VersionSdkData = VersionSdkData(),
  val defaults: Defaults = Defaults("browser"),
  val hostWhiteList: Set<String> = emptySet(),
  val updateTimeAppToken: Int = 1,
  val cacheTime: Long = -1L
)
