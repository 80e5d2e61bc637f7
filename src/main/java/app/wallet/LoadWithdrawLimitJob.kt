package app.wallet

suspend fun LoadWithdrawLimitJob(viewModel: WithdrawViewModel) {
    try {
        val limit = viewModel.transactionRepository.repository.getWithdrawLowerLimit()
        viewModel.pendingRequest.value = limit
    } catch (cause: Throwable) {
        cause.printStackTrace()
        viewModel.logger().error("取得取款下限錯誤(${cause.localizedMessage})")
    }
}
