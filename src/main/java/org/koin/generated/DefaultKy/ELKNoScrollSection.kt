/*
 * An ELKData section that carries a title and icon with its widget list and always reports the
 * type NoScrollSection.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

public final data class ELKNoScrollSection(
  val title: String?,
  val icon: String?,
  override val load: String?,
  override val loadLite: String?,
  override val widgetName: String?,
  override val isLiteELK: Boolean,
  override val widgets: List<AwcTemplate>?
) : ELKData {
  /**
   * A null widget list and an empty one both count as unfilled.
   */
  public override fun isFill(): Boolean = !widgets.isNullOrEmpty()

  /**
   * Copies every field except widgets, which newWidgets replaces.
   */
  public override fun replaceWidgets(newWidgets: List<AwcTemplate>?): ELKData = ELKNoScrollSection(
      title = title,
      icon = icon,
      load = load,
      loadLite = loadLite,
      widgetName = widgetName,
      isLiteELK = isLiteELK,
      widgets = newWidgets
  )

  public override val type: String
    get() = "NoScrollSection"
}
