/*
 * Wraps a Context for a given Toast and defines inner wrappers around a WindowManager and around
 * system-service lookup. The constructor stores the toast and leaves everything else to the
 * wrapped context through ContextWrapper. getApplicationContext, getSystemService and most
 * WindowManager operations forward this and their arguments to JniLib1747035603 with a fixed
 * index. Two WindowManager methods call the wrapped manager directly instead.
 */
package com.ralsavex.sdk.others.toast;

import android.graphics.Region;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

// Method bodies are implemented in native code and dispatched by the trailing index.
final class ToastContextWrapper extends ContextWrapper
{
	/**
	 * Package-private so code in this package, including the inner wrappers, can read it. It is
	 * written through the private setCallback.
	 */
	ToastCallback callback;
	private Toast toast;

	ToastContextWrapper(Context context, Toast toast)
	{
		super(context);
		this.toast = toast;
	}

	private void setCallback(ToastCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public final Context getApplicationContext()
	{
		// Overridden so the application context comes from the cL call rather than the base
		// context. The cast throws ClassCastException if the result is not a Context.
		return (Context) JniLib1747035603.cL(this, Integer.valueOf(4889));
	}

	final class WindowManagerWrapper implements WindowManager
	{
		/**
		 * Computed once, when WindowManagerWrapper is initialized, by passing two byte arrays to
		 * Decoder2.decode. An exception thrown there would surface as ExceptionInInitializerError
		 * on first use of the class.
		 */
		private static final String encodedKey = Decoder2.decode(
				new byte[] {-121, 82, -66, 95, -65, 76, -99, 90, -66, 90,
						   -73, 94, -94, 108, -94, 90, -96, 75, -75, 73},
				new byte[] {-48, 59});
		private WindowManager windowManager;
		ToastContextWrapper owner;

		private WindowManagerWrapper(WindowManager wm)
		{
			// Hands the enclosing ToastContextWrapper and the given manager to cV. The Java code
			// here does not assign windowManager or owner itself.
			JniLib1747035603.cV(this, ToastContextWrapper.this, wm, Integer.valueOf(4888));
		}

		@Override
		public final void addView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
		{
			JniLib1747035603.cV(this, paramView, paramLayoutParams, Integer.valueOf(4883));
		}

		@Override
		public final Region getCurrentImeTouchRegion()
		{
			// Calls windowManager directly instead of going through JniLib1747035603, so it needs
			// that field to be non-null by the time it runs. requestAppKeyboardShortcuts below
			// relies on it the same way.
			return windowManager.getCurrentImeTouchRegion();
		}

		@Override
		public final void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId)
		{
			windowManager.requestAppKeyboardShortcuts(receiver, deviceId);
		}

		@Override
		public final Display getDefaultDisplay()
		{
			return (Display) JniLib1747035603.cL(this, Integer.valueOf(4884));
		}

		@Override
		public final void removeView(View paramView)
		{
			JniLib1747035603.cV(this, paramView, Integer.valueOf(4885));
		}

		@Override
		public final void removeViewImmediate(View paramView)
		{
			JniLib1747035603.cV(this, paramView, Integer.valueOf(4886));
		}

		@Override
		public final void updateViewLayout(View paramView, ViewGroup.LayoutParams paramLayoutParams)
		{
			JniLib1747035603.cV(this, paramView, paramLayoutParams, Integer.valueOf(4887));
		}
	}

	final class SystemServiceContextWrapper extends ContextWrapper
	{
		private SystemServiceContextWrapper(Context context)
		{
			super(context);
		}

		/**
		 * Every lookup by service name goes through cL, and the result is returned without a cast.
		 */
		@Override
		public final Object getSystemService(String paramString)
		{
			return JniLib1747035603.cL(this, paramString, Integer.valueOf(4882));
		}
	}
}
