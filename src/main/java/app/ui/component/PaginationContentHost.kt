/*
 * Composes a paged grid. Each parameter's change state is merged into the change flags, so the
 * whole call can be skipped when nothing changed. Otherwise the code remembers two derived Boolean
 * states built from pagingItems, registers a refresh effect and lays out a top-start box. In that
 * box the second state adds centered FloatClamp content, and the first state chooses between a
 * LazyVerticalGrid of paging items and an EmptyState. After the group ends, a restart block
 * holding every argument is registered so the call can rerun on its own.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridDslKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import app.video.ui.ComposerTrace as ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.paging.compose.LazyPagingItems
import app.compose.ComposeNodeHelper
import app.widget.FloatClamp

abstract class PaginationContentHost {

    companion object {
        /**
         * The changed argument carries the caller's flags, three bits per parameter in declaration
         * order; it is kept untouched for the restart block while a working copy is filled in
         * below.
         */
        @JvmStatic
        fun <T : Any> PaginationContent(
            modifier: Modifier,
            gridModifier: Modifier,
            contentPadding: PaddingValues,
            pagingItems: LazyPagingItems<T>,
            columns: GridCells.Fixed,
            horizontalArrangement: Arrangement.Horizontal,
            verticalArrangement: Arrangement.Vertical,
            itemContent: ComposableLambda,
            `$composer`: Composer,
            changed: Int
        ) {
            var `$changed` = changed
            val `$composer2` = `$composer`.startRestartGroup(-145313433)
            // Where the caller left a parameter's bits at zero, the composer is asked whether it
            // changed, and the slot gets its changed or its same bit; for example, a changed
            // modifier ORs in 0x4 and an unchanged one ORs in 0x2.
            if ((`$changed` and 0xE) == 0) {
                `$changed` = `$changed` or (if (`$composer2`.changed(modifier)) 0x4 else 0x2)
            }
            if ((`$changed` and 0x70) == 0) {
                `$changed` = `$changed` or (if (`$composer2`.changed(gridModifier)) 0x20 else 0x10)
            }
            if ((`$changed` and 0x380) == 0) {
                `$changed` = `$changed` or (if (`$composer2`.changed(contentPadding)) 0x100 else 0x80)
            }
            if ((`$changed` and 0x1C00) == 0) {
                `$changed` = `$changed` or (if (`$composer2`.changed(pagingItems)) 0x800 else 0x400)
            }
            if ((`$changed` and 0xE000) == 0) {
                `$changed` = `$changed` or (if (`$composer2`.changed(columns)) 0x4000 else 0x2000)
            }
            if ((`$changed` and 0x70000) == 0) {
                `$changed` = `$changed` or (if (`$composer2`.changed(horizontalArrangement)) 0x20000 else 0x10000)
            }
            if ((`$changed` and 0x380000) == 0) {
                `$changed` = `$changed` or (if (`$composer2`.changed(verticalArrangement)) 0x100000 else 0x80000)
            }
            // itemContent is compared by instance rather than by equals.
            if ((`$changed` and 0x1C00000) == 0) {
                `$changed` =
                    `$changed` or (if (`$composer2`.changedInstance(itemContent)) 0x800000 else 0x400000)
            }
            // The body runs unless every slot reports same and the composer can skip; one changed
            // parameter or a forced recomposition runs it.
            if ((`$changed` and 0x16DB6DB) != 0x492492 || !`$composer2`.skipping) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -145313433,
                        `$changed`,
                        -1,
                        "com.evtanex.nova.core.ui.component.PaginationContentResult (PaginationContentResult.kt:26)"
                    )
                }
                // Each derived state is created only when its slot is empty and is reused
                // afterwards; derivedStateOf recomputes its Boolean when the state its block reads
                // changes, so readers below react only when the result flips.
                `$composer2`.startReplaceGroup(-93295391)

                var `$composer3` = (`$composer2`.rememberedValue())
                var companion = Composer.Companion

                if (`$composer3` === companion.Empty) {

                    val pagingItems2 = pagingItems
                    val `$receiver` = HasItemsCheck(pagingItems2)
                    `$composer3` = SnapshotStateKt.derivedStateOf(`$receiver`)
                    `$composer2`.updateRememberedValue(`$composer3`)
                }

                var `$composer4` = ((`$composer3`) as State<*>)

                `$composer2`.endReplaceGroup()
                `$composer2`.startReplaceGroup(-93291738)

                var `$composer5` = (`$composer2`.rememberedValue())

                if (`$composer5` === companion.Empty) {

                    val pagingItems3 = pagingItems
                    val `$receiver2` = HasErrorCheck(pagingItems3)
                    `$composer5` = SnapshotStateKt.derivedStateOf(`$receiver2`)
                    `$composer2`.updateRememberedValue(`$composer5`)
                }
                val state2 = `$composer5` as State<*>
                `$composer2`.endReplaceGroup()

                // The refresh effect is called on every composition with a new
                // PagingRefreshObserver wrapping pagingItems.
                PagingEffects.RefreshEffect(`$composer2`, 0, PagingRefreshObserver(pagingItems))

                val boxAlignment = Alignment.TopStart
                val boxMeasurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false)
                val keyHash = ComposablesKt.getCurrentCompositeKeyHash(`$composer2`, 0)

                val localMap: CompositionLocalMap = `$composer2`.currentCompositionLocalMap

                val modifierChange = ComposedModifierKt.materializeModifier(`$composer2`, modifier)

                var applier = `$composer2`.applier

                if (applier !is Applier<*>) {

                    ComposablesKt.invalidApplier()
                }
                `$composer2`.startReusableNode()

                if (`$composer2`.inserting) {
                    `$composer2`.createNode(ComposeUiNode.Constructor)
                } else {
                    `$composer2`.useNode()
                }
                val updater = Updater.constructor_impl(`$composer2`)
                val invoke3 = ComposeNodeHelper.setPolicyAndLocals(
                    ComposeUiNode.Companion,
                    updater,
                    boxMeasurePolicy,
                    updater,
                    localMap
                )

                // The key hash is written on insertion or when the stored value differs, the same
                // rule the box node above follows.
                if (updater.inserting || updater.rememberedValue() != keyHash) {
                    ComposeNodeHelper.setCompositeKeyHash(keyHash, updater, keyHash, invoke3)
                }

                Updater.set_impl_2(updater, modifierChange, ComposeUiNode.SetModifier)

                val boxScope: BoxScope = BoxScopeInstance.INSTANCE
                // The overlay group is composed before the grid branch and places FloatClamp
                // content at the box center while the second state is true.
                `$composer2`.startReplaceGroup(1869232317)

                if (state2.value as Boolean) {
                    FloatClamp.Content(
                        with(boxScope) { Modifier.align(Alignment.Center) },
                        `$composer2`,
                        0
                    )
                }
                `$composer2`.endReplaceGroup()

                // The grid and empty branches use different replace-group keys, so switching
                // between them discards the other branch's slots instead of reusing them.
                if (`$composer4`.value as Boolean) {
                    `$composer2`.startReplaceGroup(2111820700)

                    // The caller's bits are shifted into the grid's parameter slots: columns at
                    // 0xE000 shr 12 lands at 0xE, contentPadding at 0x380 shl 3 at 0x1C00,
                    // verticalArrangement at 0x380000 shr 3 at 0x70000, and horizontalArrangement
                    // at 0x70000 shl 3 at 0x380000.
                    LazyGridDslKt.LazyVerticalGrid(
                        columns,
                        Modifier.fillMaxWidth().then(gridModifier),
                        null,
                        contentPadding,
                        false,
                        verticalArrangement,
                        horizontalArrangement,
                        null,
                        false,
                        LazyGridPagingContent(pagingItems, itemContent),
                        `$composer2`,
                        ((`$changed` shl 3) and 0x1C00) or ((`$changed` shr 3) and 0x70000) or (0x380000 and ((`$changed` shl 3))) or ((`$changed` shr 12) and 0xE),
                        0x194
                    )
                    `$composer2`.endReplaceGroup()
                } else {
                    `$composer2`.startReplaceGroup(2112444358)
                    // When the first state is false, EmptyState fills the box only if the second
                    // state is also false, so with that state true only the overlay shows.
                    if (!(state2.value as Boolean)) {
                        EmptyState.Content(
                            Modifier.fillMaxSize(),
                            `$composer2`,
                            0x6,
                            0
                        )
                    }
                    `$composer2`.endReplaceGroup()
                }

                // Closes the box node opened above.
                `$composer2`.endNode()

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }

            } else {
                // Skipped composition keeps the earlier grid, overlay and effect in place.
                `$composer2`.skipToGroupEnd()
            }

            // endRestartGroup gives null when no restart is needed; otherwise the block reruns
            // PaginationContent with the same arguments and the caller's original changed value,
            // not the merged copy.
            val endRestartGroup: ScopeUpdateScope? = `$composer2`.endRestartGroup()

            if (endRestartGroup != null) {

                val block = PagingGridRecomposer(
                    modifier,
                    gridModifier,
                    contentPadding,
                    pagingItems,
                    columns,
                    horizontalArrangement,
                    verticalArrangement,
                    itemContent,
                    changed
                )
                endRestartGroup.updateScope(block)
            }
        }
    }
}
