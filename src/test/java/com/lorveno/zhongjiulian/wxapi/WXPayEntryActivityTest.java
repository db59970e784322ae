package com.lorveno.zhongjiulian.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void wechatsPayResultReachesTheHandler() {
        List<Integer> results = new ArrayList<>();
        WXPayEntryActivity.setResultHandler(code -> { results.add(code); return Unit.INSTANCE; });
        // WeChat answers with an intent built by its SDK channel
        WXPayEntryActivity activity = WeChatAnswer.deliver(-2);
        assertEquals(List.of(-2), results);
        assertTrue(activity.isFinishing());
    }
}
