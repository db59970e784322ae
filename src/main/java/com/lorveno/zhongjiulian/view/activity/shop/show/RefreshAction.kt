package com.lorveno.zhongjiulian.view.activity.shop.show

/**
 * Mode [ShopShowListActivity.DEFAULT_STATE] reloads from the first page, mode 1 loads the next page.
 */
class RefreshAction(
    private val mode: Int,
    private val activity: ShopShowListActivity
) : Function0<Unit>  {
    override fun invoke() {
        // Only DEFAULT_STATE and 1 are handled. Any other mode throws when the action runs.
        when (mode) {
            ShopShowListActivity.DEFAULT_STATE       -> activity.loadData(true)
            1    -> activity.loadData(false)
            else -> throw NullPointerException()
        }
    }

}
