/*
 * Packs the arguments of one of five composables into a single object that can be called later as
 * a (Composer, Int) -> Unit function. Each constructor fixes kind and spreads its parameters over
 * the shared modifier, arg1 to arg5, changed and changed1 slots. invoke switches on kind, casts
 * the slots back to the types that constructor stored, and calls the matching composable with the
 * given Composer. The slot a value lands in differs per kind, so a constructor and its branch in
 * invoke must be changed together. The Int passed to invoke is not used.
 */
package app.video.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import banners.BannerData
import entities.BannerSource
import forms.ActionButtonRow
import media.BannerStyle
import models.OptionItem
import promo.BannerItem
import texts.TitleText

/**
 * Re-invokes the composable selected by [kind] with its stored arguments.
 * For kind 3 [changed] carries the callee's Int argument and [changed1] the changed flags;
 * for the other kinds [changed] holds the changed flags and [changed1] the default mask.
 */
class ComposableLambda2 : Function2<Composer, Int, Unit> {
    val kind: Int
    val modifier: Modifier
    val changed: Int
    /**
     * The arg slots are typed Any? because each holds a different type per kind; for example, arg1
     * is a String for kinds 0 to 3 but a BannerSource for kind 4.
     */
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?
    val changed1: Int

    constructor(
        modifier: Modifier,
        value: Int,
        text: String,
        label: String,
        onValueChange: (String) -> Unit,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        changed: Int,
    ) {
        this.kind = 3
        this.modifier = modifier
        // Here changed holds the callee's Int argument rather than flags, and the flags live in
        // changed1. The kind 3 branch of invoke therefore reads these two fields the other way
        // round from every other branch.
        this.changed = value
        this.arg1 = text
        this.arg2 = label
        this.arg3 = onValueChange
        this.arg4 = keyboardOptions
        this.arg5 = keyboardActions
        this.changed1 = changed
    }

    constructor(
        modifier: Modifier,
        contentModifier: Modifier,
        item: OptionItem,
        style: OptionsStyle,
        text: String,
        onSelect: (OptionItem) -> Unit,
        changed: Int,
        changed1: Int,
    ) {
        this.kind = 1
        this.modifier = modifier
        this.arg2 = contentModifier
        this.arg3 = item
        this.arg4 = style
        this.arg1 = text
        this.arg5 = onSelect
        this.changed = changed
        this.changed1 = changed1
    }

    constructor(
        modifier: Modifier,
        model: Any?,
        text: String,
        shape: Shape,
        alignment: Alignment,
        onClick: () -> Unit,
        changed: Int,
        changed1: Int,
    ) {
        this.kind = 0
        this.modifier = modifier
        // model stays Any? and is handed to CounterContent uncast, so any value, including null,
        // gets through.
        this.arg2 = model
        this.arg1 = text
        this.arg3 = shape
        this.arg4 = alignment
        this.arg5 = onClick
        this.changed = changed
        this.changed1 = changed1
    }

    constructor(
        modifier: Modifier,
        text: String,
        leadingContent: (@Composable () -> Unit)?,
        trailingContent: (@Composable () -> Unit)?,
        onClick: (() -> Unit)?,
        onLongClick: (() -> Unit)?,
        changed: Int,
        changed1: Int,
    ) {
        this.kind = 2
        this.modifier = modifier
        this.arg1 = text
        this.arg2 = leadingContent
        this.arg3 = trailingContent
        // onClick goes to arg5 and onLongClick to arg4, and the kind 2 branch passes arg5 before
        // arg4, so the original order reaches TitleText. Both are () -> Unit, so changing only one
        // side would still compile and cast but silently swap the two actions.
        this.arg5 = onClick
        this.arg4 = onLongClick
        this.changed = changed
        this.changed1 = changed1
    }

    constructor(
        item: BannerItem,
        modifier: Modifier,
        source: BannerSource,
        shape: RoundedCornerShape,
        style: BannerStyle,
        onClick: (BannerItem) -> Unit,
        changed: Int,
        changed1: Int,
    ) {
        this.kind = 4
        // Kind 4 is the only kind whose first parameter is not the modifier. Its item goes to arg2
        // and its source to arg1, matching the order in which the else branch unpacks them.
        this.arg2 = item
        this.modifier = modifier
        this.arg1 = source
        this.arg3 = shape
        this.arg4 = style
        this.arg5 = onClick
        this.changed = changed
        this.changed1 = changed1
    }

    /**
     * The casts assume the slots were filled by the constructor that set the same kind. If a
     * constructor's slot layout changes without its branch, invoke can throw ClassCastException on
     * its first call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            0 -> {
                // Only changed gets bit 0 set and passes through updateChangedFlags, while
                // changed1 is passed on unchanged as the second mask.
                val flags = updateChangedFlags(changed or 1)
                CounterContent(
                    modifier,
                    arg2,
                    arg1 as String,
                    arg3 as Shape,
                    arg4 as Alignment,
                    arg5 as () -> Unit,
                    composer,
                    flags,
                    changed1,
                )
            }

            1 -> {
                val flags = updateChangedFlags(changed or 1)
                CollectOptions(
                    modifier,
                    arg2 as Modifier,
                    arg3 as OptionItem,
                    arg4 as OptionsStyle,
                    arg1 as String,
                    arg5 as (OptionItem) -> Unit,
                    composer,
                    flags,
                    changed1,
                )
            }

            2 -> {
                val flags = updateChangedFlags(changed or 1)
                TitleText(
                    modifier,
                    arg1 as String,
                    arg2 as (@Composable () -> Unit)?,
                    arg3 as (@Composable () -> Unit)?,
                    arg5 as (() -> Unit)?,
                    arg4 as (() -> Unit)?,
                    composer,
                    flags,
                    changed1,
                )
            }

            3 -> {
                // For example, value 5 with flags 0b0110 calls ActionButtonRow with 5 and
                // updateChangedFlags(0b0111), and no second mask.
                val flags1 = updateChangedFlags(changed1 or 1)
                ActionButtonRow(
                    modifier,
                    changed,
                    arg1 as String,
                    arg2 as String,
                    arg3 as (String) -> Unit,
                    arg4 as KeyboardOptions,
                    arg5 as KeyboardActions,
                    composer,
                    flags1,
                )
            }

            else -> {
                // The else branch covers kind 4, the only other value that any constructor sets.
                val flags = updateChangedFlags(changed or 1)
                BannerData(
                    arg2 as BannerItem,
                    modifier,
                    arg1 as BannerSource,
                    arg3 as RoundedCornerShape,
                    arg4 as BannerStyle,
                    arg5 as (BannerItem) -> Unit,
                    composer,
                    flags,
                    changed1,
                )
            }
        }
    }
}
