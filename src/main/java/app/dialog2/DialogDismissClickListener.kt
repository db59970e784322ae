/*
 * Closes the shared dialog held in InputDialog.dialog. It hides the soft keyboard using the
 * content field's window token, dismisses the dialog if it is showing, and then clears the shared
 * reference.
 */
package app.dialog2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.lorveno.zhongjiulian.R
import app.dialog2.InputDialog

class DialogDismissClickListener(message: String, type: Int, title: String, val activity: Activity, val callback: (String) -> Unit) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        // 隐藏软键盘
        var imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // This runs before dismiss, while the dialog and its content field still exist.
        imm.hideSoftInputFromWindow(InputDialog.dialog!!.findViewById<EditText>(R.id.input_dialog_tv_content).windowToken, 2)


        if (InputDialog.dialog != null && InputDialog.dialog!!.isShowing()) {
            InputDialog.dialog!!.dismiss()
        }
        InputDialog.dialog = null

    }
}
