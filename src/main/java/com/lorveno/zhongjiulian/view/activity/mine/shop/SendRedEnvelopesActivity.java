/*
 * Screen where a merchant fills in a red-envelope request and submits it. Each input writes
 * straight into the shared `request.redEnvelopesData`: the price and count fields, the grant-type
 * toggle, and pickers for date and time, receiver sex, age range and address. `updateTotalPrice`
 * recomputes the shown total and stored amount whenever price, count or grant type changes. The
 * send button checks that the price, count and date fields are not blank, fills in a default title
 * and wishes, and POSTs the data. A string from the response then opens a pay dialog for the
 * amount plus 5%.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshListView;
import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.SendRedEnvelopesData;
import com.lorveno.zhongjiulian.view.layout.MyNavigation;

import app.base.BaseNoDataFragment;
import app.city.AddressDialog;
import app.dialog.PayDialog;
import app.dialog.SexDialog;
import app.dialog2.DialogHelper;
import app.util.AppResources;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.PassDataCallback;
import app.net.callbacks.RedEnvelopeHolder;
import app.picker.ChoiceListAdapter;
import app.picker.ColumnSetter;
import app.picker.FirstVisibleUpdater;
import app.picker.IndexSetter;
import app.picker.PickerState;
import app.picker.RowSetter;
import app.picker.ScrollStopListener;
import app.service.MiscUtilsKt;
import app.shop.activity.callback.DateSelectCallback;
import app.shop.activity.callback.ListHolder;
import app.shop.activity.callback.RedEnvelopeParent;
import app.shop.activity.callback.RedEnvelopeSendDispatcher;
import app.ui.listview.DateChoiceAdapter;
import app.ui.listview.DatePickerUtil;
import app.ui.listview.DistrictSnapListener;
import app.ui.listview.HourScrollCallback;
import app.ui.listview.MinuteScrollCallback;
import app.ui.listview.MinuteScrollPositionListener;
import app.ui.listview.MinuteSnapListener;
import app.ui.listview.ScrollPositionListener;
import app.ui.listview.SelectionHolder;
import app.util.ScreenUtils;
import app.view.adapter.CommonAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import unnamed.DialogDismissClickListener;
import unnamed.DialogDismissListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.xutils.common.util.DensityUtil;
import org.xutils.http.HttpMethod;

/**
 * 商家发布红包页面
 */
public final class SendRedEnvelopesActivity extends BaseNoDataFragment {
    /**
     * Last computed total. Only `updateTotalPrice` writes it, and only when both price and count
     * parse; it is also the figure shown after "¥".
     */
    public float totalPrice;
    /**
     * Lazily created map from view id to view, used by `findViewCached` so each id is looked up
     * once.
     */
    public HashMap viewCache;
    /**
     * Single request holder for the screen. Every picker and field writes into its
     * `redEnvelopesData`, which is also the body of the POST on send.
     */
    public final RedEnvelopeHolder request = new RedEnvelopeHolder();

    /**
     * Static helper called by both text watchers and by the grant-type toggle. With grant type 1
     * the price is the total; otherwise it is price × count. For example, price "2.5" and count
     * "4" give 2.5 under type 1 and 10.0 under type 2, shown as "¥2.5" or "¥10.0". If either field
     * does not parse, only the label is reset to "¥0.00"; `totalPrice`, `amount` and
     * `redpackCount` keep their previous values.
     */
    public static final void updateTotalPrice(final SendRedEnvelopesActivity sendRedEnvelopesActivity) {
        String price = AppResources.textOf((EditText) sendRedEnvelopesActivity.findViewCached(R.id.act_send_red_envelopes_edt_price),
                "act_send_red_envelopes_edt_price");
        if (MiscUtilsKt.parseFloatOrNull(price) != null) {
            String count = AppResources.textOf((EditText) sendRedEnvelopesActivity.findViewCached(R.id.act_send_red_envelopes_edt_number),
                    "act_send_red_envelopes_edt_number");
            if (StringsKt.toIntOrNull(count) != null) {
                // The count is stored even though it does not change the total under grant type 1.
                sendRedEnvelopesActivity.request.redEnvelopesData.setRedpackCount(Integer.parseInt(count));
                float v3 = sendRedEnvelopesActivity.request.redEnvelopesData.getGrantType() == 1 ? Float.parseFloat(price) : Float.parseFloat(price) * Float.parseFloat(count);
                sendRedEnvelopesActivity.totalPrice = v3;
                sendRedEnvelopesActivity.request.redEnvelopesData.setAmount(v3);
                TextView textView = (TextView) sendRedEnvelopesActivity.findViewCached(R.id.act_send_red_envelopes_tv_all_price);
                textView.setText("¥" + sendRedEnvelopesActivity.totalPrice);
                return;
            }
        }
        // Reached when the price or the count fails to parse, including an empty field.
        TextView textView = (TextView) sendRedEnvelopesActivity.findViewCached(R.id.act_send_red_envelopes_tv_all_price);
        textView.setText("¥0.00");
    }

