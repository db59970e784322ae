/*
 * Settings screen made of a ListView fed by SettingsAdapter with the items of a SettingsList, plus
 * an exit-button footer. Row taps open other screens by position, while changes to row 4 arrive
 * through the adapter's callback and are saved in SharedPrefs. The exit button asks for
 * confirmation through DialogHelper. The confirm action, a ClearCacheAction, then runs a callback
 * that returns RESULT_OK with flag 0 and finishes this screen.
 */
package com.lorveno.zhongjiulian.view.activity.mine.set;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.dialog2.DialogHelper;
import app.util.SharedPrefs;
import app.view.adapter.CommonAdapter;
import app.base.BaseNoDataFragment;
import app.net.callbacks.ClearCacheAction;
import app.net.callbacks.SettingsList;
import app.adapter.SettingsAdapter;

import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;

/**
 * 设置
 */
public final class SetActivity extends BaseNoDataFragment {


  public final SettingsList settingsItems;

  public final SettingsAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_set;
  }

  @Override
  public void initData() {
    ((ListView) this.findCachedView(R.id.act_set_list_view)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions map as follows: 0 address list, 1 bound accounts, 2 bank card list, 3 login
        // password, 5 pay password, 6 about. Position 4, or any other, falls through without
        // navigating, so tapping the switch row opens nothing.
        if (position == 0) {
          Activity activity = SetActivity.this;
          // The static callback is reset before launch, so the address list starts this visit
          // without one.
          ReceivingGoodsAddressListActivity.addressSelectedCallback = null;
          activity.startActivity(new Intent(activity, ReceivingGoodsAddressListActivity.class));
        } else if (position == 1) {
          BindingAccountActivity.start(SetActivity.this);
        } else if (position == 2) {
          Activity activity = SetActivity.this;
          activity.startActivity(new Intent(activity, BankCardListActivity.class));
        } else if (position == 3) {
          UpdateLoginPasswordActivity.start(SetActivity.this, true,"");
        } else {
          Activity activity;
          if (position == 5) {
            activity = SetActivity.this;
            activity.startActivity(new Intent(activity, UpdatePayPasswordActivity.class));
          } else if (position == 6) {
            activity = SetActivity.this;
            activity.startActivity(new Intent(activity, AboutMeActivity.class));
          }
        }

      }
    });
  }

  @Override
  public void initViews() {
    ((ListView) this.findCachedView(R.id.act_set_list_view)).setAdapter(this.adapter);
    // The adapter is attached first, then filled with the SettingsList items.
    CommonAdapter.setData(this.adapter, this.settingsItems.settingsItems, null, 0, 6, null);
    ListView listView = (ListView)this.findCachedView(R.id.act_set_list_view);
    View footer = this.getLayoutInflater().inflate(R.layout.layout_exit_btn, null);
    View exitButton = footer.findViewById(R.id.layout_exit_btn_exit_login);
    ((MaterialButton)exitButton).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        SetActivity activity = SetActivity.this;
        // Runs only through the dialog's ClearCacheAction, never directly from the button.
        Function0 callBack = new Function0() {
          @Override
          public Object invoke() {
            Activity current = SetActivity.this;
            Intent intent = new Intent();
            intent.putExtra("flag", 0);
            // -1 is Activity.RESULT_OK. The caller receives an Intent whose "flag" extra is 0.
            current.setResult(-1, intent);
            SetActivity.this.finish();
            return Unit.INSTANCE;
          }
        };
        DialogHelper.showMessage(DialogHelper.INSTANCE, activity, null, "确认退出登录", true, null, new ClearCacheAction(callBack), 0, 82);
      }
    });
    // The footer sits below the last settings row, and its button handles its own click.
    listView.addFooterView(footer);
  }


  public SetActivity() {
    SettingsList list = new SettingsList();
    this.settingsItems = list;
    // The callback gets a row position and a new value. Only position 4 acts, casting the value to
    // Boolean and storing true as 1 and false as 0, applied asynchronously.
    adapter = new SettingsAdapter(this, R.layout.list_set_item, new Function2() {
      @Override
      public Object invoke(Object position, Object data) {
        int index = ((Number) position).intValue();
        // item 4 is the payment voice reminder switch
        if (index == 4) {
          int value = ((Boolean) data).booleanValue() ? 1 : 0;
          SharedPrefs.preferences.edit().putInt("shared_set_yuyin_daozhang_tixing", value).apply();
        }

        return Unit.INSTANCE;
      }
    });
  }


  /**
   * Same id-keyed lookup cache as the other screens. A null result is stored but retried on the
   * next call.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
  public HashMap viewCache;

}
