// Stand-in for MvvmHelper (not served here): finds the VM and VB type arguments of a screen class and builds them, written from this app's calls.
package me.hgj.mvvmhelper.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** The first class type argument assignable to [bound], from the concrete class up its superclasses. */
internal fun typeArgument(start: Class<*>, bound: Class<*>): Class<*> {
    var c: Class<*>? = start
    while (c != null && c != Any::class.java) {
        val t = c.genericSuperclass
        if (t is ParameterizedType) {
            t.actualTypeArguments.forEach { a ->
                val raw = when (a) {
                    is Class<*> -> a
                    is ParameterizedType -> a.rawType as? Class<*>
                    else -> null
                }
                if (raw != null && bound.isAssignableFrom(raw)) return raw
            }
        }
        c = c.superclass
    }
    throw IllegalStateException("${start.name}: no ${bound.simpleName} type argument")
}

@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> createViewModel(owner: ViewModelStoreOwner): VM =
    ViewModelProvider(owner).get(typeArgument(owner.javaClass, ViewModel::class.java) as Class<VM>)

/** Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) or inflate(LayoutInflater). */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(screen: Any, inflater: LayoutInflater, parent: ViewGroup?): VB {
    val cls = typeArgument(screen.javaClass, ViewBinding::class.java)
    return try {
        cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as VB
    } catch (e: NoSuchMethodException) {
        cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
    }
}
