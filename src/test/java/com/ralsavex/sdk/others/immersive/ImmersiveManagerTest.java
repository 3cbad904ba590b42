/*
 * Checks two window helpers on a Robolectric activity. ImmersiveManager.applyFullScreen is checked
 * through a dialog's window attributes, and SystemBarHelper.makeStatusBarTransparent through the
 * decor view's system UI flags. Each result is read back through a bit mask, so other flags the
 * helpers set do not change the outcome.
 */
package com.ralsavex.sdk.others.immersive;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.ralsavex.sdk.others.window2.SystemBarHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Immersive mode of the SDK's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ImmersiveManagerTest {
    @Test
    public void applyFullScreenMakesTheDialogWindowFullScreenOverTheCutout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);

        ImmersiveManager.applyFullScreen(dialog);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Masking with FLAG_FULLSCREEN tests that single bit; the dialog may carry other window
        // flags as well.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, lp.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, lp.width);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, lp.height);
        // SHORT_EDGES lets the window extend into a display cutout along the short edges of the
        // screen.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, lp.layoutInDisplayCutoutMode);
    }

    @Test
    public void transparentStatusBarKeepsTheLayoutFlagsWhenItHidesTheNavigation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // lightStatusBar is a static field, so it is set explicitly to make the flags independent
        // of what an earlier test left there.
        SystemBarHelper.lightStatusBar = false;

        SystemBarHelper.makeStatusBarTransparent(activity.getWindow());

        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        assertEquals(flags, activity.getWindow().getDecorView().getSystemUiVisibility() & flags);
    }
}
