package com.fenlazo.support.api

/**
 * A step that takes a response and hands on one of the same type (caching or broadcasting it on
 * the way).
 */
typealias MapperIt<T> = (T) -> T

/**
 * An action run once a response is saved.
 */
typealias ActionIt = () -> Unit
