/*
 * Lets the user pick values of one dictionary field from a grid, in single- or multi-select mode,
 * and hands back the picked values through getCheckedList. Arguments built by newInstance or
 * Builder are read in onCreateView, which also sets the grid's click rules. onViewCreated then
 * loads the field's entries through DictManager and only then creates the adapter, with any
 * pre-checked values applied. Until that load succeeds, grid clicks and resetChoices do nothing
 * and getCheckedList returns the values passed in.
 */
package com.cyderia.ydt.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.adapter.DictAdapter;
import com.cyderia.ydt.library.model.Dict;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.service.DictManager;
import com.cyderia.ydt.library.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DictFragment extends BaseFragment {

    private static String KEY_DICT_FIELD = "key_dict_field";
    private static String KEY_LABEL = "key_label";

    public static final String KEY_CHECKED = "key_checked";

    public static final String KEY_FOR_SINGLE = "request_for_single";


    @BindView(R2.id.label_text)
    TextView    mLabelText;

    @BindView(R2.id.tips_text)
    TextView    mTipsText;

    @BindView(R2.id.grid_view)
    GridView     mGridView;

    private String mDictFiled;
    private String mLabelValue;

    private String mTipsValue;

    private boolean mForSingle;

    private ArrayList<String> mChecked;

    private DictAdapter mDictAdapter;

    /**
     * Unlike Builder, this sets no pre-checked list, so getCheckedList returns an empty list until
     * the data has loaded.
     */
    public static DictFragment newInstance(String dictFiled, String label, boolean forSingle){
        DictFragment fragment = new DictFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DICT_FIELD, dictFiled);
        bundle.putString(KEY_LABEL, label);
        bundle.putBoolean(KEY_FOR_SINGLE, forSingle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Collects all arguments in one Bundle; single-select defaults to true here, while
     * onCreateView falls back to false when the key is missing.
     */
    public static class Builder{
        private Bundle args = new Bundle();
        public Builder(String dictField, String label){
            args.putString(KEY_DICT_FIELD, dictField);
            args.putString(KEY_LABEL, label);
            args.putBoolean(KEY_FOR_SINGLE, true);
        }

        public Builder setForSingle(boolean forSingle){
            args.putBoolean(KEY_FOR_SINGLE, forSingle);
            return this;
        }

        public Builder setChecked(ArrayList<String> checked){
            args.putStringArrayList(KEY_CHECKED, checked);
            return this;
        }

        public DictFragment build(){
            DictFragment fragment = new DictFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are re-read each time the view is created; getArguments() must be non-null,
        // which both newInstance and Builder.build ensure.
        mDictFiled = getArguments().getString(KEY_DICT_FIELD);
        mLabelValue = getArguments().getString(KEY_LABEL);
        mForSingle = getArguments().getBoolean(KEY_FOR_SINGLE, false);
        mChecked = getArguments().getStringArrayList(KEY_CHECKED);
        // Multi-select mode shows a hint after the label that several items may be chosen;
        // single-select shows an empty hint.
        if(mForSingle){
            mTipsValue = "";
        } else{
            mTipsValue = "（可多选）";
        }
        View view = inflater.inflate(R.layout.fragment_dict, container, false);
        ButterKnife.bind(this, view);
        mGridView.setOnItemClickListener((parent, v, position, id) -> {
            if(null != mDictAdapter){
                // Single-select: tapping the checked item unchecks it and leaves nothing chosen;
                // tapping another item clears all first, so at most one item stays checked.
                if(mForSingle){
                    if(mDictAdapter.isItemChecked(position)){
                        mDictAdapter.setItemChecked(position, false);
                    } else{
                        mDictAdapter.clearChecked();
                        mDictAdapter.setItemChecked(position, true);
                    }
                } else{
                    // Multi-select treats position 0 as the catch-all item: tapping it resets to
                    // only item 0 checked. Any other tap toggles that item and then checks item 0
                    // only when the adapter reports zero checked. For example, checking item 3
                    // unchecks item 0, and unchecking item 3 again checks item 0.
                    if(position == 0){
                        resetChoices();
                    } else{
                        if(mDictAdapter.isItemChecked(position)){
                            mDictAdapter.setItemChecked(position, false);
                        } else{
                            mDictAdapter.setItemChecked(position, true);
                        }
                        mDictAdapter.setItemChecked(0, mDictAdapter.getCheckedSize() == 0);
                    }
                }

            }
        });
        mLabelText.setText(mLabelValue);
        mTipsText.setText(mTipsValue);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits until the view exists because the callback needs mGridView.
        loadData();
    }

    private void loadData(){
        DictManager.get(getSafeActivity()).loadData(mDictFiled, new APICallback<List<Dict>>() {
            @Override
            public void onData(List<Dict> dictList) {
                // The adapter is built only on success; onFail leaves the grid without an adapter
                // and mDictAdapter null.
                mDictAdapter = new DictAdapter(getContext(), mGridView, dictList);
                // Pre-checked values from the arguments are applied only when that list is
                // non-empty.
                if(null != mChecked && mChecked.size() > 0){
                    mDictAdapter.setCheckedList(mChecked);
                }
                mGridView.setAdapter(mDictAdapter);
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * Also bound to the clear text. It clears both the grid's and the adapter's choices, then
     * checks item 0, the same state a multi-select tap on position 0 gives.
     */
    @OnClick({R2.id.clear_text})
    public void resetChoices(){
        if(null == mDictAdapter){
            return;
        }
        mGridView.clearChoices();
        mDictAdapter.clearChoices();
        mDictAdapter.setItemChecked(0, true);
    }

    /**
     * Before the adapter exists, this returns the checked values from the arguments, or a new
     * empty list, never null.
     */
    public ArrayList<String> getCheckedList(){
        if(null == mDictAdapter){
            return null != mChecked ? mChecked : new ArrayList<>();
        }
        return mDictAdapter.getCheckedList();
    }
}
