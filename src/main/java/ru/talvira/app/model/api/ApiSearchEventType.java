/*
 * Names the kinds of search analytics events, each carrying a fixed string identifier.
 */
package ru.talvira.app.model.api;

import org.jetbrains.annotations.NotNull;

/**
 * Тип события аналитики поиска
 */
public enum ApiSearchEventType {

    AutocompleteClick("autocompleteClick"),

    Search("search"),

    SearchClick("searchClick"),

    SearchCart("searchCart"),

    SearchCheckout("searchCheckout"),
    ;

    private final @NotNull String type;

    ApiSearchEventType(@NotNull String type) {
        this.type = type;
    }

    /**
     * Returns the string given to the constant, e.g. "searchCart" for SearchCart.
     */
    public @NotNull String getType() {
        return type;
    }

}
