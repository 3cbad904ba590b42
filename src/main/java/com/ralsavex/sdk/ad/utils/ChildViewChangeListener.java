/*
 * Hierarchy listener that keeps a tracker, a child view and that view's parent group; the
 * constructor and both the add and remove callbacks pass their arguments and an index to
 * JniLib1747035603.cV.
 */
package com.ralsavex.sdk.ad.utils;

import android.view.View;
import android.view.ViewGroup;

import com.fort.andJni.JniLib1747035603;

public final class ChildViewChangeListener
  implements ViewGroup.OnHierarchyChangeListener
{
  View childView;
  ViewGroup parent;
  AdVisibilityTracker tracker;

  // The bodies below are implemented in native code and dispatched by index.
  public ChildViewChangeListener(AdVisibilityTracker adVisibilityTracker, View childView, ViewGroup parent)
  {
    // The receiver goes first and the index last. Every constructor shown in this package packs
    // its arguments into an Object array this way, except TouchGestureListener, which passes them
    // to cV directly.
    Object[] args = new Object[5];
    args[0] = this;
    args[1] = adVisibilityTracker;
    args[2] = childView;
    args[3] = parent;
    args[4] = 2468;
    JniLib1747035603.cV(args);
  }

  @Override
  public final void onChildViewAdded(View parent, View child)
  {
    JniLib1747035603.cV(this, parent, child, 2466);
  }

  @Override
  public final void onChildViewRemoved(View parent, View child)
  {
    JniLib1747035603.cV(this, parent, child, 2467);
  }
}
