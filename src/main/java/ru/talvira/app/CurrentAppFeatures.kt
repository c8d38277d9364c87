/*
 * Answers feature questions by reading the app context on every access: experiment values from the
 * test config, switches from app settings, and version comparisons. Nothing is cached, so a
 * changed config, setting or region shows up at the next read. Experiment flags with no value fall
 * back to false.
 */
package ru.talvira.app

import ru.talvira.api.model.ApiAppSettingsAuth
import ru.talvira.app.api.lastActualVersion
import ru.talvira.app.api.lastSupportedVersion
import ru.talvira.app.model.storable.TestConfig
import ru.talvira.app.storage.AppContext
import ru.talvira.app.storage.AppFeatures
import ru.talvira.app.utils.nonZeroOrNull

class CurrentAppFeatures(private val context: AppContext) : AppFeatures {

  private fun getExperimentInfo(name: TestConfig.Name<*>): AppFeatures.ExperimentInfo? {
    return context.testConfig.valueOf(name)?.toString()?.let {
      AppFeatures.ExperimentInfo(name.name, it)
    }
  }

  override val useListNewDesign: Boolean get() = context.testConfig.valueOf(TestConfig.Name.newListingDesign) ?: false

  /**
   * Discounts need the global switch left on and a selected region with a discount, and a null
   * region turns them off.
   */
  override val enableDiscount: Boolean get() = !context.appSettings.discountDisabled && context.selectedRegion?.hasDiscount == true

  override val hasCashbackProgram: Boolean get() = context.appSettings.useCashbackForFirstOrderPromocode

  /**
   * An update is offered when the newest listed version is above the running version.
   */
  override val enableAppUpdateAvailable: Boolean get() = context.appSettings.apps.lastActualVersion > context.version

  override val enableAppUpdateRequired: Boolean get() = context.appSettings.apps.lastSupportedVersion > context.version

  override val enableCartScreenV2: Boolean get() = context.testConfig.valueOf(TestConfig.Name.cartScreenV2) ?: false

  override val enableQuickActions: Boolean get() = context.testConfig.valueOf(TestConfig.Name.quickActions) ?: false

  override val enablePromoBannerBlock: Boolean get() = context.testConfig.valueOf(TestConfig.Name.promoBannerBlock) ?: false

  override val webViewUrl: String get() = context.appSettings.apps.webViewAndroid.orEmpty()

  override val experimentNewListDesignInfo: AppFeatures.ExperimentInfo?
    get() = getExperimentInfo(TestConfig.Name.newListingDesign)

  override val catalogSpanCount: Int?
    get() = (context.testConfig.valueOf(TestConfig.Name.catalogSpanCount) ?: 0L).toInt().nonZeroOrNull

  override fun getAuth(): ApiAppSettingsAuth = context.appSettings.auth

}
