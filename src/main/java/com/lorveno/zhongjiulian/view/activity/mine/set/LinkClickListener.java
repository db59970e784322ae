/*
 * Click handler that picks a titled web page by the index it was built with and opens it through
 * WebActivity.start. Indexes 0 to 4 map to the five pages linked from AboutMeActivity.
 */
package com.lorveno.zhongjiulian.view.activity.mine.set;

import android.view.View;

import com.lorveno.zhongjiulian.view.activity.web.WebActivity;

public final class LinkClickListener
  implements View.OnClickListener {
 public final int clickIndex;
 public final Object target;

 public LinkClickListener(int index, Object target) {
    this.clickIndex = index;
    this.target = target;
 }

 @Override
 public final void onClick(View it) {
   // target is cast to AboutMeActivity on every click, so it must be that screen. An index outside
   // 0 to 4 reaches throw null, which raises a NullPointerException.
   int index = this.clickIndex;
   if (index != 0) {
      if (index != 1) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  throw null;
               } else {
                 WebActivity.start((AboutMeActivity) this.target, "隐私协议", "https://www.service-portal.example/zc.html");
               }
            } else {
              WebActivity.start((AboutMeActivity) this.target, "示例商城全渠道开放平台商品信息发布规范", "https://www.service-portal.example/shangpinfabuguifan.htm");
            }
         } else {
           WebActivity.start((AboutMeActivity) this.target, "示例商城收款码使用承诺书", "https://www.service-portal.example/chengnuoshu.htm");
         }
      } else {
        WebActivity.start((AboutMeActivity) this.target, "示例商城收款码使用协议", "https://www.service-portal.example/shiyongxieyi.htm");
      }
   } else {
     WebActivity.start((AboutMeActivity) this.target, "示例商城服务平台商家入驻协议", "https://www.service-portal.example/shangjiaruzhu.htm");
   }
 }
}
