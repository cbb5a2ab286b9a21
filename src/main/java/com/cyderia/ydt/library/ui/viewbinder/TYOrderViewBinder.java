/*
 * Shows a fixed row that, when tapped, requests a token from the backend and opens a web page with
 * it. onInit inflates the row, attaches the click handler and binds noMoreLayout. onBind shows
 * noMoreLayout only for position 0. The token request is asynchronous, and its outcome arrives in
 * onData or onFail on the APICallback.
 */
package com.cyderia.ydt.library.ui.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.cyderia.ydt.library.R;
import com.cyderia.ydt.library.R2;
import com.cyderia.ydt.library.activity.TYWebActivity;
import com.cyderia.ydt.library.net.APIBuilder;
import com.cyderia.ydt.library.net.APICallback;
import com.cyderia.ydt.library.net.RetrofitJsonBody;
import com.cyderia.ydt.library.ui.BaseFragment;
import com.cyderia.ydt.library.ui.BaseViewBinder;
import com.cyderia.ydt.library.ui.widget.listener.OneClickListener;

public class TYOrderViewBinder extends BaseViewBinder{
    @BindView(R2.id.no_more_layout)
    View noMoreLayout;

    private View mView;

    public TYOrderViewBinder(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public View onInit(Context context, ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_order_ty, parent,false);
        // The click handler is set once at inflation rather than in onBind because it does not
        // depend on the bound item.
        mView.setOnClickListener(new OneClickListener() {
            @Override
            public void doClick(View v) {
                goTYWebPage();
            }
        });
        ButterKnife.bind(this,mView);
        return mView;
    }

    private void goTYWebPage(){
        APIBuilder.getSoulAPI()
                .getTYSecretCode(RetrofitJsonBody.create().build())
                .enqueue(new APICallback<JsonObject>() {
                    @Override
                    public void onData(JsonObject data) {
                        // When data is null or has no token, the tap does nothing and no error is
                        // shown.
                        if (data != null && data.has("token")){
                            String token = data.get("token").getAsString();
                            // The token becomes the authCode query value of the page address.
                            String url = "https://open.czb365.com/redirection/todo/?platformType=YOUR_PLATFORM_TYPE"
                                    + "&authCode="+token;
                            TYWebActivity.start(getContext(),url,"优惠加油");
                        }
                    }

                    @Override
                    public void onFail(String desc) {
                        // Failure text from the request is shown through the owning fragment.
                        mBaseFragment.showError(desc);
                    }
                });
    }

    @Override
    public void onBind(Object item, int position) {
        // The item is ignored; only the position decides whether noMoreLayout shows.
        if (position == 0){
            noMoreLayout.setVisibility(View.VISIBLE);
        }else{
            noMoreLayout.setVisibility(View.GONE);
        }
    }
}
