/*
 * Implements a filter bar for an order list with from-place, to-place, sort and "choose" filters,
 * plus a row of removable chips and a tips banner. Each filter tap opens an XPopup anchored at the
 * inflated root, and passes this layout to the popup view as its IOrderFilter callback. Those
 * callbacks (onFromChange, onToChange, onSortChange, onChooseChange) write into the shared
 * mOrderFilterData. When their isUpdate flag is set, onFilterChange saves the choose data,
 * rebuilds the labels and chips, and notifies the listener. init must run with non-null data
 * before any click, because the click handlers dereference mOrderFilterData without a null check.
 */
package com.cyderia.ydt.library.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.util.Consumer;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.fragment.IOrderFilter;
import com.cyderia.ydt.library.fragment.OrderFragment;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.model.AreaData;
import com.cyderia.ydt.library.model.FilterType;
import com.cyderia.ydt.library.model.OrderChooseData;
import com.cyderia.ydt.library.model.OrderFilterData;
import com.cyderia.ydt.library.model.OrderSort;
import com.cyderia.ydt.library.model.Result;
import com.cyderia.ydt.library.model.VipPremiumNotice;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.net.SoulAPI;
import com.cyderia.ydt.library.service.AreaManager;
import com.cyderia.ydt.library.statics.BuryPointHelper;
import com.cyderia.ydt.library.statics.SupplyHallERouteSelect;
import com.cyderia.ydt.library.statics.SupplyHallEScreening;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements IOrderFilter so the popup views created below can report selections straight back
 * into this layout's state.
 */
public class OrderFilterLayout extends FrameLayout implements IOrderFilter {
    @BindView(R2.id.tv_source_tips)
    TextView tv_source_tips;
    @BindView(R2.id.ll_warning_tips)
    LinearLayout ll_warning_tips;

    @BindView(R2.id.mPlaceFilter)
    LinearLayout mPlaceFilter;

    @BindView(R2.id.mFromPlaceFilter)
    FilterTextLayout mFromPlaceFilter;
    @BindView(R2.id.mFromToArrow)
    ImageView mFromToArrow;

    @BindView(R2.id.mToPlaceFilter)
    FilterTextLayout mToPlaceFilter;

    @BindView(R2.id.mSortFilter)
    FilterTextLayout mSortFilter;

    @BindView(R2.id.mChooseFilter)
    FilterTextLayout mChooseFilter;
    @BindView(R2.id.mFilterLayout)
    ViewGroup mFilterLayout;

    @BindView(R2.id.mFilterGroup)
    ViewGroup mFilterGroup;

    /**
     * May stay null; onFilterChange and sendChangeEvent both check it before notifying.
     */
    private OnFilterChangeListner onFilterChangeListner;

    /**
     * Holds the start-place popup from the most recent from-place click, is replaced on every such
     * click, and is null until the first one.
     */
    OrderStartPlaceView mFromPlaceView;

    private View mRootView;
    private LayoutInflater mLayoutInflater;
    /**
     * These four flags are recomputed by initUI; the car model and car method flags are passed on
     * to OrderChooseView when the choose popup opens.
     */
    private boolean mShowFromPlace = true;
    private boolean mShowToPlace = true;
    private boolean mShowCarModel = true;
    private boolean mShowCarMethod = true;

    /**
     * The single shared filter state. It is null until init receives non-null data, and it is
     * mutated in place by the callbacks and by the chip removers.
     */
    private OrderFilterData mOrderFilterData;
    /**
     * Default sort options offered by the sort popup; initUI replaces this array based on the
     * filter type.
     */
    private OrderSort[] mOrderSortArray = {OrderSort.AUTO, OrderSort.TIME};
    OrderFragment orderFragment;

    public OrderFilterLayout(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public OrderFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public OrderFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }


