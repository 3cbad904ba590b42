/*
 * Builds a new dialog on each show and wires the four item views as a single-choice group. On
 * submit it dismisses the dialog and then passes the chosen index to the callback. dismiss closes
 * only the dialog shown last.
 */
package com.td.common.view

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.td.pack.R

/**
 * Feedback dialog: the user picks one reason (0 not playing, 1 sound problems, 2 misleading,
 * 3 fraud) and submits it; submit without a pick does nothing.
 */
class ActionDialog {
    private var dialog: Dialog? = null

    fun show(activity: Activity, onSubmit: (dislike: Int) -> Unit) {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.td_dialog_feedback)
        val items = listOf(
            R.id.td_item_feedback_not_playing,
            R.id.td_item_feedback_sound_problems,
            R.id.td_item_feedback_misleading,
            R.id.td_item_feedback_fraud
        ).map { dialog.findViewById<View>(it) }
        // -1 means nothing has been picked yet, and submit ignores it.
        var picked = -1
        items.forEachIndexed { index, item ->
            item.setOnClickListener {
                picked = index
                // Only the tapped item stays selected, so tapping another item moves the choice.
                items.forEach { other -> other.isSelected = other === item }
            }
        }
        dialog.findViewById<View>(R.id.td_btn_feedback_submit).setOnClickListener {
            if (picked >= 0) {
                // The dialog is dismissed before the callback runs.
                dialog.dismiss()
                onSubmit(picked)
            }
        }
        this.dialog = dialog
        dialog.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
