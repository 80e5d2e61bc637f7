package app.wallet

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.home.data.GetWithdrawInfo
import app.home.data.WithdrawInfo
import app.search.query.CacheUseCase
import app.search.query.ConfigFetcher
import app.search.query.FilterUseCase
import app.search.query.GameFetcher
import app.search.query.HistoryUseCase
import app.search.query.LocalStore
import app.search.query.SearchUseCase
import app.ui.component.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.gamescreen.GameScreenDefaults
import kotlin.coroutines.cancellation.CancellationException

/**
 * The withdraw screen: set the withdraw password, add a bank account, then apply for a withdrawal
 * from the main wallet to that account. Each `...View` is the same flow as its field, read-only.
 */
class WithdrawViewModel(
    val walletRepository: ConfigFetcher,
    val cardRepository: GameFetcher,
    val transactionRepository: HistoryUseCase,
    val filterUseCase: FilterUseCase,
    val session: CacheUseCase,
    val config: SearchUseCase,
    val accountRepository: LocalStore,
) : BaseViewModel() {
    val isLoading = MutableStateFlow(false)
    val isLoadingView: StateFlow<Boolean> = isLoading

    // Add account: real name, bank name, card number, branch and their errors
    val confirmText = MutableStateFlow("")
    val confirmTextView: StateFlow<String> = confirmText
    val cardNumberText = MutableStateFlow("")
    val cardNumberTextView: StateFlow<String> = cardNumberText
    val bankText = MutableStateFlow("")
    val bankTextView: StateFlow<String> = bankText
    val noteText = MutableStateFlow("")
    val noteTextView: StateFlow<String> = noteText
    // The errors and the fields that the screen reads as .value are Compose states: a change redraws it
    val submitError = mutableStateOf<FieldError?>(null)
    val submitErrorView: State<FieldError?> = submitError
    val resultMessage = mutableStateOf<FieldError?>(null)
    val resultMessageView: State<FieldError?> = resultMessage
    val balanceState = mutableStateOf<FieldError?>(null)
    val balanceStateView: State<FieldError?> = balanceState
    val limitState = mutableStateOf<FieldError?>(null)
    val limitStateView: State<FieldError?> = limitState
    @Suppress("UNCHECKED_CAST")
    val allFieldsValid: Flow<Boolean> = combine(
        confirmText, cardNumberText, bankText, noteText,
        FieldsFilledLambda(5, null) as suspend (String, String, String, String) -> Boolean,
    )

    // Set up the withdraw password: the password, its confirmation and their errors
    val amountText = MutableStateFlow("")
    val amountTextView: StateFlow<String> = amountText
    val passwordText = MutableStateFlow("")
    val passwordTextView: StateFlow<String> = passwordText
    val amountError = mutableStateOf<Int?>(null)
    val amountErrorView: State<Int?> = amountError
    val passwordError = mutableStateOf<Int?>(null)
    val passwordErrorView: State<Int?> = passwordError
    val formValid: Flow<Boolean> = combine(amountText, passwordText) { password, again ->
        password.length == PASSWORD_LENGTH && again.length == PASSWORD_LENGTH
    }

    // Apply: the amount, the withdraw password, the lower limit and the account
    val feeText = mutableStateOf("")
    val feeTextView: State<String> = feeText
    val amountErrorMessage = MutableStateFlow("")
    val amountErrorMessageView: StateFlow<String> = amountErrorMessage
    val totalText = mutableStateOf("")
    val totalTextView: State<String> = totalText
    val selectedAccount = mutableStateOf("")
    val selectedAccountView: State<String> = selectedAccount
    val pendingRequest = MutableStateFlow<Float?>(null)
    val confirmed = mutableStateOf(false)
    val confirmedView: State<Boolean> = confirmed

    private val withdrawInfo: StateFlow<GetWithdrawInfo?> get() = accountRepository.data

    /** The account withdrawals go to: the first one the member added. */
    val balanceFlow: Flow<WithdrawInfo?> = withdrawInfo.map { it?.data?.firstOrNull() as WithdrawInfo? }

    /** The main wallet's balance. */
    val canSubmit: Flow<Float> = withdrawInfo.map { it?.points ?: 0f }

    val initStateView: Flow<WithdrawPhase> = withdrawInfo.map {
        when {
            it == null -> WithdrawPhase.Loading
            !it.paymentPin -> WithdrawPhase.SetUpPassword
            it.data.isEmpty() -> WithdrawPhase.AddAccount
            else -> WithdrawPhase.ApplyWithdraw
        }
    }

    init {
        viewModelScope.launch {
            try {
                session.load()
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                handleError(e)
                logger().error(e.localizedMessage)
            }
        }
        viewModelScope.launch { LoadWithdrawLimitJob(this@WithdrawViewModel) }
    }

    fun onPasswordChange(password: String) {
        amountText.value = password
        amountError.value = null
    }

    fun onConfirmPasswordChange(password: String) {
        passwordText.value = password
        passwordError.value = null
    }

    /** Records the errors of the password and its confirmation; true when both are good. */
    fun validatePassword(password: String, passwordAgain: String): Boolean {
        amountError.value = when {
            password.isEmpty() -> ErrorCodeMap.ERROR_PASSWORD_REQUIRED
            password.length != PASSWORD_LENGTH || !password.all { it.isDigit() } -> ErrorCodeMap.ERROR_PASSWORD_FORMAT_INVALID
            else -> null
        }
        passwordError.value = when {
            passwordAgain.isEmpty() -> ErrorCodeMap.ERROR_PASSWORD_REQUIRED
            passwordAgain != password -> ErrorCodeMap.ERROR_PASSWORD_MISMATCH
            else -> null
        }
        return amountError.value == null && passwordError.value == null
    }

    fun setUpWithdrawPassword() {
        viewModelScope.launch { WithdrawPasswordCoroutine(this@WithdrawViewModel).run(this) }
    }

    fun addAccount() {
        viewModelScope.launch { SubmitWithdrawAccountCoroutine(this@WithdrawViewModel)() }
    }

    fun refreshGameBalance() {
        viewModelScope.launch { BalanceSyncCoroutine(this@WithdrawViewModel)() }
    }

    fun onApplyAmountChange(amount: String) {
        feeText.value = amount
        amountErrorMessage.value = ""
    }

    fun onApplyPasswordChange(password: String) {
        totalText.value = password
        selectedAccount.value = ""
    }

    /** Applies for a withdrawal of the entered amount to the member's account, after checking the password. */
    fun submitApplyWithdraw() {
        viewModelScope.launch {
            val amount = feeText.value
            val password = totalText.value
            val lowerLimit = pendingRequest.value
            val value = amount.toFloatOrNull()
            amountErrorMessage.value = when {
                value == null -> "请输入取款金额"
                lowerLimit != null && value < lowerLimit -> "取款金额不可低于$lowerLimit"
                else -> ""
            }
            selectedAccount.value = if (password.isEmpty()) "请输入取款密码" else ""
            if (amountErrorMessage.value.isNotEmpty() || selectedAccount.value.isNotEmpty()) return@launch
            try {
                setLoadingState(app.loading.LoadingStateFactory.create())
                val account = withdrawInfo.value?.data?.firstOrNull() as WithdrawInfo?
                    ?: throw RuntimeException("请先新增取款帐户")
                filterUseCase.repository.verifyPinCode(password)
                accountRepository.apply(account.account, amount)
                confirmed.value = true
                session.load()
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                handleError(e)
                logger().error(e.localizedMessage)
            } finally {
                setLoadingState(null)
            }
        }
    }

    companion object {
        /** The PIN's length: the withdraw screen theme's, one character box a digit. */
        val PASSWORD_LENGTH = GameScreenDefaults.themeData.passwordCount
    }

    // The add-account fields, as the form edits them
    fun onRealNameChange(value: String) { confirmText.value = value }
    fun onBankNameChange(value: String) { cardNumberText.value = value }
    fun onBankCardNumberChange(value: String) { bankText.value = value }
    fun onBankBranchNameChange(value: String) { noteText.value = value }

    /** Once a withdrawal is applied, leaves the screen through [onDone] (the context is the screen's). */
    @Suppress("UNUSED_PARAMETER")
    fun withdrawEffect(context: android.content.Context, onDone: () -> Unit) {
        if (confirmed.value) {
            confirmed.value = false
            onDone()
        }
    }

    /** The system back press: it ends the password editing through [exitPasswordEditing]. */
    fun action4Way(exitPasswordEditing: () -> Unit) {
        exitPasswordEditing()
    }
}
