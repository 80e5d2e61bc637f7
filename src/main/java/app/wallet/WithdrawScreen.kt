/*
 * Builds the Compose screens of a withdrawal flow: setting a withdrawal password, adding a bank
 * account, applying for a withdrawal with an amount and password, and a loading placeholder. Every
 * content composable and WithdrawScreen fetch WithdrawViewModel with koinViewModel(), so
 * composables under the same ViewModel store owner read and write one view model's flows and
 * states. Typed input goes straight to the view model's onXChange handlers, and the view model's
 * flows and error states come back as field values, messages and button enabled flags.
 * WithdrawScreen collects the current WithdrawPhase and hands it to WithdrawScreenContent,
 * together with a shared isPasswordEditing flag. The password rows are built from DuckieRow and
 * DuckieTextField, with DuckieTextFieldCharContainer drawing one character box.
 */
package app.wallet

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.smile.WithdrawScreenContent
import app.theme3.AppBarThemeLocal as LocalAppBarTheme
import app.theme3.SystemBarColors
import app.ui.component.AppTopBarHeight
import app.ui.component.BackgroundContainer
import app.ui.component.DrawableImage
import app.ui.component.ButtonStyleLocal as LocalButtonStyle
import app.ui.component.PositiveButton
import widget.ProgressView as LoadingIndicator
import app.ui.textfield.IconTextField
import app.ui.textfield.RefreshBalanceButton
import app.ui.textfield.passwordTextField
import app.ui.textfield.textField
import app.video.NavCallback
import com.evtanex.nova.R
import game.navigation.GameMenuAction
import org.koin.androidx.compose.koinViewModel
import ui.gamescreen.LocalGameScreenTheme

/**
 * Form for adding a bank account, with four labelled text fields. Each field shows a collected
 * text flow and a separate error value, and sends every keystroke to its own view-model handler.
 * The keyboard Send action on the last field and the confirm button both call addAccount.
 */
@Composable
fun AddAccountContent() {
    val viewModel: WithdrawViewModel = koinViewModel()
    val focusManager = LocalFocusManager.current
    // collectAsStateWithLifecycle shows the empty string until the flow first emits, and it stops
    // collecting while the lifecycle is below STARTED. The error values below are read once per
    // composition through .value, not collected.
    val realNameText by viewModel.confirmTextView.collectAsStateWithLifecycle("")
    val realNameError = viewModel.submitErrorView.value
    val bankNameText by viewModel.cardNumberTextView.collectAsStateWithLifecycle("")
    val bankNameError = viewModel.resultMessageView.value
    val bankCardNumberText by viewModel.bankTextView.collectAsStateWithLifecycle("")
    val bankCardNumberError = viewModel.balanceStateView.value
    val bankBranchNameText by viewModel.noteTextView.collectAsStateWithLifecycle("")
    val bankBranchNameError = viewModel.limitStateView.value
    // Starts as false, so the confirm button stays disabled until allFieldsValid emits true.
    val isResubmit by viewModel.allFieldsValid.collectAsStateWithLifecycle(false)
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        textField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            value = realNameText,
            label = "真实姓名",
            onValueChange = viewModel::onRealNameChange,
            error = when (realNameError) {
                // Only an empty field maps to a message; no error gives an empty string, which
                // hides the error text. The three fields below follow the same rule.
                FieldError.Empty -> "请输入真实姓名"
                else -> ""
            },
            placeholder = "",
            trailingIcon = null,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        textField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            value = bankNameText,
            label = "银行名称",
            onValueChange = viewModel::onBankNameChange,
            error = when (bankNameError) {
                FieldError.Empty -> "请输入银行名称"
                else -> ""
            },
            placeholder = "",
            trailingIcon = null,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            )
        )

        Spacer(modifier = Modifier.height(16.dp))
        // KeyboardType.Number only asks the keyboard for a digit layout; nothing in this call
        // filters the text, so pasted non-digits still reach onBankCardNumberChange.
        textField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            value = bankCardNumberText,
            label = "银行卡号",
            onValueChange = viewModel::onBankCardNumberChange,
            error = when (bankCardNumberError) {
                FieldError.Empty -> "请输入银行卡号"
                else -> ""
            },
            placeholder = "",
            trailingIcon = null,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Last field of the form: ImeAction.Send replaces Next, and its onSend submits with
        // addAccount instead of moving focus.
        textField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            value = bankBranchNameText,
            label = "开户支行",
            onValueChange = viewModel::onBankBranchNameChange,
            error = when (bankBranchNameError) {
                FieldError.Empty -> "请输入开户支行"
                else -> ""
            },
            placeholder = "",
            trailingIcon = null,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Send
            ),
            keyboardActions = KeyboardActions(
                onSend = { viewModel.addAccount() }
            )
        )

        Spacer(modifier = Modifier.height(24.dp))
        // Enabled only while isResubmit, the collected allFieldsValid, is true.
        PositiveButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            title = "确认送出",
            style = LocalButtonStyle.current.positive,
            onClick = viewModel::addAccount,
            enabled = isResubmit
        )
    }
}

