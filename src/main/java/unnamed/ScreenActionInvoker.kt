/*
 * Runs one of several screen and infrastructure actions on the held receiver, chosen by
 * actionIndex. These are user-form binding, a bonus click, opening the promo code sheet, building
 * a default-argument array for a function call, shutting down a database, a background task
 * submission and a sort picker. The receiver is cast to a different type in each branch, so each
 * actionIndex must be paired with a matching receiver.
 */
package unnamed

import java.lang.reflect.Type
import java.util.concurrent.Executor
import ru.talvira.app.screens.cart.EnterPromocodeBottomSheet
import ru.talvira.app.screens.cart.PickupConfirmScreen

class ScreenActionInvoker(size: Int, receiver: Any?, owner: Class<*>?, name: String?, sig: String?, firstFlags: Int, val actionIndex: Int) : FunctionReferenceBase(size, firstFlags, owner, receiver, name, sig), () -> Any? {
    override fun invoke(): Any? {
        return when (actionIndex) {
            0 -> {
                (receiver as PickupConfirmScreen).bindUserForm()
                Unit
            }

            1 -> {
                (receiver as PickupConfirmScreen).onBonusesClick()
                Unit
            }

            // Logs the discount and promo window events before opening the sheet. The sheet gets
            // the current promo code, a callback and a suspend lambda that captures the masked
            // user email.
            2 -> {
                val screen = receiver as PickupConfirmScreen
                screen.logEvent("go to discount", Pair("type", "promocode"))
                screen.logEvent("view use promocode window")

                val email = screen.getUserEmail().maskEmail()
                screen.showBottomSheet(
                    EnterPromocodeBottomSheet(
                        screen,
                        screen.promoCode,
                        PromocodeCallback(screen, 2),
                        SuspendLambdaCase(screen, email, null, 9)
                    )
                )
                Unit
            }

            3 -> {
                (receiver as PickupConfirmScreen).bindUserForm()
                Unit
            }

            4 -> {
                val receiver = this.receiver as FunctionDescriptorBase
                val params = receiver.parameters
                // A suspend function takes one extra trailing argument, so it adds one to the
                // arity.
                val arity = params.size + if (receiver.isSuspend) 1 else 0
                val parameterCount = params.count {
                    it.kind == ParameterKind.VALUE || it.kind == ParameterKind.CONTEXT
                }
                // One mask slot per 32 counted parameters, rounded up: 3 value parameters give 1
                // slot, 33 give 2. With 3 parameters in a suspend function the array size is 4 + 1
                // + 1 = 6, and its last slot stays null.
                val maskSize = (parameterCount + 31) / 32
                val parameters: Array<Any?> = arrayOfNulls(arity + maskSize + 1)
                for (parameter in params) {
                    // Defaulted parameters of non-inline types get the primitive default for their
                    // Java type. A ComputedType uses its computeJavaType result when that is
                    // non-null. Other optional parameters get emptyArrayOf for their type.
                    if (parameter.hasDefaultValue() && !isInlineClass(parameter.type)) {
                        val index = parameter.index()
                        val type = parameter.type
                        val javaType: Type = if (type is ComputedType) {
                            type.computeJavaType?.invoke() as Type? ?: type.javaType(false)
                        } else {
                            type.javaType(false)
                        }
                        parameters[index] = javaType.defaultPrimitiveValue()
                    } else if (parameter.isOptional()) {
                        parameters[parameter.index()] = emptyArrayOf(parameter.type)
                    }
                }
                // Mask slots are zeroed, so no default bits are set at first.
                for (i in 0..<maskSize) {
                    parameters[arity + i] = 0
                }
                parameters
            }

            5 -> {
                // Shutdown order: the scope is cancelled first, then internal close, then the
                // connection pool, and the open helper is closed last only if it is present.
                val receiver = this.receiver as DatabaseCore
                receiver.coroutineScope.cancel(null)
                receiver.closeInternal()
                val internalConnectionManager = receiver.connectionManager
                (internalConnectionManager.connectionPool as DatabaseConnectionPool).close()
                (internalConnectionManager.openHelper as OpenHelper?)?.close()
                Unit
            }

            6 -> {
                val receiver = this.receiver as ExecutorHost
                (receiver.config.executors.backgroundExecutor as Executor).execute(
                    ExecutorTask(receiver, 18)
                )
                Unit
            }

            else -> {
                val receiver = this.receiver as UserReviewsLoader
                val nc = receiver.screen
                // Opens the sort selector with the shared options, marks the loader's current
                // source, and routes the result through a callback bound to the screen and loader.
                showSortSelector(nc, ReviewsSource.options, receiver.source, UserReviewsCallback(13, receiver.screen, receiver))
                Unit
            }
        }
    }
}
