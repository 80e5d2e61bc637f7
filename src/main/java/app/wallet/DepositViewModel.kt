package app.wallet

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.asn12.Asn1Writer
import app.common.PairCombineLambda
import app.flow.MappingFlow
import app.flow.TaggedFlowCollector
import app.home.data.PaymentChannel2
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
    private val userRepository: ConfigFetcher,
    private val bankRepository: ApiClient,
    private val amountUseCase: SyncUseCase,
    private val limitUseCase: ProfileUseCase,
    private val listUseCase: ListUseCase,
    private val currencyUseCase: PagedGameFetcher,
    private val accountUseCase: ChannelApi,
    private val submitUseCase: CompanyOrderRepository,
    private val historyUseCase: ReportUseCase,
    private val ruleUseCase: TagUseCase,
    private val dispatcher: NodeSource,
    private val networkUseCase: SearchViewStore,
    private val preferences: Asn1Writer,
    appConfig: AppConfig,
) : BaseViewModel(appConfig) {
    val sourceCollector = TaggedFlowCollector(7, lazy(LazyStateSelector(2, this)).value as Flow<*>, this)
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading
    private val _isSubmitting = MutableStateFlow(false)
    val isSubmitting: StateFlow<Boolean> = _isSubmitting
    /**
     * canSubmit and canCreate combine the same two flows and differ only in the CombineLambda
     * selector argument.
     */
    val canSubmit = combine(isLoading, isSubmitting, CombineLambda(3, 0, null))

    private val _showSuccessDialog = mutableStateOf<Any?>(null)
    val showSuccessDialog: State<Any?> = _showSuccessDialog

    private val _selectedBank = MutableStateFlow("")
    val selectedBank: StateFlow<String> = _selectedBank
    val canCreate = combine(isLoading, isSubmitting, CombineLambda(3, 1, null))
    private val _referrer = MutableStateFlow("")
    val referrer: StateFlow<String> = _referrer
    private val _showDialogState = MutableStateFlow(false)
    val showDialogState: StateFlow<Boolean> = _showDialogState
    private val balanceLazy = lazy(LazyStateSelector(0, this))
    private val balanceLazy2 = lazy(LazyStateSelector(1, this))

    private val _channelState = MutableStateFlow(0)
    val channelState: StateFlow<Int> = _channelState
    val selectedChannelFlow = combine(
        balanceLazy2.value as Flow<*>,
        channelState,
        ChannelCombineLambda(3, 1, null)
    )

    private val _stateValue = MutableStateFlow(0)
    private val _feeRate = MutableStateFlow(-1)
    /**
     * A getter, so every access builds a new combined flow. It is read only once, when
     * _feeAmountState is initialized.
     */
    private val balanceAmountFlow
        get() = combine(
            balanceLazy2.value as Flow<*>,
            _channelState,
            ChannelCombineLambda(3, 0, null)
        )
    val _feeAmount: StateFlow<Int> = _stateValue
    /**
     * Property initializers run in declaration order. This must stay below _stateValue and
     * balanceLazy2, or the getter would read them before they are assigned.
     */
    private val _feeAmountState = combine(
        balanceAmountFlow,
        _feeAmount,
        ServiceSessionCoroutine(this, null)
    )
    private val _feeDescription = MappingFlow(this._feeAmountState, 27)
    private val feeLabel = MappingFlow(this._feeAmountState, 28)
    private val _depositFee = mutableStateOf<Any?>(null)
    val depositFee: State<Any?> = _depositFee
    private val _totalAmount = MutableStateFlow("")
    val availableBanks = MappingFlow(lazy(LazyStateSelector(3, this)).value as Flow<*>, 29)
    /**
     * formValidFlow() reads _feeDescription, _totalAmount and _feeRate, so this line must stay
     * below all three declarations.
     */
    private val _adLinkState = combine(formValidFlow(), availableBanks, PairCombineLambda(3, 3, null))

    private fun formValidFlow(): TaggedFlowCollector =
        TaggedFlowCollector(13, arrayOf<Flow<*>>(_feeDescription, _totalAmount, _feeRate), ListItemLookup(4, 0, null))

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
            viewModel._depositFee.value = null
            var valid = false
            // Empty input records Empty and returns false without any parsing.
            if (input.length == 0) {
                viewModel._depositFee.value = AmountValidation.Empty
            } else {
                if (channel.amountType == 1) {
                    // Amount must lie within the channel's min/max range
                    val amount = input.toInt()
                    // Both bounds are inclusive. With min 100 and max 5000, both 100 and 5000 pass
                    // and 99 fails.
                    if (channel.minAmount > amount || amount > channel.maxAmount) {
                        viewModel._depositFee.value = AmountValidation.Invalid
                    }
                } else {
                    // Amount must be one of the channel's fixed amounts
                    val amounts = channel.fixedAmounts.map { it.toInt() }
                    // This is an exact match against the converted fixed amounts. With fixed
                    // amounts 100 and 500, "500" passes and "300" fails.
                    if (!amounts.contains(input.toInt())) {
                        viewModel._depositFee.value = AmountValidation.Invalid
                    }
                }
                // The amount is valid only when neither branch recorded a reason.
                if (viewModel._depositFee.value == null) {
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
        viewModelScope.launch(block = StartupCoroutine(this, null))
    }

    private val _result = MutableStateFlow<Any?>(null)
    val result: StateFlow<Any?> = _result
}
