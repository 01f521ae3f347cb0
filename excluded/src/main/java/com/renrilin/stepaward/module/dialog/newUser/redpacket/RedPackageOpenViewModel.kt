package com.renrilin.stepaward.module.dialog.newUser.redpacket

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
            }) {
                LogUtil.log( StringCipher.decrypt(""), StringCipher.decrypt(""))
                showToast(StringCipher.decrypt(""))
                stopTimer()
                navigateByState()
            }
        }
    }

    private fun stopTimer() {
        timerJob?.cancel()
    }

    fun onOpenClicked() {
        if (ModuleManager.isState1800Or1801()) {
            stopTimer()
        } else {
            showToast(StringCipher.decrypt(""))
            navigateByState()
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
    }

    fun reportEvent(event: String) {
        EventReporter.report(event)
    }

    fun getCompletedLive(): Live<Boolean> {
        return completedLive
    }

    fun getMessageLive(): Live<String> {
        return messageLive
    }

    fun showToast(message: String) {
        ToastUtils.show(message)
    }
}
