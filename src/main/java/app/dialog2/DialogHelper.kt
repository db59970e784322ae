/*
 * Every Kotlin entry funnels into showMessageDialog. It dismisses the dialog held in the shared
 * field, inflates dialog_message, fills it, and stores the new dialog there, so only the latest
 * message dialog stays shown. The static Java forms all forward to show, which turns mask bits
 * into defaults before calling showMessageDialog. Back can't cancel the dialog; its two buttons
 * carry CallbackDialogClickListener instances, and OK's listener carries the caller's callback.
 */
package app.dialog2

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.TextView
import com.lorveno.zhongjiulian.R
import unnamed.CallbackDialogClickListener

/**
 * The one message dialog: optional title, the content, OK and an optional cancel. OK runs the
 * callback. Kotlin calls it with named arguments; Java calls the static 9-argument forms
 * `(helper, activity, title, content, showCancel, confirmText, ok, confirmTextColor, mask)`,
 * where a set bit i of the mask means value parameter i takes its default.
 */
object DialogHelper {
    @JvmField
    val instance: DialogHelper = this

    /**
     * Shared by every entry point and replaced on each call. It keeps pointing at the last dialog
     * after that dialog closes; the next call dismisses it only if it is still showing.
     */
    @JvmField
    var dialog: Dialog? = null

    fun showMessageDialog(
        activity: Activity,
        title: String? = null,
        content: String = "",
        showCancel: Boolean = false,
        confirmText: String? = null,
        ok: (() -> Unit)? = null,
        confirmTextColor: Boolean = false
    ) {
        // The isShowing check skips a reference left from an earlier dialog that is already
        // closed.
        dialog?.let { if (it.isShowing) it.dismiss() }
        val d = Dialog(activity)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(R.layout.dialog_message)
        val tvTitle = d.findViewById<TextView>(R.id.dialog_message_tv_title)
        // A null title hides the title row entirely, while an empty string still shows an empty
        // row.
        if (title == null) tvTitle.visibility = View.GONE else tvTitle.text = title
        d.findViewById<TextView>(R.id.dialog_message_tv_content).text = content
        val tvCancel = d.findViewById<TextView>(R.id.dialog_message_tv_cancel)
        tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        // Cancel's listener gets null where OK's passes ok, so none of the caller's code runs from
        // it. The listener is set even when the button is hidden.
        tvCancel.setOnClickListener(CallbackDialogClickListener(1, null, null, null, null, true))
        val tvOk = d.findViewById<TextView>(R.id.dialog_message_tv_ok)
        // Without confirmText, the OK label keeps the text from the layout.
        if (confirmText != null) tvOk.text = confirmText
        // main_color is applied only when asked for; otherwise the layout's text color stays.
        // getColor with a theme argument needs API 23.
        if (confirmTextColor) tvOk.setTextColor(activity.resources.getColor(R.color.main_color, null))
        tvOk.setOnClickListener(CallbackDialogClickListener(0, null, null, ok, null, true))
        // Back and outside taps can't close it; it stays until code dismisses it, for example the
        // next call here.
        d.setCancelable(false)
        // Stored before show, so the next call can find and dismiss it.
        dialog = d
        d.show()
    }

    /**
     * Same as showMessageDialog with the default confirm label and color; onConfirm becomes the OK
     * callback.
     */
    fun show(activity: Activity, title: String? = null, content: String = "", showCancel: Boolean = false, onConfirm: (() -> Unit)? = null) =
        showMessageDialog(activity, title, content, showCancel, null, onConfirm)

    /**
     * content wins over message, and sureCallback wins over ok; if content and message are both
     * null, the text is empty. Example: content = null with message = "x" shows "x".
     */
    fun showDialog(
        activity: Activity,
        title: String? = null,
        content: String? = null,
        showCancel: Boolean = false,
        sureCallback: (() -> Unit)? = null,
        confirmTextColor: Boolean = false,
        message: String? = null,
        ok: (() -> Unit)? = null
    ) = showMessageDialog(activity, title, content ?: message ?: "", showCancel, null, sureCallback ?: ok, confirmTextColor)

    /**
     * Like show, but title, content and showCancel have no defaults here.
     */
    fun showDialog2(activity: Activity, title: String?, content: String, showCancel: Boolean, btnConfirm: (() -> Unit)? = null) =
        showMessageDialog(activity, title, content, showCancel, null, btnConfirm)

