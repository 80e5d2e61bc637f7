package app.wallet

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** Which form the popup shows; the first shows none. */
enum class PopupDialogState { None, First, Second, Third }

/**
 * A popup form and its fields, which MultiActionTask kind 2 checks for text: two fields for the
 * first form, four for the second, two for the third.
 */
class ApiViewModel : ViewModel() {
    val isFillingState = mutableStateOf<Any?>(PopupDialogState.None)
    val isFillingState2 = mutableStateOf<Any?>("")
    val editStrength = mutableStateOf<Any?>("")
    val levelState = mutableStateOf<Any?>("")
    val idRepository = mutableStateOf<Any?>("")
    val isFillingState3 = mutableStateOf<Any?>("")
    val isFillingState4 = mutableStateOf<Any?>("")
    val textFieldValue = mutableStateOf<Any?>("")
    val updatedAt = mutableStateOf<Any?>("")
}
