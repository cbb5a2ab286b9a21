/*
 * Binds PublishHistory rows for a list of published cargo messages. Each row shows route names, a
 * cargo and vehicle summary, its age, the route distance and a visit count, and its buttons report
 * taps by position to an OnItemOperateListener. Distance and visit counts are requested again on
 * every bind; each result is cached by position in a SparseArray and shown at once on later binds.
 * Because row views are recycled, each text view is tagged with its request's key, and a late
 * callback writes only if the tag still matches. Select mode shows the selection marker and hides
 * both action layouts.
 */
package com.cyderia.ydt.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderia.core.MessageCore;
import com.cyderia.core.ServiceCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ListListener2;
import com.cyderia.data.database.module.PublishHistory;
import com.cyderia.data.local.mpc.MpcHelper;
import com.cyderia.data.module.VisitedItem;
import com.cyderia.ydt.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PublishingAdapter extends SimpleAdapter<PublishHistory> {

    /**
     * Read on each bind: when true, rows show their selection icon and hide the button and expired
     * layouts.
     */
    private boolean selectMode;
    private ServiceCore serviceCore = new ServiceCore();
    private MessageCore messageCore = new MessageCore();
    /**
     * Cached results are keyed by adapter position, not by message; a cached value is shown at
     * once, then overwritten by the fresh result.
     */
    private SparseArray<Integer> distanceArray = new SparseArray<Integer>();
    private SparseArray<Integer> visitedArray = new SparseArray<Integer>();
    private OnItemOperateListener onItemOperateListener;

    public PublishingAdapter(Context context, List<PublishHistory> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_publishing;
    }

    /**
     * Every click listener captures the position passed here, so it reports the index the row had
     * when it was bound.
     */
    @Override
    protected void initView(final ViewHolder holder, final int position, PublishHistory data) {
        ImageView optionView = (ImageView) holder.getView(R.id.option_view);
        if (selectMode) {
            optionView.setVisibility(View.VISIBLE);
            if (data.isSelected()) {
                optionView.setImageResource(R.drawable.icon_item_selected);
            } else {
                optionView.setImageResource(R.drawable.icon_item_unselect_2);
            }
        } else {
            optionView.setVisibility(View.GONE);
        }

        TextView fromView = (TextView) holder.getView(R.id.from_view);
        fromView.setText(MpcHelper.locIdToName(data.getFrom(), 2));

        TextView toView = (TextView) holder.getView(R.id.to_view);
        toView.setText(MpcHelper.locIdToName(data.getTo(), 2));

        TextView contentView = (TextView) holder.getView(R.id.content_view);
        contentView.setText(formatContent(data));

        TextView distanceView = (TextView) holder.getView(R.id.distance_view);
        getDistance(position, data.getFrom(), data.getTo(), distanceView);

        TextView timeView = (TextView) holder.getView(R.id.time_view);
        timeView.setText(formatTime(data.getPutTime()));

        TextView visitedView = (TextView) holder.getView(R.id.visited_view);
        // Visit counts are fetched only for state 0; other states hide the view and send no
        // request.
        if (data.getState() == 0) {
            visitedView.setVisibility(View.VISIBLE);
            getVisited(position, data.getId(), visitedView);
        } else {
            visitedView.setVisibility(View.GONE);
        }

        LinearLayout buttonLayout = (LinearLayout) holder.getView(R.id.button_layout);
        LinearLayout outDateLayout = (LinearLayout) holder.getView(R.id.out_data_layout);

        if (selectMode) {
            buttonLayout.setVisibility(View.GONE);
            outDateLayout.setVisibility(View.GONE);
        } else {
            // State 3 is drawn as expired: the age text is replaced, route text turns gray and
            // only the expired layout is shown.
            if (data.getState() == 3) {
                timeView.setText("已过期");
                buttonLayout.setVisibility(View.GONE);
                outDateLayout.setVisibility(View.VISIBLE);

                fromView.setTextColor(Color.GRAY);
                toView.setTextColor(Color.GRAY);
                timeView.setTextColor(Color.parseColor("#ff4500"));
            } else {
                // Colors are reset here because a recycled view may still carry the gray and
                // orange of an expired row.
                buttonLayout.setVisibility(View.VISIBLE);
                outDateLayout.setVisibility(View.GONE);

                fromView.setTextColor(Color.BLACK);
                toView.setTextColor(Color.BLACK);
                timeView.setTextColor(Color.parseColor("#666666"));
            }
        }

        TextView doneButton = (TextView) holder.getView(R.id.done_button);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemOperateListener != null) {
                    onItemOperateListener.onDone(position);
                }
            }
        });

        TextView deleteButton = (TextView) holder.getView(R.id.delete_button);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemOperateListener != null) {
                    onItemOperateListener.onDelete(position);
                }
            }
        });

        TextView republishButton = (TextView) holder.getView(R.id.republish_button);
        republishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemOperateListener != null) {
                    onItemOperateListener.onRepublish(position, false);
                }
            }
        });

        TextView shareButton = (TextView) holder.getView(R.id.share_button);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemOperateListener != null) {
                    onItemOperateListener.onShare(position);
                }
            }
        });

        // A second pair of buttons: delete reports the same onDelete, while republish passes true
        // instead of false.
        TextView deletesButton = (TextView) holder.getView(R.id.deletes_button);
        deletesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemOperateListener != null) {
                    onItemOperateListener.onDelete(position);
                }
            }
        });

        TextView republishButtons = (TextView) holder.getView(R.id.republishs_button);
        republishButtons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemOperateListener != null) {
                    onItemOperateListener.onRepublish(position, true);
                }
            }
        });
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Skips null or empty fields and joins weight with 吨, size with 方, cargo name, one space, then
     * car length and car name each followed by a space. Weight "10", empty size, name "steel",
     * length "9.6m" and no car name give "10吨steel 9.6m "; with every field empty the result is
     * one space.
     */
    public static String formatContent(PublishHistory history) {
        StringBuilder builder = new StringBuilder();
        // 货物 {重量}吨 {体积}方 {货物名称}
        if (history.getCargoWeight() != null && !history.getCargoWeight().isEmpty()) {
            builder.append(history.getCargoWeight()).append("吨");
        }
        if (history.getCargoSize() != null && !history.getCargoSize().isEmpty()) {
            builder.append(history.getCargoSize()).append("方");
        }
        if (history.getCargoName() != null && !history.getCargoName().isEmpty()) {
            builder.append(history.getCargoName());
        }
        builder.append(" ");

        // 用车 {车长} {车型}
        if (history.getCarLength() != null && !history.getCarLength().isEmpty()) {
            builder.append(history.getCarLength()).append(" ");
        }
        if (history.getCarName() != null && !history.getCarName().isEmpty()) {
            builder.append(history.getCarName()).append(" ");
        }
        return builder.toString();
    }

    /**
     * Uses integer division: under five minutes gives the just-now text, under an hour whole
     * minutes (17 min 50 s gives 17), under three hours whole hours (2 h 59 min gives 2),
     * otherwise the date and time. A future time gives a negative difference and so the just-now
     * text.
     */
    private String formatTime(long time) {
        long space = System.currentTimeMillis() - time;
        String s;
        if (space < 5 * 60 * 1000) {
            s = "刚刚";
        } else if (space < 60 * 60 * 1000) {
            s = space / 60 / 1000 + "分钟前";
        } else if (space < 3 * 60 * 60 * 1000) {
            s = space / 60 / 60 / 1000 + "小时前";
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            s = dateFormat.format(new Date(time));
        }
        return s;
    }

    private void getDistance(final int position, final int from, final int to, TextView distanceView) {
        // The callbacks compare against this route key because the view may be rebound to another
        // row before the response arrives.
        distanceView.setTag(from + "-" + to);
        Integer distance;

        distance = distanceArray.get(position);
        if (distance == null) {
            distanceView.setText("");
        } else {
            // Integer division truncates, so 12500 is shown as 12.
            distanceView.setText((distance / 1000) + "公里");
        }

        // Holding the view weakly means a pending request does not keep it reachable; a collected
        // view skips the update.
        final WeakReference<TextView> distanceViewReference = new WeakReference<TextView>(distanceView);
        serviceCore.getLocationDistance(from, to, new ActionListener<Integer>() {
            @Override
            public void onSuccess(Integer distance) {
                TextView distanceView = distanceViewReference.get();
                if (distanceView != null) {
                    String tag = (String) distanceView.getTag();
                    if ((from + "-" + to).equals(tag)) {
                        // Cached under the position captured at bind time.
                        distanceArray.put(position, distance);
                        distanceView.setText((distance / 1000) + "公里");
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                TextView distanceView = distanceViewReference.get();
                if (distanceView != null) {
                    String tag = (String) distanceView.getTag();
                    if ((from + "-" + to).equals(tag)) {
                        // On failure only the text is cleared; any earlier cached value for this
                        // position stays.
                        distanceView.setText("");
                    }
                }
            }
        });
    }

    private void getVisited(final int position, final long messageId, final TextView visitedView) {
        // The message id is stored as a Long tag, which the callbacks unbox to compare.
        visitedView.setTag(messageId);
        Integer visitedCount;

        visitedCount = visitedArray.get(position);
        if (visitedCount == null) {
            visitedView.setText("");
        } else {
            visitedView.setText("已有" + visitedCount + "人访问");
        }

        final WeakReference<TextView> visitedViewReference = new WeakReference<TextView>(visitedView);
        // Only onSuccess and onError do anything here; the refresh and more callbacks are empty.
        messageCore.getMessageVisited(messageId, new ListListener2<VisitedItem>() {
            @Override
            public void onRefreshSuccess(List<VisitedItem> dataList) {
            }

            @Override
            public void onMoreSuccess(List<VisitedItem> dataList) {
            }

            @Override
            public void onSuccess(List<VisitedItem> dataList, int total, int pageSize) {
                TextView visitedView = visitedViewReference.get();
                if (visitedView != null) {
                    long tag = (long) visitedView.getTag();
                    // Any success removes the retry click handling from an earlier failure, even
                    // before the tag is checked.
                    visitedView.setOnClickListener(null);
                    visitedView.setClickable(false);
                    if (messageId == tag) {
                        // Shows the total from the response, not the size of the returned list.
                        visitedView.setText("已有" + total + "人访问");
                        visitedArray.put(position, total);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                TextView visitedView = visitedViewReference.get();
                if (visitedView != null) {
                    long tag = (long) visitedView.getTag();
                    if (messageId == tag) {
                        // Failure turns the view into a retry button that calls getVisited again
                        // with the same position, message and view.
                        visitedView.setText("点击获取访问数");
                        visitedView.setClickable(true);
                        visitedView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getVisited(position, messageId, visitedView);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Each callback gets the row's adapter position; the adapter itself never changes the data
     * list in response.
     */
    public interface OnItemOperateListener {
        void onDone(int position);

        void onDelete(int position);

        void onRepublish(int position, boolean isColumnRepublish);

        void onShare(int position);
    }

    public void setOnItemOperateListener(OnItemOperateListener onItemOperateListener) {
        this.onItemOperateListener = onItemOperateListener;
    }
}
