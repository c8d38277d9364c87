/*
 * Exposes the `completedCollapsed` flag of one `OrderListScreen` as a readable and writable Kotlin
 * property reference. Reads and writes go through the screen given to the constructor.
 */
package ru.cyrafen.talvira.screens.profile

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class OrderListScreenGetDataByFilter3(screen: OrderListScreen) :
    MutablePropertyReference0(screen) {
    override fun get(): Any? {
        return (this.receiver as OrderListScreen).completedCollapsed
    }

    override fun getName(): String {
        return "completedCollapsed"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(OrderListScreen::class.java)
    }

    /**
     * Follows the JVM descriptor format, where `Z` marks a boolean return from the getter.
     */
    override fun getSignature(): String {
        return "getCompletedCollapsed()Z"
    }

    override fun set(value: Any?) {
        (this.receiver as OrderListScreen).completedCollapsed = value as Boolean
    }
}
