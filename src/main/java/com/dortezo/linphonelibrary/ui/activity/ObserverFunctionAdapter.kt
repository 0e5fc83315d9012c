/*
 * Wraps a Kotlin function as a LiveData Observer, passing each changed value to it.
 */
package com.dortezo.linphonelibrary.ui.activity

import androidx.lifecycle.Observer

private class ObserverFunctionAdapter(
    private val function: kotlin.Function1<kotlin.Any?, kotlin.Unit>
) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Two adapters are equal, and hash alike, when they wrap the same function, so two
        // wrappers of one lambda count as the same observer.
        return other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }


}
