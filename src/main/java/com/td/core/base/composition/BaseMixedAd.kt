/*
 * Bridges one ad loader to the user's listener: load() starts the loader, and each loaded bean
 * becomes the current ad, whose events go to getEventForwardListener(). This class's own event
 * callbacks pass clicks, dismissals and shows on to the user listener. isShown is cleared on each
 * new load and set when a show is reported. The listener and current ad are volatile, so other
 * threads see the latest values.
 */
package com.td.core.base.composition

import com.td.core.TDError
import com.td.core.base.ad.Ad
import com.td.core.base.ad.BaseAdEventListener
import com.td.core.base.bean.BaseAdBean
import com.td.core.base.load.BaseAdLoader

abstract class BaseMixedAd<Bean:BaseAdBean,EventListener:BaseAdEventListener,AD:Ad<EventListener>,UserMixedListener: MixedAdListener<EventListener, AD>>:BaseAdLoader.LoaderLoadListener<Bean>, BaseAdEventListener{
    @Volatile
    private var userListener:UserMixedListener?=null

    protected fun setUserListener(listener: UserMixedListener?){
        userListener=listener
    }

    protected fun getUserListener():UserMixedListener?{
        return userListener
    }

    protected abstract fun getLoader():BaseAdLoader<Bean,*,*>

    @Volatile
    private var currentAd: AD?=null

    protected fun getCurrentAd():AD?{
        return currentAd
    }

    fun load(){
        getLoader().load()
    }
    val listener:UserMixedListener?
        get()=userListener

    fun setListener(userListener: UserMixedListener){
        this.userListener=userListener
    }

    protected var isShown:Boolean =false
        private set

    protected open fun notifyAdLoaded(ad:AD){
        userListener?.onAdLoaded(ad)
    }

    protected abstract fun createAd(bean: Bean):AD

    open fun destroy(){
        userListener=null
        currentAd=null
    }

    val isReady:Boolean
        get()=currentAd!=null


    protected abstract fun getEventForwardListener():EventListener

    /**
     * The event listener is attached before the ad is published and the user is told, so isReady
     * is already true inside onAdLoaded.
     */
    override fun onLoaderLoadSuccess(bean:Bean){
        isShown=false
        val ad= createAd(bean)
        ad.setEventListener(getEventForwardListener())
        currentAd=ad
        notifyAdLoaded(ad)
    }

    /**
     * A failed load keeps any earlier current ad, so isReady may stay true.
     */
    override fun onLoaderLoadFail(what: String, error: TDError) {
        userListener?.onError(error)
    }

    override fun onAdClicked() {
        userListener?.onAdClicked()
    }

    override fun onAdDismissed() {
        userListener?.onAdDismissed()
    }

    override fun onAdShowed() {
        isShown=true
        userListener?.onAdShowed()
    }

}
