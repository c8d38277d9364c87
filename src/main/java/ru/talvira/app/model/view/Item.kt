/*
 * Declares an empty marker type implemented by the item classes alongside.
 */
package ru.talvira.app.model.view

interface Item
