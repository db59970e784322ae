/*
 * Builds the banner's pages from BannerItem data and hands them to BannerPagerAdapter, which reads
 * mListPic from this view. Two extra pages make paging wrap around. A page-change listener waits
 * until scrolling stops; when the pager rests on one of the extra copies, it jumps without
 * animation to the real page with the same image. Auto play is a Runnable that reposts itself on
 * the main-thread handler. startAutoPlay and stopAutoPlay add and remove it. setData must run
 * before auto play can move anything, because with one page or none the Runnable only reposts
 * itself.
 */
package com.example.xutils.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.banner.BannerPagerAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.BannerItemClickListener;

/**
 * Image banner on a ViewPager. With more than one item the pages are
 * [copy of last] + items + [copy of first], so paging wraps around; auto play moves one page
 * every interval.
 */
public class MyBanner extends FrameLayout {
    /**
     * Holds the page views, including the two copies, so with n > 1 items it has n + 2 entries. It
     * is replaced as a whole by setData.
     */
    public List<View> mListPic = new ArrayList<>();
    private final ViewPager viewPager;
    /**
     * The handler uses the main looper, so auto play changes the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Used for every repost of next. setData overwrites it, and startAutoPlay reads it.
     */
    private long interval = 3000L;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Moves one page forward with animation. For items A, B, C the pages are [C, A, B, C,
            // A]; from index 3 (C) it moves to index 4, which is the copy of A.
            if (mListPic.size() > 1) viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            // Reposts itself even when nothing moved, so the loop runs until stopAutoPlay removes
            // it.
            handler.postDelayed(this, interval);
        }
    };

    public MyBanner(Context context) {
        this(context, null);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                int count = mListPic.size();
                // Acting only when scrolling is idle keeps the jump from cutting into a running
                // animation. With one page or none there are no copies to leave.
                if (state != ViewPager.SCROLL_STATE_IDLE || count <= 1) return;
                int current = viewPager.getCurrentItem();
                // With 5 pages: resting on index 0 (the copy of C) jumps to index 3, the real C,
                // and resting on index 4 (the copy of A) jumps to index 1, the real A.
                if (current == 0) viewPager.setCurrentItem(count - 2, false);
                else if (current == count - 1) viewPager.setCurrentItem(1, false);
            }
        });
    }

    public static class BannerItem {
        public int id;
        public String title;
        public String picUrl;
        public String link;

        public BannerItem(int id, String title, String picUrl, String link) {
            this.id = id;
            this.title = title;
            this.picUrl = picUrl;
            this.link = link;
        }
    }

    public static class BannerData extends BannerItem {
        /**
         * goodId is stored as id; the other fields pass through unchanged.
         */
        public BannerData(int goodId, String title, String picImg, String link) {
            super(goodId, title, picImg, link);
        }
    }

    /** mask bits: 4 onClick, 8 mode, 16 interval take their defaults (none, 0, 3000 ms). */
    public static void setData$default(MyBanner banner, Activity activity, ArrayList<? extends BannerItem> items,
                                       Function1<? super String, Unit> onClick, int mode, long interval, int mask) {
        // For example, mask 24 resets mode to 0 and interval to 3000 ms, but keeps the onClick
        // that was passed in.
        if ((mask & 4) != 0) onClick = null;
        if ((mask & 8) != 0) mode = 0;
        if ((mask & 16) != 0) interval = 3000L;
        banner.setData(activity, items, onClick, mode, interval);
    }

    /**
     * Same call as setData$default; the mask bits have the same meaning.
     */
    public static void setBanners(MyBanner banner, Activity activity, ArrayList<? extends BannerItem> items,
                                  Function1<? super String, Unit> onClick, int mode, long interval, int mask) {
        setData$default(banner, activity, items, onClick, mode, interval, mask);
    }

    /**
     * The copies get BannerItemClickListener with 0 or 1, while the real pages pass item.link to
     * onClick; a null onClick makes a tap do nothing. An empty list gives no pages. mode is not
     * read.
     */
    public void setData(Activity activity, List<? extends BannerItem> items, final Function1<? super String, Unit> onClick, int mode, long interval) {
        this.interval = interval;
        List<View> pages = new ArrayList<>();
        boolean wrap = items.size() > 1;
        if (wrap) pages.add(page(activity, items.get(items.size() - 1), new BannerItemClickListener(0, items, onClick)));
        for (final BannerItem item : items) {
            pages.add(page(activity, item, v -> {
                if (onClick != null) onClick.invoke(item.link);
            }));
        }
        if (wrap) pages.add(page(activity, items.get(0), new BannerItemClickListener(1, items, onClick)));
        // The list must be replaced before the adapter is set, because the adapter reads mListPic.
        mListPic = pages;
        viewPager.setAdapter(new BannerPagerAdapter(this));
        // Opening on index 1 shows the first real item rather than the copy of the last one, and
        // it does so without animation.
        viewPager.setCurrentItem(wrap ? 1 : 0, false);
    }

    private static View page(Activity activity, BannerItem item, View.OnClickListener listener) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The page only carries the image URL in its tag; nothing in this method loads the image.
        imageView.setTag(item.picUrl);
        imageView.setOnClickListener(listener);
        return imageView;
    }

    public void startAutoPlay() {
        // Removing the Runnable first means repeated calls never leave two loops running at once.
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(next);
    }
}
