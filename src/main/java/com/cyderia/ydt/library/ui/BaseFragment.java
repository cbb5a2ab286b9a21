/*
 * Base fragment that sends loading and message calls to its host BaseActivity, captured in
 * onAttach, so the fragment and its activity share one loading dialog.
 */
package com.cyderia.ydt.library.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyderia.ydt.library.dialog.LoadingDialog;
import com.cyderia.ydt.library.ui.widget.SingleToast;

public class BaseFragment extends Fragment {
    private BaseActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BaseActivity; any other host makes onAttach throw
        // ClassCastException.
        mActivity = (BaseActivity) context;
    }

    public void showError(String msg) {
        // Uses getContext, which is null when the fragment is not attached.
        SingleToast.showToast(getContext(), msg);
    }

    public void showInfo(String msg) {
        SingleToast.showToast(getContext(), msg);
    }

    public BaseActivity getSafeActivity() {
        // Returns the reference saved in onAttach, not getActivity, so it stays set after detach.
        return mActivity;
    }

    public LoadingDialog showLoading() {
        // May return null when the host is finishing.
        return mActivity.showLoading();
    }

    public void hideLoading() {
        mActivity.hideLoading();
    }


    public void showDialogFragment(FragmentManager fm, DialogFragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            // The caller picks the fragment manager; any exception from show is swallowed.
            fragment.show(fm, fragment.getClass().getName());
        } catch (Exception e) {
        }
    }
}
