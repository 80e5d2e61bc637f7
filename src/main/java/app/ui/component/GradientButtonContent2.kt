/*
 * Draws the inside of a styled button as a composable lambda that receives a row scope. It builds
 * a full-size box, adds a remembered brush background when style.background is BorderColors and a
 * border block when style.border is set, then draws an optional image background. On top it places
 * a centered row with an optional icon and the text. The box and the row are emitted as layout
 * nodes straight through the composer, so each node's start, policy, key-hash and modifier writes
 * must run in the order shown and close with matching endNode calls.
 */
package app.ui.component

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconKt
import app.video.ui.MaterialText as TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import app.video.ui.ComposerTrace as ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.dp
import app.chapter.BrushBackgroundModifier
import app.compose.ComposeNodeHelper
import app.util3.AppUtils
import kotlin.jvm.internal.Lambda

/**
 * Carries the style and text captured for one button; the arity of 3 matches invoke's scope,
 * composer and change-flag parameters.
 */
class GradientButtonContent2(
    val style: ButtonStyle,
    val text: String
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // Returns early and keeps the previous output when the change flags report nothing
        // relevant and the composer allows skipping; no trace event is opened on this path.
        if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
            return
        }
        // Both the trace start and the traceEventEnd at the bottom test isTraceInProgress, so they
        // stay paired while tracing is on.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -1159883833,
                `$changed`,
                -1,
                "com.evtanex.nova.core.ui.component.GradientButton.<anonymous> (Button.kt:114)"
            )
        }
        val modifierRaw = Modifier.fillMaxSize()
        val shouldApplyBackground = style.background is BorderColors
        // The background block is rebuilt only when style differs from the last composition or
        // nothing is stored yet; otherwise the stored instance is reused.
        `$composer`.startReplaceGroup(-313406055)
        val changed = `$composer`.changed(style)

        var infix = `$composer`.rememberedValue()

        if (changed || infix === Composer.Empty) {

            val style4 = style
            infix = (BrushBackgroundModifier(style4, 3))
            `$composer`.updateRememberedValue(infix)
        }

        @Suppress("UNCHECKED_CAST")
        val style5 = (infix) as (Modifier.() -> Modifier)

        `$composer`.endReplaceGroup()

        // The BorderColors test decides whether the remembered block joins the base fillMaxSize
        // modifier; the border step then works on that result, keyed on whether style.border is
        // null.
        val modifier34567 = modifierRaw.applyIf(shouldApplyBackground, style5)
        val borderSecondModifier = BorderModifierBlock.INSTANCE
        val modifierBorder = modifier34567.applyIfNotNull(style.border, borderSecondModifier)

        val boxAlignment = Alignment.Center

        // Key hash, locals and the materialized modifier are read before the node starts because
        // they are written into it right after.
        val boxMeasurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false)
        val keyHash1 = ComposablesKt.getCurrentCompositeKeyHash(`$composer`, 0)

        val localMap1: CompositionLocalMap = `$composer`.currentCompositionLocalMap

        val modifierChange = ComposedModifierKt.materializeModifier(`$composer`, modifierBorder)
        var applier = `$composer`.applier

        // Emitting a UI node needs an Applier; anything else goes to invalidApplier before a node
        // is started.
        if (applier !is Applier<*>) {

            ComposablesKt.invalidApplier()
        }

        `$composer`.startReusableNode()

        // A node is created on first insertion; on recomposition the existing node at this
        // position is reused.
        if (`$composer`.inserting) {
            `$composer`.createNode(ComposeUiNode.Constructor)
        } else {

            `$composer`.useNode()
        }
        val modifier = Updater.constructor_impl(`$composer`)
        val row = ComposeNodeHelper.setPolicyAndLocals(
            ComposeUiNode.Companion,
            modifier,
            boxMeasurePolicy,
            modifier,
            localMap1
        )

        // The key hash is written only on insertion or when the stored value differs, so an
        // unchanged node is not rewritten on each pass.
        if (modifier.inserting || modifier.rememberedValue() != keyHash1) {
            ComposeNodeHelper.setCompositeKeyHash(keyHash1, modifier, keyHash1, row)
        }

        Updater.set_impl_2(modifier, modifierChange, ComposeUiNode.SetModifier)
        val boxScope: BoxScope = BoxScopeInstance.INSTANCE
        // The replace group keeps the slot structure steady whether or not the background is an
        // ImageBackground.
        `$composer`.startReplaceGroup(-594057359)
        val background = style.background
        if (background is ImageBackground) {
            // matchParentSize makes the image take the box's size without affecting it, scaled by
            // the background's contentScale.
            ImageKt.Image(
                PainterResources_androidKt.painterResource(background.drawableRes, `$composer`, 0),
                null,
                with(boxScope) { Modifier.matchParentSize() },
                null,
                background.contentScale,
                0.0f,
                null,
                `$composer`,
                56,
                104
            )
        }
        `$composer`.endReplaceGroup()
        val alignment3 = Alignment.CenterVertically
        // The row is centered inside the box, with its children packed from the start and centered
        // vertically.
        val modifierRowBox = with(boxScope) { Modifier.align(Alignment.Center) }
        val arrangement2 = Arrangement.Start
        val rowMeasurePolicy: MeasurePolicy = RowKt.rowMeasurePolicy(arrangement2, alignment3, `$composer`, 48)
        val keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(`$composer`, 0)
        val localMap2: CompositionLocalMap = `$composer`.currentCompositionLocalMap

        val modifier3 = ComposedModifierKt.materializeModifier(`$composer`, modifierRowBox)
        var applier2 = `$composer`.applier

        if (applier2 !is Applier<*>) {

            ComposablesKt.invalidApplier()
        }

        `$composer`.startReusableNode()

        if (`$composer`.inserting) {

            `$composer`.createNode(ComposeUiNode.Constructor)
        } else {

            `$composer`.useNode()
        }

        val modifier4 = Updater.constructor_impl(`$composer`)
        val modifier5 = ComposeNodeHelper.setPolicyAndLocals(
            ComposeUiNode.Companion,
            modifier4,
            rowMeasurePolicy,
            modifier4,
            localMap2
        )

        if (modifier4.inserting || modifier4.rememberedValue() != keyHash2) {

            ComposeNodeHelper.setCompositeKeyHash(keyHash2, modifier4, keyHash2, modifier5)
        }

        Updater.set_impl_2(modifier4, modifier3, ComposeUiNode.SetModifier)
        val rowScope = RowScopeInstance.INSTANCE
        `$composer`.startReplaceGroup(1873168400)

        val icon = style.icon

        if (icon != null) {
            val painter: Painter = AppUtils.toPainter(`$composer`, icon)

            // The icon has no content description, sits 4dp before the text, takes style.iconSize,
            // and is tinted with the text style's color so icon and label match.
            IconKt.Icon_ww6aTOc_3(
                painter,
                null,
                Modifier.padding(end = 4.dp).size(style.iconSize),
                style.textStyle.color,
                `$composer`,
                56,
                0
            )
        }
        `$composer`.endReplaceGroup()

        val text = text
        val textStyle = style.textStyle
        // The text gets its look from style.textStyle, the same style whose color tints the icon.
        TextKt.Text__4IGK_g(
            text,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            `$composer`,
            0,
            0,
            65534
        )

        // The first endNode closes the row and the second closes the box; dropping or reordering
        // one leaves the node tree unbalanced.
        `$composer`.endNode()
        `$composer`.endNode()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
