package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.AuthTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.telravik.tool.auth.AuthOutcome
import com.telravik.tool.auth.bean.AuthResult
import com.telravik.tool.network.NetRequest
import com.telravik.tool.network.UrlHelper
import com.telravik.tool.network.response.IResponse
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.ThreadHelper
import com.book.step.StringCipher

/**
 * 支付宝 OAuth 登录助手
 *
 * 流程：
 * 1. 检查支付宝是否安装
 * 2. 请求服务端获取支付宝授权信息
 * 3. 用支付宝授权信息换取 authCode
 */
object AlipayAuthHelper {

    private val tag = StringCipher.decoder("")

    /**
     * 检查并启动支付宝授权
     */
    @JvmStatic
    fun authenticate(
        authInfo: String,
        callback: (AuthOutcome) -> Unit
    ) {
        // Result codes sent to the callback: -1 when Alipay is missing, -2 when the server request
        // fails or returns no auth info, 0 when the auth code is accepted, and otherwise the
        // Alipay result status.
        val context = Utils.getApp()
        if (!isAlipayInstalled(context)) {
            ToastUtils.showShort(StringCipher.decoder(""))
            callback.invoke(
                AuthOutcome(
                    -1,
                    StringCipher.decoder("")
                )
            )
            return
        }

        // The AuthTask is bound to whichever activity is on top now, before the server round trip.
        val topActivity = ActivityUtils.getTopActivity()
        val authTask = AuthTask(topActivity)

        NetRequest.create(
            UrlHelper.buildUrl(
                StringCipher.decoder("")
            )
        ).execute(
            object : IResponse<JSONObject> {
                override fun onSuccess(data: JSONObject?) {
                    val alipayInfo: String? = data?.getString(StringCipher.decoder(""))
                    Logger.log(LogTags.defaultTag(), StringCipher.decoder("") + alipayInfo)
                    // A null and an empty auth info are handled the same way.
                    if (alipayInfo == null || alipayInfo.isEmpty()) {
                        callback.invoke(
                            AuthOutcome(
                                -2,
                                StringCipher.decoder("")
                            )
                        )
                        return
                    }
                    // 子线程执行阻塞授权
                    ThreadHelper.runInBackground {
                        val result = authTask.authV2(alipayInfo, true)
                        val authResult = AuthResult(result, true)

                        // Success needs both the status and the result code to match; anything
                        // else is reported with the numeric status.
                        if (TextUtils.equals(authResult.resultStatus, StringCipher.decoder("")) &&
                            TextUtils.equals(authResult.resultCode, StringCipher.decoder(""))
                        ) {
                            // 授权成功，将 authCode 提交到服务端
                            requestAuthCode(authResult.authCode, callback)
                        } else {
                            // This callback runs on the background thread, not on the main thread.
                            callback.invoke(
                                AuthOutcome(
                                    authResult.resultStatus.toInt(),
                                    authResult.toString()
                                )
                            )
                        }
                    }
                }

                override fun onFailure(code: String?, msg: String) {
                    callback.invoke(
                        AuthOutcome(
                            -2,
                            StringCipher.decoder("") +
                                    msg + StringCipher.decoder("") +
                                    code + StringCipher.decoder("")
                        )
                    )
                }
            }
        )
    }

    /**
     * 将 authCode 提交到服务端
     */
    private fun requestAuthCode(authCode: String, callback: (AuthOutcome) -> Unit) {
        // The authCode is sent as a request parameter, and both outcomes include it in their
        // message.
        NetRequest.create(
            UrlHelper.buildUrl(
                StringCipher.decoder("")
            )
        ).param(StringCipher.decoder(""), authCode).execute(
            object : IResponse<Any> {
                override fun onSuccess(data: Any?) {
                    LogTags.defaultTag()
                    StringCipher.decoder("")
                    callback.invoke(
                        AuthOutcome(
                            0,
                            StringCipher.decoder("") + authCode +
                                    StringCipher.decoder("")
                        )
                    )
                }

                override fun onFailure(code: String?, msg: String) {
                    LogTags.defaultTag()
                    StringCipher.decoder("")
                    callback.invoke(
                        AuthOutcome(
                            -2,
                            StringCipher.decoder("") +
                                    msg + StringCipher.decoder("") +
                                    authCode + StringCipher.decoder("")
                        )
                    )
                }
            }
        )
    }

    /**
     * 检查支付宝是否已安装
     */
    fun isAlipayInstalled(context: Context): Boolean {
        // Alipay counts as installed when some activity resolves this intent; nothing is launched.
        val uri = Uri.parse(StringCipher.decoder(""))
        val intent = Intent(StringCipher.decoder(""), uri)
        return intent.resolveActivity(context.packageManager) != null
    }
}
