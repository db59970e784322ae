/*
 * Handles clicks on the three message tabs of MessageListActivity. The id picks the tab. That tab
 * gets its select icon and main_color text, while the other two get their normal icons and
 * tv_title_color text. It then sets messageType to the id plus one and calls loadMessages(0),
 * which empties the list at once and fetches page 1 of the new type. All views come through
 * findViewCached, so repeated clicks reuse the same TextView objects.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.image.ImageLoader;

import com.lorveno.zhongjiulian.R;

public final class MessageTabClickListener implements View.OnClickListener {
	/**
	 * Tab index 0, 1 or 2, fixed at construction. Any other value makes onClick throw
	 * NullPointerException.
	 */
	public final int id;
	/**
	 * The MessageListActivity whose views and state are changed. It is stored as Object and cast
	 * on each use.
	 */
	public final Object target;

	@Override
	public final void onClick(View it) {
		switch (id) {
			case 0:
					// Tab 0 (dingdan_xiaoxi) is selected. Its TextView gets the msg_order_select
					// drawable and main_color text.
					TextView act_message_list_tv_dingdan_xiaoxi = (TextView) ((MessageListActivity)target).findViewCached(R.id.act_message_list_tv_dingdan_xiaoxi);
				ImageLoader.load(
						ImageLoader.INSTANCE,(MessageListActivity)target,act_message_list_tv_dingdan_xiaoxi, R.mipmap.msg_order_select, 1, 0, null , 48);
				act_message_list_tv_dingdan_xiaoxi.setTextColor(ContextCompat.getColor((MessageListActivity)target, R.color.main_color));

				// The other two tabs are reset to their normal drawables and tv_title_color, so
				// only one tab looks selected after any click.
				TextView act_message_list_tv_pingtai_tongzhi = (TextView) ((MessageListActivity)target).findViewCached(R.id.act_message_list_tv_pingtai_tongzhi);
				ImageLoader.load(ImageLoader.INSTANCE, (MessageListActivity) MessageTabClickListener.this.target,act_message_list_tv_pingtai_tongzhi, R.mipmap.msg_app_normal, 1, 0, null , 48);
				act_message_list_tv_pingtai_tongzhi.setTextColor(ContextCompat.getColor((MessageListActivity)target, R.color.tv_title_color));

				TextView act_message_list_tv_gongpai_huikui = (TextView) ((MessageListActivity)target).findViewCached(R.id.act_message_list_tv_gongpai_huikui);
				ImageLoader.load(ImageLoader.INSTANCE,(MessageListActivity)target,act_message_list_tv_gongpai_huikui, R.mipmap.msg_feedback_normal, 1, 0, null , 48);
				act_message_list_tv_gongpai_huikui.setTextColor(ContextCompat.getColor((MessageListActivity)target, R.color.tv_title_color));

				// Tab 0 maps to messageType 1. Mode 0 resets pageStart to 1 and empties the list
				// before the request.
				final MessageListActivity activity = (MessageListActivity)target;
				activity.messageType = 1;
				activity.loadMessages(0);
				return;
			case 1:
					// Tab 1 (pingtai_tongzhi) is selected. It gets msg_app_select and main_color,
					// while the order and feedback tabs return to normal.
					TextView act_message_list_tv_dingdan_xiaoxi12 = (TextView) ((MessageListActivity)target).findViewCached(R.id.act_message_list_tv_dingdan_xiaoxi);
				ImageLoader.load(ImageLoader.INSTANCE,(MessageListActivity)target,act_message_list_tv_dingdan_xiaoxi12, R.mipmap.msg_order_normal, 1, 0, null , 48);
				act_message_list_tv_dingdan_xiaoxi12.setTextColor(ContextCompat.getColor((MessageListActivity)target, R.color.tv_title_color));

				TextView act_message_list_tv_pingtai_tongzhi12 = (TextView) ((MessageListActivity)target).findViewCached(R.id.act_message_list_tv_pingtai_tongzhi);
				ImageLoader.load(ImageLoader.INSTANCE,(MessageListActivity)target,act_message_list_tv_pingtai_tongzhi12, R.mipmap.msg_app_select, 1, 0, null , 48);
				act_message_list_tv_pingtai_tongzhi12.setTextColor(ContextCompat.getColor((MessageListActivity)target, R.color.main_color));

				TextView act_message_list_tv_gongpai_huikui12 = (TextView) ((MessageListActivity)target).findViewCached(R.id.act_message_list_tv_gongpai_huikui);
				ImageLoader.load(ImageLoader.INSTANCE,(MessageListActivity)target,act_message_list_tv_gongpai_huikui12, R.mipmap.msg_feedback_normal, 1, 0, null , 48);
				act_message_list_tv_gongpai_huikui12.setTextColor(ContextCompat.getColor((MessageListActivity)target, R.color.tv_title_color));

				final MessageListActivity activity1 = (MessageListActivity)target;
				// Tab 1 maps to messageType 2.
				activity1.messageType = 2;
				activity1.loadMessages(0);
				return;
			case 2:
				// Tab 2 (gongpai_huikui) is selected. It gets msg_feedback_select and main_color,
				// while the other two return to normal.
				TextView act_message_list_tv_dingdan_xiaoxi1 = (TextView) ((MessageListActivity)target).findViewCached(R.id.act_message_list_tv_dingdan_xiaoxi);
				ImageLoader.load(ImageLoader.INSTANCE,(MessageListActivity)target,act_message_list_tv_dingdan_xiaoxi1, R.mipmap.msg_order_normal, 1, 0, null , 48);
				act_message_list_tv_dingdan_xiaoxi1.setTextColor(ContextCompat.getColor((MessageListActivity)target, R.color.tv_title_color));

				TextView act_message_list_tv_pingtai_tongzhi1 = (TextView) ((MessageListActivity)target).findViewCached(R.id.act_message_list_tv_pingtai_tongzhi);
				ImageLoader.load(ImageLoader.INSTANCE,(MessageListActivity)target,act_message_list_tv_pingtai_tongzhi1, R.mipmap.msg_app_normal, 1, 0, null , 48);
				act_message_list_tv_pingtai_tongzhi1.setTextColor(ContextCompat.getColor((MessageListActivity)target, R.color.tv_title_color));

				TextView act_message_list_tv_gongpai_huikui1 = (TextView) ((MessageListActivity)target).findViewCached(R.id.act_message_list_tv_gongpai_huikui);
				ImageLoader.load(ImageLoader.INSTANCE,(MessageListActivity)target,act_message_list_tv_gongpai_huikui1, R.mipmap.msg_feedback_select, 1, 0, null , 48);
				act_message_list_tv_gongpai_huikui1.setTextColor(ContextCompat.getColor((MessageListActivity)target, R.color.main_color));

				final MessageListActivity activity2 = (MessageListActivity)target;
				// Tab 2 maps to messageType 3, so a click sends messageType=3 with start=1.
				activity2.messageType = 3;
				activity2.loadMessages(0);
				return;
			default:
				throw null;
		}
	}

	/**
	 * Only stores the index and target. The views are looked up on each click.
	 */
	public MessageTabClickListener(int id, Object target) {
		this.id = id;
		this.target = target;
	}
}
