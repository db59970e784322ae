/*
 * Search entry screen that opens with the keyboard up and focus in the edit text. Either the
 * navigation "搜索" button or the keyboard's search action checks the input. Non-blank input starts
 * SearchGoodsActivity with the trimmed text and the categoryId and martId extras, each -1 when
 * absent. Blank input shows a toast asking for search text. The two triggers repeat the same
 * check.
 */
package com.lorveno.zhongjiulian.view.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.layout.MyNavigation;

import app.util.AppResources;
import app.dialog2.DialogHelper;
import app.base.BaseNoDataFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Objects;

public final class SearchActivity extends BaseNoDataFragment {
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    private void applyInputMethodBit(EditText editText) {
        Window window = getWindow();
        // getWindow() can return null before the activity has a window, so this fails early rather
        // than on the next line.
        Objects.requireNonNull(window);
        // STATE_VISIBLE shows the keyboard on entry, and ADJUST_PAN pans the window instead of
        // resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        editText.requestFocus();
    }

    // Looks up views by id once and keeps them for later calls
    public View getView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void initViews() {
        applyInputMethodBit((EditText) getView(R.id.act_search_edt_search));
    }

    @Override
    public void initData() {
        Function0<Unit> onSearch = () -> {
            EditText editText = (EditText) getView(R.id.act_search_edt_search);
            Editable text = editText.getText();
            // isBlank treats whitespace-only text as empty, so "   " gets the toast.
            if (StringsKt.isBlank(text)) {
                DialogHelper.makeToast(DialogHelper.INSTANCE, this, null, "请输入搜索内容", false, null, null, 0, 122);
            } else {
                // The query is trimmed, while both ids are forwarded exactly as received.
                SearchGoodsActivity.start(this,
                        AppResources.getStringTrim((EditText) getView(R.id.act_search_edt_search), "act_search_edt_search"),
                        getIntent().getIntExtra("categoryId", -1),
                        getIntent().getIntExtra("martId", -1));
            }
            return Unit.INSTANCE;
        };
        ((MyNavigation) getView(R.id.act_layout_my_navigation)).setMenuButton("搜索", onSearch);
        ((EditText) getView(R.id.act_search_edt_search)).setOnEditorActionListener((view, actionId, event) -> {
            // Other editor actions, such as done or next, are ignored.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                EditText editText = (EditText) getView(R.id.act_search_edt_search);
                Editable text = editText.getText();
                if (!StringsKt.isBlank(text)) {
                    SearchGoodsActivity.start(this,
                            AppResources.getStringTrim((EditText) getView(R.id.act_search_edt_search), "act_search_edt_search"),
                            getIntent().getIntExtra("categoryId", -1),
                            getIntent().getIntExtra("martId", -1));
                } else {
                    DialogHelper.makeToast(DialogHelper.INSTANCE, this, null, "请输入搜索内容", false, null, null, 0, 122);
                }
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            return false;
        });
    }

    /**
     * ClassificationListActivity calls this with -1 for both ids.
     */
    public static final void start(Activity activity, int categoryId, int martId) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("martId", martId);
        activity.startActivity(intent);
    }
}
