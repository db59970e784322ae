package app.util

/** dp to px: `1.dp` */
val Int.dp: Int
    get() = ScreenUtils.dp2px(this.toFloat())
