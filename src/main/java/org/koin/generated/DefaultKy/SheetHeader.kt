/*
 * Composes a sheet header as a column holding a row and an optional divider. The row holds a back
 * button or a spacer, a weighted title and a close button, all on a theme-dependent background.
 * The change word i and the default mask i9 are folded into j, three bits per parameter, and the
 * whole body is skipped when every parameter reports unchanged. Every layout node follows the same
 * steps: start, create or reuse, then set measure policy, locals, key hash and modifier. At the
 * end the restart scope gets a SheetHeaderRestart that holds the arguments, so the header can be
 * recomposed on its own.
 */
package org.koin.generated.DefaultKy

import sid.sdk.auth.R
import unnamed.Alignments
import unnamed.Backgrounds
import unnamed.BoxLayouts
import unnamed.ColorSpace2
import unnamed.ColorUtils
import unnamed.ColumnLayouts
import unnamed.ComposeUiNodeInitializer
import unnamed.ComposerDefaults
import unnamed.CompositionKeys
import unnamed.FlowArrangements
import unnamed.Images
import unnamed.SizeModifiers
import unnamed.ModifierMaterializer
import unnamed.NoOpModifier
import unnamed.PainterResources
import unnamed.RowLayouts
import unnamed.Shapes
import unnamed.Spacer
import unnamed.StringResources
import unnamed.TintFilter
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import unnamed.Updater
import unnamed.WeightElement
import unnamed.Clickables

