/*
 * Empty final class with no fields or methods declared.
 */
package ru.talvira.app.logic.navigation;

public final class NavigationPlaceholder {
}
