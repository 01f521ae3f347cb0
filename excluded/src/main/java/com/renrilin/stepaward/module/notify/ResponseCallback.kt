package com.renrilin.stepaward.module.notify

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.telravik.tool.utils.ListUtils
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.Prefs
import com.book.step.StringCipher

class ResponseCallback : IResponse<ArrayList<PushBean>> {

    private fun saveList(list: ArrayList<PushBean>) {
        if (ListUtils.isNotEmpty(list)) {
            Prefs.putString(
                StringCipher.decoder(""), JSON.toJSONString(list)
            )
        } else {
            Logger.log(
                StringCipher.decoder(""),
                StringCipher.decoder("")
            )
        }
    }

    override fun onFailure(code: String?, msg: String) {
        Logger.log(
            StringCipher.decoder(""),
            StringCipher.decoder("") + code + StringCipher.decoder("") + msg
        )
    }

    override fun onSuccess(resp: ArrayList<PushBean>) {
        saveList(resp)
    }
}
