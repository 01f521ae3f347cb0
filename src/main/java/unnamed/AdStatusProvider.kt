package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 广告相关状态数据提供接口
 */
interface AdStatusProvider : IProvider {
    /**
     * 判断广告是否正在展示
     */
    fun isAdShowing(): Boolean

    /**
     * 关闭广告
     */
    fun dismissAd(activity: Context)

    /**
     * 判断是否开启了广告
     */
    fun isAdEnabled(): Boolean
}
