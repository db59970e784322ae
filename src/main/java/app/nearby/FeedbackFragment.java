/*
 * Shows a paged list of orders and reward records behind four tabs, with two sub-buttons under the
 * third tab and a count badge on each tab. The statusCode in the shared StatusCounter decides what
 * loadList requests: 3 fetches reward records, 4 fetches status 2 without a user filter, and any
 * other value fetches orders of that status for the logged-in user. selectTab and updateTabButtons
 * restyle the tabs and write statusCode before calling loadList, which must read the new code, so
 * that order matters. refreshCounts fetches the badge numbers, and findViewById caches views per
 * id until onDestroyView clears the cache.
 */
package app.nearby;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.dataclass.GongPaiAdpListData;
import com.lorveno.zhongjiulian.dataclass.LoginUserData;
import com.lorveno.zhongjiulian.view.activity.MainActivity;

import app.adapter.FeedbackAdapter;
import app.base.BaseNoDataFragment;
import app.net.callback.ApiClient;
import app.net.callback.OrderListParser;
import app.net.callback.RecommendCodeApi;
import app.net.callback.RewardListParser;
import app.net.callback.StatusCountParser;
import app.net.callbacks.DateFormatCallback;
import app.net.callbacks.ListCallback;
import app.net.callbacks.StatusCounter;
import app.net.callbacks.WinnerNameMaskCallback;
import app.util.SharedPrefs;
import app.view.adapter.CommonAdapter;
import unnamed.TabSelectListener;
import unnamed.TabSwitchLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.xutils.http.HttpMethod;

public final class FeedbackFragment extends Fragment {

    /**
     * Views returned by findViewById, keyed by boxed resource id; the map is created on the first
     * lookup and emptied in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Holds the active statusCode and, in text, the stored login phone account last seen, which
     * onHiddenChanged compares to decide whether the counts must be fetched again.
     */
    public final StatusCounter state = new StatusCounter();
    /**
     * Next page to request. loadList modes 0 and 1 reset it to 1, and it rises by one each time a
     * page arrives, so after the first page it is 2 and a load-more asks for page 2.
     */
    public int pageNumber = 1;
    /**
     * Rows shown in the list; this fragment owns it and passes the whole list to
     * CommonAdapter.setData after each change.
     */
    public final ArrayList<GongPaiAdpListData> items = new ArrayList<>();
    /**
     * Created in onViewCreated, so loadList must not run before the view exists.
     */
    public FeedbackAdapter adapter;

