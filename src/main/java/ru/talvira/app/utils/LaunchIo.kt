package ru.talvira.app.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Starts [block] in this scope on the IO dispatcher.
 */
infix fun CoroutineScope.launchIo(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.IO, block = block)

/**
 * Starts [block] in this scope on the default (computation) dispatcher.
 */
fun CoroutineScope.launchDefault(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.Default, block = block)

/**
 * Starts [block] in this scope on the main thread.
 */
infix fun CoroutineScope.launchUi(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.Main, block = block)

/**
 * Runs [block] in this scope on the IO dispatcher and hands back its result.
 */
fun <T> CoroutineScope.asyncIo(block: suspend CoroutineScope.() -> T): Deferred<T> = async(Dispatchers.IO, block = block)
