package org.koin.generated.DefaultKy

/**
 * Builds the ValueHolder around the container's ActionHandler2.
 */
class ProviderHolder2(private val scope: DiContainerHolder) : () -> ValueHolder {
    override fun invoke(): ValueHolder = ValueHolder(scope.resolveShared(ActionHandler2::class))
}
