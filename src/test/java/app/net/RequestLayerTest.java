/*
 * Calls the request layer directly, using the base class's plain activity. The first test chains
 * two requests: the first channel id from channel/list is used to fetch that channel's categories.
 * The second test sends a wrong password to login/password twice, once with the message dialog
 * shown and once without, to show when the error callback fires in each case.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.Classification;
import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.http.HttpMethod;

import app.dialog2.DialogHelper;
import app.net.callback.ApiClient;
import app.net.callback.GoodsTypeParser;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.MallApi;
import kotlin.Unit;

/** The app's request layer (ApiClient, ApiRequest and their response handlers) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest extends ServerTestBase {

    @Test
    public void replyDataReachesTheSuccessCallback() {
        List<List<GoodsTypeData>> channels = new ArrayList<>();
        ApiClient.send$default(ApiClient.INSTANCE, activity, "channel/list", null, HttpMethod.POST,
                new GoodsTypeParser(list -> { channels.add(list); return Unit.INSTANCE; }),
                null, null, null, null, false, 0, false, null, 8160, null);
        // Replies are delivered on the main looper, so the list stays empty until await idles it.
        await(() -> !channels.isEmpty());
        assertFalse(channels.get(0).isEmpty());

        List<List<? extends Classification>> categories = new ArrayList<>();
        // Needs a real channel id, so this request can only follow the first reply.
        MallApi.instance.fetchCategories(activity, channels.get(0).get(0).getChannelId(),
                list -> { categories.add(list); return Unit.INSTANCE; });
        await(() -> !categories.isEmpty());
        // Checks the first category of the reply has a non-empty name, which shows the parsed list
        // reached the callback.
        assertFalse(categories.get(0).get(0).getCategoryName().isEmpty());
    }

    @Test
    public void nonZeroCodeShowsItsMessageThenHandsItOn() {
        HashMap<String, Object> wrong = new HashMap<>();
        wrong.put("phone", "13800000001");
        wrong.put("password", "654321");
        List<String> errors = new ArrayList<>();
        // A one-element array lets the lambda count completions, since a captured local must be
        // effectively final.
        int[] completed = {0};
        // showMask default (true): the message is shown, and the error callback gets it on OK
        ApiRequest.send(MallApi.instance, activity, "login/password", wrong, HttpMethod.POST,
                (json, msg) -> Unit.INSTANCE, msg -> { errors.add((String) msg); return Unit.INSTANCE; },
                null, null, () -> { completed[0]++; return Unit.INSTANCE; }, false, 0, false, null, 7872, null);
        // Waits until the dialog exists and the completion callback has run once. Completion comes
        // before the user closes the dialog.
        await(() -> DialogHelper.dialog != null && completed[0] == 1);
        Dialog dialog = DialogHelper.dialog;
        assertEquals("手机号或密码错误", ((TextView) dialog.findViewById(R.id.dialog_message_tv_content)).getText().toString());
        // The error callback has not run yet: while the dialog is shown it waits for OK.
        assertTrue(errors.isEmpty());
        dialog.findViewById(R.id.dialog_message_tv_ok).performClick();
        // The message reaches the callback during the click, since it is read on the very next
        // line.
        assertEquals("手机号或密码错误", errors.get(0));

        // showMask false: the error callback gets the message at once
        ApiClient.send$default(ApiClient.INSTANCE, activity, "login/password", wrong, HttpMethod.POST,
                (json, msg) -> Unit.INSTANCE, msg -> { errors.add((String) msg); return Unit.INSTANCE; },
                null, null, null, false, 0, false, null, 6080, null);
        // The list grows to 2 with no dialog clicked, because the message goes straight to the
        // callback.
        await(() -> errors.size() == 2);
        assertEquals("手机号或密码错误", errors.get(1));
    }
}
