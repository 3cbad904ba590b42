/*
 * Tracks a load status per unit id in one map shared by every instance and subclass. Each status
 * is held in an atomic reference, so transitions can be made by compare-and-set. Entries are
 * created as PENDING on the first forced set or CAS and are never removed.
 */
package com.td.core.base.load

import com.td.common.utils.LogUtil
import com.td.core.constants.AdLoadStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

abstract class LoadStatusManager {
    companion object{
        private val loadStatusMap = ConcurrentHashMap<String, AtomicReference<AdLoadStatus>>()
    }
    /**
     * 获取或创建指定unitId的状态引用
     */
    private fun getOrCreateStatus(unitId: String): AtomicReference<AdLoadStatus> {
        // putIfAbsent returns the existing reference if another thread stored one first, so all
        // callers share one reference and the unused new one is dropped.
        val newRef = AtomicReference(AdLoadStatus.PENDING)
        return loadStatusMap.putIfAbsent(unitId, newRef) ?: newRef
    }

    protected fun forceSetLoadStatus(unitId: String, state: AdLoadStatus) {
        val old=getOrCreateStatus(unitId).getAndSet(state)
        LogUtil.d("Force change load state: $unitId, $old -> $state")
    }

    protected fun isInProgress(unitId: String):Boolean{
        return getStatus(unitId)==AdLoadStatus.PROGRESS
    }

    protected fun compareAndSetStatus(
        unitId: String,
        expectState: AdLoadStatus,
        newState: AdLoadStatus
    ): Boolean {
        val atomicRef = getOrCreateStatus(unitId)
        val success = atomicRef.compareAndSet(expectState, newState)
        if(success){
            LogUtil.d("CAS change load state success: $unitId, $expectState -> $newState")
        }else{
            val current=atomicRef.get()
            LogUtil.w("CAS change load state failed: $unitId, expected=$expectState, current=$current")
        }
        return success
    }

    /**
     * Reads without creating an entry, so a unit never written returns null and isInProgress is
     * false; a blank unit id returns FAIL.
     */
    protected fun getStatus(unitId: String): AdLoadStatus? {
        if (unitId.isBlank()){
            return AdLoadStatus.FAIL
        }
        val ref = loadStatusMap[unitId]
        val state = ref?.get()
        return state
    }
}
