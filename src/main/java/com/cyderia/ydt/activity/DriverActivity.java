/*
 * Main tabbed home screen for drivers, holding route, order, waybill and personal-center
 * fragments. onCreate attaches the WeChat-binding, popup and red-packet lifecycle components and
 * builds the tabs. Without a stored token it sends the user to login and finishes. With a token it
 * defers user strategy loading, analytics and push setup and the settings load to an idle
 * callback. EventBus subscribers switch tabs or open the membership web page, onTabChange sets
 * each tab's title and posts refresh events, and Back moves to the launcher instead of closing the
 * screen.
 */
package com.cyderia.ydt.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;

import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.fragment.DriverCenterFragment;
import com.cyderia.ydt.fragment.DriverWaybillTabFragment;
import com.cyderia.ydt.fragment.RouteFragment;
import com.cyderia.ydt.library.LibApp;
import com.cyderia.ydt.library.activity.LoginActivity;
import com.cyderia.ydt.library.activity.NormalWebActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.AliPushUtils;
import com.cyderia.ydt.library.component.BindWechatComponent;
import com.cyderia.ydt.library.component.PopupComponent;
import com.cyderia.ydt.library.component.RedPacketComponent;
import com.cyderia.ydt.library.event.IGotoVipPageEvent;
import com.cyderia.ydt.library.event.JumpInviteEvent;
import com.cyderia.ydt.library.event.JumpOrderListEvent;
import com.cyderia.ydt.library.event.JumpRouteTabEvent;
import com.cyderia.ydt.library.event.RouteTabSelectEvent;
import com.cyderia.ydt.library.event.WaybillUpdateEvent;
import com.cyderia.ydt.library.fragment.OrderFragment;
import com.cyderia.ydt.library.model.UserSettings;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.SoulAPI;
import com.cyderia.ydt.library.permissionreq.CommonPersonalPrivacyCheckHelper;
import com.cyderia.ydt.library.service.UserManager;
import com.cyderia.ydt.library.service.UserSettingsManager;
import com.cyderia.ydt.library.statics.BuryPointHelper;
import com.cyderia.ydt.library.statics.MemberRenewalDriverEActivation;
import com.cyderia.ydt.library.ui.BaseFragment;
import com.cyderia.ydt.library.ui.BaseTabActivity;
import com.cyderia.ydt.library.ui.IPermissionAction;
import com.cyderia.ydt.library.ui.widget.BaseTitleFragment;
import com.cyderia.ydt.net.APIGetter;
import com.cyderia.ydt.uiservice.VoiceService;
import com.luck.picture.lib.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;

public class DriverActivity extends BaseTabActivity implements IPermissionAction {
    /**
     * These values share one numbering with the onTabChange cases: 1 is the route tab ("配货") and 2
     * the order tab ("货源大厅").
     */
    public final static int TAB_ROUTE = 0x1;
    public final static int TAB_ORDER = 0x2;

    private static String EXTRA_TAB_INDEX = "tab_index";


    public static void start(Context context) {
        Intent i = new Intent(context, DriverActivity.class);
        // NEW_TASK lets a non-activity context start this screen. Combined with CLEAR_TASK, it
        // wipes the existing task so this becomes its root and Back cannot return to login.
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }

    /**
     * This static overload takes a Context; initTabs calls Activity's own no-argument getIntent(),
     * not this method.
     */
    public static Intent getIntent(Context context) {
        Intent i = new Intent(context, DriverActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return i;
    }

    public static PendingIntent getPendingIntent(Context context, int tabIndex) {
        Intent i = new Intent(context, DriverActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra(EXTRA_TAB_INDEX, tabIndex);
        // PendingIntent matching ignores extras but compares data, so the tab in the URI keeps
        // intents for different tabs from collapsing into one, since they all use request code 0.
        i.setData(Uri.parse("YDTDriver://home?tab=" + tabIndex));
        // Android requires a mutability flag on newer targets; immutable means the receiver cannot
        // change the intent.
        return PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_IMMUTABLE);
    }

    private LinearLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver);
        mTabLayout = findViewById(R.id.tab_layout);
        getLifecycle().addObserver(new BindWechatComponent(this));
        getLifecycle().addObserver(new PopupComponent(this));
        getLifecycle().addObserver(new RedPacketComponent(this));
        // Tabs are built before the token check, so they are created even when the screen is about
        // to finish for login.
        initTabs(savedInstanceState);

