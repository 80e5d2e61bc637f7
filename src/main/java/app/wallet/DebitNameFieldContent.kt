/*
 * Builds a text field inside a ConstraintLayout. It gets DepositViewModel from the current
 * ViewModelStoreOwner through Koin, shows the latest string from accountFlow, and sends each edit
 * to setDebitName. Shape and colors come from the theme data passed in, and a label is added only
 * when showLabel is set. The field fills the width above anchorReference and is at most 44.dp
 * tall.
 */
package app.wallet

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composer
import app.video.ui.ComposableLambdas as ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.compose.FlowExtKt
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.cms.ui.ScreenContentLambda
import app.flow.ReferenceAdapter
import app.ui.textfield.OutlinedTextFieldComposable
import ui.gamescreen.GameScreenThemeData

class DebitNameFieldContent(
    val state: GameScreenThemeData,
    val showLabel: Boolean,
    val scope: ConstraintLayoutScope,
    val fieldReference: ConstrainedLayoutReference,
    val anchorReference: ConstrainedLayoutReference,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, intValue: Int) {
        // When the masked bits equal 0b10 and the composer allows skipping, the previous output is
        // kept. For example, 2 and 6 both mask to 2 and skip, while 3 masks to 3 and runs again.
        if ((intValue and 0b1011).toLong() == 0b10L && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing starts here and ends with the traceEventEnd call at the bottom, but only while a
        // trace is in progress.
        if (isTraceInProgress()) traceEventStart(
            202300894,
            intValue,
            -1,
            "com.example.nova.feature.game.ui.DebitDepositNameTextField.<anonymous>.<anonymous>.<anonymous> (DepositScreen.kt:770)",
        )
        // Groups opened here close in reverse order before the field is emitted, because an
        // unbalanced start or end breaks the composer's group structure. checkNotNull stops
        // composition when no ViewModelStoreOwner is in scope.
        composer.startReplaceableGroup(667488325)
        val current = LocalViewModelStoreOwner.getCurrent(composer)
        checkNotNull(current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        composer.startReplaceableGroup(19932612)
        // Owners that supply default creation extras pass them to the view model lookup, and all
        // other owners pass empty extras.
        val extras = if (current is androidx.lifecycle.HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
        composer.endReplaceableGroup()
        val koinScope = composer.consume(org.koin.compose.LocalKoinScope)
        composer.startReplaceableGroup(-1614864554)
        val model = @OptIn(org.koin.core.annotation.KoinInternalApi::class) org.koin.androidx.viewmodel.resolveViewModel(DepositViewModel::class, current.viewModelStore, null, extras, null, koinScope, null)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val viewModel = model as DepositViewModel
        // The field shows an empty string until accountFlow emits. Collection follows the
        // lifecycle, and reading value here makes the field recompose on each new emission.
        val value = FlowExtKt.collectAsStateWithLifecycle(viewModel.accountFlow, "", null, null, null, composer, 56, 14).value
        val theme = state
        val shape = theme.textInputShape
        // Built from the view model and setDebitName and used as the field's change callback.
        // Edits go back to the view model while the shown text still comes from accountFlow.
        val onDebitNameChange = ReferenceAdapter(1, viewModel, DepositViewModel::class.java, "setDebitName", "setDebitName(Ljava/lang/String;)V", 0, 6)
        val colors = TextFieldDefaults.outlinedTextFieldColors(
            Color.DarkGray,
            0L,
            theme.textInputBgColor,
            0L,
            0L,
            theme.textInputFocusedBorderColor,
            theme.textInputUnfocusedBorderColor,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            0L,
            Color.LightGray,
            0L,
            composer,
            6,
            805306368,
            48,
            1572762,
        )
        composer.startReplaceGroup(193295219)
        val labelTheme = theme
        // When showLabel is false, null is passed in the label slot, so no label is drawn.
        val lambda: androidx.compose.runtime.internal.ComposableLambda? = if (showLabel) {
            ComposableLambdaKt.rememberComposableLambda(
                219421272,
                true,
                DataWrapper(labelTheme),
                composer,
                54,
            )
        } else {
            null
        }
        composer.endReplaceGroup()
        val companion = Modifier
        val reference = anchorReference
        composer.startReplaceGroup(193325007)
        // The FillConstraint is kept across recompositions and rebuilt only when anchorReference
        // changes or nothing has been stored yet.
        val changed = composer.changed(reference)
        var remembered = composer.rememberedValue()
        if (changed || remembered == Composer.Companion.Empty) {
            remembered = FillConstraint(reference)
            composer.updateRememberedValue(remembered)
        }
        val constrainBlock = remembered as (ConstrainScope) -> Unit
        composer.endReplaceGroup()
        // The modifier places the field at fieldReference using the remembered constraint block,
        // then limits its height to 44.dp.
        OutlinedTextFieldComposable.OutlinedInputField(
            value,
            onDebitNameChange, with(scope) { companion.constrainAs(fieldReference, constrainBlock) }.heightIn(max = 44.dp),
            false,
            false,
            null,
            null,
            ComposableLambdaKt.rememberComposableLambda(-1340989540, true, ScreenContentLambda(labelTheme, 4), composer, 54),
            lambda,
            null,
            false,
            null,
            null,
            null,
            true,
            0,
            null,
            shape,
            colors,
            composer,
            12582912,
            24576,
            113272,
        )
        if (isTraceInProgress()) traceEventEnd()
    }
}
