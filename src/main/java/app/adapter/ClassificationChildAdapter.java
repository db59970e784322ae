/*
 * Fills a grid of child categories. Each ClassificationChild item supplies an icon path, loaded
 * through AppResources with FIT_CENTER scaling and ImageLoader's default size options, and a
 * category name for the title.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.ClassificationChild;

import app.util.AppResources;
import app.image.ImageLoader;
import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;

public final class ClassificationChildAdapter extends CommonAdapter {

    public ClassificationChildAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, Object o, Object o2, int position) {
        ClassificationChild classificationChild = (ClassificationChild)o;

        ImageView imgPic = (ImageView) commonViewHolder.findViewById(R.id.grid_classification_list_right_item_img_pic);
        String icon = classificationChild.getIcon();
        // FIT_CENTER scales the whole icon to fit inside the view and keeps its aspect ratio, so
        // no part is cropped.
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
        // Unlike AddPicAdapter, this does not resize the view, so the row layout decides the icon
        // size.
        AppResources.imageManager(imgPic, "imageView", icon, "picPath", scaleType, "scaleType")
                .bind(imgPic, icon, AppResources.imageOptions(scaleType, ImageLoader.defaultWidth, ImageLoader.defaultHeight));

        TextView tvName = (TextView) commonViewHolder.findViewById(R.id.grid_classification_list_right_item_tv_title);
        tvName.setText(classificationChild.getCategoryName());
    }
}
