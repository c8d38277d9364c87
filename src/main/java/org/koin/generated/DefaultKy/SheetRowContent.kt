/*
 * Renders one row of sheet content inside a column scope. It builds a padded horizontal row with a
 * header text, a gap sized by the window, and a weighted column holding a user label and, when
 * actionLabel is set, an action item. The class is a three-argument lambda whose invoke receives
 * the scope, the composer and a change word, and it skips all work when the composer reports
 * nothing changed. flags supplies change bits that are moved into the positions HeaderText and
 * Text read.
 */
package org.koin.generated.DefaultKy

import unnamed.Alignments
import unnamed.ColorUtils
import unnamed.ColumnContentScope
import unnamed.ColumnLayouts
import unnamed.ComposeUiNodeInitializer
import unnamed.ComposerDefaults
import unnamed.CompositionKeys
import unnamed.FlowArrangements
import kotlin.jvm.internal.Lambda
import unnamed.SizeModifiers
import unnamed.ModifierMaterializer
import unnamed.NoOpModifier
import unnamed.RowLayouts
import unnamed.RowWeights
import unnamed.Spacer
import unnamed.ThreeArgFunction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import unnamed.Updater
import androidx.compose.ui.Modifier

/**
 * Fields are read fresh on every invoke. Only the action's click handler is remembered across
 * passes.
 */
class SheetRowContent(
    val title: String?,
    val backgroundColor: Long,
    val titleBrush: ColorUtils?,
    val subtitleBrush: ColorUtils?,
    val subtitle: String?,
    val flags: Int,
    val userLabel: String?,
    val labelColor: Long,
    val actionLabel: String?,
    val actionColor: ColorUtils?,
    val actionTag: String?,
    val actionEnabled: Boolean,
    val actionStyle: Click,
    val actionCallback: Function2<*, *, *>,
    val actionTarget: ActionHandler3,
) : Lambda<Unit>(3), ThreeArgFunction {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val l = o as ColumnContentScope
        val kd = o1 as Composer
        val changed = (o2 as Number).toInt()
        // 81 keeps bits 0, 4 and 6, and skipping needs exactly bit 4. For example, changed = 18
        // masks to 16 and may skip, while 17 or 80 always composes.
        val a = changed and 81
        val nk = kd as ComposerImpl
        if (a == 16 && nk.isSkipping()) {
            nk.skipToGroupEnd()
        } else {
            val b = Modifier

            // Отступы для основного контента
            val m0 = StatusDimens.baseSize
            val i0 = StatusDimens.endPadding
            // The row's padding is built from baseSize and endPadding and is materialized as the
            // row node's modifier.
            val c2 = SizeModifiers.paddingWithDefaults(b, m0, m0, i0, m0, 0)

            // Горизонтальный ряд
            val gl = RowLayouts.measurePolicy(FlowArrangements.ARRANGER_START, Alignments.rowAlignment, kd, 0)

            val b1 = CompositionKeys.currentKeyHash(kd)
            val w = nk.currentLocals()
            val z1 = ModifierMaterializer.materialize(kd, c2)
            val b2 = ComposeUiNodeInitializer.nodeFactory

            // Same node steps as below: start, create on insert or reuse, then set measure policy,
            // locals, key hash and modifier.
            nk.startReusableNode()
            if (nk.inserting) {
                nk.createNode(b2)
            } else {
                nk.useNode()
            }

            val f = ComposeUiNodeInitializer.setMeasurePolicy
            Updater.set(kd, gl, f)

            val e = ComposeUiNodeInitializer.setLocals
            Updater.set(kd, w, e)

            val i = ComposeUiNodeInitializer.setKeyHash
            if (nk.inserting || nk.rememberedValue() != b1) {
                ComposeNodeInitializer.invoke(b1, kd, b1, i)
            }

            val c3 = ComposeUiNodeInitializer.setModifier
            Updater.set(kd, z1, c3)

            // A null title is shown as an empty string. The flags bits 10 to 12 move to bits 25 to
            // 27, so flags = 0x400 becomes 0x2000000.
            HeaderText.invoke(
                title ?: "",
                null,
                0.0f,
                null,
                0.0f,
                null,
                0.0f,
                null,
                backgroundColor,
                titleBrush,
                subtitleBrush,
                subtitle,
                kd,
                (flags shl 15) and 0xe000000,
                0,
                254,
            )

            // Заполнитель
            val i2 = 1.0f
            // The gap is wideGap on a wide, tall window and compactGap otherwise.
            Spacer.place(
                kd,
                SizeModifiers.size(
                    b,
                    if (WindowSizeChecks.isWideScreenTall(kd)) StatusDimens.wideGap else StatusDimens.compactGap),
            )

            // Колонка для контента
            val z2 = RowWeights.weight(b, i2).then(NoOpModifier())
            val k = ColumnLayouts.measurePolicy(FlowArrangements.ARRANGER_CONTENT, Alignments.columnAlignment, kd, 6)
            val b3 = CompositionKeys.currentKeyHash(kd)
            val w1 = nk.currentLocals()
            val z3 = ModifierMaterializer.materialize(kd, z2)

            nk.startReusableNode()
            if (nk.inserting) {
                nk.createNode(b2)
            } else {
                nk.useNode()
            }

            Updater.set(kd, k, f)
            Updater.set(kd, w1, e)

            if (nk.inserting || nk.rememberedValue() != b3) {
                ComposeNodeInitializer.invoke(b3, kd, b3, i)
            }

            Updater.set(kd, z3, c3)

            // Подпись
            TextComponents2.Text(
                userLabel ?: "Пользователь",
                null,
                labelColor,
                null,
                kd,
                flags and 0x380,
                10,
            )

            // The replace group is opened and closed whether or not an action is shown, so the
            // slot layout stays stable.
            nk.startReplaceGroup(199360619)

            // Линия-действие (если задана)
            if (actionLabel != null) {
                // Заполнитель
                Spacer.place(kd, SizeModifiers.size(b, StatusDimens.actionGap))

                // Кнопка действия
                val l1 = actionColor?.value ?: backgroundColor
                // The non-short-circuit or makes both changed() calls run on every pass, which
                // keeps the composer's slot reads in the same order.
                val z4 = nk.changed(actionCallback) or nk.changed(actionTarget)
                var o3 = nk.rememberedValue()
                if (z4 || o3 === ComposerDefaults.empty) {
                    // The handler is rebuilt only when the callback or the target changed, or when
                    // nothing is stored yet.
                    o3 = ClickHandler(actionCallback, actionTarget)
                    nk.updateRememberedValue(o3)
                }

                UserInfoItem.show(
                    actionLabel,
                    null,
                    l1,
                    actionTag,
                    actionEnabled,
                    actionStyle,
                    o3 as Function1<*, *>,
                    kd,
                    0,
                    2,
                )
            }

            // These close, in order, the action replace group, the inner column node and the row
            // node.
            nk.endGroup(false)
            nk.endGroup(true)
            nk.endGroup(true)
        }
        return Unit
    }
}
