package com.dortezo.linphonelibrary.widget

import com.hjq.window.draggable.SpringDraggable

/**
 * A spring draggable that reports the edge the floating tab settles on after a drag: 0 for the right
 * edge (its arrow then points left, into the screen), 1 for the left edge.
 */
class MySpringDraggable(orientation: Int) : SpringDraggable(orientation) {
    private var onTouchListener: ((Int) -> Unit)? = null

    fun setOnTouchLister(listener: (Int) -> Unit) {
        onTouchListener = listener
    }

    override fun onSpring(farEdge: Boolean) {
        onTouchListener?.invoke(if (farEdge) 0 else 1)
    }
}
