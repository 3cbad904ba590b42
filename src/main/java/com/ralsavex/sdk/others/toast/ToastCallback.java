/*
 * Single-method callback whose onFinished hook ToastContextWrapper keeps in its callback field.
 */
package com.ralsavex.sdk.others.toast;

public interface ToastCallback
{
	void onFinished();
}
