/*
 * Extends the base loader so that a bean is ready only after its VAST XML parses to a linear media
 * URL and that video is in the local cache. Base preparation runs first. After it succeeds, the
 * XML is parsed asynchronously, a preview request is started, and the video is downloaded unless
 * it is already cached.
 */
package com.td.core.base.load

import android.net.Uri
import com.td.common.glide.c
import com.td.common.glide.request.i
import com.td.common.utils.LogUtil
import com.td.core.TDError
import com.td.core.base.bean.VastAdBean
import com.td.core.context.AppContext
import com.td.core.vast.VastAd
import com.td.playercommon.exoplayer2.upstream.w
import com.td.playercommon.video.TDVideoDownloadService
import com.td.playercommon.video.VideoCacheManager

//com/td/core/base/load/VastAdLoader.kt
abstract class VastAdLoader<Bean : VastAdBean, Config : AdLoadConfig, Dao : BeanDao<Bean>>(
    unitId: String,
    config: Config,
    loaderListener: BaseAdLoader.LoaderLoadListener<Bean>,
    cacheEnabled: Boolean
) : BaseAdLoader<Bean, Config, Dao>(unitId, config,loaderListener, cacheEnabled) {
    /**
     * Base preparation failures go straight to failCallback; the VAST step runs only after it
     * succeeds.
     */
    override fun prepareBean(bean: Bean, successCallback: (Bean) -> Unit, failCallback: (TDError, Boolean) -> Unit) {
        super.prepareBean(bean,{
            parseVastThenDownload(bean, successCallback, failCallback)
        }, failCallback)
    }

    protected fun parseVastThenDownload(bean: Bean, successCallback: (Bean) -> Unit, failCallback: (TDError, Boolean) -> Unit) {
        //VAST解析为耗时操作，异步执行
        VastAd.parseFromXmlAsync(bean.vast) { vastAd ->
            if (vastAd == null) {
                // This and the two checks below report AD_NO_CONTENT with false as the second
                // argument.
                failCallback.invoke(TDError.AD_NO_CONTENT,false)
                return@parseFromXmlAsync
            }

            val mediaLinear = vastAd.mediaLinear
            if (mediaLinear == null) {
                failCallback.invoke(TDError.AD_NO_CONTENT,false)
                return@parseFromXmlAsync
            }

            if (mediaLinear.mediaUrl.isEmpty()) {
                failCallback.invoke(TDError.AD_NO_CONTENT,false)
                return@parseFromXmlAsync
            }

            // Set before the cache check, so it stays on the bean even if the download later
            // fails.
            bean.vastBean = vastAd

            val videoUrl = Uri.parse(mediaLinear.mediaUrl)
            // The preview request is not awaited, and success below does not depend on it.
            val appCtx=AppContext.context
            /**提前加载视频预览图，不需保存*/
            c.e(appCtx)
                .b(i().a(0L))
                .a(com.td.common.glide.frame.RemoteVideoKey(mediaLinear.mediaUrl))
                .a(i.c(com.td.common.glide.transformation.BlurTransformation(appCtx)))
                .V()// 提前加载，不需要实际显示

            // A cached video succeeds at once without downloading.
            if (VideoCacheManager.isCached(appCtx, videoUrl)) {
                successCallback(bean)
                return@parseFromXmlAsync
            }

            // 不存在才下载
            TDVideoDownloadService.download(appCtx, videoUrl, object : TDVideoDownloadService.DownloadCallback {
                override fun onDownloadFailed(error: Throwable) {
                    LogUtil.w("download failed $error")
                    // The second argument is false when the error is a w.f and true for any other
                    // error.
                    failCallback.invoke(TDError.NETWORK_ERROR, error !is w.f)
                }
                override fun onDownloadSuccess() {
                    successCallback(bean)
                }
            })
        }
    }
}