    public OrderFilterLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this FrameLayout.
     * ButterKnife.bind must come after the inflate so the bound ids resolve.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mLayoutInflater = LayoutInflater.from(context);
        mRootView = mLayoutInflater.inflate(R.layout.layout_order_filter, this, true);
        ButterKnife.bind(this);
    }


    /**
     * The listener is stored even when the data is null, in which case nothing else happens.
     * initUI runs first so the visibility flags are set. The four change calls pass isUpdate
     * false, so the listener fires only once, through the final onFilterChange.
     */
    public void init(OrderFilterData orderFilterData, OnFilterChangeListner onFilterChangeListner) {
        this.onFilterChangeListner = onFilterChangeListner;
        if (orderFilterData == null) {
            return;
        }
        mOrderFilterData = orderFilterData;
        initUI(orderFilterData.getFilterType());

        onFromChange(mOrderFilterData.fromPlaceList, false);
        onToChange(mOrderFilterData.toPlaceList, false);
        onSortChange(mOrderFilterData.orderSort, false);
        onChooseChange(mOrderFilterData.orderChooseData, false);

        onFilterChange();
    }

    public void setOrderFragment(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    public void setupHallVipTips(SoulAPI soulAPI) {
        setupVipTips(soulAPI, 2);
    }

    public void setupSendGoodsVipTips(SoulAPI soulAPI) {
        setupVipTips(soulAPI, 1);
    }

    /**
     * scene is 2 for the hall tips and 1 for the send-goods tips, as chosen by the two wrappers
     * above. On a successful response, a missing body or data throws inside the try, and the
     * banner is hidden. A non-successful HTTP response leaves the banner's visibility as it was. A
     * network failure hides it.
     */
    public void setupVipTips(SoulAPI soulAPI, int scene) {
        soulAPI.getPremiumNotice(RetrofitJsonBody.create().add("scence", scene).build()).enqueue(new Callback<Result<VipPremiumNotice>>() {
            @Override
            public void onResponse(Call<Result<VipPremiumNotice>> call, Response<Result<VipPremiumNotice>> response) {
                if (response.isSuccessful()) {
                    try {
                        String tips = response.body().getData().getTips();
                        ll_warning_tips.setVisibility(VISIBLE);
                        tv_source_tips.setText(tips);
                    } catch (Exception e) {
                        ll_warning_tips.setVisibility(GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<VipPremiumNotice>> call, Throwable t) {
                ll_warning_tips.setVisibility(GONE);
            }
        });
    }


    /**
     * Both car flags are reset to true on every call, so a COLD_CHAIN call, which turns off the
     * car model, does not carry over to a later type. ROUTE hides both place filters. PUSH_ROUTE
     * limits sorting to AUTO and TIME. Every other type offers all OrderSort values.
     */
    public void initUI(FilterType filterType) {
        mShowCarModel = true;
        mShowCarMethod = true;
        if (filterType == FilterType.ROUTE) {
            mShowFromPlace = false;
            mShowToPlace = false;
            mOrderSortArray = OrderSort.values();
        } else if (filterType == FilterType.PUSH_ROUTE) {
            mShowFromPlace = true;
            mShowToPlace = true;
            mOrderSortArray = new OrderSort[]{OrderSort.AUTO, OrderSort.TIME};
        } else if (filterType == FilterType.COLD_CHAIN) {
            mShowFromPlace = true;
            mShowToPlace = true;
            mShowCarModel = false;
            mOrderSortArray = OrderSort.values();
        } else {
            mShowFromPlace = true;
            mShowToPlace = true;
            mOrderSortArray = OrderSort.values();
        }

        // Assumes the sort filter's parent is a LinearLayout inside a LinearLayout. The weight is
        // written into the existing params object, giving the sort area weight 2 only when the
        // from place is shown alone.
        LinearLayout linearLayout = (LinearLayout) mSortFilter.getParent();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        if (mShowFromPlace && mShowToPlace) {
            mPlaceFilter.setVisibility(VISIBLE);
            mFromPlaceFilter.setVisibility(VISIBLE);
            mToPlaceFilter.setVisibility(VISIBLE);
            mFromToArrow.setVisibility(VISIBLE);

            layoutParams.weight = 1;
        } else if (mShowFromPlace) {
            mPlaceFilter.setVisibility(VISIBLE);
            mFromPlaceFilter.setVisibility(VISIBLE);
            mToPlaceFilter.setVisibility(GONE);
            mFromToArrow.setVisibility(GONE);

            layoutParams.weight = 2;
        } else if (mShowToPlace) {
            mPlaceFilter.setVisibility(VISIBLE);
            mFromPlaceFilter.setVisibility(GONE);
            mToPlaceFilter.setVisibility(VISIBLE);
            mFromToArrow.setVisibility(GONE);

            layoutParams.weight = 1;
        } else {
            layoutParams.weight = 1;
            mPlaceFilter.setVisibility(GONE);
        }
    }

    /**
     * Place labels are rebuilt first and are shown even when the chip row is hidden. The chip row
     * is hidden when the choose data is null or has no value. A non-empty order id becomes the
     * only chip and returns early, so the other criteria get no chips while it is set.
     */
    private void updateFilterUI(OrderFilterData orderFilterData) {
        mFromPlaceFilter.setText(getPlaceListStr(orderFilterData.fromPlaceList));
        mToPlaceFilter.setText(getPlaceListStr(orderFilterData.toPlaceList));

        OrderChooseData orderChooseData = orderFilterData.orderChooseData;
        if (orderChooseData == null || orderChooseData.hasValue() == false) {
            mFilterLayout.setVisibility(GONE);
            return;
        }

        mFilterLayout.setVisibility(VISIBLE);

        // Clears the old chips so repeated rebuilds do not stack duplicates.
        mFilterGroup.removeAllViews();

        if (Utils.isNotEmpty(orderChooseData.getOrderId())) {
            mFilterGroup.addView(createItemView(mFilterGroup, orderChooseData.getOrderId(), aVoid -> orderChooseData.setOrderId(null)));
            return;
        }
        if (Utils.isNotEmpty(orderChooseData.getPhone())) {
            mFilterGroup.addView(createItemView(mFilterGroup, orderChooseData.getPhone(), aVoid -> orderChooseData.setPhone(null)));
        }
        if (Utils.isNotEmpty(orderChooseData.getCarLengthList())) {
            // The joined car lengths get the "米" suffix. Removing this chip nulls only the car
            // length list.
            mFilterGroup.addView(createItemView(mFilterGroup, Utils.join(orderChooseData.getCarLengthList(), "/") + "米", aVoid -> orderChooseData.setCarLengthList(null)));
        }
        if (Utils.isNotEmpty(orderChooseData.getCarModeList())) {
            mFilterGroup.addView(createItemView(mFilterGroup, Utils.join(orderChooseData.getCarModeList(), "/"), aVoid -> orderChooseData.setCarModeList(null)));
        }
        if (Utils.isNotEmpty(orderChooseData.getCarMethodList())) {
            mFilterGroup.addView(createItemView(mFilterGroup, Utils.join(orderChooseData.getCarMethodList(), "/"), aVoid -> orderChooseData.setCarMethodList(null)));
        }
        if (Utils.isNotEmpty(orderChooseData.getShippingTimeList())) {
            mFilterGroup.addView(createItemView(mFilterGroup, Utils.join(orderChooseData.getShippingTimeList(), "/"), aVoid -> orderChooseData.setShippingTimeList(null)));
        }
        if (Utils.isNotEmpty(orderChooseData.getAllGoodsWeightList())) {
            // The chip text comes from getAllGoodsWeightList, but removing it nulls the weight
            // list and both the start and end weight texts. All three must be cleared, or the
            // criterion would still count as set.
            mFilterGroup.addView(createItemView(mFilterGroup, Utils.join(orderChooseData.getAllGoodsWeightList(), "/") + "吨", aVoid -> {
                orderChooseData.setGoodsWeightList(null);
                orderChooseData.setGoodsWeightStartText(null);
                orderChooseData.setGoodsWeightEndText(null);
            }));
        }
    }

    /**
     * Inflates with attachToRoot false because the caller adds the view itself. On remove, the
     * consumer first nulls its field, then the chips are rebuilt, which also detaches this view.
     * The choose data is saved, and only then is the listener notified. sendChangeEvent is used
     * instead of onFilterChange so the save and rebuild are not repeated.
     */
    private View createItemView(ViewGroup viewGroup, String name, Consumer<Void> consumer) {
        View itemView = mLayoutInflater.inflate(R.layout.item_filter, viewGroup, false);
        ((TextView) itemView.findViewById(R.id.name_text)).setText(name);
        itemView.findViewById(R.id.remove_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (consumer != null) consumer.accept(null);
                updateFilterUI(mOrderFilterData);
                if (mOrderFilterData != null) {
                    OrderChooseData.save(getContext(), mOrderFilterData.getFilterType(), mOrderFilterData.orderChooseData);
                }
                sendChangeEvent();
            }
        });
        return itemView;
    }


    /**
     * Hides only the place container; a later initUI call can make it visible again.
     */
    public void hidePlace() {
        mPlaceFilter.setVisibility(GONE);
    }

    /**
     * Swaps immediately when both place lists exist. Otherwise loadData fills in each missing list
     * asynchronously and then swaps.
     */
    @OnClick(R2.id.mFromToArrow)
    public void onFromToClick() {

        if (mOrderFilterData.toPlaceList != null && mOrderFilterData.fromPlaceList != null) {
            changeStartTo();
        } else {
            //初始化位置
            loadData();
        }

    }

    /**
     * Uses the first entry of getFirstList(true). toPlaceList gets its own ArrayList copy so that
     * the later set(0, ...) in changeStartTo edits each list separately rather than one shared
     * list. An empty area list or a failed load leaves everything unchanged.
     */
    private void loadData() {
        AreaManager.get(getContext()).loadData(new APICallback<AreaData>() {
            @Override
            public void onData(AreaData areaData) {
                List<Area> areaList = areaData.getFirstList(true);
                if (areaList.size() > 0) {
                    ArrayList<Area> areas = new ArrayList<>();
                    areas.add(areaList.get(0));

                    if (mOrderFilterData.fromPlaceList == null) {
                        mOrderFilterData.fromPlaceList = areas;
                    }

                    if (mOrderFilterData.toPlaceList == null) {
                        mOrderFilterData.toPlaceList = new ArrayList<>(areas);
                    }

                    changeStartTo();
                }
            }

            @Override
            public void onFail(String errMsg) {

            }
        });

    }

    /**
     * The labels are swapped from their current text, then onFilterChange rebuilds them from the
     * lists. For example, from [A, B] and to [C] become from [C, B] and to [A], and the from label
     * ends up showing the short names joined as "C,B".
     */
    private void changeStartTo() {
        String fromText = mFromPlaceFilter.getText();
        String toText = mToPlaceFilter.getText();

        mFromPlaceFilter.setText(toText);
        mToPlaceFilter.setText(fromText);


        // Only the first element of each list is exchanged. With an empty list, the two lists
        // themselves are exchanged.
        if (mOrderFilterData.fromPlaceList.size() <= 0 || mOrderFilterData.toPlaceList.size() <= 0) {
            ArrayList<Area> fromList = mOrderFilterData.fromPlaceList;
            mOrderFilterData.fromPlaceList = mOrderFilterData.toPlaceList;
            mOrderFilterData.toPlaceList = fromList;
        } else {
            Area from = mOrderFilterData.fromPlaceList.get(0);
            Area to = mOrderFilterData.toPlaceList.get(0);
            mOrderFilterData.fromPlaceList.set(0, to);
            mOrderFilterData.toPlaceList.set(0, from);
        }
        onFilterChange();
    }


    /**
     * Returns the live object, not a copy, so callers' edits affect this layout's state.
     */
    public OrderFilterData getOrderFilterData() {
        return mOrderFilterData;
    }

    /**
     * Replaces the state without refreshing labels or chips and without notifying the listener.
     */
    public void setOrderFilterData(OrderFilterData orderFilterData) {
        mOrderFilterData = orderFilterData;
    }

    public OrderStartPlaceView getOrderStartPlaceView() {
        return mFromPlaceView;
    }

    /**
     * Records the route-select event, then opens the start-place popup over the current from list.
     * The arrow points up while the popup is open and down as it dismisses. The popup view is kept
     * in mFromPlaceView for getOrderStartPlaceView.
     */
    @OnClick(R2.id.mFromPlaceFilter)
    public void onFromPlaceClick() {
        BuryPointHelper.INSTANCE.buryEvent(SupplyHallERouteSelect.INSTANCE);
        mFromPlaceView = new OrderStartPlaceView(this, getContext(), mOrderFilterData.fromPlaceList, orderFragment);
        new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        mFromPlaceFilter.setArrowUp();
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                        super.beforeDismiss(popupView);
                        mFromPlaceFilter.setArrowDown();
                    }
                })
                .atView(mRootView)
                .asCustom(mFromPlaceView)
                .show();
    }

    /**
     * Same flow as the from-place popup, over the to list, but the popup view is not retained.
     */
    @OnClick(R2.id.mToPlaceFilter)
    public void onToPlaceClick() {
        BuryPointHelper.INSTANCE.buryEvent(SupplyHallERouteSelect.INSTANCE);
        OrderToPlaceView orderToPlaceView = new OrderToPlaceView(this, getContext(), mOrderFilterData.toPlaceList);
        new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        mToPlaceFilter.setArrowUp();
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                        super.beforeDismiss(popupView);
                        mToPlaceFilter.setArrowDown();
                    }
                })
                .atView(mRootView)
                .asCustom(orderToPlaceView)
                .show();
    }

    /**
     * Passes the current choose data and the flags from initUI. On dismiss, updateChooseTextColor
     * marks the filter text selected if any criterion is still set.
     */
    @OnClick(R2.id.mChooseFilter)
    public void onChooseClick() {
        BuryPointHelper.INSTANCE.buryEvent(SupplyHallEScreening.INSTANCE);
        OrderChooseView orderChooseView = new OrderChooseView(this, getContext(), mOrderFilterData.orderChooseData, mShowCarModel, mShowCarMethod);
        new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        mChooseFilter.setArrowUp();
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                        super.beforeDismiss(popupView);
                        mChooseFilter.setArrowDown();
                        updateChooseTextColor();
                    }
                })
                .atView(mRootView)
                .asCustom(orderChooseView)
                .show();
    }

    /**
     * Offers only the options in mOrderSortArray; unlike the other filters, no event is recorded
     * here.
     */
    @OnClick(R2.id.mSortFilter)
    public void onSortClick() {
        OrderSortView orderSortView = new OrderSortView(this, getContext(), mOrderFilterData.orderSort, mOrderSortArray);
        new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        mSortFilter.setArrowUp();
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                        super.beforeDismiss(popupView);
                        mSortFilter.setArrowDown();
                    }
                })
                .atView(mRootView)
                .asCustom(orderSortView)
                .show();
    }

    /**
     * Stores the given list reference itself. Null or empty shows "全国", the same text
     * getPlaceListStr gives. isUpdate false lets init apply several values before a single
     * notification.
     */
    @Override
    public void onFromChange(ArrayList<Area> areas, boolean isUpdate) {
        mOrderFilterData.fromPlaceList = areas;
        if (Utils.isEmpty(mOrderFilterData.fromPlaceList)) {
            mFromPlaceFilter.setText("全国");
        } else {
            mFromPlaceFilter.setText(getPlaceListStr(mOrderFilterData.fromPlaceList));
        }
        if (isUpdate) onFilterChange();
    }

    @Override
    public void onToChange(ArrayList<Area> areas, boolean isUpdate) {
        // Same rules as onFromChange, applied to the destination list and label.
        mOrderFilterData.toPlaceList = areas;
        if (Utils.isEmpty(mOrderFilterData.toPlaceList)) {
            mToPlaceFilter.setText("全国");
        } else {
            mToPlaceFilter.setText(getPlaceListStr(mOrderFilterData.toPlaceList));
        }
        if (isUpdate) onFilterChange();
    }

    @Override
    public void onSortChange(OrderSort orderSort, boolean isUpdate) {
        mOrderFilterData.orderSort = orderSort;
        // The label shows the chosen sort's name field.
        mSortFilter.setText(mOrderFilterData.orderSort.name);
        if (isUpdate) onFilterChange();
    }

    @Override
    public void onChooseChange(OrderChooseData orderChooseData, boolean isUpdate) {
        // Only stores the data; the chips and selected text colour change on the next rebuild or
        // popup dismiss.
        mOrderFilterData.orderChooseData = orderChooseData;
        if (isUpdate) onFilterChange();
    }

    /**
     * Order matters: the choose data is saved first, then labels and chips are rebuilt, and only
     * then is the listener handed the updated state.
     */
    @Override
    public void onFilterChange() {
        if (mOrderFilterData != null) {
            OrderChooseData.save(getContext(), mOrderFilterData.getFilterType(), mOrderFilterData.orderChooseData);
        }
        updateFilterUI(mOrderFilterData);
        if (onFilterChangeListner != null) {
            onFilterChangeListner.onChange(mOrderFilterData);
        }
    }

    /**
     * Notifies without saving or rebuilding, for callers that have already done both.
     */
    private void sendChangeEvent() {
        if (onFilterChangeListner != null) {
            onFilterChangeListner.onChange(mOrderFilterData);
        }
    }

    /**
     * The choose filter text is selected exactly when choose data exists and hasValue is true.
     */
    private void updateChooseTextColor() {
        if (mOrderFilterData.orderChooseData == null || !mOrderFilterData.orderChooseData.hasValue()) {
            mChooseFilter.setTextSelected(false);
        } else {
            mChooseFilter.setTextSelected(true);
        }
    }

    /**
     * Joins short names with commas and no trailing comma. For example, names A, B and C give
     * "A,B,C", and a single area gives just its name.
     */
    private String getPlaceListStr(ArrayList<Area> areas) {
        if (Utils.isEmpty(areas)) return "全国";

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < areas.size(); i++) {
            builder.append(areas.get(i).getShortName());
            if (i != areas.size() - 1) builder.append(",");
        }

        return builder.toString();
    }

    /**
     * Does nothing without choose data. Otherwise it resets the data in place, and onFilterChange
     * saves it, hides the chip row once hasValue is false, and notifies. The text colour is then
     * cleared.
     */
    @OnClick({R2.id.mFilterClear})
    public void onFilterClearClick() {
        if (mOrderFilterData != null && mOrderFilterData.orderChooseData != null) {
            mOrderFilterData.orderChooseData.reset();
            onFilterChange();
            updateChooseTextColor();
        }
    }

    /**
     * onChange receives the same mutable OrderFilterData instance this layout keeps using.
     */
    public interface OnFilterChangeListner {
        void onChange(OrderFilterData areaData);
    }

}