object SheetHeader {
    /**
     * In i, each parameter owns three bits, starting at bit 1 with onBackClick. A set bit k in i9
     * marks parameter k as defaulted.
     */
    @JvmStatic
    fun drawHeader(
        onBackClick: Function0<*>,
        onCloseClick: Function0<*>,
        titleProvider: Function0<*>,
        showBack: Boolean,
        modifier: Modifier,
        showDivider: Boolean,
        kd: Composer,
        i: Int,
        i9: Int,
    ) {
        // The same box alignment is used for both the back and the close button boxes.
        val contentAlignment = Alignments.boxAlignment
        val nk = kd as ComposerImpl

        // Every path, skipped or not, reaches endRestartGroup below, which closes this group.
        nk.startRestartGroup(880965674)

        // Бит 0: onBackClick меняется (4) или нет (2)
        var j = if ((i9 and 1) != 0) {
            i or 6
        } else if ((i and 0xE) == 0) {
            i or (if (nk.changedInstance(onBackClick)) 4 else 2)
        } else {
            i
        }

        // Бит 1: onCloseClick меняется (32) или нет (16)
        if ((i9 and 2) != 0) {
            // Each later parameter repeats this with the slot shifted three bits further, so a
            // default adds 0x30, 0x180 and so on.
            j = j or 0x30 // =48
        } else if ((i and 0x70) == 0) { // =112
            j = j or (if (nk.changedInstance(onCloseClick)) 32 else 16)
        }

        // Бит 2: titleProvider меняется (256) или нет (128)
        if ((i9 and 4) != 0) {
            j = j or 0x180 // =384
        } else if ((i and 0x380) == 0) { // =896
            j = j or (if (nk.changedInstance(titleProvider)) 256 else 128)
        }

        // Бит 3: showBack меняется (2048) или нет (1024)
        if ((i9 and 8) != 0) {
            j = j or 0xC00 // =3072
        } else if ((i and 0x1C00) == 0) { // =7168
            j = j or (if (nk.changedFlag(showBack)) 2048 else 1024)
        }

        // Бит 4: modifier меняется (16384) или нет (8192)
        var modifierValue = modifier
        if ((i9 and 16) != 0) {
            j = j or 0x6000 // =24576
        } else if ((i and 0xE000) == 0) { // =57344
            j = j or (if (nk.changed(modifier)) 16384 else 8192)
        }

        // Бит 5: showDivider меняется (131072) или нет (65536)
        var showDividerValue = showDivider
        if ((i9 and 32) != 0) {
            j = j or 0x30000 // =196608
        } else if ((i and 0x70000) == 0) { // =458752
            j = j or (if (nk.changedFlag(showDivider)) 131072 else 65536)
        }

        // Пропуск рекомпозиции, если параметры не изменились
        if ((j and 0x5B6DB) == 74898 && nk.isSkipping()) { // 0x5B6DB = 374491, 74898 = 0x12492
            nk.skipToGroupEnd()
        } else {
            val b1 = Modifier

            // Defaults are applied only when composing. The skip path keeps the passed values, and
            // the restart block below then stores them.
            if ((i9 and 16) != 0) {
                modifierValue = b1
            }
            if ((i9 and 32) != 0) {
                showDividerValue = true
            }

            // Получаем цвет фона в зависимости от темы
            val palette = ColorUtils.companion
            // Each skipComposition call here is closed by an endGroup(false) once the color is
            // chosen, which keeps the group nesting balanced.
            CompositionGuard.skipComposition(palette, "<this>", nk, -510306188)

            // ThemeChecks.isDark picks which of the two fixed background colors is used.
            val l = if (ThemeChecks.isDark(nk)) {
                ColorSpace2.fromInt(0x3FFFFFF)
            } else {
                ColorSpace2.fromLong(4294967295L)
            }

            nk.endGroup(false)

            val shape = Shapes.rectangle
            // The background goes onto modifierValue, so anything the caller chained into modifier
            // sits under it.
            val background = Backgrounds.background(modifierValue, l, shape)

            // Колонка заголовка
            val columnPolicy =
                ColumnLayouts.measurePolicy(FlowArrangements.ARRANGER_COLUMN, Alignments.columnAlignment, nk, 0)
            // Node steps for the column: capture key hash and locals, then materialize the
            // modifier before the node is started.
            val columnKey = CompositionKeys.currentKeyHash(nk)
            val columnLocals = nk.currentLocals()
            val columnModifier = ModifierMaterializer.materialize(nk, background)
            val factory = ComposeUiNodeInitializer.nodeFactory
            nk.startReusableNode()
            if (nk.inserting) {
                nk.createNode(factory)
            } else {
                nk.useNode()
            }
            val f = ComposeUiNodeInitializer.setMeasurePolicy
            Updater.set(nk, columnPolicy, f)
            val e = ComposeUiNodeInitializer.setLocals
            Updater.set(nk, columnLocals, e)
            val keySetter = ComposeUiNodeInitializer.setKeyHash
            // The key hash is written only on insert or when the remembered value differs, so an
            // unchanged key is not rewritten each pass.
            if (nk.inserting || nk.rememberedValue() != columnKey) {
                ComposeNodeInitializer.invoke(columnKey, nk, columnKey, keySetter)
            }
            val c5 = ComposeUiNodeInitializer.setModifier
            Updater.set(nk, columnModifier, c5)

            // Ряд с кнопками и заголовком
            val rowPolicy = RowLayouts.measurePolicy(FlowArrangements.ARRANGER_START, Alignments.rowAlignment, nk, 0)
            val rowKey = CompositionKeys.currentKeyHash(nk)
            val rowLocals = nk.currentLocals()
            val rowModifier = ModifierMaterializer.materialize(nk, b1)
            nk.startReusableNode()
            if (nk.inserting) {
                nk.createNode(factory)
            } else {
                nk.useNode()
            }
            Updater.set(nk, rowPolicy, f)
            Updater.set(nk, rowLocals, e)
            if (nk.inserting || nk.rememberedValue() != rowKey) {
                ComposeNodeInitializer.invoke(rowKey, nk, rowKey, keySetter)
            }
            Updater.set(nk, rowModifier, c5)

            // The empty sentinel marks a remembered slot that has never been written.
            val empty = ComposerDefaults.empty
            if (showBack) {
                // Кнопка «Назад»
                nk.startReplaceGroup(-649572424)
                val backChanged = nk.changed(onBackClick)
                var backAction = nk.rememberedValue()
                // A new BackClickAction is built only when onBackClick changed or nothing is
                // stored yet. Otherwise the stored instance is reused and the clickable stays
                // equal across passes.
                if (backChanged || backAction === empty) {
                    backAction = BackClickAction(onBackClick)
                    nk.updateRememberedValue(backAction)
                }
                val backClickable = Clickables.clickable(b1, backAction as Function0<*>)
                val backPolicy = BoxLayouts.measurePolicy(contentAlignment, false)
                val backKey = CompositionKeys.currentKeyHash(nk)
                val backLocals = nk.currentLocals()
                val backModifier = ModifierMaterializer.materialize(nk, backClickable)
                nk.startReusableNode()
                if (nk.inserting) {
                    nk.createNode(factory)
                } else {
                    nk.useNode()
                }
                Updater.set(nk, backPolicy, f)
                Updater.set(nk, backLocals, e)
                if (nk.inserting || nk.rememberedValue() != backKey) {
                    ComposeNodeInitializer.invoke(backKey, nk, backKey, keySetter)
                }
                Updater.set(nk, backModifier, c5)
                val backIcon = PainterResources.painter(R.drawable.ic_sid_arrow_left, nk, 0)
                val backText = StringResources.string(R.string.sid_browser_header_back_button_text, nk)
                val backIconModifier = SizeModifiers.size(b1, StatusDimens.baseSize)
                CompositionGuard.skipComposition(palette, "<this>", nk, 306967350)
                val backTint = if (ThemeChecks.isDark(nk)) {
                    ColorSpace2.fromLong(4289572269L)
                } else {
                    ColorSpace2.fromLong(4287861651L)
                }
                nk.endGroup(false)
                Images.image(backIcon, backText, backIconModifier, null, null, 0.0f, TintFilter(backTint, 5), nk, 392, 56)
                // The first endGroup closes the back button's box node and the second closes its
                // replace group.
                nk.endGroup(true)
                nk.endGroup(false)
            } else if (!showBack) {
                nk.startReplaceGroup(-649572041)
                // Without a back button, a spacer of backButtonGap takes its slot in the row.
                Spacer.place(nk, SizeModifiers.size(b1, StatusDimens.backButtonGap))
                nk.endGroup(false)
            } else {
                nk.startReplaceGroup(-649571979)
                nk.endGroup(false)
            }

            // titleProvider is invoked on every composition. A null or non-String result makes the
            // cast throw.
            TextComponents2.TitleText(
                titleProvider.invoke() as String,
                WeightElement(1.0f, true).then(NoOpModifier()),
                nk,
                0,
                0,
            )

            // Кнопка закрытия
            val closeChanged = nk.changed(onCloseClick)
            var closeAction = nk.rememberedValue()
            if (closeChanged || closeAction === empty) {
                closeAction = CloseClickAction(onCloseClick)
                nk.updateRememberedValue(closeAction)
            }
            val closeClickable = Clickables.clickable(b1, closeAction as Function0<*>)
            val closePolicy = BoxLayouts.measurePolicy(contentAlignment, false)
            val closeKey = CompositionKeys.currentKeyHash(nk)
            val closeLocals = nk.currentLocals()
            val closeModifier = ModifierMaterializer.materialize(nk, closeClickable)
            nk.startReusableNode()
            if (nk.inserting) {
                nk.createNode(factory)
            } else {
                nk.useNode()
            }
            Updater.set(nk, closePolicy, f)
            Updater.set(nk, closeLocals, e)
            if (nk.inserting || nk.rememberedValue() != closeKey) {
                ComposeNodeInitializer.invoke(closeKey, nk, closeKey, keySetter)
            }
            Updater.set(nk, closeModifier, c5)
            val closeIcon = PainterResources.painter(R.drawable.ic_sid_cross, nk, 0)
            val closeText = StringResources.string(R.string.sid_browser_header_close_button_text, nk)
            val closeIconModifier = SizeModifiers.size(b1, StatusDimens.baseSize)
            CompositionGuard.skipComposition(palette, "<this>", nk, 306967350)
            val closeTint = if (ThemeChecks.isDark(nk)) {
                ColorSpace2.fromLong(4289572269L)
            } else {
                ColorSpace2.fromLong(4287861651L)
            }
            nk.endGroup(false)
            Images.image(closeIcon, closeText, closeIconModifier, null, null, 0.0f, TintFilter(closeTint, 5), nk, 392, 56)
            // These two endGroup(true) calls close the close button's box and then the row, which
            // leaves the column open for the divider.
            nk.endGroup(true)
            nk.endGroup(true)

            // Разделитель
            nk.startReplaceGroup(1029565671)
            if (showDividerValue) {
                // The divider is dividerThickness high and spans the full width.
                val dividerModifier = SizeModifiers.height(b1, StatusDimens.dividerThickness)
                    .then(SizeModifiers.fillMaxWidth)
                CompositionGuard.skipComposition(palette, "<this>", nk, -1323081498)
                // Unlike the background and icon tints, the divider color does not depend on the
                // theme.
                val dividerColor = ColorSpace2.fromInt(336070664)
                nk.endGroup(false)
                Spacer.place(nk, Backgrounds.background(dividerModifier, dividerColor, shape))
            }
            // Runs whether or not the divider was drawn.
            GroupEnds.finish(nk)
        }

        val scope = nk.endRestartGroup()
        // A null scope means nothing is stored for restarting, so the function returns without a
        // block.
        if (scope == null) {
            return
        }
        // The block keeps modifierValue and showDividerValue after defaults were resolved,
        // together with the original i and i9, so a restart sees the same default bits.
        scope.block = SheetHeaderRestart(
            onBackClick,
            onCloseClick,
            titleProvider,
            showBack,
            modifierValue,
            showDividerValue,
            i,
            i9,
        )
    }

}