        if (!AccountStore.get().hasToken()) {
            LoginActivity.start(this);
            finish();
        } else {
            // Runs once when the main looper queue is idle, after the first layout work; returning
            // false removes the handler after it runs.
            Looper.myQueue().addIdleHandler(() -> {
                loadCacheData();
                LibApp.get().initUmeng();
                AliPushUtils.bindAccount(getApplication());
                loadUserSetting();
                return false;
            });
        }
    }

    private void loadUserSetting() {
        UserSettingsManager.get(this).loadUserSetting(new APICallback<UserSettings>() {
            @Override
            public void onData(UserSettings item) {
                // Null settings or voice turned off leave the voice service unstarted; a failed
                // load does nothing.
                if (item != null && item.isVoiceOn()) {
                    VoiceService.startService(DriverActivity.this);
                }
            }

            @Override
            public void onFail(String error) {

            }
        }, true);
    }


    private void loadCacheData() {
        UserManager.get(this).loadUserStrategy(null, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void initTabs(Bundle state) {
        // Without the extra, as when start() is used, the order tab (2) is shown first.
        int defaultIndex = getIntent().getIntExtra(EXTRA_TAB_INDEX, TAB_ORDER);
        // The API is fetched once and captured by the OrderFragment supplier.
        SoulAPI soulAPI = APIGetter.getSoulAPI();
        RouteFragment tab1Fragment = findOrCreateFragment(state, RouteFragment.class, () -> new RouteFragment());
        OrderFragment tab2Fragment = findOrCreateFragment(state, OrderFragment.class, () -> new OrderFragment(soulAPI));
        DriverWaybillTabFragment tab3Fragment = findOrCreateFragment(state, DriverWaybillTabFragment.class, () -> new DriverWaybillTabFragment());
        DriverCenterFragment tab4Fragment = findOrCreateFragment(state, DriverCenterFragment.class, () -> new DriverCenterFragment());

        addTab(mTabLayout, R.string.tab_subscribe, R.drawable.ic_tab_car, tab1Fragment);
        addTab(mTabLayout, R.string.tab_goods, R.drawable.ic_tab_order, tab2Fragment);
        addTab(mTabLayout, R.string.tab_trade, R.drawable.ic_tab_waybill, tab3Fragment);
        addTab(mTabLayout, R.string.tab_me, R.drawable.ic_tab_me, tab4Fragment);

        showTab(defaultIndex);
    }

    @Override
    protected void onTabChange(BaseFragment f, int position) {
        super.onTabChange(f, position);
        // Every tab fragment must be a BaseTitleFragment; any other type throws ClassCastException
        // here.
        BaseTitleFragment tf = (BaseTitleFragment) f;
        switch (position) {
            case 1:
                tf.setTitle("配货");
                //通知配货页加载数据
                EventBus.getDefault().post(new RouteTabSelectEvent());
                break;
            case 2:
                tf.setTitle("货源大厅");
                break;
            case 3:
                tf.setTitle("我的订单");
                // Entering the orders tab posts an event, so waybill subscribers refresh each time
                // it is shown.
                EventBus.getDefault().post(new WaybillUpdateEvent());
                break;
            case 4:
                tf.setTitle("我的");
                break;
        }
    }

    /**
     * MAIN delivery makes the tab switch run on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpInviteEvent(JumpInviteEvent event) {
        // Position 4 is the personal-center tab, matching the "我的" case in onTabChange.
        showTab(4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGotoVipPageEvent(IGotoVipPageEvent event) {
        BuryPointHelper.INSTANCE.buryEvent(MemberRenewalDriverEActivation.INSTANCE);
        // The membership page receives the current user token and identity=1 in its query string;
        // the page is opened without cache.
        String url = "https://match.example/#/h5/memberBuy?token=" + AccountStore.get().getUserToken() + "&identity=1";
        NormalWebActivity.startNoCache(DriverActivity.this, url, "开通会员");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpOrderListEvent(JumpOrderListEvent event) {
        showTab(TAB_ORDER);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpRouteTabEvent(JumpRouteTabEvent event) {
        showTab(TAB_ROUTE);
    }

    @Override
    protected int getContainerViewId() {
        return R.id.container_layout;
    }

    /**
     * 按返回键返回桌面
     */
    @Override
    public void onBackPressed() {
        // Sending a HOME intent puts the app in the background and keeps this activity alive,
        // instead of finishing it.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setAction(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);
    }

    //权限检测
    @Override
    public void startCheck() {
        // Runs the privacy check first and only then the location permission check. When that
        // check completes, it marks the order list for refresh in preferences. The second lambda
        // does nothing. The lambdas return Unit.INSTANCE because the Kotlin function types they
        // implement need a Unit return when called from Java.
        CommonPersonalPrivacyCheckHelper.INSTANCE.checkByAMap(this, () -> {
            startCheckLocationPermissionByAuto(() -> {
                SpUtils.putBoolean(this, "isRefreshOrderList", true);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
    }

}
