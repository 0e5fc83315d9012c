/*
 * Builds the player's standard control widgets for a controller and registers them in one call.
 * Each widget is created from the controller's context, tagged with its own target string, and
 * then all are added together. A null controller leaves everything untouched, and the window
 * widget is optional.
 */
package com.dortezo.linphonelibrary.app.widget.video;

import com.android.iplayer.base.BaseController;
import com.android.iplayer.widget.controls.ControWindowView;
import com.android.iplayer.widget.controls.ControlCompletionView;
import com.android.iplayer.widget.controls.ControlFunctionBarView;
import com.android.iplayer.widget.controls.ControlGestureView;
import com.android.iplayer.widget.controls.ControlLoadingView;
import com.android.iplayer.widget.controls.ControlStatusView;
import com.android.iplayer.widget.controls.ControlToolBarView;

public class WidgetFactoryFull {

    /**
     * 绑定默认的控件
     */
    public static void bindDefaultControls(BaseController baseController) {
        // Shorthand that hides the back button and leaves out the window widget.
        bindDefaultControls(baseController, false, false);
    }

    /**
     * 绑定默认的控件
     *
     * @param baseController
     * @param showBack   是否展示返回按钮
     * @param showWindow 是否添加窗口控件
     */
    public static void bindDefaultControls(BaseController baseController, boolean showBack, boolean showWindow) {
        // A null controller is ignored silently, so the caller gets no widgets and no error.
        if (baseController != null) {
            ControlToolBarView controlToolBarView = new ControlToolBarView(baseController.getContext());
            controlToolBarView.setTarget("toolBar");
            controlToolBarView.showBack(showBack);
            ControlFunctionBarView controlFunctionBarView = new ControlFunctionBarView(baseController.getContext());
            // Full-screen switching is turned off on the function bar in every configuration this
            // factory builds.
            controlFunctionBarView.enableFullScreen(false);
            controlFunctionBarView.setTarget("functionBar");
            ControlGestureView controlGestureView = new ControlGestureView(baseController.getContext());
            controlGestureView.setTarget("gestureBar");
            ControlCompletionView controlCompletionView = new ControlCompletionView(baseController.getContext());
            controlCompletionView.setTarget("completionBar");
            ControlStatusView controlStatusView = new ControlStatusView(baseController.getContext());
            controlStatusView.setTarget("statusBar");
            ControlLoadingView controlLoadingView = new ControlLoadingView(baseController.getContext());
            controlLoadingView.setTarget("loadingBar");
            // With showWindow the controller receives seven widgets, with the window widget last;
            // otherwise it gets the same six in the same order. Both add calls must be kept in
            // step when a widget is added or removed.
            if (showWindow) {
                ControWindowView controWindowView = new ControWindowView(baseController.getContext());
                controWindowView.setTarget("windowBar");
                /* Add all of the widget view to the controller. */
                baseController.addControllerWidget(controlToolBarView, controlFunctionBarView, controlGestureView, controlCompletionView, controlStatusView, controlLoadingView, controWindowView);
            } else {
                baseController.addControllerWidget(controlToolBarView, controlFunctionBarView, controlGestureView, controlCompletionView, controlStatusView, controlLoadingView);
            }
        }
    }
}
