package com.cyderia.ydt.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cyderia.ydt.common.helper.InjectHelper;
import com.cyderia.ydt.common.helper.WaitingHelper;
import com.johan.view.finder.ViewFinder;

/**
 * Base of the older area's fragments: fills @Auto fields, inflates getFragmentLayout() and finds
 * its views into `finder`, and hands activity results to onFragmentResult.
 */
public abstract class BaseFragment<F extends ViewFinder> extends Fragment {

    protected F finder;
    private final WaitingHelper waiting = new WaitingHelper();

    protected abstract int getFragmentLayout();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectHelper.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        finder = InjectHelper.createFinder(this);
        finder.find(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        waiting.hide();
        super.onDestroyView();
    }

    protected void showWaiting() {
        waiting.show(getContext());
    }

    protected void hideWaiting() {
        waiting.hide();
    }

    protected void toast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    protected void go(Class<?> activity) {
        startActivity(new Intent(getContext(), activity));
    }

    protected void goForResult(Class<?> activity, int requestCode) {
        startActivityForResult(new Intent(getContext(), activity), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onFragmentResult(requestCode, resultCode, data);
    }

    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
    }
}
