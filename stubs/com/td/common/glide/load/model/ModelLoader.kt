// Stand-in for the image loader's model loader types (repackaged Glide).
package com.td.common.glide.load.model

import com.td.common.glide.load.Key
import com.td.common.glide.load.Options
import com.td.common.glide.load.data.DataFetcher

interface ModelLoader<Model, Data> {
    fun handles(model: Model): Boolean

    fun buildLoadData(model: Model, width: Int, height: Int, options: Options): LoadData<Data>?

    class LoadData<Data>(val sourceKey: Key, val fetcher: DataFetcher<Data>)
}

interface ModelLoaderFactory<Model, Data> {
    fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Model, Data>

    fun teardown()
}

/**
 * Empty here; Glide's builds loaders for other model types.
 */
class MultiModelLoaderFactory
