/*
 * Handles the confirm button of the input dialog by reading the text from the passed dialog's
 * content field. Only non-blank text is handed to the callback, after which the soft keyboard is
 * hidden and the shared InputDialog.dialog is dismissed and cleared. Blank input leaves the dialog
 * open and reports nothing.
 */
package app.dialog2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.lorveno.zhongjiulian.R
import app.dialog2.InputDialog

class InputDialogConfirmListener(
    val dialog: Dialog,
    message: String,
    type: Int,
    title: String,
    val activity: Activity,
    val callback: (String) -> Unit
) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        val contentEditText = dialog.findViewById<EditText>(R.id.input_dialog_tv_content)
        val contentText = contentEditText.text.toString()

        // isBlank treats whitespace-only input such as "  " as empty, so that input is neither
        // reported nor closes the dialog.
        if(!contentText.isBlank()) {
            /**
             * 通知调用者 用户输入的内容
             */
            callback(contentText)

            // 隐藏软键盘
            var imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(InputDialog.dialog!!.findViewById<EditText>(R.id.input_dialog_tv_content).windowToken, 2)


            if (InputDialog.dialog != null && InputDialog.dialog!!.isShowing()) {
                InputDialog.dialog!!.dismiss()
            }
            InputDialog.dialog = null
        }
    }
}
