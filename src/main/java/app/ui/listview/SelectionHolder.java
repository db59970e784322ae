/*
 * Static fields shared across classes; DistrictSnapListener writes selectedValue whenever its list
 * settles.
 */
package app.ui.listview;

import android.app.Dialog;

/**
 * 用于保存对话框引用和选中的小时值
 */
public final class SelectionHolder {
    
    public static int selectedValue = 0;
    public static int selectedPosition;
    public static Dialog dialog = null;
    
    public static final SelectionHolder INSTANCE = new SelectionHolder();
}
