/*
 * Builds the order screen: a scrollable tab per order category, a filter bar, an optional banner
 * and tips strip, and a child OrderListFragment that lists the orders. Choosing a tab calls
 * updateFilterType, which shows the banner only for ALL and passes the category to
 * initOrderFragment. That fetches or builds the cached OrderFilterData through BgTaskExecutor and
 * gives it to the filter layout, whose changes go straight to the list fragment. Banner data is
 * fetched and kept in mBannerList. Banner and tips stay hidden once closed, through flags in
 * CommonStore. A GPS check in onActivityResult sets a preference flag that the next
 * GpsSuccessEvent consumes to refresh the start place.
 */
package com.cyderia.ydt.library.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.activity.NormalWebActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.store.CommonStore;
import com.cyderia.ydt.library.common.util.IntentUtils;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.event.GpsSuccessEvent;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.Banner;
import com.cyderia.ydt.library.model.DriverInfo;
import com.cyderia.ydt.library.model.FilterType;
import com.cyderia.ydt.library.model.OrderChooseData;
import com.cyderia.ydt.library.model.OrderFilterData;
import com.cyderia.ydt.library.model.UserStrategy;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.BgTaskExecutor;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.net.SoulAPI;
import com.cyderia.ydt.library.service.AreaManager;
import com.cyderia.ydt.library.service.DriverManager;
import com.cyderia.ydt.library.service.EventService;
import com.cyderia.ydt.library.service.UserManager;
import com.cyderia.ydt.library.ui.BaseActivity;
import com.cyderia.ydt.library.ui.widget.BaseTitleFragment;
import com.cyderia.ydt.library.ui.widget.OrderFilterLayout;
import com.luck.picture.lib.utils.SpUtils;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseTitleFragment {

    private BaseActivity mActivity;


    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;


    @BindView(R2.id.filter_views_layout)
    OrderFilterLayout mOrderFilterLayout;

    @BindView(R2.id.banner_layout)
    FrameLayout mBannerLayout;

    @BindView(R2.id.banner_view)
    XBanner mBannerView;

    @BindView(R2.id.banner_close_view)
    ImageView   mBannerCloseView;

    @BindView(R2.id.tips_layout)
    ViewGroup   mTipsLayout;

    @BindView(R2.id.title_left_view)
    View   mTitleLeftView;

    private OrderListFragment orderListFragment;

    /**
     * Tabs follow this order; ALL at index 0 is the tab selected at start and the only category
     * that shows the banner.
     */
    private FilterType[] mFilterTypeArray = {
            FilterType.ALL,
            FilterType.NORMAL,
            FilterType.COLD_CHAIN,
            FilterType.ALIVE,
            FilterType.COMMODITY,
            FilterType.BULK,
            FilterType.OTHER
    };

    /**
     * Holds one filter data object per category, built on first use by getOrderFilterData and
     * reused afterwards.
     */
    private HashMap<FilterType, OrderFilterData> mOrderFilterDataCache = new HashMap<>(6);

    /**
     * Null until the banner request succeeds; initBannerUI() treats null as the signal to request
     * again.
     */
    private ArrayList<Banner> mBannerList;
    /**
     * Used only for the hall VIP tips in onResume; the no-arg constructor supplies the default
     * from APIBuilder.
     */
    SoulAPI mSoulAPI;

    /**
     * Used when the system re-creates the tab, e.g. after a configuration change.
     */
    public OrderFragment() {
        this(APIBuilder.getSoulAPI());
    }

    /**
     * Lets the caller supply the API; a null value makes onResume skip setupHallVipTips.
     */
    public OrderFragment(SoulAPI mSoulAPI) {
        this.mSoulAPI = mSoulAPI;
    }

    private FilterType mCurrentFilterType;

    /**
     * Throws ClassCastException if the host context is not a BaseActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Views must be bound before any helper below touches them, and the child
        // OrderListFragment must be found before the filter layout is set up, since filter changes
        // are forwarded to it.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        loadBannerData();
        orderListFragment = (OrderListFragment) getChildFragmentManager().findFragmentById(R.id.order_list_fragment);
        initTabs();
        // The first tab is auto-selected by TabLayout when added, before the listener exists, so
        // no callback fires for it; ALL is therefore applied by this direct call.
        updateFilterType(FilterType.ALL);
        loadUserStrategy();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    private void initTipsUI(){

        // Tips show only in driver builds, only while the user has not closed them, and only when
        // the loaded driver info lacks a car length or a car model.
        if(!AppConfig.IS_DRIVER){
            mTipsLayout.setVisibility(View.GONE);
            return;
        }

        if(!CommonStore.get().isShowTips()){
            mTipsLayout.setVisibility(View.GONE);
            return;
        }

        DriverManager.get(getSafeActivity()).loadData(new APICallback<DriverInfo>() {
            @Override
            public void onData(DriverInfo driverInfo) {
                if(Utils.isEmpty(driverInfo.getCarLength()) || Utils.isEmpty(driverInfo.getCarModel())){
                    mTipsLayout.setVisibility(View.VISIBLE);
                } else{
                    mTipsLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String message) {

            }
        }, true);
    }

    private void loadUserStrategy() {
        // The title-left view is updated only after strategies load; on failure it keeps whatever
        // visibility the layout gives it.
        UserManager.get(getSafeActivity()).loadUserStrategy(new APICallback<ArrayList<UserStrategy>>() {
            @Override
            public void onData(ArrayList<UserStrategy> userStrategies) {
                updateTitleLeftUI();
            }

            @Override
            public void onFail(String message) {

            }
        }, true);
    }

    private void updateTitleLeftUI(){
        // The title-left view is shown only when the user has strategy "25".
        boolean hasStrategy25 = UserManager.get(getSafeActivity()).hasStrategy("25");
        if(hasStrategy25){
            mTitleLeftView.setVisibility(View.VISIBLE);
        } else{
            mTitleLeftView.setVisibility(View.GONE);
        }
    }

    private void initTabs(){
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.removeAllTabs();
        // Each type becomes a tab whose tag holds the FilterType, which onTabSelected reads back.
        for(FilterType type : mFilterTypeArray) {
            addTab(type);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FilterType type = (FilterType) tab.getTag();
                setTabSelected(tab);
                updateFilterType(type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabUnSelected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tab 0 is styled by hand because its automatic selection happened before the listener was
        // attached.
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        setTabSelected(tab);
    }

    /**
     * The unselected style is normal weight, 16sp and grey 0xFF666666. It relies on the custom
     * view with R.id.text that addTab sets up.
     */
    private void setTabUnSelected(TabLayout.Tab tab){
        TextView textView = tab.getCustomView().findViewById(R.id.text);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(0xFF666666);
    }

    /**
     * The selected style is bold, 18sp and a darker 0xFF333333.
     */
    private void setTabSelected(TabLayout.Tab tab){
        TextView textView = tab.getCustomView().findViewById(R.id.text);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(0xFF333333);
    }



    /**
     * Records the category, updates the banner, then rebuilds the filter bar for the category.
     */
    private void updateFilterType(FilterType type){
        mCurrentFilterType = type;
        // 只有“全部”时显示banner，其他分类隐藏。
        if(type == FilterType.ALL){
            initBannerUI();
        } else{
            mBannerLayout.setVisibility(View.GONE);

        }
        initOrderFragment(type);
    }

    private void addTab(FilterType type){
        // Both the tab text and the custom view's TextView get type.name; the custom view is the
        // one the styling methods change.
        TabLayout.Tab tab = mTabLayout.newTab().setText(type.name).setCustomView(R.layout.order_tab_text);
        tab.setTag(type);
        mTabLayout.addTab(tab);
        TextView textView =  tab.getCustomView().findViewById(R.id.text);
        textView.setText(type.name);
    }

    private void initOrderFragment(FilterType type){
        // getOrderFilterData runs inside BgTaskExecutor and its result arrives in onData. onData
        // points the filter layout at this fragment and forwards each filter change to the child
        // list. Failures are ignored.
        BgTaskExecutor.execute(callback -> callback.respData(getOrderFilterData(type)),
                new BgTaskExecutor.MainThreadCallback<OrderFilterData>() {
            @Override
            protected void onData(OrderFilterData data) {
                mOrderFilterLayout.setOrderFragment(OrderFragment.this);
                mOrderFilterLayout.init(data,
                        filterData -> orderListFragment.updateOrderFilterData(filterData));
            }

            @Override
            protected void onFail(int code, String message) {

            }
        });
    }

    private OrderFilterData getOrderFilterData(FilterType type){
        // The first call for a type builds the data with the located city as start place and the
        // type's choose data. Later calls return that same object, so changes made to it persist
        // when the user returns to the tab.
        OrderFilterData data = mOrderFilterDataCache.get(type);
        if(null == data){
            data = new OrderFilterData(type);

            data.fromPlaceList = initFromPlaceList();

            data.orderChooseData = OrderChooseData.get(type, getContext());

            mOrderFilterDataCache.put(type, data);
        }
        return data;
    }


    private ArrayList<Area> initFromPlaceList(){
        // Returns a one-element list holding the located city, or null when AreaManager knows no
        // location city.
        Area area = AreaManager.get(getContext()).getLocationCity();
        if(null != area){
            ArrayList<Area> list = new ArrayList<>(1);
            list.add(area);
            return list;
        }

        return null;

    }



    public void loadBannerData(){
        // No request is made outside driver builds or after the user closed the banner; the layout
        // is hidden instead.
        if(!AppConfig.IS_DRIVER || !CommonStore.get().isShowBanner()){
            mBannerLayout.setVisibility(View.GONE);
            return;
        }


        // The body carries the account's user id. On success the list is cached in mBannerList and
        // drawn; a failure leaves it null, so the next switch to ALL asks again.
        RequestBody body = RetrofitJsonBody.create()
                .add("user_id", AccountStore.get().getUserId())
                .build();
        APIBuilder.getSoulAPI().getBannerList(body)
                .enqueue(new APICallback<ArrayList<Banner>>() {
                    @Override
                    public void onData(ArrayList<Banner> data) {
                        mBannerList = data;
                        initBannerUI(mBannerList);
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });

    }

    private void initBannerUI(){
        // Uses the cached list when present, otherwise fetches it; loadBannerData draws the list
        // once it arrives.
        if(null == mBannerList){
            loadBannerData();
        }else{
            initBannerUI(mBannerList);
        }
    }

    private void initBannerUI(ArrayList<Banner> data){
        // The closed state is checked again because the user may close the banner after the list
        // was cached.
        if(!CommonStore.get().isShowBanner()){
            mBannerLayout.setVisibility(View.GONE);
            return;
        }

        if(data == null || data.size() == 0){
            mBannerLayout.setVisibility(View.GONE);
        } else {


            mBannerLayout.setVisibility(View.VISIBLE);
            mBannerView.setBannerData(data);
            // Each time a page is bound, its image is loaded center-cropped with Glide and a show
            // event is reported for that banner's id.
            mBannerView.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Banner bannerModel = (Banner) model;
                    Glide.with(getContext()).load(bannerModel.getImg_url()).centerCrop().into((ImageView) view);
                    EventService.showBanner(bannerModel.getId());
                }
            });
            mBannerView.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {

                    Banner bannerModel = (Banner) model;
                    // The click event "21" is sent only when openUrl reports that it opened the
                    // banner's link.
                    if (IntentUtils.openUrl(getSafeActivity(), bannerModel.getUrl(), bannerModel.getName())) {
                        EventService.syncEvent("21", bannerModel.getId(), null);
                    }
                }
            });
        }
    }



    @OnClick({R2.id.title_left_view})
    public void onTitleLeftClicked(){
        IntentUtils.startSignIn(getSafeActivity());
    }

    @OnClick({R2.id.banner_close_view})
    public void onCloseClicked(){
        // The closed flag is stored in CommonStore, so loadBannerData and initBannerUI keep the
        // banner hidden from then on.
        CommonStore.get().setBannerClose();
        mBannerLayout.setVisibility(View.GONE);
    }


    @OnClick({R2.id.tips_layout})
    public void onTipsLayoutClicked(){
        // Opens the H5 car page with the user's token as a query parameter, under the title "My
        // vehicles".
        String url = AppConfig.H5_URL + "#/h5/myCar?token=" + AccountStore.get().getUserToken();
        NormalWebActivity.start(getSafeActivity(), url, "我的车辆");
    }


    @OnClick({R2.id.tips_close_view})
    public void onTipsCloseViewClicked(){
        // Stored like the banner flag, so initTipsUI hides the tips on every later check.
        CommonStore.get().setTipsClose();
        mTipsLayout.setVisibility(View.GONE);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Tips are re-checked on every resume, so filling in the car details on another screen
        // hides them when the user comes back.
        initTipsUI();
        if (mSoulAPI!=null){
            mOrderFilterLayout.setupHallVipTips(mSoulAPI);
        }
        getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code, if the GPS provider is now enabled, a preference flag is set for
        // the GpsSuccessEvent handler, and the start-place picker is dismissed if it exists.
        if (requestCode == 13155) {
            LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                SpUtils.putBoolean(requireContext(), "isRefreshOrderList",true);
                if(mOrderFilterLayout.getOrderStartPlaceView() != null){
                    mOrderFilterLayout.getOrderStartPlaceView().dismiss();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefreshEvent(GpsSuccessEvent event){
        // The flag is cleared before use, so each flagged activity result leads to at most one
        // refresh. The start place is replaced only when a location city is known, and then the
        // filter layout re-runs its change handling.
        if (SpUtils.getBoolean(requireContext(), "isRefreshOrderList",false)){
            SpUtils.putBoolean(requireContext(), "isRefreshOrderList",false);
            if (initFromPlaceList()!=null){
                ArrayList<Area> list = initFromPlaceList();
                mOrderFilterLayout.getOrderFilterData().fromPlaceList = list;
                mOrderFilterLayout.onFilterChange();

            }

        }

    }
}
