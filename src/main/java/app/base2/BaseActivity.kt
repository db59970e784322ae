/*
 * Sets up a shared screen base. onCreate styles the window with a transparent status bar, content
 * drawn beneath it, a hidden soft keyboard and a portrait lock, then inflates the subclass layout
 * and calls initViews and initData in that order. The permission helpers keep one pending callback
 * in a shared field and run it at once when access is already held. Otherwise they ask the system
 * with a request code that onRequestPermissionsResult maps back to that callback. A newer request
 * replaces the callback of an older one that is still waiting.
 */
package app.base2

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.xutils.utils.PermissionHelper

abstract class BaseActivity : AppCompatActivity() {

    /**
     * This single slot is shared by all three request methods and is not cleared after it is
     * invoked, so any later result runs the last stored callback.
     */
    private var permissionCallback: (() -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        // 第一步：变更状态栏为全透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below Lollipop this translucent flag is the only status-bar change kept. On Lollipop
            // and later the next step clears it again, because a status bar color applies only
            // with it off and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // 第二步：清除透明状态栏和透明导航栏标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        // 第三步：让布局延伸到状态栏下方
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // 第四步：将状态栏设为透明色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }

        // 设置全屏幕下键盘不弹起
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // 设置屏幕为竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // On Marshmallow and later this value overwrites the flags set in step three. True keeps
        // fullscreen plus stable layout; false swaps stable layout for LIGHT_STATUS_BAR, which
        // gives dark icons on the transparent bar.
        val isNeedChangeStatusBar = MainApplication.getInstance().debugEnabled
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 6.0 以上：未开启时使用深色状态栏图标
            window.decorView.systemUiVisibility = if (isNeedChangeStatusBar)
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            else
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // The layout must be set before initViews so that subclasses can look up their views, and
        // initData runs last so it can fill views that already exist.
        setContentView(getLayoutId())
        initViews()
        initData()
    }

    abstract fun getLayoutId(): Int
    abstract fun initViews()
    abstract fun initData()


    /**
     * Runs callBack synchronously when the camera permission is held or the API level is below
     * Marshmallow. Otherwise it only starts a system request and returns, leaving the callback to
     * onRequestPermissionsResult.
     */
    fun requestCameraPermission(callBack: () -> Unit) {
        //保存回调，供 onRequestPermissionsResult 使用
        permissionCallback = callBack
        //执行验证方法
        val needCheck: Boolean
        val permission = Manifest.permission.CAMERA
        val sdkInt = Build.VERSION.SDK_INT
        needCheck = if (sdkInt >= Build.VERSION_CODES.M) {
            // 先校验自己的permission是否已经打开
            if (PackageManager.PERMISSION_GRANTED == checkSelfPermission(permission)) {
                // 权限已经打开
                true
            } else {
                // 权限没有打开，需要向用户请求打开
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The request code 10 sent here must match the camera branch of
                    // onRequestPermissionsResult.
                    if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(permission)) {
                        // 弹出框提醒用户需要打开该权限，结果回调为 onRequestPermissionsResult
                        requestPermissions(arrayOf(permission), 10)
                    }
                }
                // False means the permission is not yet granted, so the callback is skipped here
                // even though a request is now pending.
                false
            }
        } else {
            // 6.0 以下安装时已授予权限
            true
        }
        if (needCheck) {
            //执行回调方法
            callBack()
        }
    }


    /**
     * Follows the same flow as requestCameraPermission for WRITE_EXTERNAL_STORAGE, with request
     * code 12 paired to the storage branch below.
     */
    fun requestStoragePermission(callBack: () -> Unit) {
        //保存回调，供 onRequestPermissionsResult 使用
        permissionCallback = callBack
        //执行验证方法
        val needCheck: Boolean
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val sdkInt = Build.VERSION.SDK_INT
        needCheck = if (sdkInt >= Build.VERSION_CODES.M) {
            // 先校验自己的permission是否已经打开
            if (PackageManager.PERMISSION_GRANTED == checkSelfPermission(permission)) {
                // 权限已经打开
                true
            } else {
                // 权限没有打开，需要向用户请求打开
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(permission)) {
                        // 弹出框提醒用户需要打开该权限，结果回调为 onRequestPermissionsResult
                        requestPermissions(arrayOf(permission), 12)
                    }
                }
                false
            }
        } else {
            // 6.0 以下安装时已授予权限
            true
        }
        if (needCheck) {
            //执行回调方法
            callBack()
        }
    }
    fun requestLocationPermission(callBack: () -> Unit) {
        //保存回调，供 onRequestPermissionsResult 使用
        permissionCallback = callBack
        //执行验证方法
        val permission1 = Manifest.permission.ACCESS_COARSE_LOCATION
        val permission2 = Manifest.permission.ACCESS_FINE_LOCATION
        // 两项定位权限都已打开才算通过
        val needCheck = PermissionHelper.instance.checkPermission(this, permission1, null, 11)
                && PermissionHelper.instance.checkPermission(this, permission2, null, 11)
        if (needCheck) {
            //执行回调方法
            callBack()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Codes other than 10, 11 and 12 fall through with no effect, and the Toasts use the
        // application context.
        when (requestCode) {
            // 摄像头
            10 -> {
                // An empty grantResults array counts as not granted.
                var isAllGranted = grantResults.isNotEmpty()
                // The loop stops at the first denial: [GRANTED, DENIED] gives false and shows the
                // Toast, while [GRANTED] gives true and runs the stored callback.
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false
                        break
                    }
                }
                if (isAllGranted) {
                    //如果所有的权限都授予了
                    permissionCallback?.invoke()
                } else {
                    Toast.makeText(MainApplication.getInstance(), "请打开摄像头权限", Toast.LENGTH_SHORT).show()
                }
            }
            // 定位
            11 -> {
                // Unlike the camera and storage branches, an empty grantResults leaves this true,
                // so the PermissionHelper re-check below alone decides whether the callback runs.
                var isAllGranted = true
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false
                        break
                    }
                }
                if (isAllGranted) {
                    //如果所有的权限都授予了
                    if (PermissionHelper.instance.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, null, 11)
                            && PermissionHelper.instance.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, null, 11)) {
                        permissionCallback?.invoke()
                    }
                } else {
                    Toast.makeText(MainApplication.getInstance(), "请打开定位权限", Toast.LENGTH_SHORT).show()
                }
            }
            // 存储
            12 -> {
                var isAllGranted = grantResults.isNotEmpty()
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false
                        break
                    }
                }
                if (isAllGranted) {
                    //如果所有的权限都授予了
                    permissionCallback?.invoke()
                } else {
                    Toast.makeText(MainApplication.getInstance(), "请打开存储权限", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Does nothing when no view has focus, and HIDE_NOT_ALWAYS keeps a keyboard the user opened
     * explicitly from being closed.
     */
    protected fun hideKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let {
            inputManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
