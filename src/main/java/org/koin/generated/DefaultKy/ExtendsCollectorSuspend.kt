package org.koin.generated.DefaultKy

// Helper to collect flows in suspend context
suspend fun ExtendsCollectorSuspend(
    viewModel: ElkVisibilityController
) {
    (viewModel.dataSource as ElkRepository).fontFlow.collect(FlagResetEmitter(viewModel))
}
