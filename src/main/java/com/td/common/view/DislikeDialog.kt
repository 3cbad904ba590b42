/*
 * Wraps a PopupWindow shown at the centre of the anchor's window. The builder takes a layout, the
 * ids of its confirm and cancel views, and their listeners, then inflates the layout and wires the
 * listeners. The listeners do not close the popup, so callers must call dismiss.
 */
package com.td.common.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** Popup over an ad asking whether to hide it; built from a layout with a confirm and a cancel view. */
class DislikeDialog private constructor(private val popup: PopupWindow) {

    fun show(anchor: View) {
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0)
    }

    fun dismiss() {
        popup.dismiss()
    }

    class Builder(private val layoutRes: Int) {
        /**
         * Searching for NO_ID finds no view, so a button whose id is never set gets no listener.
         */
        private var confirmId = View.NO_ID
        private var cancelId = View.NO_ID
        private var confirmListener: () -> Unit = {}
        private var cancelListener: () -> Unit = {}

        fun setConfirmId(id: Int) = apply { confirmId = id }
        fun setCancelId(id: Int) = apply { cancelId = id }
        fun setConfirmListener(listener: () -> Unit) = apply { confirmListener = listener }
        fun setCancelListener(listener: () -> Unit) = apply { cancelListener = listener }

        fun build(context: Context, anchor: View): DislikeDialog {
            // Inflating against the anchor without attaching lets the root's layout params resolve
            // when the anchor is a ViewGroup. Otherwise the parent is null.
            val content = LayoutInflater.from(context).inflate(layoutRes, anchor as? ViewGroup, false)
            content.findViewById<View>(confirmId)?.setOnClickListener { confirmListener() }
            content.findViewById<View>(cancelId)?.setOnClickListener { cancelListener() }
            // The popup wraps its content, and the last argument makes it focusable.
            val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            return DislikeDialog(popup)
        }
    }
}
