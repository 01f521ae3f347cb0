/*
 * Opens the scanner camera screen for a scan type taken from a JSON object, after checking that
 * camera and storage permissions are held. startScan hands the work to ThreadHelper.execute.
 * navigateToScanCamera reads scanType, checks grants and rationale against the current top
 * activity, and then either routes straight to the screen or shows ScanPermissionDialog. When the
 * dialog is confirmed, RxPermissions requests both permissions combined, and PermissionObserver
 * routes only on a combined grant. Each check looks up the top activity again rather than keeping
 * one.
 */
package com.solririo

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.ThreadHelper
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONObject

class ScanPermissionHelper() {

    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Opens the scanner once the requested permission has been granted.
     */
    private class PermissionObserver(val scanType: String?) : Observer<Permission> {
        override fun onSubscribe(d: Disposable) {
            Logger.log("lwh_dev", "onSubscribe ")
        }

        override fun onNext(permission: Permission) {
            Logger.log("lwh_dev", "onNext ${permission.granted}")
            // A denied result is only logged, so the scanner screen never opens after a refusal.
            if (permission.granted) {
                ARouter.getInstance().build("/scanner/ScanCameraActivity")
                    .withString("scanType", scanType)
                    .navigation()
            }
        }

        override fun onError(e: Throwable) {
            Logger.log("lwh_dev", "onError ")
        }

        override fun onComplete() {
            Logger.log("lwh_dev", "onComplete ")
        }
    }

    /**
     * Returns true as soon as any permission needs a rationale. With no top activity, every
     * permission is skipped and the result is false.
     */
    private fun shouldShowRationale(): Boolean {
        for (permission in permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    getCurrentActivity() ?: continue, permission
                )
            ) {
                return true
            }
        }
         return false
    }

    private fun getCurrentActivity(): Activity? {
        return ActivityUtils.getTopActivity()
    }

    /**
     * Opens the scanner directly when all permissions are granted,
     * otherwise asks for them through the permission dialog first.
     */
    private fun navigateToScanCamera(
        json: JSONObject?,
        helper: ScanPermissionHelper
    ) {
        // An absent key yields an empty string and a null json yields null; both return early.
        val scanType = json?.optString("scanType")
        if (TextUtils.isEmpty(scanType)) return

        // Without a top activity nothing happens. This also matters because both checks below pass
        // vacuously when no activity exists.
        val activity = helper.getCurrentActivity() ?: return
        // Routes directly only when every permission is granted and none needs a rationale. In any
        // other case the dialog is shown first.
        if (helper.hasAllPermissions() && !helper.shouldShowRationale()) {
            ARouter.getInstance().build("/scanner/ScanCameraActivity")
                .withString("scanType", scanType)
                .navigation()
        } else {
            ScanPermissionDialog(activity, object : ScanPermissionDialog.OnConfirmListener {
                override fun onConfirm() {
                    // Built on the top activity at confirm time, which must be a FragmentActivity
                    // for the cast to succeed.
                    val rxPermissions = RxPermissions(helper.getCurrentActivity() as FragmentActivity)
                    // requestEachCombined emits a single Permission covering both entries, and it
                    // is granted only if both are granted.
                    rxPermissions.requestEachCombined(*helper.permissions)
                        .subscribe(PermissionObserver(scanType))
                }
            }).show()
        }
    }

    /**
     * Returns false on the first permission that is not granted. With no top activity, all
     * permissions are skipped and the result is true.
     */
    private fun hasAllPermissions(): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    getCurrentActivity() ?: continue, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) return false
        }
        return true
    }

    fun startScan(json: JSONObject?) {
        // startScan returns nothing; all checks and navigation run inside the block passed to
        // ThreadHelper.execute.
        ThreadHelper.execute {
            navigateToScanCamera(json, this)
        }
    }
}
