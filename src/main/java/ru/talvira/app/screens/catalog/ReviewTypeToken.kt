/*
 * Gives Gson the full ApiProductReview type for restoring saved review state.
 */
package ru.talvira.app.screens.catalog

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiProductReview

class ReviewTypeToken : TypeToken<ApiProductReview>()
