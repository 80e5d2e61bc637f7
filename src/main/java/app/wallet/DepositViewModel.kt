package app.wallet

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.common.PairCombineLambda
import app.flow.MappingFlow
import app.flow.TaggedFlowCollector
import app.ui.component.BaseViewModel
import app.home.data.PaymentChannel as PaymentChannel2
import app.home.data.PaymentMethod as PaymentMethod2
import app.prefs.NodeSource
import app.search.query.ChannelApi
import app.search.query.ApiClient
import app.search.query.CompanyOrderRepository
import app.search.query.ConfigFetcher
import app.search.query.ListUseCase
import app.search.query.PagedGameFetcher
import app.search.query.ProfileUseCase
import app.search.query.ReportUseCase
import app.search.query.SearchViewStore
import app.search.query.SyncUseCase
import app.search.query.TagUseCase
import effects.AppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DepositViewModel(
    val userRepository: ConfigFetcher,
    val bankRepository: ApiClient,
    val amountUseCase: SyncUseCase,
    val limitUseCase: ProfileUseCase,
    val listUseCase: ListUseCase,
    val currencyUseCase: PagedGameFetcher,
    val accountUseCase: ChannelApi,
    val submitUseCase: CompanyOrderRepository,
    val historyUseCase: ReportUseCase,
    val ruleUseCase: TagUseCase,
    val dispatcher: NodeSource,
    private val networkUseCase: SearchViewStore,
    private val preferences: domain.ApiClient,
    appConfig: AppConfig,
) : BaseViewModel() {
    val sourceCollector = TaggedFlowCollector(7, lazy(LazyStateSelector(2, this)).value as Flow<*>, this)
    val amountInput = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = amountInput
    val isLoadingInput = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = isLoadingInput
    val isSubmittingInput = MutableStateFlow(false)
    val isSubmitting: StateFlow<Boolean> = isSubmittingInput
    /**
     * canSubmit and canCreate combine the same two flows and differ only in the BooleanPairLambda
     * mode argument.
     */
    val canSubmit = combine(isLoading, isSubmitting, BooleanPairLambda(3, 0, null) as suspend (Boolean, Boolean) -> Boolean)

    private val _showSuccessDialog = mutableStateOf<Any?>(null)
    val showSuccessDialog: State<Any?> = _showSuccessDialog

    private val _selectedBank = MutableStateFlow("")
    val selectedBank: StateFlow<String> = _selectedBank
    val canCreate = combine(isLoading, isSubmitting, BooleanPairLambda(3, 1, null) as suspend (Boolean, Boolean) -> Any)
    private val _referrer = MutableStateFlow("")
    val referrer: StateFlow<String> = _referrer
    val showDialogInput = MutableStateFlow(false)
    val showDialogState: StateFlow<Boolean> = showDialogInput
    private val balanceLazy = lazy(LazyStateSelector(0, this))
    private val balanceLazy2 = lazy(LazyStateSelector(1, this))

    val selectedIndexInput = MutableStateFlow(0)
    val channelState: StateFlow<Int> = selectedIndexInput
    val selectedPayType = combine(
        balanceLazy2.value as Flow<*>,
        channelState,
        ChannelCombineLambda(3, 1, null)
    ) as Flow<PaymentMethod2?>

    val minAmountInput = MutableStateFlow(0)
    val maxAmountInput = MutableStateFlow(-1)
    /**
     * A getter, so every access builds a new combined flow. It is read only once, when
     * currentChannel is initialized.
     */
    private val balanceAmountFlow
        get() = combine(
            balanceLazy2.value as Flow<*>,
            selectedIndexInput,
            ChannelCombineLambda(3, 0, null)
        )
    val _feeAmount: StateFlow<Int> = minAmountInput
    /**
     * Property initializers run in declaration order. This must stay below minAmountInput and
     * balanceLazy2, or the getter would read them before they are assigned.
     */
    val currentChannel = combine(
        balanceAmountFlow,
        _feeAmount,
    ) { channels, index -> ServiceSessionCoroutine(0, this, index, channels as List<PaymentChannel2>).channelAt() }
    private val _feeDescription = MappingFlow(this.currentChannel, 27)
    private val feeLabel = MappingFlow(this.currentChannel, 28)
    val validationState = mutableStateOf<Any?>(null)
    val depositFee: State<Any?> = validationState
    val remarkInput = MutableStateFlow("")
    val availableBanks = MappingFlow(lazy(LazyStateSelector(3, this)).value as Flow<*>, 29)
    /**
     * applyAmountFlow() reads feeLabel, remarkInput and maxAmountInput, so this line must stay
     * below all three declarations.
     */
    private val _adLinkState = combine(applyAmountFlow(), availableBanks, PairCombineLambda(3, 3, null))

    fun applyAmountFlow(): TaggedFlowCollector =
        TaggedFlowCollector(13, arrayOf<Flow<*>>(feeLabel, remarkInput, maxAmountInput), ListItemLookup(4, 0, null))

    companion object {
        /**
         * Checks the entered amount against the channel's rules and stores the
         * failure reason in the view model; returns true when the amount is accepted.
         */
        fun validateAmount(
            viewModel: DepositViewModel,
            input: String,
            channel: PaymentChannel2,
        ): Boolean {
            // Cleared first so the null check further down reflects only this call and not a
            // reason left by an earlier call.
            viewModel.validationState.value = null
            var valid = false
            // Empty input records Empty and returns false without any parsing.
            if (input.length == 0) {
                viewModel.validationState.value = AmountValidation.Empty
            } else {
                if (channel.amountType == 1) {
                    // Amount must lie within the channel's min/max range
                    val amount = input.toIntOrNull()
                    // Both bounds are inclusive. With min 100 and max 5000, both 100 and 5000 pass
                    // and 99 fails.
                    if (amount == null || channel.minAmount > amount || amount > channel.maxAmount) {
                        viewModel.validationState.value = AmountValidation.Invalid
                    }
                } else {
                    // Amount must be one of the channel's fixed amounts
                    val amounts = channel.specificAmounts.map { (it as Number).toInt() }
                    // This is an exact match against the converted fixed amounts. With fixed
                    // amounts 100 and 500, "500" passes and "300" fails.
                    if (input.toIntOrNull()?.let { amounts.contains(it) } != true) {
                        viewModel.validationState.value = AmountValidation.Invalid
                    }
                }
                // The amount is valid only when neither branch recorded a reason.
                if (viewModel.validationState.value == null) {
                    valid = true
                }
            }
            return valid
        }
    }

    /**
     * This launches before _result, declared below, is initialized.
     */
    init {
        viewModelScope.launch(block = StartupCoroutine(this))
    }

    val resultInput = MutableStateFlow<Any?>(null)
    val result: StateFlow<Any?> = resultInput

    /** The depositor's name that a company order carries as its remark (for USDT, the hash's last five characters). */
    val accountInput: MutableStateFlow<String> get() = _referrer
    val accountFlow: StateFlow<String> get() = referrer
}