    /**
     * Defaults match the first branch of the type toggle, which flips the grant type between 1 and
     * 2.
     */
    @Override
    public void initViews() {
        request.redEnvelopesData.setGrantType(1);
        request.redEnvelopesData.setRedpackType(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_red_envelopes;
    }

    /**
     * Wires every control on the screen. Each `findViewCached` result is cast directly, so the ids
     * must exist in `activity_send_red_envelopes`.
     */
    @Override
    public void initData() {
        // Menu action that forwards this screen's `martId` (default 0), `title` and `logo` extras
        // to `RedPackageSendListActivity`, with a missing string replaced by "".
        final class OpenRecordListAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Assigning `this` to `Activity` means this class is an Activity subclass, so
                // `getIntent` and `startActivity` are its own.
                Activity activity = SendRedEnvelopesActivity.this;
                int martId = activity.getIntent().getIntExtra("martId", 0);
                String s = SendRedEnvelopesActivity.this.getIntent().getStringExtra("title");
                if (s == null) {
                    s = "";
                }
                String s2 = SendRedEnvelopesActivity.this.getIntent().getStringExtra("logo");
                if (s2 == null) {
                    s2 = "";
                }
                final Intent intent = new Intent(activity, RedPackageSendListActivity.class);
                intent.putExtra("martId", martId);
                intent.putExtra("title", s);
                intent.putExtra("logo", s2);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }

            /**
             * `super(0)` passes the function's arity to Kotlin's `Lambda` base; the other local
             * action classes pass 1, 2, 3 or 6 in the same way.
             */
            public OpenRecordListAction() {
                super(0);
            }
        }

        ((MyNavigation) findViewCached(R.id.act_layout_my_navigation)).setMenuButton("\u7ea2\u5305\u8bb0\u5f55",
                new OpenRecordListAction());

