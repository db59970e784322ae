/*
 * Lists pay channels from PayMethodsHolder2 as rows in a LinearLayout, inflating one
 * list_price_item per PayData with its icon, title and info and hiding the selection mark. Each
 * row gets a BindingClickListener holding the row, its data, its zero-based index, the container
 * and this screen. start opens the screen from any Activity.
 */
package com.lorveno.zhongjiulian.view.activity.mine.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseNoDataFragment;
import app.net.callbacks.PayMethodsHolder2;
import app.mine.binding.BindingClickListener;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.PayData;

import java.util.HashMap;

/**
 * 绑定账号
 */
public final class BindingAccountActivity  extends BaseNoDataFragment {

  @Override
  public int getLayoutId() {
    return R.layout.activity_binding_account;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public void initData() {

  }

  @Override
  public void initViews() {
    // The container is fetched through the same id-keyed view cache, written inline here.
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View cached = (View)this.viewCache.get(R.id.ac_binding_account_linear_layout);
    if (cached == null) {
      cached = this.findViewById(R.id.ac_binding_account_linear_layout);
      this.viewCache.put(R.id.ac_binding_account_linear_layout, cached);
    }

    LinearLayout container = (LinearLayout)cached;
    int index = 0;
    // The container is cleared first, so running initViews again rebuilds the rows instead of
    // appending duplicates.
    container.removeAllViews();
    PayData[] payItems = payChannels.payItems;

    for (PayData element : payItems) {
      // index advances only after the row is wired, so the first row's listener gets 0, the second
      // gets 1, and so on.
      int next = index + 1;
      // Inflated without a parent; the row becomes attached only when it is added to the container
      // below.
      View itemView = this.getLayoutInflater().inflate(R.layout.list_price_item, null);
      ImageView imageView = (ImageView)itemView.findViewById(R.id.list_price_item_img_icon);
      imageView.setImageResource(element.getIcon());
      View view = itemView.findViewById(R.id.list_price_item_tv_title);
      ((TextView)view).setText(element.getTitle());
      view = itemView.findViewById(R.id.list_price_item_tv_info);
      ((TextView)view).setText(element.getInfo());
      view = itemView.findViewById(R.id.list_price_item_img_choice);
      ((ImageView)view).setVisibility(View.GONE);
      itemView.setOnClickListener(new BindingClickListener(itemView, element ,index, container, this));
      container.addView(itemView);
      index = next;
    }
  }

  /**
   * Built in the constructor, so the channel items exist before initViews reads payItems.
   */
  public final PayMethodsHolder2 payChannels;


  /**
   * Plain launcher that passes no extras.
   */
  public static final void start(Activity activity) {
    activity.startActivity(new Intent(activity, BindingAccountActivity.class));
  }

  public HashMap viewCache;


  public BindingAccountActivity() {
    this.payChannels = new PayMethodsHolder2();
  }

}
