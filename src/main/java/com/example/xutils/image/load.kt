package com.example.xutils.image

import android.widget.ImageView
import app.image.ImageLoader
import app.util.AppResources

/** Loads url into this ImageView; width/height are the loading and failure drawable ids. */
fun ImageView.load(
    url: String,
    width: Int = ImageLoader.defaultWidth,
    height: Int = ImageLoader.defaultHeight,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
) {
    org.xutils.x.image().bind(this, url, AppResources.imageOptions(scaleType, width, height))
}
