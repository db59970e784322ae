/*
 * One end-to-end test. It launches the app, agrees in the privacy dialog and waits for the main
 * screen. It then checks that the start-up lists were stored in shared preferences and prints the
 * visible texts of the main window to standard output. The print helper walks the view tree depth
 * first. For adapter views it builds each row from the adapter itself rather than reading attached
 * children, so rows that are off screen print too.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.MainActivity;
import com.lorveno.zhongjiulian.view.layout.LayoutBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.AppConfig;
import app.util.SharedPrefs;

/**
 * The start command: the launcher under Robolectric against the replacement server. On the first
 * launch the privacy terms are agreed to, the welcome screen loads the start-up data and opens
 * the main screen, whose texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest extends AppLauncher {

    @Test
    public void startsOnTheMainScreen() throws Exception {
        Activity welcome = launch();
        // Reads the newest dialog, so this has to run before anything else opens one.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_privacy_btn_agree).performClick();
        MainActivity main = awaitMain(welcome);

        for (String key : new String[]{"shared_home_page_top_advertisement_list", "shared_goods_type_list",
                "shared_home_page_featured_shop_list", "shared_home_page_goods_list"}) {
            // Each key must hold a non-empty value, and the key is the assertion's message, so a
            // failure names the missing list.
            assertFalse(key, SharedPrefs.get(key).isEmpty());
        }
        // Waits until the loading dialog is gone or was never made, so the printout shows the
        // screen after its load.
        await(() -> AppConfig.loadingDialog == null || !AppConfig.loadingDialog.isShowing());

        StringBuilder screen = new StringBuilder("== " + main.getClass().getSimpleName() + " ==\n");
        print(main.getWindow().getDecorView(), screen);
        LayoutBottomNavigation bar = main.findViewById(R.id.act_main_layout_bottom_navigation);
        // The tab title is looked up by the selected index, and the next line requires that index
        // to be 0.
        screen.append("selected tab: ").append(bar.getItems().get(bar.getSelectedIndex()).getTitle()).append('\n');
        System.out.print(screen);
        assertEquals(0, bar.getSelectedIndex());
        // A non-null view shows the first fragment was created and inflated, not only listed.
        assertNotNull(main.presenter.fragments[0].getView());
    }

    /** The text of each visible TextView, one a line, in layout order; lists give all their rows. */
    private static void print(View view, StringBuilder out) {
        // Returns at the first view that is not visible, so an invisible or gone parent hides its
        // whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                // getView with a null convertView builds every row afresh, so the printed row
                // count is the adapter's count, not the on-screen children. The children of an
                // AdapterView are not walked.
                print(adapter.getView(i, null, (ViewGroup) view), out);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
