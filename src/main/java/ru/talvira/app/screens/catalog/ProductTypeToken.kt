/*
 * Named Gson TypeToken subclass whose captured type is ApiProduct.
 */
package ru.talvira.app.screens.catalog

import com.google.gson.reflect.TypeToken

import ru.talvira.api.model.ApiProduct

private class ProductTypeToken : TypeToken<ApiProduct>()
