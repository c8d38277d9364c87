package ru.talvira.api.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import ru.talvira.api.model.ApiError

/**
 * The one Gson instance for API bodies and stored JSON: API errors by the shape of their data,
 * java.time values as ISO text.
 */
val GSON: Gson = GsonBuilder()
    .registerTypeAdapter(ApiError::class.java, ApiErrorDeserializer())
    .registerTypeAdapter(ZonedDateTime::class.java, TemporalTypeAdapter(ZonedDateTime::parse, ZonedDateTime::toString).nullSafe())
    .registerTypeAdapter(LocalDateTime::class.java, TemporalTypeAdapter(LocalDateTime::parse, LocalDateTime::toString).nullSafe())
    .registerTypeAdapter(LocalDate::class.java, TemporalTypeAdapter(LocalDate::parse, LocalDate::toString).nullSafe())
    .registerTypeAdapter(LocalTime::class.java, TemporalTypeAdapter(LocalTime::parse, LocalTime::toString).nullSafe())
    .registerTypeAdapter(Instant::class.java, TemporalTypeAdapter(Instant::parse, Instant::toString).nullSafe())
    .create()

val gson: Gson get() = GSON

fun gson(): Gson = GSON

fun baseGson(): Gson = GSON
