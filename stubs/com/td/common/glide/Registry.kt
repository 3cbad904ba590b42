// Stand-in for the image loader's registry (repackaged Glide): encoders by data class, loaders by model class.
package com.td.common.glide

import com.td.common.glide.load.model.ModelLoader
import com.td.common.glide.load.model.ModelLoaderFactory
import com.td.common.glide.load.model.MultiModelLoaderFactory

class Registry {
    private val encoders = HashMap<Class<*>, Encoder<*>>()
    private val factories = ArrayList<Pair<Class<*>, ModelLoaderFactory<*, *>>>()

    fun <T> a(dataClass: Class<T>, encoder: Encoder<T>): Registry = apply { encoders[dataClass] = encoder }

    fun <M, D> a(modelClass: Class<M>, dataClass: Class<D>, factory: ModelLoaderFactory<M, D>): Registry =
        apply { factories.add(modelClass to factory) }

    /**
     * Tries only the first matching factory; Glide tries every registered loader that handles the
     * model.
     */
    @Suppress("UNCHECKED_CAST")
    fun loaderFor(model: Any): ModelLoader<Any, Any>? = factories.firstOrNull { it.first.isInstance(model) }
        ?.let { (it.second as ModelLoaderFactory<Any, Any>).build(MultiModelLoaderFactory()) }
        ?.takeIf { it.handles(model) }
}
