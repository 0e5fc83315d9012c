// Stand-in for EasyWindow (not served here): the window stays where the drag leaves it.
package com.hjq.window.draggable;

public class MovingDraggable extends BaseDraggable {
}
