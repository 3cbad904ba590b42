package com.td.core.base.load

import com.td.common.iso.DatabaseHost
import com.td.common.iso.IsoDao
import com.td.core.base.bean.BaseAdBean

/**
 * Beans are stored per unit; findBeanByUnit also matches the bean id.
 */
abstract class BeanDao<Bean: BaseAdBean>(db: DatabaseHost): IsoDao(db) {
    abstract fun saveBean(bean:Bean,unitId:String,bidId:String)
    abstract fun containsBean(unitId:String,id:String):Boolean
    abstract fun findBean(unitId:String):Bean?
    abstract fun findBeanByUnit(unitId:String,id:String):Bean?
}
