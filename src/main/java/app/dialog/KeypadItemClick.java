/*
 * Handles taps on the payment password keypad grid by filling six digit slots in order and
 * reporting the joined PIN once all are set. The shared cursor PayPasswordDialog.inputIndex points
 * at the last filled slot and is -1 when none is filled. Digit keys advance it, the delete key
 * moves it back, and PayPasswordDialog.show resets it. When the last slot fills, the callback
 * receives the string and the dialog is dismissed.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import app.dialog.PayPasswordDialog.TvAndPayPassword;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;

public final class KeypadItemClick implements AdapterView.OnItemClickListener {
    public final ArrayList<TvAndPayPassword>      datas;
    public final Function1<? super String, Unit> callBack;

    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long p) {
        // key 9 is blank, key 11 deletes the last entered digit
        switch (index) {
            case 9:
                break;
            case 11:
                // The guard keeps deletion from going below slot 0. With nothing entered, the key
                // does nothing.
                if (PayPasswordDialog.inputIndex > -1) {
                    datas.get(PayPasswordDialog.inputIndex).tv.setText("");
                    datas.get(PayPasswordDialog.inputIndex).value = "";
                    PayPasswordDialog.inputIndex--;
                }
                break;
            default:

                // Pre-increment moves the cursor to the next empty slot before writing. The digit
                // comes from mAry at the tapped grid position, so position 10 gives "0". The slot
                // shows a dot instead of the digit.
                datas.get(++PayPasswordDialog.inputIndex).value = PayPasswordDialog.mAry.get(index);
                datas.get(PayPasswordDialog.inputIndex).tv.setText("·");
                final ArrayList<?> list = datas;
                boolean valx;
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    valx = true;
                    for (Object element : list) {
                        TvAndPayPassword it = (TvAndPayPassword) element;
                        if (StringsKt.isBlank(it.value)) {
                            valx = false;
                            break;
                        }
                    }
                } else valx = true;
                // This is true only when no slot is blank, that is, after the sixth digit. For
                // example, taps 1, 2, 3, 4, 5, 6 send "123456".
                if (valx) {
                    StringBuffer strBuf = new StringBuffer();

                    for (Object element : datas) {
                        TvAndPayPassword item = (TvAndPayPassword) element;
                        strBuf.append(item.value);
                    }
                    callBack.invoke(strBuf.toString());
                    PayPasswordDialog.instance.dismiss();
                }
        }
    }

    public KeypadItemClick(ArrayList<TvAndPayPassword> datas, final Activity activity, Function1<? super String, Unit> callBack) {
        this.datas = datas;
        this.callBack = callBack;
    }
}