        // Every edit of the price recomputes the total at once, so the label never lags behind the
        // field.
        final EditText edt_price = (EditText) findViewCached(R.id.act_send_red_envelopes_edt_price);
        edt_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                updateTotalPrice(SendRedEnvelopesActivity.this);
            }

            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            }
        });

        // Count edits also recompute, because the total uses the count under grant type 2 and the
        // count is stored in the request.
        final EditText textView = (EditText) findViewCached(R.id.act_send_red_envelopes_edt_number);
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                updateTotalPrice(SendRedEnvelopesActivity.this);
            }

            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            }
        });

        ((TextView) findViewCached(R.id.act_send_red_envelopes_tv_type_change)).setOnClickListener(new View.OnClickListener() {
            // Flips the grant type: 1 becomes 2, and any other value becomes 1. It rewrites the
            // price title, the description line and the toggle's own label, then recomputes the
            // total because the formula depends on the grant type.
            @Override
            public final void onClick(final View view) {
                TextView textView;
                String text;
                if (SendRedEnvelopesActivity.this.request.redEnvelopesData.getGrantType() == 1) {
                    SendRedEnvelopesActivity.this.request.redEnvelopesData.setGrantType(2);
                    final TextView textView2 = (TextView) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_tv_price_title);
                    textView2.setText("\u5355\u4e2a\u7ea2\u5305\u91d1\u989d");
                    final TextView textView3 = (TextView) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_tv_title);
                    textView3.setText("\u6d88\u8d39\u8005\u6536\u5230\u56fa\u5b9a\u91d1\u989d\uff0c");
                    textView = (TextView) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_tv_type_change);
                    text = "\u6539\u4e3a\u968f\u673a\u7ea2\u5305";
                } else {
                    SendRedEnvelopesActivity.this.request.redEnvelopesData.setGrantType(1);
                    final TextView textView4 = (TextView) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_tv_price_title);
                    textView4.setText("\u603b\u91d1\u989d");
                    final TextView textView5 = (TextView) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_tv_title);
                    textView5.setText("\u6d88\u8d39\u8005\u6536\u5230\u968f\u673a\u91d1\u989d\uff0c");
                    textView = (TextView) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_tv_type_change);
                    text = "\u6539\u4e3a\u56fa\u5b9a\u7ea2\u5305";
                }
                textView.setText(text);
                updateTotalPrice(SendRedEnvelopesActivity.this);
            }
        });

        ((TextView) findViewCached(R.id.act_send_red_envelopes_tv_date)).setOnClickListener(new View.OnClickListener() {
            // Opens a date picker bounded by the current and next year, preselecting today. A
            // valid pick then opens a separate hour/minute dialog.
            @Override
            public final void onClick(final View view) {
                final Calendar instance = Calendar.getInstance();
                // "Now" is fixed at click time. It is the lower bound for the picked date and is
                // also handed to `DatePickHolder`.
                final long timeInMillis = instance.getTimeInMillis();

                final class DateSelectAction extends Lambda implements Function3 {
                    @Override
                    public Object invoke(final Object o, final Object o2, final Object o3) {
                        final String s = (String) o;
                        final String s2 = (String) o2;
                        final String s3 = (String) o3;
                        // The picker reports a 1-based month (it is given `MONTH + 1` below),
                        // while `Calendar` months are zero-based. `set(year, month, day)` leaves
                        // the time-of-day fields untouched, so picking today gives exactly
                        // `timeInMillis` and passes the check, while yesterday is rejected.
                        instance.set(Integer.parseInt(s), Integer.parseInt(s2) - 1, Integer.parseInt(s3));
                        if (instance.getTimeInMillis() < timeInMillis) {
                            DialogHelper.showMessage(DialogHelper.instance, SendRedEnvelopesActivity.this, null,
                                    "\u9009\u62e9\u65e5\u671f\u4e0d\u80fd\u662f\u8fc7\u53bb\u65e5\u671f", false, null, null, 0, 122);
                        } else {
                            final SendRedEnvelopesActivity sendRedEnvelopesActivity = SendRedEnvelopesActivity.this;
                            // Because only the date fields were changed, these are the current
                            // hour and minute, used to preselect the time lists.
                            final int value = instance.get(Calendar.HOUR_OF_DAY);
                            final int value2 = instance.get(Calendar.MINUTE);
                            // One callback object carries the calendar, the start time, the
                            // activity and the picked strings. Both dialog buttons receive it.
                            final DateSelectCallback dateSelectCallback = new DateSelectCallback(new ListHolder.DatePickHolder(instance, timeInMillis, SendRedEnvelopesActivity.this), s, s2, s3);
                            // `SelectionHolder.dialog` is static and shared, so any earlier time
                            // dialog is dismissed before the field is replaced. At most one such
                            // dialog is on screen.
                            if (SelectionHolder.dialog != null) {
                                final Dialog dialog = SelectionHolder.dialog;
                                if (dialog.isShowing()) {
                                    final Dialog dialog2 = SelectionHolder.dialog;
                                    dialog2.dismiss();
                                }
                            }
                            // Built as not cancelable, so it closes only through its two buttons.
                            SelectionHolder.dialog = new Dialog(sendRedEnvelopesActivity, R.style.bantongming_background_dialog);
                            final Dialog dialog4 = SelectionHolder.dialog;
                            dialog4.setContentView(R.layout.dialog_time);
                            final Dialog dialog5 = SelectionHolder.dialog;
                            dialog5.setCancelable(false);
                            final Dialog dialog6 = SelectionHolder.dialog;
                            final Window window = dialog6.getWindow();
                            final WindowManager.LayoutParams attributes = window.getAttributes();
                            // The dialog width is the screen width minus 60dp; for example, 1080
                            // px at density 3 gives 1080 − 180 = 900 px.
                            attributes.width = DensityUtil.getScreenWidth() - DensityUtil.dip2px(60.0f);
                            final Dialog dialog7 = SelectionHolder.dialog;
                            final Window window2 = dialog7.getWindow();
                            window2.setAttributes(attributes);
                            final Dialog dialog8 = SelectionHolder.dialog;
                            final Window window3 = dialog8.getWindow();
                            window3.setWindowAnimations(R.style.dialog_center_animation);
                            final Dialog dialog9 = SelectionHolder.dialog;
                            final Window window4 = dialog9.getWindow();
                            // 17 is `Gravity.CENTER`.
                            window4.setGravity(17);
                            if (SelectionHolder.dialog != null) {
                                final Dialog dialog10 = SelectionHolder.dialog;
                                if (!dialog10.isShowing()) {
                                    final DateChoiceAdapter listAdapterXiaoShi = new DateChoiceAdapter(sendRedEnvelopesActivity,
                                            R.layout.list_date_choice_item);
                                    final Dialog dialog11 = SelectionHolder.dialog;
                                    final BaseRefreshListView listViewXiaoShi = (BaseRefreshListView) dialog11.findViewById(
                                            R.id.dialogShiJianListViewXiaoShi);
                                    listViewXiaoShi.setAdapter(listAdapterXiaoShi);
                                    final ArrayList<String> listXiaoShi = new ArrayList<String>();
                                    listXiaoShi.clear();

                                    // Adds the hours 0 to 23 without padding. After the blank rows
                                    // are added the list holds 28 entries, and hour h sits at
                                    // index h + 2.
                                    for (int index = 0; index < 24; ++index) {
                                        listXiaoShi.add(String.valueOf(index));
                                    }

                                    // two blank rows above and below so the first and last values can sit in the middle
                                    listXiaoShi.add(0, "");
                                    listXiaoShi.add(0, "");
                                    listXiaoShi.add("");
                                    listXiaoShi.add("");
                                    CommonAdapter.setData(listAdapterXiaoShi, listXiaoShi, null, 0, 6, null);
                                    // `refInt` is shared by the scroll callback and the snap
                                    // listener, and `refInt2` by the snap listener and the
                                    // position listener. Each column gets its own fresh pair.
                                    final Ref.IntRef refInt = new Ref.IntRef();
                                    refInt.element = 0;
                                    listViewXiaoShi.setScrollCallBack(new HourScrollCallback(refInt));
                                    final Ref.IntRef refInt2 = new Ref.IntRef();
                                    refInt2.element = 0;
                                    listViewXiaoShi.setScrollListeners(new DistrictSnapListener(refInt2, refInt, listViewXiaoShi, listXiaoShi),
                                            new ScrollPositionListener(refInt2));
                                    // The default is entry 2, the first real hour, "0".
                                    SelectionHolder.selectedValue = Integer
                                            .parseInt(listXiaoShi.get(2));
                                    if (value >= 0) {
                                        // Scrolls row `value` to the top; the hour's own entry is
                                        // two rows further down at index `value + 2`. For example,
                                        // 14 selects row 14 and stores the parse of entry 16,
                                        // which is 14.
                                        listViewXiaoShi.setSelection(value);
                                        SelectionHolder.selectedValue = Integer
                                                .parseInt(listXiaoShi.get(value + 2));
                                    } else {
                                        SelectionHolder.selectedValue = Integer
                                                .parseInt(listXiaoShi.get(value + 3));
                                    }

                                    final DateChoiceAdapter choiceAdapter = new DateChoiceAdapter(sendRedEnvelopesActivity,
                                            R.layout.list_date_choice_item);
                                    final Dialog dialog13 = SelectionHolder.dialog;
                                    final BaseRefreshListView listViewFenZhong = (BaseRefreshListView) dialog13.findViewById(
                                            R.id.dialogShiJianListViewFenZhong);
                                    listViewFenZhong.setAdapter(choiceAdapter);
                                    final ArrayList<String> listFenZhong = new ArrayList<String>();
                                    listFenZhong.clear();

                                    // Minutes are zero-padded to two digits ("00" to "59"). With
                                    // the four blanks the list holds 64 entries, and minute m sits
                                    // at index m + 2.
                                    for (int index2 = 0; index2 < 60; ++index2) {
                                        String minuteText;
                                        if (index2 < 10) {
                                            minuteText = "0" + index2;
                                        } else {
                                            minuteText = String.valueOf(index2);
                                        }
                                        listFenZhong.add(minuteText);
                                    }

                                    listFenZhong.add(0, "");
                                    listFenZhong.add(0, "");
                                    listFenZhong.add("");
                                    listFenZhong.add("");
                                    CommonAdapter.setData(choiceAdapter, listFenZhong, null, 0, 6, null);
                                    final Ref.IntRef refInt3 = new Ref.IntRef();
                                    refInt3.element = 0;
                                    listViewFenZhong.setScrollCallBack(new MinuteScrollCallback(refInt3));
                                    final Ref.IntRef refInt4 = new Ref.IntRef();
                                    refInt4.element = 0;
                                    listViewFenZhong.setScrollListeners(new MinuteSnapListener(refInt4, refInt3, listViewFenZhong, listFenZhong),
                                            new MinuteScrollPositionListener(refInt4));
                                    // The default is entry 2, "00", parsed as 0. At minute 0 the
                                    // branch below is skipped and this default stays.
                                    SelectionHolder.selectedPosition = Integer
                                            .parseInt(listFenZhong.get(2));
                                    if (value2 > 0) {
                                        listViewFenZhong.setSelection(value2 - 1);
                                        SelectionHolder.selectedPosition = Integer
                                                .parseInt(listFenZhong.get(value2 + 1));
                                    }
                                    // The two buttons get the same listener type and differ only
                                    // in the first argument: 0 for cancel, 1 for OK.
                                    Dialog dialog15 = SelectionHolder.dialog;
                                    ((TextView) dialog15.findViewById(R.id.dialogShiJianTvCancel))
                                            .setOnClickListener(new DialogDismissClickListener(0, value, value2, sendRedEnvelopesActivity, null, dateSelectCallback));
                                    dialog15 = SelectionHolder.dialog;
                                    ((TextView) dialog15.findViewById(R.id.dialogShiJianTvOk))
                                            .setOnClickListener(new DialogDismissClickListener(1, value, value2, sendRedEnvelopesActivity, null, dateSelectCallback));
                                    final Dialog dialog16 = SelectionHolder.dialog;
                                    dialog16.show();
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }

                    public DateSelectAction() {
                        super(3);
                    }
                }
                // The arguments are: start year = this year, end year = next year, then the
                // preselected year, 1-based month and day, followed by the action to run when a
                // date is chosen.
                DatePickerUtil.showDatePicker(DatePickerUtil.instance, SendRedEnvelopesActivity.this, instance.get(Calendar.YEAR),
                        instance.get(Calendar.YEAR) + 1, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1,
                        instance.get(Calendar.DAY_OF_MONTH), new DateSelectAction(), null, false, false, 896);

            }
        });

        final TextView textView2 = (TextView) findViewCached(R.id.act_send_red_envelopes_tv_sex);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {

                // Maps the integer chosen in `SexDialog` to a label and to `receiverSex`. Values
                // 2, 1 and 0 are handled; any other value leaves both the label and the request
                // unchanged.
                final class SexSelectAction extends Lambda implements Function1 {
                    @Override
                    public Object invoke(final Object o) {
                        switch ((int) o) {
                            case 2: {
                                final TextView textView = (TextView) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_tv_sex);
                                textView.setText("女");
                                SendRedEnvelopesActivity.this.request.redEnvelopesData.setReceiverSex(2);
                                break;
                            }
                            case 1: {
                                final TextView textView2 = (TextView) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_tv_sex);
                                textView2.setText("男");
                                SendRedEnvelopesActivity.this.request.redEnvelopesData.setReceiverSex(1);
                                break;
                            }
                            case 0: {
                                final TextView textView3 = (TextView) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_tv_sex);
                                textView3.setText("不限制");
                                SendRedEnvelopesActivity.this.request.redEnvelopesData.setReceiverSex(0);
                                break;
                            }
                        }
                        return Unit.INSTANCE;
                    }

                    public SexSelectAction() {
                        super(1);
                    }
                }

                SexDialog.showSexDialog(SendRedEnvelopesActivity.this, new SexSelectAction());
            }
        });

        final TextView textView4 = (TextView) this.findViewCached(R.id.act_send_red_envelopes_tv_age);
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {

                // Builds two blanks, then age labels for 1 to 120, then two blanks: 124 entries,
                // with age n at index n + 1. Both picker columns show this same list.
                final ArrayList<String> listAge = new ArrayList<String>();
                listAge.add("");
                listAge.add("");
                for (int age = 1; age <= 120; ++age) {
                    listAge.add(age + "\u5c81");
                }
                listAge.add("");
                listAge.add("");

                final SendRedEnvelopesActivity activity = SendRedEnvelopesActivity.this;

                // Receives the chosen start and end indexes into `listAge`. For example, start 19
                // and end 31 store ages 18 to 30 and show "list[19] - list[31]". Equal indexes
                // store the same age twice and show one label. A start after the end only shows an
                // error message and leaves the request unchanged.
                final class AgeRangeSelectAction extends Lambda implements Function2 {
                    @Override
                    public Object invoke(final Object o, final Object o2) {
                        final int start = (int) o;
                        final int end = (int) o2;
                        // list indexes are shifted by the leading blank rows
                        if (start < end) {
                            SendRedEnvelopesActivity.this.request.redEnvelopesData.setStartAge(start - 1);
                            SendRedEnvelopesActivity.this.request.redEnvelopesData.setEndAge(end - 1);
                            final TextView textView = (TextView) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_tv_age);
                            textView.setText(listAge.get(start) + " - " + listAge.get(end));
                        } else if (start == end) {
                            SendRedEnvelopesActivity.this.request.redEnvelopesData.setStartAge(start - 1);
                            SendRedEnvelopesActivity.this.request.redEnvelopesData.setEndAge(end - 1);
                            final TextView textView2 = (TextView) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_tv_age);
                            textView2.setText(listAge.get(start));
                        } else {
                            DialogHelper.showMessage(DialogHelper.instance, SendRedEnvelopesActivity.this,
                                    null, "\u9009\u62e9\u5e74\u9f84\u6bb5\u4e0d\u6b63\u786e", false, null, null, 0, 122);
                        }
                        return Unit.INSTANCE;
                    }

                    public AgeRangeSelectAction() {
                        super(2);
                    }
                }

                AgeRangeSelectAction ageSelectAction = new AgeRangeSelectAction();
                // `PickerState` holds static picker state shared with other screens, so any open
                // picker dialog is dismissed and cleared before this one takes its place.
                final Dialog previousDialog = PickerState.dialog;
                if (previousDialog != null && previousDialog.isShowing()) {
                    previousDialog.dismiss();
                }

                PickerState.dialog = null;
                final Dialog dialogRange = new Dialog(activity, R.style.bantongming_background_dialog);
                dialogRange.setContentView(R.layout.dialog_choice_range);
                final Window window = dialogRange.getWindow();
                window.setWindowAnimations(R.style.dialog_bottom_animation);
                final Window window2 = dialogRange.getWindow();
                // 80 is `Gravity.BOTTOM`; together with the bottom animation the dialog slides up
                // from the screen edge.
                window2.setGravity(80);
                final WindowManager.LayoutParams attributes = window.getAttributes();
                // The screen width is cached in `ScreenUtils` the first time it is needed and
                // reused after that; the dialog spans the full width.
                if (ScreenUtils.screenWidth <= 0) {
                    ScreenUtils.screenWidth = AppResources.getDisplayMetrics("BaseApplication.instance.resources").widthPixels;
                }

                attributes.width = ScreenUtils.screenWidth;
                PickerState.dialog = dialogRange;

                // The province/city adapter and list-view fields are reused here for two age
                // columns. Both get `listAge` and a row count of 2.
                PickerState.provinceAdapter = new ChoiceListAdapter(activity,
                        R.layout.list_date_choice_item);
                final View viewViewById = dialogRange.findViewById(R.id.dialog_choice_range_list_left);
                final BaseRefreshListView provinceListView = PickerState.provinceListView = (BaseRefreshListView) viewViewById;
                provinceListView.setAdapter(PickerState.provinceAdapter);
                CommonAdapter.setData(PickerState.provinceAdapter, listAge, null, 0, 6, null);
                PickerState.provinceRowCount = 2;
                final BaseRefreshListView mListViewLeft = PickerState.provinceListView;
                final RowSetter instanceX2 = RowSetter.instance;
                final Ref.IntRef refInt = new Ref.IntRef();
                refInt.element = 0;
                mListViewLeft.setScrollCallBack(new IndexSetter(refInt));
                final Ref.IntRef refInt2 = new Ref.IntRef();
                refInt2.element = 0;
                // The left column stops through `RowSetter` and the right column through
                // `ColumnSetter`. Each column has its own pair of `IntRef` counters, so scrolling
                // one column does not touch the other's state.
                mListViewLeft.setScrollListeners(new ScrollStopListener(refInt2, refInt, mListViewLeft, instanceX2),
                        new FirstVisibleUpdater(refInt2));
                final Dialog pickerDialog = PickerState.dialog;
                if (pickerDialog != null) {
                    PickerState.cityAdapter = new ChoiceListAdapter(activity,
                            R.layout.list_date_choice_item);
                    final View viewViewById2 = pickerDialog.findViewById(R.id.dialog_choice_range_list_right);
                    final BaseRefreshListView cityListView = PickerState.cityListView = (BaseRefreshListView) viewViewById2;
                    cityListView.setAdapter(PickerState.cityAdapter);
                    CommonAdapter.setData(PickerState.cityAdapter, listAge, null, 0, 6, null);
                    PickerState.cityRowCount = 2;
                    final BaseRefreshListView mListViewRight = PickerState.cityListView;
                    final ColumnSetter instanceX3 = ColumnSetter.instance;
                    final Ref.IntRef refInt5 = new Ref.IntRef();
                    refInt5.element = 0;
                    mListViewRight.setScrollCallBack(new IndexSetter(refInt5));
                    final Ref.IntRef refInt6 = new Ref.IntRef();
                    refInt6.element = 0;
                    mListViewRight.setScrollListeners(new ScrollStopListener(refInt6, refInt5, mListViewRight, instanceX3),
                            new FirstVisibleUpdater(refInt6));
                }
                // Both columns are given the same list. As with the time dialog, cancel and OK
                // differ only in the first argument, 0 versus 1.
                final TextView textView = (TextView) dialogRange.findViewById(R.id.dialog_choice_range_tv_cancel);
                textView.setOnClickListener(new DialogDismissListener(0, activity, listAge, listAge, null, ageSelectAction));

                final TextView textView2 = (TextView) dialogRange.findViewById(R.id.dialog_choice_range_tv_ok);
                textView2.setOnClickListener(new DialogDismissListener(1, activity, listAge, listAge, null, ageSelectAction));
                dialogRange.show();
            }
        });

        final TextView textView6 = (TextView) this.findViewCached(R.id.act_send_red_envelopes_tv_location);
        textView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {

                // Receives the title and code for the province, city and area. Only the three
                // titles are joined, with no separator, for both the label and the stored address;
                // for example, "A", "B" and "C" become "ABC".
                final class LocationSelectAction extends Lambda implements Function6 {
                    @Override
                    public Object invoke(final Object o, final Object o2, final Object o3, final Object o4, final Object o5, final Object o6) {
                        final String provinceTitle = (String) o;
                        final String provinceCode = (String) o2;
                        final String cityTitle = (String) o3;
                        final String cityCode = (String) o4;
                        final String areaTitle = (String) o5;
                        final String areaCode = (String) o6;
                        final TextView textView = (TextView) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_tv_location);
                        textView.setText(provinceTitle + cityTitle + areaTitle);
                        final SendRedEnvelopesData redEnvelopesData = SendRedEnvelopesActivity.this.request.redEnvelopesData;
                        redEnvelopesData.setAddress(provinceTitle + cityTitle + areaTitle);
                        return Unit.INSTANCE;
                    }

                    public LocationSelectAction() {
                        super(6);
                    }
                }
                AddressDialog.show(AddressDialog.instance, SendRedEnvelopesActivity.this, new LocationSelectAction(), null, 4);
            }
        });

        final MaterialButton sendButton = (MaterialButton) this.findViewCached(R.id.act_send_red_envelopes_tv_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // The checks run in order: price, then count, then date. The first blank one
                // chooses the message, and one shared `showMessage` call after the branches shows
                // it. These checks test only for blankness, so the amount sent is whatever
                // `updateTotalPrice` last stored.
                final EditText editText = (EditText) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_edt_price);
                final Editable text = editText.getText();
                DialogHelper dialogHelper;
                SendRedEnvelopesActivity activity;
                String message;
                if (StringsKt.isBlank(text)) {
                    dialogHelper = DialogHelper.instance;
                    activity = SendRedEnvelopesActivity.this;
                    message = "\u8bf7\u8f93\u5165\u91d1\u989d";
                } else {
                    final EditText editText2 = (EditText) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_edt_number);
                    final Editable text2 = editText2.getText();
                    if (StringsKt.isBlank(text2)) {
                        dialogHelper = DialogHelper.instance;
                        activity = SendRedEnvelopesActivity.this;
                        message = "\u8bf7\u8f93\u5165\u6570\u91cf";
                    } else {
                        final TextView textView = (TextView) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_tv_date);
                        final CharSequence text3 = textView.getText();
                        if (!StringsKt.isBlank(text3)) {
                            final String title = AppResources.textOf((EditText) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_edt_title),
                                    "act_send_red_envelopes_edt_title");
                            if (!StringsKt.isBlank(title)) {
                                // A blank title or blank wishes are replaced by fixed default text
                                // before sending, so both fields are always set in the request.
                                SendRedEnvelopesActivity.this.request.redEnvelopesData.setTitle(title);
                            } else {
                                SendRedEnvelopesActivity.this.request.redEnvelopesData.setTitle("\u606d\u559c\u53d1\u8d22");
                            }
                            final String wishes = AppResources.textOf((EditText) SendRedEnvelopesActivity.this.findViewCached(R.id.act_send_red_envelopes_edt_liuyan),
                                    "act_send_red_envelopes_edt_liuyan");
                            if (!StringsKt.isBlank(wishes)) {
                                SendRedEnvelopesActivity.this.request.redEnvelopesData.setWishes(wishes);
                            } else {
                                SendRedEnvelopesActivity.this.request.redEnvelopesData.setWishes("\u606d\u559c\u53d1\u8d22\uff0c\u5927\u5409\u5927\u5229");
                            }
                            final RedEnvelopeHolder redEnvelopeHolder = SendRedEnvelopesActivity.this.request;

                            // Runs after the POST succeeds, through `PassDataCallback`, with a
                            // string taken from the response. That string and the activity are
                            // handed to the dispatcher used by the pay dialog.
                            final class SendConfirmAction extends Lambda implements Function1 {
                                @Override
                                public Object invoke(final Object o) {
                                    final String passData = (String) o;
                                    // amount plus the 5% service fee
                                    PayDialog.INSTANCE.showPayDialog(SendRedEnvelopesActivity.this, SendRedEnvelopesActivity.this.request.redEnvelopesData.getAmount() * 105 / 100.0f, "\u7ea2\u5305\u53d1\u9001\uff0c\u7cfb\u7edf\u6536\u53d65%\u6280\u672f\u670d\u52a1\u8d39", true, new RedEnvelopeSendDispatcher(new RedEnvelopeParent(SendRedEnvelopesActivity.this), passData));
                                    return Unit.INSTANCE;
                                }

                                public SendConfirmAction() {
                                    super(1);
                                }
                            }

                            final SendConfirmAction sendConfirmAction = new SendConfirmAction();
                            // POSTs `redEnvelopesData` as the body to `redpackconfig/grant/json`.
                            // The return skips the shared message call below, since every check
                            // passed.
                            ApiRequest.send(redEnvelopeHolder, SendRedEnvelopesActivity.this, "redpackconfig/grant/json", redEnvelopeHolder.redEnvelopesData, HttpMethod.POST, new PassDataCallback(sendConfirmAction), null, null, null, null, true, 0, false, null, 7648, null);
                            return;
                        }
                        dialogHelper = DialogHelper.instance;
                        activity = SendRedEnvelopesActivity.this;
                        message = "\u8bf7\u8f93\u9009\u62e9\u6709\u6548\u65e5\u671f";
                    }
                }
                DialogHelper.showMessage(dialogHelper, activity, null, message, false, null, null, 0, 122);
            }
        });
    }

    /**
     * Returns the view for an id, looking it up with `findViewById` only the first time. A lookup
     * that finds nothing stores null, so that id is searched again on its next call.
     */
    public View findViewCached(final int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
