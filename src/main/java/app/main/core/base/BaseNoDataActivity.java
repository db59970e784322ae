package app.main.core.base;

import app.base.BaseNoDataFragment;

/** BaseNoDataFragment under the name ShopShowActivity extends. */
public abstract class BaseNoDataActivity extends BaseNoDataFragment {
}
