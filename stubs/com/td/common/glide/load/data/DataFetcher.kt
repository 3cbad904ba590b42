// Stand-in for the image loader's data fetcher type (repackaged Glide): loads one model's data.
package com.td.common.glide.load.data

interface DataFetcher<T> {
    /** Loads the data on the calling thread; null when it cannot be had. */
    fun loadData(): T?
}
