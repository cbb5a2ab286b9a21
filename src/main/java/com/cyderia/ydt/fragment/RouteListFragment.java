/*
 * Shows the driver's saved routes as a list of inflated item views, with an edit mode for removing
 * routes, a global voice-broadcast switch, a voice switch for each route, and the
 * push-notification hour window. onCreateView takes the route list from the fragment arguments and
 * the cached user settings, draws both, then requests fresh settings; when they arrive, the
 * header, list and push-time label are redrawn. Each server change (route voice, route delete,
 * push hours, global voice) is sent as a JSON body, and on success it updates the in-memory Route
 * or UserSettings before redrawing. EventBus events for an added route or a selected tab reload
 * the list, and each delete posts an event of its own.
 */
package com.cyderia.ydt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.cyderia.ydt.activity.RouteAddActivity;
import com.cyderia.ydt.driver.R;
import com.cyderia.ydt.library.AppConfig;
import com.cyderia.ydt.library.activity.NormalWebActivity;
import com.cyderia.ydt.library.activity.RouteOrderListActivity;
import com.cyderia.ydt.library.common.store.AccountStore;
import com.cyderia.ydt.library.common.util.Consumer;
import com.cyderia.ydt.library.common.util.DeviceUtils;
import com.cyderia.ydt.library.common.util.Speaker;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.dialog.NotifyOpenDialog;
import com.cyderia.ydt.library.dialog.SetPushTimeDialog;
import com.cyderia.ydt.library.event.RouteAddEvent;
import com.cyderia.ydt.library.event.RouteClearEvent;
import com.cyderia.ydt.library.event.RouteDeleteEvent;
import com.cyderia.ydt.library.event.RouteTabSelectEvent;
import com.cyderia.ydt.library.model.Route;
import com.cyderia.ydt.library.model.UserSettings;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.ActivityCallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.permissionreq.CommonPersonalPrivacyCheckHelper;
import com.cyderia.ydt.library.service.UserSettingsManager;
import com.cyderia.ydt.library.statics.BuryPointHelper;
import com.cyderia.ydt.library.statics.DistributionEAddFCloseBroadcast;
import com.cyderia.ydt.library.statics.DistributionEAddFOpenBroadcast;
import com.cyderia.ydt.library.ui.BaseFragment;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;
import com.cyderia.ydt.net.APIGetter;
import com.cyderia.ydt.uiservice.VoiceService;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteListFragment extends BaseFragment {

    /**
     * Key under which newInstance stores the route list and onCreateView reads it back.
     */
    private static String KEY_ROUTE_LIST = "route_list";

    @BindView(R.id.route_group_name_text)
    TextView mRouteGroupNameText;
    @BindView(R.id.route_num_text)
    TextView mRouteNumberText;
    @BindView(R.id.remove_route_btn)
    TextView mRemoveRouteBtn;
    @BindView(R.id.btn_add_route)
    TextView mAddRouteBtn;
    @BindView(R.id.route_layout)
    ViewGroup mRouteViewGroup;
    @BindView(R.id.voice_toggle_icon)
    ImageView mVoiceToggleIcon;
    @BindView(R.id.voice_toggle_btn)
    TextView mVoiceToggleBtn;
    @BindView(R.id.voice_toggle_title)
    TextView mVoiceToggleTitle;
    @BindView(R.id.notify_tips_text)
    TextView mNotifyTipsText;
    @BindView(R.id.push_time_text)
    TextView mPushTimeText;

    private LayoutInflater mInflater;
    /**
     * Route list being shown. It starts as the argument list, is replaced whole by loadRouteList
     * and shrinks in place in onRouteDelete. updateRouteListUI iterates it directly, so it must be
     * non-null when the list is drawn.
     */
    private ArrayList<Route> mRouteList;
    /**
     * Null until settings are available; isVoiceOn treats null as off, and the voice and push-time
     * handlers check for null before using it.
     */
    private UserSettings mUserSetting;
    /**
     * Edit-mode flag flipped by deleteRoute; each item view reads it only when built, so the list
     * must be rebuilt after it changes.
     */
    private boolean mIsDelete = false;
    /**
     * Created lazily by getSpeaker; the only call site releases it when the global broadcast is
     * switched off.
     */
    private Speaker mSpeaker;

    /**
     * The list travels in the arguments Bundle as parcelables, so onCreateView can read it again
     * whenever the view is recreated.
     */
    public static RouteListFragment newInstance(ArrayList<Route> userRouteList) {
        RouteListFragment fragment = new RouteListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_ROUTE_LIST, userRouteList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Settings are read before the first draw so the header and the route icons start from the
        // cached voice state instead of appearing off.
        mUserSetting = UserSettingsManager.get(getSafeActivity()).getUserSettings();
        // Registration here is paired with unregister in onDestroyView, so the subscriber methods,
        // which write to bound views, only run while the view exists.
        EventBus.getDefault().register(this);
        mInflater = inflater;
        View view = inflater.inflate(R.layout.fragment_route_list, container, false);
        // Binding must come before any update call, because each of them writes to the fields
        // bound here.
        ButterKnife.bind(this, view);
        updateVoiceToggleUI();
        mRouteList = getArguments().getParcelableArrayList(KEY_ROUTE_LIST);
        updateRouteListUI(mRouteList);
        // Runs after the first draw; its callback redraws the header, the list and the push-time
        // label with the server's settings.
        loadUserSetting();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the tip disappears once the user has enabled notifications
        // elsewhere and comes back.
        if (!DeviceUtils.isNotifyEnabled()) {
            mNotifyTipsText.setVisibility(View.VISIBLE);
            mNotifyTipsText.setOnClickListener(new OneClickListener() {
                @Override
                public void doClick(View v) {
                    NotifyOpenDialog.newInstance().show(getParentFragmentManager(), NotifyOpenDialog.class.getName());
                }
            });
        } else {
            mNotifyTipsText.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the header icon and two labels from the global voice state; in the off state the title
     * and button share the same label.
     */
    private void updateVoiceToggleUI() {
        if (isVoiceOn()) {
            mVoiceToggleIcon.setImageResource(R.mipmap.ic_voice_on);
            mVoiceToggleTitle.setText("播报中");
            mVoiceToggleBtn.setText("关闭播报");
        } else {
            mVoiceToggleIcon.setImageResource(R.mipmap.ic_voice_off);
            mVoiceToggleTitle.setText("开启播报");
            mVoiceToggleBtn.setText("开启播报");
        }
    }

    private boolean isVoiceOn() {
        return mUserSetting != null && mUserSetting.isVoiceOn();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Rebuilds all items from scratch: the header counter first, then one new view per route.
     * Edit-mode and voice changes only show after calling it again.
     */
    private void updateRouteListUI(ArrayList<Route> routeList) {
        updateRouteGroupUI(routeList);
        mRouteViewGroup.removeAllViews();
        for (Route route : routeList) {
            mRouteViewGroup.addView(createRouteItemView(route, mRouteViewGroup));
        }
    }

    /**
     * Builds one row: start and end places joined by an arrow, a car-info line hidden when the
     * route has none, an action slot that depends on edit mode, and a voice icon for the route
     * that depends on the global voice state.
     */
    private View createRouteItemView(final Route route, ViewGroup parent) {
        View itemView = mInflater.inflate(R.layout.item_route, parent, false);
        ImageView voiceToggleIcon = itemView.findViewById(R.id.voice_toggle_icon);
        TextView fromToText = itemView.findViewById(R.id.from_to_text);
        TextView orderDescText = itemView.findViewById(R.id.order_desc_text);
        TextView routeBtnText = itemView.findViewById(R.id.route_btn_text);
        View routeBtnRemove = itemView.findViewById(R.id.route_btn_remove);
        fromToText.setText(route.getStartPlace() + " → " + route.getToPlace());
        orderDescText.setText(route.getCarInfoStr());
        orderDescText.setVisibility(route.hasCarInfo() ? View.VISIBLE : View.GONE);
        OneClickListener onItemClick = new OneClickListener() {
            @Override
            public void doClick(View v) {
                RouteOrderListActivity.start(getSafeActivity(), route);
            }
        };
        // In edit mode the remove button gets this row's view, so a successful delete can remove
        // exactly this row without rebuilding the others.
        if (mIsDelete) {
            routeBtnText.setVisibility(View.GONE);
            routeBtnRemove.setVisibility(View.VISIBLE);
            routeBtnRemove.setOnClickListener(new OneClickListener() {
                @Override
                public void doClick(View v) {
                    onRouteDelete(route, itemView);
                }
            });
            // The hidden button's listener is cleared so it cannot keep an action from the other
            // mode.
            routeBtnText.setOnClickListener(null);
        } else {
            routeBtnText.setVisibility(View.VISIBLE);
            routeBtnRemove.setVisibility(View.GONE);
            routeBtnText.setText("查看");
            routeBtnText.setOnClickListener(onItemClick);
            routeBtnRemove.setOnClickListener(null);
        }
        // The per-route voice icon exists only while the global broadcast is on; with it off the
        // icon is hidden and not clickable.
        if (isVoiceOn()) {
            voiceToggleIcon.setVisibility(View.VISIBLE);
            if (route.isVoiceOn()) {
                voiceToggleIcon.setImageResource(R.mipmap.ic_voice_on_small);
            } else {
                voiceToggleIcon.setImageResource(R.mipmap.ic_voice_off_small);
            }
            voiceToggleIcon.setOnClickListener(new OneClickListener() {
                @Override
                public void doClick(View v) {
                    toggleRouteVoice(route, voiceToggleIcon);
                }
            });
        } else {
            voiceToggleIcon.setVisibility(View.GONE);
            voiceToggleIcon.setOnClickListener(null);
        }
        // Tapping anywhere on the row opens the route's order list in both modes; only the action
        // slot changes with edit mode.
        itemView.setOnClickListener(onItemClick);
        return itemView;
    }

    /**
     * Sends the opposite of the current state: a route with voice on sends "0" and one with voice
     * off sends "1". The Route object is flipped only after the server confirms, and the icon is
     * then redrawn from the new value. On failure the route and its icon stay as they were.
     */
    private void toggleRouteVoice(Route route, ImageView imageView) {
        RetrofitJsonBody body = RetrofitJsonBody.create();
        if (route.isVoiceOn()) {
            body.add("set_status", "0");
        } else {
            body.add("set_status", "1");
        }
        body.add("route_id", route.getRouteId());
        showLoading();
        APIBuilder.getSoulAPI().setRouteVoiceSwitch(body.build()).enqueue(new ActivityCallback<JsonElement>(getSafeActivity()) {
            @Override
            public void onData(JsonElement data) {
                hideLoading();
                route.toggleVoiceSwitch();
                if (route.isVoiceOn()) {
                    imageView.setImageResource(R.mipmap.ic_voice_on_small);
                } else {
                    imageView.setImageResource(R.mipmap.ic_voice_off_small);
                }
            }

            @Override
            public void onFail(String error) {
                hideLoading();
                showError(error);
            }
        });
    }

    /**
     * On success, removes the route object from mRouteList, refreshes the counter and removes only
     * the given row view. If that empties the list it posts RouteClearEvent, otherwise
     * RouteDeleteEvent. For example, deleting the last of one route leaves zero and posts
     * RouteClearEvent.
     */
    public void onRouteDelete(final Route route, final View itemView) {
        RequestBody body = RetrofitJsonBody.create()
                .add("route_id", route.getRouteId())
                .build();
        APIGetter.getSoulAPI().deleteRoute(body).enqueue(new APICallback<JsonElement>() {
            @Override
            public void onData(final JsonElement data) {
                showInfo("删除线路成功");
                if (mRouteList != null) {
                    mRouteList.remove(route);
                    updateRouteGroupUI(mRouteList);
                }
                mRouteViewGroup.removeView(itemView);
                if (Utils.isEmpty(mRouteList)) {
                    EventBus.getDefault().post(new RouteClearEvent());
                } else {
                    EventBus.getDefault().post(new RouteDeleteEvent());
                }
            }

            @Override
            public void onFail(String error) {
                showError(error);
            }
        });
    }

    /**
     * On success the fetched settings replace mUserSetting, and the header, list and push-time
     * label are redrawn in that order. On failure the previous settings and UI stay as they were.
     */
    private void loadUserSetting() {
        UserSettingsManager manager = UserSettingsManager.get(getSafeActivity());
        manager.loadUserSetting(new APICallback<UserSettings>() {
            @Override
            public void onData(UserSettings userSettings) {
                mUserSetting = userSettings;
                updateVoiceToggleUI();
                updateRouteListUI(mRouteList);
                updatePushTimeUI();
            }

            @Override
            public void onFail(String error) {

            }
        }, true);
    }

    /**
     * Fills both hours into the label; with a start of 6 and an end of 19 the label ends in
     * "6:00-19:00". It does nothing while settings are absent.
     */
    private void updatePushTimeUI() {
        if (mUserSetting == null) {
            return;
        }
        mPushTimeText.setText(String.format("消息通知：每天%s:00-%s:00",
                mUserSetting.getStartPushTime(), mUserSetting.getEndPushTime()));
    }

    /**
     * Requests the list with an empty JSON body. A null result is ignored, so the current list
     * stays on screen; any other result replaces mRouteList and rebuilds all rows.
     */
    private void loadRouteList() {
        RequestBody body = RetrofitJsonBody.create().build();
        APIGetter.getSoulAPI().routeList(body).enqueue(new APICallback<ArrayList<Route>>() {
            @Override
            public void onData(ArrayList<Route> result) {
                if (result != null) {
                    mRouteList = result;
                    updateRouteListUI(mRouteList);
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * Shows the count in green against a fixed maximum of 10, built as HTML and rendered by
     * Html.fromHtml. The add button is hidden at 10 or more routes: 9 routes show it, 10 hide it.
     */
    public void updateRouteGroupUI(ArrayList<Route> routeList) {
        mRouteGroupNameText.setText("我的常跑线路");
        mRouteNumberText.setVisibility(View.VISIBLE);
        mRemoveRouteBtn.setVisibility(View.VISIBLE);
        String routeNum = "<font color=#00AC3B>" + routeList.size()
                + "</font> <font color=#333333>/10</font>";
        mRouteNumberText.setText(Html.fromHtml(routeNum));

        if (routeList.size() >= 10) {
            mAddRouteBtn.setVisibility(View.GONE);
        } else {
            mAddRouteBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.set_push_time_text)
    public void showSetPushTimeDialog() {
        // Fallback hours for the dialog when settings have not loaded yet.
        int startPushTime = 6, endPushTime = 19;
        if (mUserSetting != null) {
            startPushTime = mUserSetting.getStartPushTime();
            endPushTime = mUserSetting.getEndPushTime();
        }
        SetPushTimeDialog setPushTimeDialog = SetPushTimeDialog.newInstance(startPushTime, endPushTime);
        setPushTimeDialog.setOnSelectedListener(new SetPushTimeDialog.OnSelectedListener() {
            @Override
            public void onSelect(int startTime, int endTime) {
                setPushTime(startTime, endTime);
            }
        });
        setPushTimeDialog.show(getParentFragmentManager(), SetPushTimeDialog.class.getName());
    }

    /**
     * On success, if settings are still absent it fetches them from the server; otherwise it
     * patches the two hours locally and redraws the label. On failure the label keeps its old
     * hours.
     */
    private void setPushTime(int startTime, int endTime) {
        RetrofitJsonBody body = RetrofitJsonBody.create();
        body.add("start_push_time", startTime);
        body.add("end_push_time", endTime);
        showLoading();
        APIBuilder.getSoulAPI().setPushTime(body.build()).enqueue(new ActivityCallback<JsonElement>(getSafeActivity()) {
            @Override
            public void onData(JsonElement result) {
                hideLoading();
                if (mUserSetting == null) {
                    loadUserSetting();
                } else {
                    mUserSetting.setStartPushTime(startTime);
                    mUserSetting.setEndPushTime(endTime);
                    updatePushTimeUI();
                }
            }

            @Override
            public void onFail(String error) {
                hideLoading();
                showError(error);
            }
        });
    }

    /**
     * Switches between normal and edit mode, changes the button's label and text color, then
     * rebuilds every row, since rows read mIsDelete only when built.
     */
    @OnClick(R.id.remove_route_btn)
    public void deleteRoute() {
        mIsDelete = !mIsDelete;
        if (mIsDelete) {
            mRemoveRouteBtn.setText("完成");
            mRemoveRouteBtn.setTextColor(0xFF3782FF);
        } else {
            mRemoveRouteBtn.setText("编辑");
            mRemoveRouteBtn.setTextColor(0xFF17A84A);
        }
        updateRouteListUI(mRouteList);
    }

    @OnClick(R.id.btn_add_route)
    public void addRoute() {
        RouteAddActivity.start(getActivity());
    }

    /**
     * Starts both requests, which run independently; whichever finishes last decides the final
     * list drawing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteAddEvent(RouteAddEvent event) {
        loadUserSetting();
        loadRouteList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteTabSelectEvent(RouteTabSelectEvent event) {
        loadRouteList();
    }

    /**
     * Does nothing until settings exist. Switching off records an event, and on server success
     * marks the settings off, releases the speaker, stops VoiceService and redraws the header and
     * list, which hides the per-route icons. Switching on first runs the privacy check; only when
     * it passes is the event recorded and the server called. On success the settings are marked
     * on, a notification dialog is shown if notifications are disabled, and VoiceService is
     * started. A failed check does nothing.
     */
    @OnClick(R.id.voice_toggle_btn)
    public void onVoiceToggleClicked() {
        if (mUserSetting == null) {
            return;
        }
        if (isVoiceOn()) {
            BuryPointHelper.INSTANCE.buryEvent(DistributionEAddFCloseBroadcast.INSTANCE);
            callVoiceToggleAPI(false, t -> {
                mUserSetting.setVoiceOff();
                getSpeaker(getSafeActivity()).release();
                VoiceService.stopService(getSafeActivity());
                updateVoiceToggleUI();
                updateRouteListUI(mRouteList);
            });
        } else {
            CommonPersonalPrivacyCheckHelper.INSTANCE.checkByBaiDuSpeech(getActivity(), () -> {
                BuryPointHelper.INSTANCE.buryEvent(DistributionEAddFOpenBroadcast.INSTANCE);
                callVoiceToggleAPI(true, t -> {
                    mUserSetting.setVoiceOn();
                    if (!DeviceUtils.isNotifyEnabled()) {
                        NotifyOpenDialog.newInstance().show(getParentFragmentManager(), NotifyOpenDialog.class.getName());
                    }
                    VoiceService.startService(getSafeActivity());
                    updateVoiceToggleUI();
                    updateRouteListUI(mRouteList);
                });
            }, () -> {

            });
        }
    }
    /**
     * Synchronized lazy creation: the first call builds a Speaker with the given context and later
     * calls return that same instance.
     */
    private synchronized Speaker getSpeaker(Context context) {
        if (mSpeaker == null) {
            mSpeaker = new Speaker(context);
        }
        return mSpeaker;
    }
    /**
     * Sends "1" to open and "0" to close. onSuccess runs with null, and only after a successful
     * response; on failure the error is shown and onSuccess is not called.
     */
    public void callVoiceToggleAPI(boolean open, Consumer<Void> onSuccess) {
        RetrofitJsonBody body = RetrofitJsonBody.create();
        if (open) {
            body.add("set_status", "1");
        } else {
            body.add("set_status", "0");
        }
        showLoading();
        APIBuilder.getSoulAPI().setPushSwitch(body.build()).enqueue(new ActivityCallback<JsonElement>(getSafeActivity()) {
            @Override
            public void onData(JsonElement result) {
                hideLoading();
                onSuccess.accept(null);
            }

            @Override
            public void onFail(String error) {
                hideLoading();
                showError(error);
            }
        });
    }

    @OnClick(R.id.voice_record_list)
    public void onVoiceRecordClicked() {
        // The page address is the configured base URL plus a hash route, with the current user
        // token as a query parameter.
        String url = AppConfig.H5_URL + "#/h5/broadcastRecord?token=" + AccountStore.get().getUserToken();
        NormalWebActivity.start(getSafeActivity(), url, "播报记录");
    }
}
