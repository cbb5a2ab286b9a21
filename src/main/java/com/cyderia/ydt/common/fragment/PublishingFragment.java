/*
 * Shows the user's in-progress publish records in a list and lets them mark a record done, delete
 * it, republish it or share it. Records come from messageCore into dataList, which the adapter
 * holds by reference, so every callback edits that list in place and then notifies the adapter.
 * After a load, a main-thread Handler redraws the list every five minutes, but only while the
 * fragment is shown. Sharing lazily creates one wxShare object that single and multi-record
 * sharing both use. Multi-record sharing first asks serviceCore for a short invitation URL.
 * Publishing is gated by the user's permission and authentication flags.
 */
package com.cyderia.ydt.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.cyderia.core.MessageCore;
import com.cyderia.core.ServiceCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.database.module.PublishHistory;
import com.cyderia.data.local.mpc.MpcHelper;
import com.cyderia.data.local.preferences.LastData;
import com.cyderia.data.local.single.UserManager;
import com.cyderia.data.module.User;
import com.cyderia.lib.util.MobileUtil;
import com.cyderia.lib.util.ShareContent;
import com.cyderia.lib.util.ShareFactory;
import com.cyderia.lib.util.Utils;
import com.cyderia.ydt.R;
import com.cyderia.ydt.common.activity.ConsignorAuthenticationActivity;
import com.cyderia.ydt.common.activity.PublishCargoActivity;
import com.cyderia.ydt.common.activity.PublishVisitedActivity;
import com.cyderia.ydt.common.adapter.PublishingAdapter;
import com.cyderia.ydt.common.dialog.TipDialog;
import com.cyderia.ydt.common.helper.Auto;
import com.cyderia.ydt.common.helper.InvitationHelper;
import com.cyderia.ydt.common.helper.ShareHelper;
import com.cyderia.ydt.common.window.ListOptionWindow;
import com.cyderia.ydt.common.window.ShareWindow;
import com.johan.view.finder.AutoFind;

import java.util.ArrayList;
import java.util.List;

@AutoFind
public class PublishingFragment extends BaseFragment<PublishingViewFinder> implements View.OnClickListener, PublishingAdapter.OnItemOperateListener {

    private PublishingAdapter adapter;
    /**
     * Stays null until onActivityCreated, which is why onHiddenChanged checks it. The adapter
     * holds this same instance, so the list is only ever mutated and never reassigned.
     */
    private List<PublishHistory> dataList;
    @Auto
    public MessageCore messageCore;
    /**
     * Created lazily on the main looper by the first startRefresh call, so refreshTask always runs
     * on the UI thread.
     */
    private Handler refreshHandler;
    /**
     * 5 * 60 * 1000 = 300000 ms, so one redraw every five minutes.
     */
    private long refreshInterval = 5 * 60 * 1000;

    /**
     * Created and registered on the first share from any share path, then reused afterwards.
     * onDestroyView unregisters and clears it, so the next view registers a fresh one.
     */
    private ShareFactory.Share wxShare;

