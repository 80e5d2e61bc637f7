/*
 * Withdrawal account details: four required strings and an integer remittanceType.
 */
package app.home.data

data class WithdrawInfo(
    val account: String,
    val bankName: String,
    val branchName: String,
    val legalName: String,

    val remittanceType: Int

)
