/*
 * Binds the activity_web_view layout: inflate creates it and passes the root to bind, which looks
 * up the web view, error text, progress bar and swipe layout and builds the immutable binding.
 * Unlike the other fields, webContainer is not looked up; it is the root LinearLayout itself. A
 * failed lookup throws a NullPointerException naming the first missing id.
 */
package com.alvetec.jukeld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvetec.jukeld.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView myWebview;

  @NonNull
  public final LinearLayout webContainer;

  @NonNull
  public final TextView webError;

  @NonNull
  public final ProgressBar webLoadingPb;

  @NonNull
  public final SwipeRefreshLayout webSwipe;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView myWebview,
      @NonNull LinearLayout webContainer, @NonNull TextView webError,
      @NonNull ProgressBar webLoadingPb, @NonNull SwipeRefreshLayout webSwipe) {
    this.rootView = rootView;
    this.myWebview = myWebview;
    this.webContainer = webContainer;
    this.webError = webError;
    this.webLoadingPb = webLoadingPb;
    this.webSwipe = webSwipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent. A
    // requested attach is done below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.my_webview;
      WebView myWebview = ViewBindings.findChildViewById(rootView, id);
      if (myWebview == null) {
        break missingId;
      }

      // webContainer needs no lookup, so it can never cause the missing-view failure. webContainer
      // and getRoot return the same object, and the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout webContainer = (LinearLayout) rootView;

      id = R.id.web_error;
      TextView webError = ViewBindings.findChildViewById(rootView, id);
      if (webError == null) {
        break missingId;
      }

      id = R.id.web_loading_pb;
      ProgressBar webLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (webLoadingPb == null) {
        break missingId;
      }

      // web_swipe is checked last, so it is reported only when the three views before it are
      // present.
      id = R.id.web_swipe;
      SwipeRefreshLayout webSwipe = ViewBindings.findChildViewById(rootView, id);
      if (webSwipe == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, myWebview, webContainer, webError,
          webLoadingPb, webSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
