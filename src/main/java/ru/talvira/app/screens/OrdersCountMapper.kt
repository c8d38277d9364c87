/*
 * Passes items through unchanged except an EntryPointHeader named "Orders", which gets
 * withCounter(list size).
 */
package ru.talvira.app.screens

class OrdersCountMapper(
    private val list: List<*>?
) : ((Any?) -> Any?) {
    override fun invoke(p1: Any?): Any? {
        // A three-element list gives withCounter(3), and a null list gives withCounter(0).
        return if (p1 is HomeScreen.EntryPointHeader && p1.name == "Orders") p1.withCounter(list ?.size ?: 0) else p1
    }
}
