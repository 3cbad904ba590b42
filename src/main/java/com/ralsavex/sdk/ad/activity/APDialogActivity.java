/*
 * Callers set the static listener before starting this activity. onCreate takes it and clears the
 * field, so one listener serves only one dialog.
 */
package com.ralsavex.sdk.ad.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

/**
 * 确认对话框页面：显示 intent 中的消息，确认或取消后回调 listener 并关闭。
 */
public class APDialogActivity extends Activity {

    public static final String EXTRA_MESSAGE = "message";

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }

    public static DialogListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DialogListener dialogListener = listener;
        // Because the field is cleared here, a recreated activity shows the dialog with no
        // listener.
        listener = null;
        // Every way of closing the dialog, by a button or by back, finishes the activity; back
        // calls neither listener method.
        new AlertDialog.Builder(this)
                .setMessage(getIntent().getStringExtra(EXTRA_MESSAGE))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (dialogListener != null) dialogListener.onConfirm();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (dialogListener != null) dialogListener.onCancel();
                })
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