/**
 * Withdrawal application form. It shows the saved card details over a card image, the balance with
 * a refresh button, an amount field and a withdrawal password field, then a submit button that
 * calls submitApplyWithdraw.
 */
@Composable
fun ApplyWithdrawContent(modifier: Modifier) {
    val viewModel: WithdrawViewModel = koinViewModel()
    val focusManager = LocalFocusManager.current
    val isLoading by viewModel.isLoadingView.collectAsState()
    // Each of these three lines collects balanceFlow separately, starting from null. Until the
    // first emission bankName, realName and bankNumber are all null and go to WithdrawFormContent
    // as null.
    val bankName = viewModel.balanceFlow.collectAsState(null).value?.bankName
    val realName = viewModel.balanceFlow.collectAsState(null).value?.legalName
    val bankNumber = viewModel.balanceFlow.collectAsState(null).value?.account
    // canSubmit is collected as a Float starting at 0f, which shows as ￥0.00. The format rounds to
    // two decimals, so 1234.5f becomes ￥1234.50; String.format uses the default locale, so the
    // decimal separator follows the device locale.
    val allGameBalanceText = "￥%.2f".format(viewModel.canSubmit.collectAsState(0f).value)
    Column(
        modifier = modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // aspectRatio(3.4f) sets the height from the width: a 340dp-wide card is 100dp tall.
        // WithdrawFormContent returns a function, and that function is called here with the
        // container's receiver scope.
        BackgroundContainer(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .aspectRatio(3.4f),
            background = DrawableImage(R.drawable.img_bank_card_background),
            content = {
                WithdrawFormContent(
                    title = bankName,
                    subtitle = realName,
                    hint = bankNumber
                )(this)
            }
        )

        Spacer(modifier = Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "余额 | $allGameBalanceText",
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.W400)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The refresh button's loading state comes from isLoadingView and is collected without
            // lifecycle awareness, unlike most other flows in this file.
            RefreshBalanceButton(
                onClick = viewModel::refreshGameBalance,
                loading = isLoading
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
        // The amount text comes from feeTextView and is read through .value. The error comes from
        // a collected flow whose initial value is an empty string.
        val amountText = viewModel.feeTextView.value
        val amountError by viewModel.amountErrorMessageView.collectAsStateWithLifecycle("")
        IconTextField(
            modifier = Modifier.fillMaxWidth(),
            iconRes = R.drawable.ic_amount,
            value = amountText,
            placeholder = "请输入取款金额",
            onValueChange = viewModel::onApplyAmountChange,
            error = amountError,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            suffix = ""
        )

        Spacer(modifier = Modifier.height(16.dp))
        // The password text is totalTextView's value and its message is selectedAccountView's
        // value. Both are read directly during composition.
        val passwordText = viewModel.totalTextView.value
        val passwordError = viewModel.selectedAccountView.value
        passwordTextField(
            modifier = Modifier.fillMaxWidth(),
            value = passwordText,
            onValueChange = viewModel::onApplyPasswordChange,
            // The password error message is shown through label, not an error slot; an empty
            // message leaves the label empty.
            label = passwordError,
            startIcon = R.drawable.ic_withdraw_password,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Unlike the buttons of the other two forms, this button passes no enabled argument.
        PositiveButton(
            modifier = Modifier.fillMaxWidth(),
            title = "提出申请",
            style = LocalButtonStyle.current.positive,
            onClick = viewModel::submitApplyWithdraw
        )
    }
}

/**
 * One password row: an icon and label line, then a DuckieTextField and an optional red error line
 * underneath. iconRes is resolved with painterResource, with 0 used when it is null.
 */
@Composable
fun DuckieRow(
    modifier: Modifier,
    label: String,
    iconRes: Int?,
    value: String,
    error: String,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onValueChange: (String) -> Unit
) {
    val theme = LocalGameScreenTheme.current
    val lightBackgroundStyle = theme.labelTextStyle
    // The icon takes its tint from the label text style's color, so the icon and the label share a
    // color.
    val iconTint = lightBackgroundStyle.color

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(iconRes ?: 0),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = iconTint
            )
            Text(
                text = label,
                style = theme.labelTextStyle,
                modifier = Modifier.padding(start = 4.dp)
            )
        }
        // heightIn caps the field at the height of one character box from the theme.
        DuckieTextField(
            modifier = Modifier
                .padding(top = 8.dp)
                .heightIn(max = theme.passwordDpSize.height),
            value = value,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onValueChange = onValueChange
        )
        // An empty error string adds no Text and no space, so the row grows by one line when a
        // message appears.
        if (error.isNotEmpty()) {
            Text(
                text = error,
                modifier = Modifier.padding(top = 4.dp),
                color = Color.Red,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Password-style text field. The text is drawn by DuckieTextFieldDecoration instead of the default
 * field, and input is capped at theme.passwordCount characters. Focus is tracked in a remembered
 * state object, which the decoration receives as the state itself rather than its current value.
 */
@Composable
fun DuckieTextField(
    modifier: Modifier,
    value: String,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onValueChange: (String) -> Unit
) {
    val theme = LocalGameScreenTheme.current
    val isFocused = remember { mutableStateOf(false) }
    BasicTextField(
        value = value,
        onValueChange = {
            // Only forward input that still fits into the character boxes
            if (it.length <= theme.passwordCount) {
                // Edits that go over the limit are dropped whole, not cut down. With passwordCount
                // 6, a seventh typed digit is ignored, and pasting eight digits into an empty
                // field leaves it empty.
                onValueChange(it)
            }
        },
        modifier = modifier
            .testTag("DuckieTextField")
            .onFocusChanged { isFocused.value = it.isFocused },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        cursorBrush = SolidColor(Color.Red),
        decorationBox = {
            DuckieTextFieldDecoration(
                theme = theme,
                inputValue = value,
                isFocused = isFocused
            )
        }
    )
}

/**
 * Draws one character box of the theme's passwordDpSize with the theme's background brush and
 * shape. The character is centered, and a blinking cursor bar can be drawn on top.
 */
@Composable
fun DuckieTextFieldCharContainer(
    modifier: Modifier = Modifier,
    c: Char,
    showCursor: Boolean
) {
    val theme = LocalGameScreenTheme.current
    val bgBrush = theme.passwordBgBrush
    Box(
        modifier = modifier
            .size(theme.passwordDpSize)
            .background(brush = bgBrush.brush, shape = bgBrush.shape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = c.toString(),
            style = theme.passwordTextStyle
        )

        // The transition is remembered only while showCursor is true. When the flag turns off and
        // on again, the animation starts over at full opacity.
        if (showCursor) {
            // 闪烁光标
            val infiniteTransition = rememberInfiniteTransition()
            // With tween(500) and RepeatMode.Reverse, the alpha falls from 1 to 0 over 500 ms and
            // then rises back, so one full blink takes 1000 ms.
            val alpha by infiniteTransition.animateFloat(
                initialValue = 1f,
                targetValue = 0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(500),
                    repeatMode = RepeatMode.Reverse
                )
            )
            // The cursor is a 1dp by 16dp dark gray bar at the box's start edge, inset by 4dp. It
            // is declared after the Text, so the Box draws it on top of the character.
            Box(
                modifier = Modifier
                    .alpha(alpha)
                    .padding(start = 4.dp)
                    .align(Alignment.CenterStart)
                    .size(1.dp, 16.dp)
                    .background(Color.DarkGray)
            )
        }
    }
}

/**
 * Full-size placeholder that shows only a loading indicator. The Box's TopStart alignment is
 * overridden by align(Center) on the indicator, which therefore sits in the middle.
 */
@Composable
fun InitInfoLoadingContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LoadingIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

/**
 * Withdrawal password setup with an entry row and a confirmation row. The first row takes focus on
 * its first layout and moves focus down once it is full. Send on the second row and the confirm
 * button both call setUpWithdrawPassword, and the button is enabled by formValid.
 */
@Composable
fun SetUpPasswordContent() {
    val viewModel: WithdrawViewModel = koinViewModel()
    val focusManager = LocalFocusManager.current
    val focusFirstRequester = remember { FocusRequester() }
    // This flag makes focus be requested only once. It is held by remember, so it resets when this
    // composable leaves composition and returns.
    val initialFocusRequested = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The theme is read here so onValueChange below can compare the password length with
        // passwordCount.
        val theme = LocalGameScreenTheme.current
        // requestFocus runs from the positioning callback, after focusRequester is attached
        // earlier in the same chain. The callback can fire again on later layout passes, but focus
        // is only requested for this field on the first one.
        DuckieRow(
            modifier = Modifier
                .focusRequester(focusFirstRequester)
                .padding(horizontal = 16.dp)
                .onGloballyPositioned {
                    if (!initialFocusRequested.value) {
                        initialFocusRequested.value = true
                        focusFirstRequester.requestFocus()
                    }
                },
            label = "请输入取款密码",
            iconRes = R.drawable.ic_withdraw_password,
            value = viewModel.amountTextView.collectAsStateWithLifecycle("").value,
            error = when (viewModel.amountErrorView.value) {
                // The three ErrorCodeMap codes each map to a message, and any other value gives an
                // empty string, which hides the error line in DuckieRow. The confirmation row
                // below uses the same mapping.
                ErrorCodeMap.ERROR_PASSWORD_REQUIRED -> "请输入取款密码"
                ErrorCodeMap.ERROR_PASSWORD_FORMAT_INVALID -> "密码规格错误"
                ErrorCodeMap.ERROR_PASSWORD_MISMATCH -> "密码输入错误"
                else -> ""
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            onValueChange = { password ->
                viewModel.onPasswordChange(password)
                // Move on to the confirmation field once every box is filled
                if (password.length >= theme.passwordCount) {
                    // DuckieTextField never forwards text longer than passwordCount, so this test
                    // only passes at exactly passwordCount characters: with passwordCount 6, it
                    // fires on the sixth digit. Deleting a digit afterwards does not move focus
                    // back.
                    focusManager.moveFocus(FocusDirection.Down)
                }
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Confirmation row: its text comes from passwordTextView and its error from
        // passwordErrorView, edits go to onConfirmPasswordChange, and Send calls
        // setUpWithdrawPassword. This row has no automatic focus move.
        DuckieRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            label = "请再次确认密码",
            iconRes = R.drawable.ic_confirm_withdraw_password,
            value = viewModel.passwordTextView.collectAsStateWithLifecycle("").value,
            error = when (viewModel.passwordErrorView.value) {
                ErrorCodeMap.ERROR_PASSWORD_REQUIRED -> "请输入取款密码"
                ErrorCodeMap.ERROR_PASSWORD_FORMAT_INVALID -> "密码规格错误"
                ErrorCodeMap.ERROR_PASSWORD_MISMATCH -> "密码输入错误"
                else -> ""
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Send
            ),
            keyboardActions = KeyboardActions(onSend = { viewModel.setUpWithdrawPassword() }
            ),
            onValueChange = viewModel::onConfirmPasswordChange
        )

        Spacer(modifier = Modifier.height(24.dp))
        // formValid starts as false, so the button stays disabled until the flow emits true.
        PositiveButton(
            modifier = Modifier.width(168.dp),
            title = "确认送出",
            style = LocalButtonStyle.current.positive,
            onClick = viewModel::setUpWithdrawPassword,
            enabled = viewModel.formValid.collectAsStateWithLifecycle(false).value
        )
    }

}

/**
 * Root of the withdrawal screen. It collects the current phase, runs the view model's
 * withdrawEffect whenever confirmedView changes, sends system back presses to action4Way, and
 * draws WithdrawScreenContent inside SystemBarColors.
 */
@Composable
fun WithdrawScreen(
    onCallback: NavCallback,
    gameMenuOnClick: GameMenuAction
) {
    val viewModel: WithdrawViewModel = koinViewModel()
    // Until initStateView first emits, the phase is WithdrawPhase.SetUpPassword.
    val phase by viewModel.initStateView.collectAsStateWithLifecycle(WithdrawPhase.SetUpPassword)
    val theme = LocalGameScreenTheme.current
    val context = LocalContext.current
    val isPasswordEditing = remember {
        mutableStateOf(false)
    }
    // The effect is keyed on confirmedView's current value. It runs on first composition, and each
    // change of that value cancels the running withdrawEffect and starts a new one with the
    // current context and onCallback.
    LaunchedEffect(viewModel.confirmedView.value) {
        viewModel.withdrawEffect(context, onCallback)
    }
    // The lambda is remembered so the same instance is passed to BackHandler's action4Way call and
    // to WithdrawScreenContent. It only clears the shared isPasswordEditing flag.
    val exitPasswordEditing = remember {
        { isPasswordEditing.value = false }
    }
    // BackHandler is enabled by default, so system back presses reach viewModel.action4Way instead
    // of the default back navigation.
    BackHandler(onBack = { viewModel.action4Way(exitPasswordEditing) })
    SystemBarColors(lightIcons = theme.darkStatusIcons) {
        WithdrawScreenContent(
            theme = theme,
            viewModel = viewModel,
            isPasswordEditing = isPasswordEditing,
            phase = phase,
            onBack = onCallback,
            onSwitch = gameMenuOnClick,
            action4Way = exitPasswordEditing
        )
    }
}

/**
 * Top app bar: a ConstraintLayout of height AppTopBarHeight with 4dp padding, whose children are
 * laid out by ConstrainedButtonLayout. bgColor defaults to the app-bar theme's contentColor and is
 * passed on as contentColor. color is passed as actionColor and is null unless the caller sets it.
 */
@Composable
fun WithdrawAppBar(
    title: String,
    modifier: Modifier,
    color: Color? = null,
    bgColor: Color = LocalAppBarTheme.current.contentColor,
    subtitle: String,
    onBack: () -> Unit,
    onRightClick: () -> Unit
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTopBarHeight)
            .padding(4.dp)
    ) {
        // ConstrainedButtonLayout gets this ConstraintLayout scope and returns a function, and the
        // trailing () calls it here to place the content.
        ConstrainedButtonLayout(
            scope = this,
            onRightClick = onRightClick,
            contentColor = bgColor,
            actionColor = color,
            title = title,
            subtitle = subtitle,
            onBack = onBack
        )()
    }
}
