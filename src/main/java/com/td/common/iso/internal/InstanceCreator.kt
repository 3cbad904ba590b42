package com.td.common.iso.internal

import com.google.gson.internal.UnsafeAllocator

/** Creates entities that have no usable no-arg constructor, through Gson's allocator. */
internal object InstanceCreator {
    fun create(): UnsafeAllocator = UnsafeAllocator.INSTANCE
}
