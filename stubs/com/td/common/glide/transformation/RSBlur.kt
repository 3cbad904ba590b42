// Stand-in for the RenderScript blur helper of the image transformations (glide-transformations, repackaged).
package com.td.common.glide.transformation

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

@Suppress("DEPRECATION")
object RSBlur {
    @JvmStatic
    fun blur(context: Context, bitmap: Bitmap, radius: Int): Bitmap {
        val rs = RenderScript.create(context)
        try {
            val input = Allocation.createFromBitmap(rs, bitmap)
            val output = Allocation.createTyped(rs, input.type)
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setInput(input)
            // Clamped here; the library passes the radius unchanged, and ScriptIntrinsicBlur
            // throws for 0 or less, or above 25.
            script.setRadius(radius.coerceIn(1, 25).toFloat())
            script.forEach(output)
            output.copyTo(bitmap)
            return bitmap
        } finally {
            rs.destroy()
        }
    }
}