    /**
     * Does nothing when mode already equals statusCode, so tapping the active tab never reloads.
     * Otherwise it stores mode first, resets all four tab labels to the title color and hides both
     * sub-buttons, then highlights the chosen tab. Example: if the second sub-button has set
     * statusCode to 4, tapping tab 2 passes the check (4 != 2) and falls back to the first
     * sub-button.
     */
    public static final void selectTab(FeedbackFragment fragment, int mode) {
        if (fragment.state.statusCode != mode) {
            fragment.state.statusCode = mode;
            TextView frag_feedback_tv_paiduizhong = (TextView) fragment.findViewById(R.id.frag_feedback_tv_paiduizhong);
            Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_paiduizhong, "frag_feedback_tv_paiduizhong");
            Context activity = fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            frag_feedback_tv_paiduizhong.setTextColor(ContextCompat.getColor(activity, R.color.tv_title_color));
            TextView frag_feedback_tv_huikuiizhong = (TextView) fragment.findViewById(R.id.frag_feedback_tv_huikuiizhong);
            Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_huikuiizhong, "frag_feedback_tv_huikuiizhong");
            Context activity2 = fragment.getActivity();
            Intrinsics.checkNotNull(activity2);
            frag_feedback_tv_huikuiizhong.setTextColor(ContextCompat.getColor(activity2, R.color.tv_title_color));
            TextView frag_feedback_tv_yihuikui = (TextView) fragment.findViewById(R.id.frag_feedback_tv_yihuikui);
            Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_yihuikui, "frag_feedback_tv_yihuikui");
            Context activity3 = fragment.getActivity();
            Intrinsics.checkNotNull(activity3);
            frag_feedback_tv_yihuikui.setTextColor(ContextCompat.getColor(activity3, R.color.tv_title_color));
            TextView frag_feedback_tv_huikuijilu = (TextView) fragment.findViewById(R.id.frag_feedback_tv_huikuijilu);
            Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_huikuijilu, "frag_feedback_tv_huikuijilu");
            Context activity4 = fragment.getActivity();
            Intrinsics.checkNotNull(activity4);
            frag_feedback_tv_huikuijilu.setTextColor(ContextCompat.getColor(activity4, R.color.tv_title_color));
            MaterialButton frag_feedback_tv_wodehuikui = (MaterialButton) fragment.findViewById(R.id.frag_feedback_tv_wodehuikui);
            Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_wodehuikui, "frag_feedback_tv_wodehuikui");
            frag_feedback_tv_wodehuikui.setVisibility(View.GONE);
            MaterialButton frag_feedback_tv_pingtaihuikui = (MaterialButton) fragment.findViewById(R.id.frag_feedback_tv_pingtaihuikui);
            Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_pingtaihuikui, "frag_feedback_tv_pingtaihuikui");
            frag_feedback_tv_pingtaihuikui.setVisibility(View.GONE);
            // Modes 0, 1 and 3 load the list for the code just stored; any other mode keeps the
            // reset styling and loads nothing.
            switch (mode) {
                case 0:
                    TextView frag_feedback_tv_paiduizhong2 = (TextView) fragment.findViewById(R.id.frag_feedback_tv_paiduizhong);
                    Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_paiduizhong2, "frag_feedback_tv_paiduizhong");
                    Context activity5 = fragment.getActivity();
                    Intrinsics.checkNotNull(activity5);
                    frag_feedback_tv_paiduizhong2.setTextColor(ContextCompat.getColor(activity5, R.color.main_color));
                    fragment.loadList(0);
                    return;
                case 1:
                    TextView frag_feedback_tv_huikuiizhong2 = (TextView) fragment.findViewById(R.id.frag_feedback_tv_huikuiizhong);
                    Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_huikuiizhong2, "frag_feedback_tv_huikuiizhong");
                    Context activity6 = fragment.getActivity();
                    Intrinsics.checkNotNull(activity6);
                    frag_feedback_tv_huikuiizhong2.setTextColor(ContextCompat.getColor(activity6, R.color.main_color));
                    fragment.loadList(0);
                    return;
                // Tab 2 shows the two sub-buttons and lets updateTabButtons(0) pick the first one,
                // which writes statusCode 2 and loads the list.
                case 2:
                    TextView frag_feedback_tv_yihuikui2 = (TextView) fragment.findViewById(R.id.frag_feedback_tv_yihuikui);
                    Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_yihuikui2, "frag_feedback_tv_yihuikui");
                    Context activity7 = fragment.getActivity();
                    Intrinsics.checkNotNull(activity7);
                    frag_feedback_tv_yihuikui2.setTextColor(ContextCompat.getColor(activity7, R.color.main_color));
                    MaterialButton frag_feedback_tv_wodehuikui2 = (MaterialButton) fragment.findViewById(R.id.frag_feedback_tv_wodehuikui);
                    Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_wodehuikui2, "frag_feedback_tv_wodehuikui");
                    frag_feedback_tv_wodehuikui2.setVisibility(View.VISIBLE);
                    MaterialButton frag_feedback_tv_pingtaihuikui2 = (MaterialButton) fragment.findViewById(R.id.frag_feedback_tv_pingtaihuikui);
                    Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_pingtaihuikui2, "frag_feedback_tv_pingtaihuikui");
                    frag_feedback_tv_pingtaihuikui2.setVisibility(View.VISIBLE);
                    fragment.updateTabButtons(0);
                    return;
                case 3:
                    TextView frag_feedback_tv_huikuijilu2 = (TextView) fragment.findViewById(R.id.frag_feedback_tv_huikuijilu);
                    Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_huikuijilu2, "frag_feedback_tv_huikuijilu");
                    Context activity8 = fragment.getActivity();
                    Intrinsics.checkNotNull(activity8);
                    frag_feedback_tv_huikuijilu2.setTextColor(ContextCompat.getColor(activity8, R.color.main_color));
                    fragment.loadList(0);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Fetches per-status counts from stackorder/count and shows them as badges. The mode argument
     * is used only by the function passed as retryCallback, which reloads the list with it.
     */
    public final void refreshCounts(int mode) {
        // All four badges are hidden first, so a status that is missing from the response, or has
        // a count of 0, stays hidden.
        TextView frag_feedback_tv_paiduizhong_shuliang = (TextView) findViewById(R.id.frag_feedback_tv_paiduizhong_shuliang);
        Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_paiduizhong_shuliang, "frag_feedback_tv_paiduizhong_shuliang");
        frag_feedback_tv_paiduizhong_shuliang.setVisibility(View.GONE);
        TextView frag_feedback_tv_huikuizhong_shuliang = (TextView) findViewById(R.id.frag_feedback_tv_huikuizhong_shuliang);
        Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_huikuizhong_shuliang, "frag_feedback_tv_huikuizhong_shuliang");
        frag_feedback_tv_huikuizhong_shuliang.setVisibility(View.GONE);
        TextView frag_feedback_tv_yihuikui_shuliang = (TextView) findViewById(R.id.frag_feedback_tv_yihuikui_shuliang);
        Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_yihuikui_shuliang, "frag_feedback_tv_yihuikui_shuliang");
        frag_feedback_tv_yihuikui_shuliang.setVisibility(View.GONE);
        TextView frag_feedback_tv_huikuijilu_shuliang = (TextView) findViewById(R.id.frag_feedback_tv_huikuijilu_shuliang);
        Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_huikuijilu_shuliang, "frag_feedback_tv_huikuijilu_shuliang");
        frag_feedback_tv_huikuijilu_shuliang.setVisibility(View.GONE);

        StatusCounter stateCounter = state;
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");

        // Only the first entry for each status is used. Example: a response holding one entry with
        // status 1 and count 3 makes only the huikuizhong badge visible, showing 3.
        Function1<List<StatusCounter.CountStatus>, Unit> countCallback = new Function1<List<StatusCounter.CountStatus>, Unit>() {
            @Override
            public Unit invoke(List<StatusCounter.CountStatus> statuses) {
                Intrinsics.checkNotNullParameter(statuses, "list");

                // 处理status == 0的计数
                Optional<StatusCounter.CountStatus> status0Count = statuses.stream()
                        .filter(status -> status.status == 0)
                        .findFirst();

                status0Count.ifPresent(status -> {
                    TextView countView = (TextView) findViewById(R.id.frag_feedback_tv_paiduizhong_shuliang);
                    if (status.count > 0) {
                        countView.setVisibility(View.VISIBLE);
                        countView.setText(String.valueOf(status.count));
                    }
                });

                // 处理status == 1的计数
                Optional<StatusCounter.CountStatus> status1Count = statuses.stream()
                        .filter(status -> status.status == 1)
                        .findFirst();

                status1Count.ifPresent(status -> {
                    TextView countView = (TextView) findViewById(R.id.frag_feedback_tv_huikuizhong_shuliang);
                    if (status.count > 0) {
                        countView.setVisibility(View.VISIBLE);
                        countView.setText(String.valueOf(status.count));
                    }
                });

                // 处理status == 2的计数
                Optional<StatusCounter.CountStatus> status2Count = statuses.stream()
                        .filter(status -> status.status == 2)
                        .findFirst();

                status2Count.ifPresent(status -> {
                    TextView countView = (TextView) findViewById(R.id.frag_feedback_tv_yihuikui_shuliang);
                    if (status.count > 0) {
                        countView.setVisibility(View.VISIBLE);
                        countView.setText(String.valueOf(status.count));
                    }
                });

                // 处理status == 3的计数
                Optional<StatusCounter.CountStatus> status3Count = statuses.stream()
                        .filter(status -> status.status == 3)
                        .findFirst();

                status3Count.ifPresent(status -> {
                    TextView countView = (TextView) findViewById(R.id.frag_feedback_tv_huikuijilu_shuliang);
                    if (status.count > 0) {
                        countView.setVisibility(View.VISIBLE);
                        countView.setText(String.valueOf(status.count));
                    }
                });

                return Unit.INSTANCE;
            }
        };
        Function0<Unit> retryCallback = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                loadList(mode);
                return Unit.INSTANCE;
            }
        };
        Objects.requireNonNull(stateCounter);
        Intrinsics.checkNotNullParameter(activity, "activity");

        Intrinsics.checkNotNullParameter(countCallback, "callBack");
        ListCallback origin = new ListCallback(countCallback);
        Intrinsics.checkNotNullParameter(activity, "activity");

        Intrinsics.checkNotNullParameter(origin, "callBack");
        HashMap map = new HashMap<String, Object>();
        LoginUserData userData = MyApplication.getInstance2().userStore.loginUser;

        // userId is sent only when a user is logged in; otherwise the request goes out with an
        // empty map.
        if (userData != null) {
            map.put("userId", userData.getUserId());
        }

        RecommendCodeApi recommendCodeApi = RecommendCodeApi.INSTANCE;
        // The parser wraps ListCallback, which wraps countCallback, so parsed counts reach the
        // badge code above.
        StatusCountParser countParser = new StatusCountParser(origin);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(countParser, "callBackOk");

        String url = "stackorder/count";

        ApiClient.send(recommendCodeApi, activity, url, map, HttpMethod.POST, countParser, null, null, null, retryCallback, false, 0, false, null, 7904, null);
    }

    /**
     * Requests a page for the current statusCode. Mode 0 resets: it asks for page 1 and empties
     * the list on screen at once. Mode 1 refreshes: it asks for page 1 but keeps the old rows
     * visible until the new page replaces them in the callback. Any other mode keeps pageNumber
     * and appends, which makes it a load-more.
     */
    public final void loadList(int mode) {
        if (mode != 0) {
            if (mode == 1) {
                pageNumber = 1;
            }
        } else {
            pageNumber = 1;
            items.clear();
            FeedbackAdapter feedbackAdapter = adapter;

            CommonAdapter.setData(feedbackAdapter, items, state.statusCode, 0, 4, null);
        }

        StatusCounter stateCounter = state;
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        // The page is read now, so the request carries the value from before the callback
        // increments pageNumber.
        int page = pageNumber;

        Function1<List<GongPaiAdpListData>, Unit> pageCallback = new Function1<List<GongPaiAdpListData>, Unit>() {
            @Override
            public Unit invoke(List<GongPaiAdpListData> list) {
                Intrinsics.checkNotNullParameter(list, "list");
                // Clearing here instead of up front is what keeps the old rows visible during a
                // mode 1 refresh.
                if (mode == 1) {
                    items.clear();
                }

                // 添加新数据
                items.addAll(list);

                // 更新适配器
                FeedbackAdapter feedbackAdapter = adapter;
                CommonAdapter.setData(feedbackAdapter, items, state.statusCode, 0, 4, null);
                // Advanced only when a page is delivered, so a request that never reaches this
                // callback leaves the same page to be asked for again.
                pageNumber++;
                return Unit.INSTANCE;
            }
        };
        // Passed to ApiClient.send in the same position that refreshCounts uses for its retry
        // function. When it runs, it ends the refresh animation and shows the no-data layout only
        // if items is empty. The host activity must be a MainActivity, or the cast throws.
        Function0<Unit> errorCallback = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ((BaseRefreshLayout) findViewById(R.id.frag_feedback_refresh_layout)).finishRefresh();
                FragmentActivity activity = getActivity();
                Intrinsics.checkNotNull(activity);
                BaseNoDataFragment.showNoDataLayout((MainActivity) activity, items.isEmpty(), null, 2, null);
                return Unit.INSTANCE;
            }
        };
        Objects.requireNonNull(stateCounter);
        Intrinsics.checkNotNullParameter(activity, "activity");

        Intrinsics.checkNotNullParameter(pageCallback, "callBack");
        int status = stateCounter.statusCode;
        // Status 3 reads reward records, ten per page, sorted by create_time with order 1; neither
        // userId nor status is sent.
        if (status == 3) {
            WinnerNameMaskCallback origin = new WinnerNameMaskCallback(stateCounter, pageCallback);
            Intrinsics.checkNotNullParameter(activity, "activity");

            Intrinsics.checkNotNullParameter(origin, "callBack");
            HashMap map = new HashMap<String, Object>();
            map.put("page", page);
            map.put("limit", 10);
            map.put("sidx", "create_time");
            map.put("order", 1);
            RecommendCodeApi recommendCodeApi = RecommendCodeApi.INSTANCE;
            RewardListParser rewardListParser = new RewardListParser(origin);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(rewardListParser, "callBackOk");

            String url = "stackorderrecord/page";

            ApiClient.send(recommendCodeApi, activity, url, map, HttpMethod.POST, rewardListParser, null, null, null, errorCallback, false, 0, false, null, 7904, null);
        } else {
            // Other statuses read orders through DateFormatCallback and OrderListParser; both
            // receive the raw status, including 4, while the request itself carries the mapped
            // status.
            DateFormatCallback origin = new DateFormatCallback(stateCounter, status, (Function1) pageCallback);
            Intrinsics.checkNotNullParameter(activity, "activity");

            Intrinsics.checkNotNullParameter(origin, "callBack");
            HashMap map = new HashMap<String, Object>();
            map.put("page", page);
            map.put("limit", 10);
            LoginUserData userData = MyApplication.getInstance2().userStore.loginUser;
            // 状态 4 不按用户过滤，按状态 2 查询
            if (userData != null && status != 4) {
                map.put("userId", userData.getUserId());
            }
            // Example: statusCode 4 sends status 2 with no userId; statusCode 1 sends status 1
            // together with the user's id.
            map.put("status", status == 4 ? 2 : status);
            map.put("sidx", "create_time");
            map.put("order", 1);
            RecommendCodeApi recommendCodeApi = RecommendCodeApi.INSTANCE;
            OrderListParser orderListParser = new OrderListParser(status, origin);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(orderListParser, "callBackOk");

            String url = "stackorder/page";

            ApiClient.send(recommendCodeApi, activity, url, map, HttpMethod.POST, orderListParser, null, null, null, errorCallback, false, 0, false, null, 7904, null);
        }
    }

    /**
     * Chooses one of the two sub-buttons under tab 2. Both are first reset to the content color;
     * then mode 0 sets statusCode 2 and highlights the first button, and mode 1 sets 4 and
     * highlights the second.
     */
    public final void updateTabButtons(int mode) {
        MaterialButton frag_feedback_tv_wodehuikui = (MaterialButton) findViewById(R.id.frag_feedback_tv_wodehuikui);
        Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_wodehuikui, "frag_feedback_tv_wodehuikui");
        frag_feedback_tv_wodehuikui.setTextColor(ContextCompat.getColor(getActivity(), R.color.tv_content_color));
        ((MaterialButton) findViewById(R.id.frag_feedback_tv_wodehuikui)).setStrokeColorResource(R.color.tv_content_color);
        MaterialButton frag_feedback_tv_pingtaihuikui = (MaterialButton) findViewById(R.id.frag_feedback_tv_pingtaihuikui);
        Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_pingtaihuikui, "frag_feedback_tv_pingtaihuikui");
        frag_feedback_tv_pingtaihuikui.setTextColor(ContextCompat.getColor(getActivity(), R.color.tv_content_color));
        ((MaterialButton) findViewById(R.id.frag_feedback_tv_pingtaihuikui)).setStrokeColorResource(R.color.tv_content_color);
        // Any other mode highlights neither button and leaves statusCode unchanged, yet still
        // reloads from page 1 below.
        if (mode != 0) {
            if (mode == 1) {
                state.statusCode = 4;
                MaterialButton frag_feedback_tv_pingtaihuikui2 = (MaterialButton) findViewById(R.id.frag_feedback_tv_pingtaihuikui);
                Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_pingtaihuikui2, "frag_feedback_tv_pingtaihuikui");
                frag_feedback_tv_pingtaihuikui2.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_color));
                ((MaterialButton) findViewById(R.id.frag_feedback_tv_pingtaihuikui)).setStrokeColorResource(R.color.main_color);
            }
        } else {
            state.statusCode = 2;
            MaterialButton frag_feedback_tv_wodehuikui2 = (MaterialButton) findViewById(R.id.frag_feedback_tv_wodehuikui);
            Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_wodehuikui2, "frag_feedback_tv_wodehuikui");
            frag_feedback_tv_wodehuikui2.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_color));
            ((MaterialButton) findViewById(R.id.frag_feedback_tv_wodehuikui)).setStrokeColorResource(R.color.main_color);
        }
        // Runs after statusCode is written, so the reset load queries the newly chosen status.
        loadList(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing them makes findViewById look
        // views up in the next one.
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Counts are fetched again only when the fragment becomes visible and the stored login
        // account differs from the one remembered in state.text.
        if (!hidden && !Intrinsics.areEqual(state.text, SharedPrefs.getString(SharedPrefs.INSTANCE, "shared_login_phone_account", null, 2))) {
            StatusCounter stateCounterVar = state;
            String account = SharedPrefs.getString(SharedPrefs.INSTANCE, "shared_login_phone_account", null, 2);
            Objects.requireNonNull(stateCounterVar);
            // A null stored account fails this check and throws.
            Intrinsics.checkNotNullParameter(account, "<set-?>");
            stateCounterVar.text = account;
            refreshCounts(0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");

        // The adapter must exist before setAdapter below and before any call to loadList.
        adapter = new FeedbackAdapter((Context) activity, R.layout.list_feedback_item);

        BaseRefreshLayout baseRefreshLayout = (BaseRefreshLayout) findViewById(R.id.frag_feedback_refresh_layout);
        ListView list = baseRefreshLayout.getListView();

        list.setSelector(R.color.transparent);
        list.setAdapter(adapter);
        FragmentActivity footerContext = getActivity();
        Intrinsics.checkNotNull(footerContext);
        TextView footer = new TextView(footerContext);
        list.addFooterView(footer);
        StatusCounter stateCounterVar = state;
        String account = SharedPrefs.getString(SharedPrefs.INSTANCE, "shared_login_phone_account", null, 2);
        Objects.requireNonNull(stateCounterVar);
        Intrinsics.checkNotNullParameter(account, "<set-?>");
        // Seeding the account here gives onHiddenChanged a baseline, so showing the fragment again
        // does not refetch counts unless the account has changed.
        stateCounterVar.text = account;
        MaterialButton frag_feedback_tv_wodehuikui = (MaterialButton) findViewById(R.id.frag_feedback_tv_wodehuikui);
        Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_wodehuikui, "frag_feedback_tv_wodehuikui");
        frag_feedback_tv_wodehuikui.setVisibility(View.GONE);
        MaterialButton frag_feedback_tv_pingtaihuikui = (MaterialButton) findViewById(R.id.frag_feedback_tv_pingtaihuikui);
        Intrinsics.checkNotNullExpressionValue(frag_feedback_tv_pingtaihuikui, "frag_feedback_tv_pingtaihuikui");
        frag_feedback_tv_pingtaihuikui.setVisibility(View.GONE);
        // Fetches only the badge counts; the list rows come from loadList, which this method does
        // not call directly.
        refreshCounts(0);
        ((TextView) findViewById(R.id.frag_feedback_tv_paiduizhong)).setOnClickListener(new TabSelectListener(0, this));
        ((TextView) findViewById(R.id.frag_feedback_tv_huikuiizhong)).setOnClickListener(new TabSelectListener(1, this));
        ((TextView) findViewById(R.id.frag_feedback_tv_yihuikui)).setOnClickListener(new TabSelectListener(2, this));
        ((TextView) findViewById(R.id.frag_feedback_tv_huikuijilu)).setOnClickListener(new TabSelectListener(3, this));
        ((MaterialButton) findViewById(R.id.frag_feedback_tv_wodehuikui)).setOnClickListener(new TabSelectListener(4, this));
        ((MaterialButton) findViewById(R.id.frag_feedback_tv_pingtaihuikui)).setOnClickListener(new TabSelectListener(5, this));
        BaseRefreshLayout baseRefreshLayout2 = (BaseRefreshLayout) findViewById(R.id.frag_feedback_refresh_layout);
        TabSwitchLambda refreshListener = new TabSwitchLambda(0, this);
        TabSwitchLambda loadMoreListener = new TabSwitchLambda(1, this);
        baseRefreshLayout2.onRefresh = refreshListener;
        baseRefreshLayout2.onLoadMore = loadMoreListener;
    }

    /**
     * Looks up a view by id through viewCache and goes to the root view only on a miss. Before a
     * root view exists it returns null without caching anything. A null from the root lookup is
     * stored, but because it is null it causes a fresh lookup next time.
     */
    public View findViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(viewId));

        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_feedback, viewGroup, false);
    }
}
