/*
 * showInput replaces any dialog still held in the shared field with a new input_dialog. It sets
 * the title, hint and input type, then wires OK and cancel to listeners. The field keeps the
 * latest dialog after it closes.
 */
package app.dialog2

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import com.lorveno.zhongjiulian.R

/** One-line input dialog: msg is the hint, OK hands the typed text to confirmContent. */
object InputDialog {
    @JvmField
    var dialog: Dialog? = null

    fun showInput(activity: Activity, title: String, msg: String, inputType: Int, confirmContent: (String) -> Unit) {
        // Only an earlier dialog that is still showing is dismissed, so at most one input dialog
        // is up.
        dialog?.let { if (it.isShowing) it.dismiss() }
        val d = Dialog(activity)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(R.layout.input_dialog)
        d.findViewById<TextView>(R.id.input_dialog_tv_title).text = title
        val edit = d.findViewById<EditText>(R.id.input_dialog_tv_content)
        edit.hint = msg
        // Takes android.text.InputType flags, for example InputType.TYPE_CLASS_NUMBER for digits
        // only.
        edit.inputType = inputType
        d.findViewById<TextView>(R.id.input_dialog_tv_ok)
            .setOnClickListener(InputDialogConfirmListener(d, msg, inputType, title, activity, confirmContent))
        d.findViewById<TextView>(R.id.input_dialog_tv_cancel)
            .setOnClickListener(DialogDismissClickListener(msg, inputType, title, activity, confirmContent))
        // Kept so the next call can dismiss it; it is not cleared when the dialog closes.
        dialog = d
        d.show()
    }

    fun showInputDialog(activity: Activity, title: String, msg: String, inputType: Int, confirmContent: (String) -> Unit) =
        showInput(activity, title, msg, inputType, confirmContent)

    /** Java form; the int before the mask has no use here. */
    @JvmStatic
    fun `show$default`(input: InputDialog, activity: Activity, title: String, msg: String, inputType: Int,
                       confirmContent: (String) -> Unit, unused: Int, mask: Int) =
        input.showInput(activity, title, msg, inputType, confirmContent)
}
