/*
 * Immutable record of four receipt strings: branch name, account, bank and name.
 */
package app.home.data

data class Data(
   val branchName: String,
   val receiptAccount: String,
   val receiptBank: String,
   val receiptName: String
)
