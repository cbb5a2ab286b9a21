/*
 * Switches bottom tabs, each backed by a fragment in one container. addTab appends a fragment and
 * its tab view under a 1-based index (the list size after adding). showTab hides the current
 * fragment, then adds or shows the chosen one tagged by its class name. findOrCreateFragment
 * reuses a fragment restored by FragmentManager under that same tag. The activity stays registered
 * on the default EventBus from onCreate to onDestroy.
 */
package com.cyderia.ydt.library.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.common.util.Supplier;
import com.cyderia.ydt.library.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseTabActivity extends BaseActivity {

    /**
     * -1 means no tab has been shown yet; real indices start at 1.
     */
    private int mCurrentTabIndex = -1;
    private int mGoodsSourceTabIndex = 2;
    /**
     * Position i holds the fragment for tab i + 1.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<BaseFragment>(4);
    /**
     * Tab views keyed by the same 1-based index.
     */
    private ArrayMap<Integer, View> mViewMap = new ArrayMap(4);

    @Override
    protected boolean enableHomeAsUp() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a subscriber with no @Subscribe methods, so subclasses must declare at
        // least one.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void addTab(ViewGroup viewGroup, int name, int iconRes, BaseFragment fragment) {
        mFragmentList.add(fragment);
        // Read after adding, so the first tab gets 1, the second 2, and so on.
        int index = mFragmentList.size();
        View view = LayoutInflater.from(this).inflate(R.layout.item_bottom_tab, viewGroup, false);
        ImageView imageView = view.findViewById(R.id.tab_icon_view);
        TextView textView = view.findViewById(R.id.tab_name_view);
        // With name 0 the view is added without text, icon or click handler, so that tab can only
        // be opened by calling showTab.
        if (name != 0) {
            textView.setText(name);
            imageView.setImageResource(iconRes);
            view.findViewById(R.id.tab_group).setOnClickListener((v) -> {
                showTab(index);
            });
        }
        viewGroup.addView(view);
        mViewMap.put(index, view);
    }


    protected abstract int getContainerViewId();


    public void showTab(int index) {
        // Example: with 3 tabs, index 0 and index 4 are ignored, and repeating the current index
        // does nothing.
        if (index <= 0 || index > mFragmentList.size()) return;
        if (mCurrentTabIndex == index) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        //隐藏之前的fragment
        BaseFragment hideFragment = mCurrentTabIndex == -1 ? null : getTabFragment(mCurrentTabIndex);
        if (hideFragment != null && hideFragment.isAdded()) {
            transaction.hide(hideFragment);
        }
        // With mCurrentTabIndex at -1 the map has no view, so this is a no-op.
        setTabSelected(mCurrentTabIndex, false);

        //显示当前点击的fragment
        BaseFragment currentFragment = getTabFragment(index);
        if (currentFragment.isAdded()) {
            transaction.show(currentFragment);
        } else {
            //没有则先添加,然后在显示
            transaction.add(getContainerViewId(), currentFragment, currentFragment.getClass().getName());
            transaction.show(currentFragment);
        }
        // commit only schedules the transaction; the fragment changes on a later pass of the main
        // loop.
        transaction.commit();
        setTabSelected(index, true);
        mCurrentTabIndex = index;


        onTabChange(currentFragment, index);
    }

    private void setTabSelected(int index, boolean selected) {
        View view = mViewMap.get(index);
        if (view == null) return;
        view.setSelected(selected);
    }

    /**
     * Converts the 1-based tab index to a list position and returns null when it is out of range.
     */
    public BaseFragment getTabFragment(int index) {
        index--;
        if (index < 0 || index >= mFragmentList.size()) {
            return null;
        }
        return mFragmentList.get(index);
    }

    public <T extends BaseFragment> T findOrCreateFragment(@Nullable Bundle savedInstanceState, Class<T> clazz, Supplier<T> supplier) {
        // Only on a restore is the FragmentManager searched; otherwise the supplier builds a new
        // fragment.
        if (savedInstanceState == null || getSupportFragmentManager().findFragmentByTag(clazz.getName()) == null) {
            return supplier.get();
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(clazz.getName());
            if (fragment != null) {
                // A restored fragment is hidden at once, so only the tab later chosen with showTab
                // becomes visible.
                getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                return clazz.cast(fragment);
            } else {
                return supplier.get();
            }
        }
    }

    /**
     * Runs the permission check only when the new tab holds an OrderFragment and this activity
     * implements IPermissionAction.
     */
    protected void onTabChange(BaseFragment baseFragment, int newIndex) {
        Fragment newTabFragment = getTabFragment(newIndex);
        if (newTabFragment instanceof OrderFragment && (this instanceof IPermissionAction)) {
            IPermissionAction permissionAction = (IPermissionAction) this;
            permissionAction.startCheck();
        }
    }

}