    @Auto
    public ServiceCore serviceCore;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_publishing;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding always cancels pending redraws. Showing again restarts them only if a load has
        // already filled the list; an empty or not-yet-created list schedules nothing.
        if (hidden) {
            stopRefresh();
        } else if (dataList != null && dataList.size() > 0) {
            startRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before nulling the field keeps the registration from outliving this view.
        if (wxShare != null) wxShare.unregister();
        wxShare = null;
        stopRefresh();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        finder.publishButton.setOnClickListener(this);
        finder.cancelButton.setOnClickListener(this);
        finder.shareButton.setOnClickListener(this);
        dataList = new ArrayList<>();
        adapter = new PublishingAdapter(getContext(), dataList);
        adapter.setOnItemOperateListener(this);
        finder.listView.setAdapter(adapter);
        finder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In multi-select mode a tap only flips the row's selected flag for the share bar.
                // Outside that mode the tap opens the record's detail screen.
                if (adapter.isSelectMode()) {
                    dataList.get(position).setSelected(!dataList.get(position).isSelected());
                    adapter.notifyDataSetChanged();
                } else {
                    PublishHistory history = dataList.get(position);
                    PublishVisitedActivity.startActivity(getActivity(), history);
                }
            }
        });
        // The waiting indicator stays up until loadListener runs; both onSuccess and onError hide
        // it.
        showWaiting();
        messageCore.loadPublishingMessage(loadListener);
    }

    private ActionListener<List<PublishHistory>> loadListener = new ActionListener<List<PublishHistory>>() {
        @Override
        public void onSuccess(List<PublishHistory> data) {
            hideWaiting();
            // The list is cleared and refilled rather than replaced, because the adapter keeps its
            // reference to dataList.
            dataList.clear();
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
            // Periodic redraws begin only after a successful load. onError schedules nothing, so a
            // failed load leaves the list static.
            startRefresh();
        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();
        }
    };

    private void startRefresh() {
        if (refreshHandler == null)
            refreshHandler = new Handler(Looper.getMainLooper());
        // postDelayed does not remove earlier posts, so each call adds another pending run.
        // stopRefresh removes them all.
        refreshHandler.postDelayed(refreshTask, refreshInterval);
    }

    private void stopRefresh() {
        if (refreshHandler != null)
            refreshHandler.removeCallbacks(refreshTask);
    }

    // Periodically redraws the list and reschedules itself
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Once adapter is null the task stops rescheduling itself, which ends the loop.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                refreshHandler.postDelayed(refreshTask, refreshInterval);
            }
        }
    };

    @Override
    public void onDone(int position) {
        showWaiting();
        PublishHistory history = dataList.get(position);
        // State code 1 is what the success listener reports as a completed deal. The listener then
        // removes the record from the list.
        messageCore.updateMessageState(history, 1, updateMessageStateListener);
    }

    @Override
    public void onDelete(int position) {
        showWaiting();
        PublishHistory history = dataList.get(position);
        // State code 2 is what the success listener reports as a deletion. Both codes share the
        // same listener and waiting flow.
        messageCore.updateMessageState(history, 2, updateMessageStateListener);
    }

    @Override
    public void onShare(final int position) {
        List<String> optionItems = new ArrayList<>();
        optionItems.add("单条分享");
        optionItems.add("多条分享");
        ListOptionWindow listOptionWindow = new ListOptionWindow(getContext(), "分享", optionItems);
        listOptionWindow.setOnListOptionItemSelectedListener(new ListOptionWindow.OnListOptionItemSelectedListener() {
            @Override
            public void onListOptionItemSelected(int way, String option) {
                // Option index 0 is single sharing. Any other index enters multi-select mode: rows
                // become selectable, the share bar replaces the publish button, and the actual
                // share starts later from share_button in onClick.
                if (way == 0) {
                    PublishHistory history = dataList.get(position);
                    shareOne(history);
                } else {
                    adapter.setSelectMode(true);
                    adapter.notifyDataSetInvalidated();
                    finder.shareLayout.setVisibility(View.VISIBLE);
                    finder.publishButton.setVisibility(View.GONE);
                }
            }
        });
        listOptionWindow.showBottom(getView());
    }

    private void shareOne(final PublishHistory history) {
        ShareWindow shareWindow = new ShareWindow(getContext());
        shareWindow.setOnShareWaySelectedListener(new ShareWindow.OnShareWaySelectedListener() {
            @Override
            public void onShareWaySelected(int way) {
                // Created and registered on first use only, so repeated shares reuse one
                // registered instance.
                if (wxShare == null) {
                    wxShare = ShareFactory.createWXShare();
                    wxShare.register(getContext(), "YOUR_WX_APP_ID");
                }
                // The content is built from the chosen share way, the current user, this record
                // and the app icon bitmap.
                ShareContent shareContent = ShareHelper.shareMessage(way, UserManager.getUser(), history, BitmapFactory.decodeResource(getResources(), R.drawable.icon_app));
                wxShare.share(shareContent);
            }
        });
        shareWindow.showBottom(getView());
    }

    private void shareMore(final List<PublishHistory> histories) {
        ShareWindow shareWindow = new ShareWindow(getContext());
        shareWindow.setOnShareWaySelectedListener(new ShareWindow.OnShareWaySelectedListener() {
            @Override
            public void onShareWaySelected(final int way) {
                showWaiting();
                User user = UserManager.getUser();
                // The invitation URL is built from the username and numeric user id. Shortening it
                // is asynchronous, so the waiting indicator covers the round trip.
                String longUrl = InvitationHelper.getInvitationUrl(user.username, String.valueOf(user.userid));
                serviceCore.getShortUrl(longUrl, new ActionListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        hideWaiting();
                        if (wxShare == null) {
                            wxShare = ShareFactory.createWXShare();
                            wxShare.register(getContext(), "YOUR_WX_APP_ID");
                        }
                        // The shortened URL and the last publish mobile number go into a single
                        // message that covers all selected records.
                        ShareContent shareContent = ShareHelper.shareMessages(way, histories, data, LastData.getPublishMobile());
                        wxShare.share(shareContent);
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideWaiting();
                        if (wxShare == null) {
                            wxShare = ShareFactory.createWXShare();
                            wxShare.register(getContext(), "YOUR_WX_APP_ID");
                        }
                        // Falls back to the full site address when shortening fails
                        ShareContent shareContent = ShareHelper.shareMessages(way, histories, "http://share.example", LastData.getPublishMobile());
                        wxShare.share(shareContent);
                    }
                });
            }
        });
        shareWindow.showBottom(getView());
    }

    @Override
    public void onRepublish(int position, boolean isRepublish) {
        PublishHistory history = dataList.get(position);
        // Request code 130 is the one onFragmentResult checks before reloading the list.
        PublishCargoActivity.startActivity(getActivity(), history, isRepublish, 130);
    }

    private ActionListener<PublishHistory> updateMessageStateListener = new ActionListener<PublishHistory>() {
        @Override
        public void onSuccess(PublishHistory data) {
            hideWaiting();
            // The toast is picked from the state returned by the server. A state other than 1 or 2
            // shows no toast, but the record is still removed.
            if (data.getState() == 2)
                toast("信息已删除");
            else if (data.getState() == 1)
                toast("信息已成交");
            // List.remove(Object) drops only an entry equal to data. If the returned object does
            // not compare equal to the list entry, the row stays.
            dataList.remove(data);
            adapter.notifyDataSetChanged();
            // Tells PublishFragment that the records changed, so it can update.
            PublishFragment.notifyUpdate(getContext());
        }

        @Override
        public void onError(int code, String message) {
            hideWaiting();
            toast("操作失败，请重试");
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publish_button:
                goPublish();
                break;
            case R.id.cancel_button:
                // Cancel clears every selection and leaves select mode, restoring the publish
                // button and hiding the share bar.
                for (PublishHistory history : dataList)
                    history.setSelected(false);
                adapter.setSelectMode(false);
                adapter.notifyDataSetInvalidated();
                finder.publishButton.setVisibility(View.VISIBLE);
                finder.shareLayout.setVisibility(View.GONE);
                break;
            case R.id.share_button:
                List<PublishHistory> histories = new ArrayList<>();
                // Selected records are collected and every flag is cleared in the same pass, so
                // the list always leaves select mode with nothing selected.
                for (PublishHistory history : dataList) {
                    if (history.isSelected())
                        histories.add(history);
                    history.setSelected(false);
                }
                adapter.setSelectMode(false);
                adapter.notifyDataSetInvalidated();
                // With nothing selected no share window opens, but the UI is still reset below.
                if (histories.size() > 0)
                    shareMore(histories);
                finder.publishButton.setVisibility(View.VISIBLE);
                finder.shareLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void goPublish() {
        // newmsgfreight == 1 is the only branch that opens the publish screen. Otherwise, an
        // unauthenticated user is offered authentication, and an authenticated user is told they
        // lack permission and offered the agent's phone numbers.
        if (UserManager.getUser().newmsgfreight == 1) {
            goForResult(PublishCargoActivity.class, 130);
        } else if (!UserManager.getUser().isAuth()) {
            TipDialog.create(getContext())
                    .setTitle("提示")
                    .setContent("您还没实名认证，不能发布货源，是否去认证？")
                    .setOkButtonListener("立即认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            go(ConsignorAuthenticationActivity.class);
                        }
                    })
                    .setCancelButtonTip("取消")
                    .show();
        } else {
            TipDialog.create(getContext())
                    .setTitle("提示")
                    .setContent("您没有发布货源的权限，请联系客服咨询原因！")
                    .setOkButtonListener("联系客服", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            User user = UserManager.getUser();
                            String site = MpcHelper.siteIdToName(user.agentsite);
                            // The agent phone field is filtered into separate numbers, and each
                            // number becomes an option. Picking one passes that number to
                            // Utils.callMobile.
                            String[] tels = MobileUtil.filterMobiles(user.getAgentPhone());
                            List<String> telList = new ArrayList<>();
                            for (String tel : tels) telList.add(tel);
                            ListOptionWindow optionWindow = new ListOptionWindow(getContext(), site + "代理", telList);
                            optionWindow.setOnListOptionItemSelectedListener(new ListOptionWindow.OnListOptionItemSelectedListener() {
                                @Override
                                public void onListOptionItemSelected(int position, String option) {
                                    Utils.callMobile(getContext(), option);
                                }
                            });
                            optionWindow.showBottom(getView());
                        }
                    })
                    .setCancelButtonTip("取消").show();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result for request 130 (from publishing or republishing) reloads the
        // list. Other results are ignored.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case 130:
                    messageCore.loadPublishingMessage(loadListener);
                    // This cancels any pending redraw. The reload's onSuccess schedules a new one,
                    // so redraws resume only when the reload succeeds.
                    stopRefresh();
                    break;
            }
    }
}
