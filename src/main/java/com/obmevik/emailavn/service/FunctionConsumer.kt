/*
 * Adapts a Kotlin function into an RxJava Consumer that forwards each item.
 */
package com.obmevik.emailavn.service

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
