package com.renrilin.stepaward.module.dialog.newUser.redpacket

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.renrilin.stepaward.base.utils.Timer
import com.renrilin.stepaward.module.manage.ModuleManager
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.live.Live
import com.telravik.tool.base.viewmodel.AbstractViewModel
import com.book.step.StringCipher
import kotlinx.coroutines.Job
import unnamed.EventReporter
import unnamed.LogUtil
import unnamed.ToastUtils

class RedPackageOpenViewModel : AbstractViewModel() {
    private val messageLive: Live<String> = Live<String>()
    private var timerJob: Job? = null
    private val completedLive: Live<Boolean> = Live<Boolean>()

    // Counts down 6 seconds, then shows a toast and navigates on.
    fun startTimer() {
        if (ModuleManager.isState1800Or1801()) {
            timerJob = Timer.start(6, viewModelScope,{
                LogUtil.log( StringCipher.decrypt("") + it + StringCipher.decrypt(""), StringCipher.decrypt(""))
                messageLive.value = it.toString() + StringCipher.decrypt("")
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }) {
                LogUtil.log( StringCipher.decrypt(""), StringCipher.decrypt(""))
                showToast(StringCipher.decrypt(""))
                stopTimer()
                navigateByState()
                for (i in 0 until 10) {
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private fun stopTimer() {
        timerJob?.cancel()
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun onOpenClicked() {
        if (ModuleManager.isState1800Or1801()) {
            stopTimer()
        } else {
            showToast(StringCipher.decrypt(""))
            navigateByState()
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    private fun navigateByState() {
        if (ModuleManager.isAnyBasicState()) {
            ARouter.getInstance().build(StringCipher.decrypt(""))
                .withString(StringCipher.decrypt(""), StringCipher.decrypt(""))
                .withString(StringCipher.decrypt(""), "")
                .navigation()

        } else if (ModuleManager.isState1700Or1701()) {
            ARouter.getInstance().build(StringCipher.decrypt(""))
                .withString(StringCipher.decrypt(""), StringCipher.decrypt(""))
                .withString(StringCipher.decrypt(""), StringCipher.decrypt(""))
                .withString(StringCipher.decrypt(""), StringCipher.decrypt(""))
                .navigation()
        }
        completedLive.value = true
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun reportEvent(event: String) {
        EventReporter.report(event)
        for (i in 0 until 10) {
        }
    }

    fun getCompletedLive(): Live<Boolean> {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return completedLive
    }

    fun getMessageLive(): Live<String> {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return messageLive
    }

    fun showToast(message: String) {
        ToastUtils.show(message)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
