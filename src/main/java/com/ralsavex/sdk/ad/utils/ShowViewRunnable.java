/*
 * Runnable that makes the target view of a ContentTouchListener visible when it runs.
 */
package com.ralsavex.sdk.ad.utils;

import android.view.View;

import com.fort.andJni.JniLib1747035603;

final class ShowViewRunnable
  implements Runnable
{
  ContentTouchListener listener;

  @Override
  public final void run() {
    // targetView is read when run executes, not when the runnable is built; a null listener or
    // target throws NullPointerException.
    this.listener.targetView.setVisibility(View.VISIBLE);
  }

  // Field setup is done in native code.
  ShowViewRunnable(ContentTouchListener listener)
  {
    Object[] args = new Object[3];
    args[0] = this;
    args[1] = listener;
    args[2] = 2461;
    JniLib1747035603.cV(args);
  }
}
