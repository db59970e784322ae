/*
 * Form for binding a bank card, with four labeled fields for holder name, card number, bank and
 * bank address, each filled in by setupField. When the intent carries a BankCardData under
 * "bankCardData", the fields are prefilled from it. On save the fields are checked in order, and
 * the first blank one shows a prompt dialog. When all four are filled, their text is posted to
 * user/bank/bind through ApiRequest with the repository holder. The reply message is then shown in
 * a dialog whose action is a CloseWithResult for this screen.
 */
package com.lorveno.zhongjiulian.view.activity.mine.set;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog2.DialogHelper;
import app.base.BaseNoDataFragment;
import app.net.callbacks.AlertCallback;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.ShopStateHolder;
import app.mine.binding.CloseWithResult;
import app.mine.binding.ResultAction;

import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.BankCardData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

/**
 * 添加银行卡 修改银行卡
 */
public final class BankCardAddOrUpdateActivity extends BaseNoDataFragment {
  /**
   * One holder per screen instance, passed as the first argument of the bind request.
   */
  public final ShopStateHolder repository = new ShopStateHolder();

  @Override
  public int getLayoutId() {
    return R.layout.activity_bank_card_add_or_update;
  }

  @Override
  public void initViews() {
    // Fields are first set up empty. Type 1 and 2 are Android InputType TYPE_CLASS_TEXT and
    // TYPE_CLASS_NUMBER, so only the card number field gets a numeric keyboard.
    View named =
      findCachedView(R.id.act_bank_cart_add_or_update_layout_name);
    this.setupField(
      named, "用    户    名", "请输入姓名", "", 1);

    View cardNumber =
      findCachedView(R.id.act_bank_cart_add_or_update_layout_cart_number);
    this.setupField(
      cardNumber, "银 行 卡 号", "请输入卡号", "", 2);

    View bankName = findCachedView(R.id.act_bank_cart_add_or_update_layout_bank);
    this.setupField(
      bankName, "开    户    行", "请输入开户行", "", 1);

    View addressLayout =
      findCachedView(R.id.act_bank_cart_add_or_update_layout_address);
    this.setupField(
      addressLayout, "开户行地址", "请输入详细地址", "", 1);

    // When editing, each field is set up a second time with the stored value. setupField writes
    // text only when it is not blank, so a blank stored value leaves that field empty.
    if (getIntent().getSerializableExtra("bankCardData")!= null ) {

      BankCardData bankCardData = (BankCardData) getIntent().getSerializableExtra("bankCardData");
      named = findCachedView(R.id.act_bank_cart_add_or_update_layout_name);
      this.setupField(named, "用    户    名", "请输入姓名", bankCardData.getBankUserName(), 1);


      cardNumber = findCachedView(R.id.act_bank_cart_add_or_update_layout_cart_number);
      this.setupField(cardNumber, "银 行 卡 号", "请输入卡号", bankCardData.getBankAccount(), 2);


      bankName = findCachedView(R.id.act_bank_cart_add_or_update_layout_bank);
      this.setupField(bankName, "开    户    行", "请输入开户行", bankCardData.getBankName(), 1);


      addressLayout = findCachedView(R.id.act_bank_cart_add_or_update_layout_address);
      this.setupField(addressLayout, "开户行地址", "请输入详细地址", bankCardData.getBankAddress(), 1);
    }
  }

