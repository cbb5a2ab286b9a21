/*
 * Bottom sheet area picker sized to 90% of screen height. It drives two fragments declared in its
 * layout: ChooseAreaFragment for stepwise picking with an optional history list, and
 * SearchAreaFragment for name searches. Only one of their containers is visible at a time. Typing
 * two or more characters switches to search; picking a search result points the picker at that
 * area and switches back. OK reads the picker's selection, passes it to the listener and
 * dismisses, and onDestroyView removes both fragments from the activity's manager.
 */
package com.cyderia.ydt.library.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.common.store.HistoryStore;
import com.cyderia.ydt.library.common.util.Utils;
import com.cyderia.ydt.library.fragment.ChooseAreaFragment;
import com.cyderia.ydt.library.fragment.SearchAreaFragment;
import com.cyderia.ydt.library.model.Area;
import com.cyderia.ydt.library.service.AreaManager;
import com.cyderia.ydt.library.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaDialog extends BaseBottomDialogFragment {
    /**
     * Argument keys written by newInstance and read back in onCreateDialog.
     */
    private static String EXTRA_DIALOG_TITLE = "dialog_title";
    private static String EXTRA_AREA = "area";
    private static String EXTRA_FROM = "from";

    /**
     * Values for newInstance's from argument that pick the history source: FROM_ORDER_ADD and
     * FROM_ROUTE_ADD supply history, and any other value, FROM_INVITE_CODE included, supplies
     * none.
     */
    public static int FROM_ORDER_ADD = 1;
    public static int FROM_INVITE_CODE = 2;
    public static int FROM_ROUTE_ADD = 3;

    private OnSelectedListener mOnSelectedListener;

    @BindView(R2.id.dialog_title)
    TextView mDialogTitleText;

    @BindView(R2.id.choose_area_layout)
    LinearLayout mChooseAreaLayout;
    @BindView(R2.id.search_area_layout)
    LinearLayout mSearchAreaLayout;
    /**
     * Not bound by ButterKnife; both are looked up from the activity's fragment manager in
     * onCreateDialog.
     */
    private ChooseAreaFragment mChooseAreaFragment;
    private SearchAreaFragment mSearchAreaFragment;

    @BindView(R2.id.search_edit)
    EditText mSearchEdit;

    @BindView(R2.id.ok_btn)
    TextView mOKBtn;

    /**
     * Area most recently passed to initArea, whether from the arguments or from a search result.
     */
    private Area mArea;

    private BaseActivity mActivity;

    private int mFrom;

    public void setOnSelectListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    /**
     * A null area is not stored, so getParcelable later returns null and the picker starts from
     * initArea(null).
     */
    public static ChooseAreaDialog newInstance(String title, Area area, int from) {

        ChooseAreaDialog dialog = new ChooseAreaDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_DIALOG_TITLE, title);
        if (area != null) {
            args.putParcelable(EXTRA_AREA, area);
        }
        args.putInt(EXTRA_FROM, from);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragments belong to the activity's manager, not to this dialog, so they would
        // otherwise stay there after the dialog closes; allowing state loss lets the removal go
        // through even after the activity's state is saved.
        requireActivity().getSupportFragmentManager().beginTransaction().remove(mChooseAreaFragment).commitAllowingStateLoss();
        requireActivity().getSupportFragmentManager().beginTransaction().remove(mSearchAreaFragment).commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host must be a BaseActivity; it supplies AreaManager's context and shows the error
        // in onOkClicked.
        mActivity = (BaseActivity) getContext();
        String title = getArguments().getString(EXTRA_DIALOG_TITLE);
        Area area = getArguments().getParcelable(EXTRA_AREA);
        mFrom = getArguments().getInt(EXTRA_FROM);

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_choose_area, null);
        dialog.setContentView(view);

        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9); //设置Dialog 高度为屏幕的90%
        // Runs after setContentView so the view already has layout params; for example, a 2000 px
        // tall screen gives a height of 1800.
        fixDialogHeight(view, height);

        // Binding follows setContentView; every @BindView field used below is null until this
        // call.
        ButterKnife.bind(this, view);

        // An empty or missing title leaves the layout's own title text in place.
        if (Utils.isNotEmpty(title)) {
            mDialogTitleText.setText(title);
        }

        // The layout's <fragment> tags are inflated with the activity's context, so both land in the
        // activity's fragment manager and are looked up by ID there. The layout must declare them
        // with these IDs and types.
        mChooseAreaFragment = (ChooseAreaFragment) requireActivity().getSupportFragmentManager().findFragmentById(R.id.choose_area_fragment);
        // The history list may be null, meaning this source has no history.
        mChooseAreaFragment.setHistoryList(getHistoryList(mFrom));

        mSearchAreaFragment = (SearchAreaFragment) requireActivity().getSupportFragmentManager().findFragmentById(R.id.search_area_fragment);
        // A search pick goes through initArea, which points the picker at the area and shows the
        // choose layout while leaving the typed search text as it is.
        mSearchAreaFragment.setOnSelectListener(new OnSelectedListener() {
            @Override
            public void onSelect(Area area) {
                initArea(area);
            }
        });

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke can switch layouts or refresh the search.
                onSearchChanged(mSearchEdit.getText().toString());
            }
        });

        // Seeds the picker with the area from the arguments, which may be null.
        initArea(area);

        return dialog;
    }

    /**
     * For example, from = FROM_ROUTE_ADD reads stored route history, while from = FROM_INVITE_CODE
     * matches neither branch and returns null.
     */
    private ArrayList<Area> getHistoryList(int from) {
        ArrayList<Area> historyList = null;
        if (from == FROM_ORDER_ADD) {
            historyList = AreaManager.get(mActivity).getHistoryList();
        } else if (from == FROM_ROUTE_ADD) {
            historyList = getRouteHistoryList();
        }

        return historyList;
    }

    private ArrayList<Area> getRouteHistoryList() {
        // Route history is stored as short names under this key; a missing or empty list returns
        // null rather than an empty list.
        List<String> historyItems = HistoryStore.get().getHistoryItems("route_area_history_list");
        if (Utils.isEmpty(historyItems)) {
            return null;
        }

        ArrayList<Area> areas = new ArrayList<>();
        for (String shortName : historyItems) {
            // Short names that AreaManager cannot resolve are skipped, so the result can be
            // shorter than the stored history.
            Area area = AreaManager.get(getContext()).getArea(shortName);
            if (area != null) {
                // The head flags are set on the object cloneArea returns, not on the instance
                // AreaManager.getArea returned.
                area = area.cloneArea();
                area.setHead(true);
                area.setHeadName(area.getShortFullName());
                areas.add(area);
            }
        }

        return areas;
    }

    private void initArea(Area area) {
        mArea = area;
        showChooseLayout();

        mChooseAreaFragment.initArea(area);

    }

    private void onSearchChanged(String key) {
        // At least two characters trigger a search: "ab" searches, while "a" or an empty key shows
        // the picker again.
        if (Utils.isNotEmpty(key) && key.length() >= 2) {
            showSearchLayout();
            mSearchAreaFragment.updateSearchName(key);
        } else {
            showChooseLayout();
        }
    }


    private void showSearchLayout() {
        mSearchAreaLayout.setVisibility(View.VISIBLE);
        mChooseAreaLayout.setVisibility(View.GONE);
    }


    private void showChooseLayout() {
        mSearchAreaLayout.setVisibility(View.GONE);
        mChooseAreaLayout.setVisibility(View.VISIBLE);
    }


    @OnClick(R2.id.ok_btn)
    public void onOkClicked() {
        // The result comes from the picker fragment, not from mArea; a search result reaches it
        // only through initArea.
        Area area = mChooseAreaFragment.getSelectedItem();
        if (area == null) {
            // Shows an error through the host activity and keeps the dialog open, so the user can
            // still pick.
            mActivity.showError("请选择省市区");
            return;
        }
        if (mOnSelectedListener != null) {
            mOnSelectedListener.onSelect(area);
        }
        dismiss();
    }

    @OnClick(R2.id.cancel_btn)
    public void onCancelClicked() {
        dismiss();
    }


    @OnClick(R2.id.search_remove_view)
    public void onSearchRemove() {
        // Clearing the text fires afterTextChanged with an empty key, which switches back to the
        // choose layout.
        mSearchEdit.setText(null);
    }

    /**
     * Used both for the final pick reported to callers and for SearchAreaFragment's result inside
     * this dialog.
     */
    public interface OnSelectedListener {
        void onSelect(Area area);
    }
}
