/*
 * Loads a page of the user's withdrawal records and submits new withdrawal requests through
 * MineApi, then reports the results to the view on the main thread. Both requests cast the view to
 * RxAppCompatActivity and bind the call until the activity is destroyed, so the view must be such
 * an activity. Server code 0 means success, and 403 clears the stored token and sends the user to
 * login. Any other code shows the server's message as a toast. validateWithdraw is a separate
 * check, and submitWithdraw does no input checks of its own.
 */
package com.pritedor.jwj.presenter;

import android.text.TextUtils;

import com.base.lib.util.ResourceUtils;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.R;
import com.pritedor.jwj.contract.WithdrawContract;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.entity.WithdrawEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawPresenter implements WithdrawContract.Presenter{
    /**
     * Set in the constructor and cleared by detach; the error and completion callbacks test it for
     * null before use.
     */
    private WithdrawContract.View view;
    public WithdrawPresenter(WithdrawContract.View view){
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void detach() {
        // Releases the activity reference so a late network callback does not keep the activity
        // alive.
        view = null;
    }

    public void showToast(String msg) {
        // Uses the application context, so a toast can still be shown after the view is detached.
        ToastUtil.show(App.getContext(), msg);
    }

    /**
     * Fetches one page of records; page is passed to the server as given.
     */
    public void loadWithdrawRecords(String token, int page) {
        // Progress is shown before the request and hidden in onCompleted.
        view.showProgress(ResourceUtils.getString(App.getContext(),R.string.loading));
        ApiClient.createService(MineApi.class)
                .getWithdrawList(token, page)
                .compose(((RxAppCompatActivity) view).<BaseEntity<PageEntity<WithdrawEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<PageEntity<WithdrawEntity>>>() {
                    @Override
                    public void onNext(BaseEntity<PageEntity<WithdrawEntity>> entity) {
                        // Success needs code 0 and non-null data; a null list is skipped, so the
                        // view keeps whatever it showed before.
                        if( entity.getCode()==0 && entity.getData()!=null){
                            if(entity.getData().getList()!=null) {
                                view.showWithdraws(entity.getData().getList());
                            }
                        }else{
                            // 403: the login session has expired
                            if (entity.getCode() == 403) {
                                // The token is cleared before routing to login so the expired
                                // value is not sent again.
                                TokenManager.clearToken();
                                showToast("登陆已失效,请重新登陆");
                                view.toLogin();
                            } else {
                                showToast(entity.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            // A network failure shows a generic retry message on the view and the
                            // error text as a toast.
                            view.showMessage(ResourceUtils.getString(App.getContext(), R.string.bad_network_try_again));
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }
                });
    }

    public void submitWithdraw(String token, String bankId, String amount, String tradePassword, String remark) {
        view.showProgress("加载中...");
        ApiClient.createService(MineApi.class)
                .withdraw(token, bankId, amount, tradePassword, remark)
                .compose(((RxAppCompatActivity) view).<BaseEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity>() {
                    @Override
                    public void onNext(BaseEntity entity) {
                        // Code 0 means the withdrawal was accepted, and the view is told through
                        // onWithdrawn.
                        if(entity.getCode()==0){
                            showToast("提现成功");
                            view.onWithdrawn();
                        }else{
                            if (entity.getCode() == 403) {
                                TokenManager.clearToken();
                                showToast("登陆已失效,请重新登陆");
                                view.toLogin();
                            } else {
                                showToast(entity.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            // Progress is hidden here because an RxJava error ends the stream
                            // without calling onCompleted.
                            view.hideProgress();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }
                });

    }

    /**
     * Checks the card, then the amount, then the password; the first empty value shows its toast
     * and returns false, so only one message appears. TextUtils.isEmpty treats null and "" as
     * empty but accepts " ". Example: ("", "", "") shows only the bank card toast.
     */
    public boolean validateWithdraw(String bankCardID, String amount, String tradePassword) {
        if(TextUtils.isEmpty(bankCardID)){
            showToast("请选择提现的银行卡");
            return false;
        }else if(TextUtils.isEmpty(amount)){
            showToast("提现金额不能为空");
            return false;
        }else if(TextUtils.isEmpty(tradePassword)){
            showToast("交易密码不能为空");
            return false;
        }else
            return true;
    }
}
