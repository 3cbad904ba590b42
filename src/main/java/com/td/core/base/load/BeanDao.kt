package com.td.core.base.load

import com.td.common.iso.DatabaseHost
import com.td.common.iso.IsoDao
import com.td.core.base.bean.BaseAdBean

/**
 * Beans are stored per unit; findBeanByUnit also matches the bean id. deleteBean deletes the
 * matching rows and tells whether there were any.
 */
abstract class BeanDao<Bean: BaseAdBean>(db: DatabaseHost): IsoDao(db) {
    abstract fun saveBean(bean:Bean,id:String,unitId:String)
    abstract fun deleteBean(id:String,unitId:String):Boolean
    abstract fun findBean(unitId:String):Bean?
    abstract fun findBeanByUnit(id:String,unitId:String):Bean?
}
