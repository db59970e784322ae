/*
 * Keeps the MyNavigation attribute set in one shared constant that the project's views read their
 * styled attributes through.
 */
package app.main.core;

import com.lorveno.zhongjiulian.R;

/** Attribute sets of the project's own views. */
public final class Styleables {
    /** 0 back icon, 1 background colour, 2 title, 3 title and menu text colour. */
    public static final int[] MY_NAVIGATION = R.styleable.MyNavigation;

    private Styleables() {
    }
}
