package com.dortezo.linphonelibrary.ui.activity

import androidx.lifecycle.Observer

/**
 * Adapts a lambda to Observer; equality and hash both follow the wrapped function.
 */
internal class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?> {


    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    // Two observers wrapping the same function are equal, so removal by a new wrapper works
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
