/*
 * Lists five menu entries plus None as BotMenuItem values.
 */
package ru.talvira.app.model.api;

public enum BotMenuItem {
    None,
    Home,
    Catalog,
    Cart,
    Favorites,
    Menu,
}