  @Override
  public void initData() {
    ((MaterialButton) findCachedView(R.id.act_bank_card_add_or_update_btn_save)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Each field layout holds its EditText under layout_edt_edt_content. The checks stop at
        // the first blank field: with a filled name and an empty card number, only the card number
        // prompt appears. isBlank treats input made only of spaces as empty.
        View field = findCachedView(R.id.act_bank_cart_add_or_update_layout_name).findViewById(R.id.layout_edt_edt_content);
        Editable text = ((EditText) field).getText();
        if (StringsKt.isBlank(text)) {
          DialogHelper.showMessage(DialogHelper.INSTANCE, BankCardAddOrUpdateActivity.this, null, "请输入姓名", false, null, null, 0, 122);
        } else {
          field = findCachedView(R.id.act_bank_cart_add_or_update_layout_cart_number).findViewById(R.id.layout_edt_edt_content);
          text = ((EditText) field).getText();
          if (StringsKt.isBlank(text)) {
            DialogHelper.showMessage(DialogHelper.INSTANCE, BankCardAddOrUpdateActivity.this, null, "请输入卡号", false, null, null, 0, 122);
          } else {
            field = findCachedView(R.id.act_bank_cart_add_or_update_layout_bank).findViewById(R.id.layout_edt_edt_content);
            text = ((EditText) field).getText();
            if (StringsKt.isBlank(text)) {
              DialogHelper.showMessage(DialogHelper.INSTANCE, BankCardAddOrUpdateActivity.this, null, "请输入开户行", false, null, null, 0, 122);
            } else {
              field = findCachedView(R.id.act_bank_cart_add_or_update_layout_address).findViewById(R.id.layout_edt_edt_content);
              text = ((EditText) field).getText();
              if (StringsKt.isBlank(text)) {
                DialogHelper.showMessage(DialogHelper.INSTANCE, BankCardAddOrUpdateActivity.this, null, "请输入开户行地址", false, null, null, 0, 122);
              } else {
                // Values are read again after validation and sent untrimmed, exactly as typed.
                ShopStateHolder holder = repository;
                BankCardAddOrUpdateActivity activity = BankCardAddOrUpdateActivity.this;
                field = findCachedView(R.id.act_bank_cart_add_or_update_layout_name).findViewById(R.id.layout_edt_edt_content);
                String userName = ((EditText) field).getText().toString();
                field = findCachedView(R.id.act_bank_cart_add_or_update_layout_cart_number).findViewById(R.id.layout_edt_edt_content);
                String account = ((EditText) field).getText().toString();
                field = findCachedView(R.id.act_bank_cart_add_or_update_layout_bank).findViewById(R.id.layout_edt_edt_content);
                String bank = ((EditText) field).getText().toString();
                field = findCachedView(R.id.act_bank_cart_add_or_update_layout_address).findViewById(R.id.layout_edt_edt_content);
                String address = ((EditText) field).getText().toString();
                // Takes its argument as the String message and shows it with a CloseWithResult
                // action for this screen, then returns Unit as Kotlin's Function1 requires.
                Function1 callBack = new Function1() {
                  @Override
                  public Object invoke(Object p1) {
                    String msg = (String) p1;
                    DialogHelper.showMessage(DialogHelper.INSTANCE, BankCardAddOrUpdateActivity.this, null, msg, false, null, new CloseWithResult(new ResultAction.Holder(BankCardAddOrUpdateActivity.this)), 0, 90);
                    return Unit.INSTANCE;
                  }
                };
                // The bank field's text is put under both bankShortName and bankName.
                HashMap map = new HashMap<>();
                map.put("bankUserName", userName);
                map.put("bankShortName", bank);
                map.put("bankAccount", account);
                map.put("bankName", bank);
                map.put("bankAddress", address);
                // Sent as a POST with the map as parameters, and with the message handler wrapped
                // in an AlertCallback.
                ApiRequest.request(holder, activity, "user/bank/bind", map, HttpMethod.POST, new AlertCallback(callBack), null, null, null, null,
                  false, 0, false, null, 8160, null);
              }
            }
          }
        }
      }
    });


  }


  /**
   * Same id-keyed lookup cache as the other screens. The map is created on first use, and a null
   * lookup result is retried on the next call.
   */
  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  /**
   * Fills one reusable field layout. It sets the title and hint, writes textStr only when it is
   * not blank, and applies type as the input type unless type is -1. It also hides the layout's
   * side button, which no field here uses.
   */
  public final void setupField(View layout, String title, String hint, String textStr, int type) {
    View titleView = layout.findViewById(R.id.layout_edt_tv_title);
    ((TextView)titleView).setText(title);
    EditText content = (EditText) layout.findViewById(R.id.layout_edt_edt_content);
    content.setHint(hint);
    if (!StringsKt.isBlank(textStr)) {
      content.setText(textStr);
    }
    if (type != -1) {
      content.setInputType(type);
    }

    View btnView = layout.findViewById(R.id.layout_edt_tv_btn);
    ((TextView)btnView).setVisibility(View.GONE);
  }
  public HashMap viewCache;

}
