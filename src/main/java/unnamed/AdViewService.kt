package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 广告展示服务接口定义
 */
interface AdViewService : IProvider {
    /**
     * 显示广告提示
     */
    fun showAdTips(activity: Context)

    /**
     * 隐藏广告提示
     */
    fun hideAdTips(activity: Context)

    /**
     * 显示广告拦截提示
     */
    fun showForbidTips(activity: Context)

    /**
     * 隐藏广告拦截提示
     */
    fun hideForbidTips(activity: Context)

    override fun init(context: Context?) {
        // 默认的空实现
    }
}
