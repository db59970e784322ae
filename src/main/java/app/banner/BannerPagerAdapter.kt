/*
 * Feeds a ViewPager with the views already held in banner.mListPic and attaches and detaches those
 * same objects instead of creating new pages. A page's picture is fetched the first time it is
 * shown, from the address kept in the view's tag.
 */
package app.banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.image.ImageLoader
import com.example.xutils.image.load

class BannerPagerAdapter(private val banner: MyBanner) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return banner.mListPic.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(banner.mListPic[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val imageView = banner.mListPic[position] as ImageView

        // 图片未加载时，按 tag 中保存的地址加载
        if (imageView.drawable == null) {
            // The drawable check makes each view load only once. When the pager re-adds a page
            // that is already loaded, the existing drawable is kept.
            val vv = banner.mListPic[position].tag.toString()
            imageView.load(vv, width = ImageLoader.defaultWidth, height = ImageLoader.defaultHeight, scaleType = ImageView.ScaleType.CENTER_CROP)
        }
        container.addView(banner.mListPic[position])
        // Returning the view itself is what lets isViewFromObject match the page by equality.
        return banner.mListPic[position]
    }
}
