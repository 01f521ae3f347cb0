package unnamed

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.renrilin.stepaward.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.telravik.tool.utils.ThreadHelper
import com.book.step.StringCipher
import java.lang.ref.WeakReference

/**
 * Shows and hides two overlay hints as windows in the top activity's window manager. Views are
 * held only through WeakReferences; while a view is attached, the window manager keeps it alive.
 */
object AdNotificationManager {
    // 广告展示提示语View
    private var tipView: WeakReference<View>? = null
    // 广告屏蔽提示语View
    private var forbidView: WeakReference<View>? = null
    private val tipOffset = SizeUtils.dp2px(100f)

    /** 展示广告提示 */
    @JvmStatic
    fun showAdTips(activity: Activity) {
        // Any earlier tip is removed first, so at most one tip window is tracked at a time.
        dismissAdTips()
        tipView = WeakReference(
            LayoutInflater.from(ActivityUtils.getTopActivity())
                .inflate(R.layout.layout_ad_notification_tips, null).apply {
                    // Every touch is consumed, and lifting the finger dismisses the tip. The down
                    // and up positions are stored in the public fields at the bottom.
                    setOnTouchListener(object  : View.OnTouchListener{
                        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                            if (event?.action == MotionEvent.ACTION_DOWN) {
                                downX = event.x
                                downY = event.y
                            }
                            if (event?.action == MotionEvent.ACTION_UP) {
                                upX = event.x
                                upY = event.y
                                dismissAdTips()
                            }
                            return true
                        }
                    })
                }
        )
        try {
            // With no top activity there is no window manager, so the inflated view is never
            // added.
            val windowManager: WindowManager = getWindowManager() ?: return
            tipView?.get()?.let {
                // addView can throw when the activity's window is already gone, hence the catch.
                windowManager.addView(it, createTipLayoutParams())
                animateTipIn()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 下滑动画 */
    @JvmStatic
    fun animateTipIn() {
        tipView?.get()?.let {
            // Slides the tip from 100dp above its resting place down to it over 700 ms.
            ObjectAnimator.ofFloat(it, StringCipher.decoder(""), -SizeUtils.dp2px(100f).toFloat(), 0f).apply {
                duration = 700
                start()
            }
        }
    }

    private fun createForbidLayoutParams(): WindowManager.LayoutParams {
        return WindowManager.LayoutParams().apply {
            format = PixelFormat.TRANSPARENT
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            y = tipOffset
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            windowAnimations = 0
            // The hint can take neither focus nor touches, so all input reaches the activity
            // underneath.
            flags = (
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            type = WindowManager.LayoutParams.TYPE_APPLICATION
        }
    }

    @JvmStatic
    fun dismissAdTips() {
        if (tipView == null) return
        val windowManager = getWindowManager()
        // Only a view still attached to a window is removed; a collected or detached view is just
        // forgotten.
        tipView?.get()?.let { view ->
            if (view.parent != null) windowManager?.run {
                try {
                    removeView(view)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        tipView?.clear()
        tipView = null
        // Once tipView is cleared, the reposted call returns at the null check above.
        ThreadHelper.runInUiThread {
            dismissAdTips()
        }
    }

    private fun getWindowManager(): WindowManager? {
        return ActivityUtils.getTopActivity()?.run {
            getSystemService(StringCipher.decoder("")) as WindowManager
        }
    }

    @JvmStatic
    fun showForbidTips() {
        dismissForbidTips()
        forbidView = WeakReference(
            LayoutInflater.from(ActivityUtils.getTopActivity())
                .inflate(R.layout.layout_ad_forbid_tips, null).apply {
                    findViewById<TextView>(R.id.tv).text = StringCipher.decoder("")
                }
        )
        try {
            val windowManager: WindowManager = getWindowManager() ?: return
            forbidView?.get()?.run {
                windowManager.addView(this, createForbidLayoutParams())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A full-width band 75dp high and 20dp below the top of the window.
     */
    private fun createTipLayoutParams(): WindowManager.LayoutParams {
        return WindowManager.LayoutParams().apply {
            format = PixelFormat.TRANSPARENT
            width = WindowManager.LayoutParams.MATCH_PARENT
            windowAnimations = R.anim.anim_sign_btn_tip_scale
            height = SizeUtils.dp2px(75f)
            y = SizeUtils.dp2px(20f)
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            type = WindowManager.LayoutParams.TYPE_APPLICATION
        }
    }

    @JvmStatic
    fun dismissForbidTips() {
        if (forbidView == null) return
        val windowManager = getWindowManager()
        forbidView?.get()?.let { view ->
            if (view.parent != null) windowManager?.run {
                try {
                    removeView(view)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        forbidView?.clear()
        forbidView = null
        ThreadHelper.runInUiThread {
            dismissForbidTips()
        }
    }

    /**
     * Written by the tip's touch listener; they stay 0 until the first touch.
     */
    var downX = 0f
    var downY = 0f
    var upX = 0f
    var upY = 0f
}
