/*
 * Glide model loader that accepts every RemoteVideoKey and produces a Bitmap load through d0,
 * which is given the key's url, the requested size and the options. The nested Factory creates a
 * new loader on each build.
 */
package com.td.common.glide.frame

import android.graphics.Bitmap
import com.td.common.glide.Glide
import com.td.common.glide.load.Options
import com.td.common.glide.load.model.ModelLoader
import com.td.common.glide.load.model.ModelLoaderFactory
import com.td.common.glide.load.model.MultiModelLoaderFactory
import com.td.common.glide.load.resource.bitmap.d0
import com.td.common.glide.signature.ObjectKey

class FrameModelLoader(private val glide: Glide) : ModelLoader<RemoteVideoKey, Bitmap> {

    override fun handles(model: RemoteVideoKey): Boolean {
        return true
    }

    override fun buildLoadData(model: RemoteVideoKey, width: Int, height: Int, options: Options): ModelLoader.LoadData<Bitmap> {
        // Cache identity comes from the model, so two keys with the same url give equal
        // ObjectKeys.
        return ModelLoader.LoadData(ObjectKey(model),  d0(glide.e(), model.getModel(), width, height, options))
    }

    class Factory(private val glide: Glide) : ModelLoaderFactory<RemoteVideoKey, Bitmap> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<RemoteVideoKey, Bitmap> {
            return FrameModelLoader(glide)
        }

        override fun teardown() {}
    }

}
