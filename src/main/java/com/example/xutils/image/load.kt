/*
 * Kotlin extension for ImageView. Its defaults come from ImageLoader's fields, which are read at
 * each call, and every argument is forwarded to loadImage$default.
 */
package com.example.xutils.image

import android.widget.ImageView
import app.image.ImageLoader

/** Loads url into this ImageView through ImageLoader; width/height are the loading and failure drawable ids. */
fun ImageView.load(
    url: String,
    width: Int = ImageLoader.defaultWidth,
    height: Int = ImageLoader.defaultHeight,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
) {
    ImageLoader.`loadImage$default`(ImageLoader.INSTANCE, this, url, width, height, scaleType, 0)
}
