/*
 * An Item holding only an id; equals, hashCode and toString all use that id alone, so two stubs
 * with the same id compare equal.
 */
package ru.talvira.app.model.view

class StubProductItem(val id: Long) : Item {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StubProductItem) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "StubProductItem(id=$id)"
    }
}