    /**
     * Shows no title, no cancel button and the default OK label; msg wins over message.
     */
    fun showMessage(activity: Activity, msg: String? = null, message: String? = null) =
        showMessageDialog(activity, content = msg ?: message ?: "")

    fun showTip(activity: Activity, content: String) = showMessageDialog(activity, content = content)

    /**
     * Turns the Java mask into Kotlin defaults: bit 2 is title, 4 content, 8 showCancel, 16
     * confirmText, 32 ok and 64 confirmTextColor; bit 1 is not read. Example: mask 34 (2+32) shows
     * no title and runs nothing on OK, whatever title and ok hold. A null content becomes empty
     * even without bit 4. Any non-zero confirmTextColor means true.
     */
    @JvmStatic
    fun show(helper: DialogHelper, activity: Activity, title: String?, content: String?, showCancel: Boolean,
             confirmText: String?, ok: (() -> Unit)?, confirmTextColor: Int, mask: Int) =
        helper.showMessageDialog(
            activity,
            if (mask and 2 != 0) null else title,
            if (mask and 4 != 0) "" else content ?: "",
            if (mask and 8 != 0) false else showCancel,
            if (mask and 16 != 0) null else confirmText,
            if (mask and 32 != 0) null else ok,
            if (mask and 64 != 0) false else confirmTextColor != 0
        )

    /**
     * This and every named Java form below pass their nine arguments to show unchanged, so each
     * one reads the mask the same way.
     */
    @JvmStatic
    fun `show$default`(helper: DialogHelper, activity: Activity, title: String?, content: String?, showCancel: Boolean,
                       confirmText: String?, ok: (() -> Unit)?, confirmTextColor: Int, mask: Int) =
        show(helper, activity, title, content, showCancel, confirmText, ok, confirmTextColor, mask)

    @JvmStatic
    fun showMessage(helper: DialogHelper, activity: Activity, title: String?, content: String?, showCancel: Boolean,
                    confirmText: String?, ok: (() -> Unit)?, confirmTextColor: Int, mask: Int) =
        show(helper, activity, title, content, showCancel, confirmText, ok, confirmTextColor, mask)

    @JvmStatic
    fun `showMessage$default`(helper: DialogHelper, activity: Activity, title: String?, content: String?, showCancel: Boolean,
                              confirmText: String?, ok: (() -> Unit)?, confirmTextColor: Int, mask: Int) =
        show(helper, activity, title, content, showCancel, confirmText, ok, confirmTextColor, mask)

    @JvmStatic
    fun showDialog(helper: DialogHelper, activity: Activity, title: String?, content: String?, showCancel: Boolean,
                   confirmText: String?, ok: (() -> Unit)?, confirmTextColor: Int, mask: Int) =
        show(helper, activity, title, content, showCancel, confirmText, ok, confirmTextColor, mask)

    @JvmStatic
    fun `showDialog$default`(helper: DialogHelper, activity: Activity, title: String?, content: String?, showCancel: Boolean,
                             confirmText: String?, ok: (() -> Unit)?, confirmTextColor: Int, mask: Int) =
        show(helper, activity, title, content, showCancel, confirmText, ok, confirmTextColor, mask)

    @JvmStatic
    fun `showTip$default`(helper: DialogHelper, activity: Activity, title: String?, content: String?, showCancel: Boolean,
                          confirmText: String?, ok: (() -> Unit)?, confirmTextColor: Int, mask: Int) =
        show(helper, activity, title, content, showCancel, confirmText, ok, confirmTextColor, mask)

    /**
     * Opens the same message dialog as show; no toast is made here.
     */
    @JvmStatic
    fun showToast(helper: DialogHelper, activity: Activity, title: String?, content: String?, showCancel: Boolean,
                  confirmText: String?, ok: (() -> Unit)?, confirmTextColor: Int, mask: Int) =
        show(helper, activity, title, content, showCancel, confirmText, ok, confirmTextColor, mask)

    @JvmStatic
    fun `showToast$default`(helper: DialogHelper, activity: Activity, title: String?, content: String?, showCancel: Boolean,
                            confirmText: String?, ok: (() -> Unit)?, confirmTextColor: Int, mask: Int) =
        show(helper, activity, title, content, showCancel, confirmText, ok, confirmTextColor, mask)

    @JvmStatic
    fun makeToast(helper: DialogHelper, activity: Activity, title: String?, content: String?, showCancel: Boolean,
                  confirmText: String?, ok: (() -> Unit)?, confirmTextColor: Int, mask: Int) =
        show(helper, activity, title, content, showCancel, confirmText, ok, confirmTextColor, mask)
}
