/*
 * Empty marker type for options passed along with RPC calls.
 */
package ru.talvira.api

interface TransportOption
