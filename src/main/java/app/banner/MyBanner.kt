/*
 * Gives com.example.xutils.view.MyBanner a second name in this package.
 */
package app.banner

typealias MyBanner = com.example.xutils.view.MyBanner
