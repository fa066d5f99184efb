/*
 * Drives the bank-card screens: listing saved cards, fetching one card's details, saving and
 * deleting cards, loading the CorpBankEntity, the two offline-pay steps, and local checks of card
 * forms. Each request method builds a MineApi call through ApiClient, binds it to the view's
 * activity lifecycle, runs it on the IO scheduler and delivers results on the Android main thread
 * to an ErrorSubscriber. Its onNext casts the reply to BaseEntity and routes it by code: 0 goes to
 * the view and 403 clears the stored token and opens login. The one view field is shared by every
 * callback, and detach sets it to null.
 */
package com.pritedor.jwj.presenter;

import android.text.TextUtils;

import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.contract.BankCardContract;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BankCardEntity;
import com.pritedor.jwj.data.entity.BankCardMsgEntity;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.CorpBankEntity;
import com.pritedor.jwj.data.entity.PayorEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * start, resume and pause do nothing, so the request methods need no setup call first, only a view
 * that is still attached.
 */
public class BankCardPresenter implements BankCardContract.Presenter {

    /**
     * The screen that receives results. Every request method casts it to RxAppCompatActivity, so
     * it must be one. Callbacks that run after detach find null here.
     */
    private BankCardContract.View view;

    public BankCardPresenter(BankCardContract.View view) {
        this.view = view;
    }

    /**
     * Toasts use the application context, not the view, so they still appear after detach has
     * cleared the view.
     */
    public void showToast(String msg) {
        ToastUtil.show(App.getContext(), msg);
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

    /**
     * Only the reference is dropped: requests already in flight keep running, and callbacks that
     * check for null then skip their view calls.
     */
    @Override
    public void detach() {
        view = null;
    }

    /**
     * Fetches the saved cards for the token and passes a non-null list to showBankCards.
     */
    public void loadBankCards(String token) {
        ApiClient.create(MineApi.class)
                .getBankList(token)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError apiError) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(apiError.getMessage());
                    }

                    // Code 0 with data shows the list; for example, a reply holding two cards
                    // passes both to the view. Code 0 with null data fails the first test and is
                    // not 403, so it reaches the last branch and toasts the server message, as
                    // every other code does.
                    public void handleEntity(BaseEntity<List<BankCardEntity>> entity) {
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            view.showBankCards(entity.getData());
                        } else if (entity.getCode() == 403) {
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            view.toLogin();
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleEntity((BaseEntity) o);
                    }
                });
    }

    /**
     * Fetches details for one card number and passes them to showBankCardMsg. Only code 0 with
     * data and code 403 lead to view calls here. For any other reply, onCompleted still calls
     * hideProgress.
     */
    public void loadBankCardMsg(String token, String bankCardNo) {
        ApiClient.create(MineApi.class)
                .getBankInfo(token, bankCardNo)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError apiError) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(apiError.getMessage());
                    }

                    // The token is cleared before toLogin, so the login screen is opened after the
                    // session has already been removed.
                    public void handleEntity(BaseEntity<BankCardMsgEntity> entity) {
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            view.showBankCardMsg(entity.getData());
                        } else if (entity.getCode() == 403) {
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            view.toLogin();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleEntity((BaseEntity) o);
                    }
                });
    }

    /**
     * Confirms an offline transfer. Progress is shown before the request and closed by
     * hideProgress on completion or error.
     */
    public void confirmOfflinePay(String token, String bankId, String orderPayOfflineId) {
        // The view is used without a null check, so this must not be called after detach.
        view.showProgress("加载中...");
        // bankId and orderPayOfflineId follow the token in that order as createOfflinePayStep2's
        // arguments.
        ApiClient.create(MineApi.class)
                .createOfflinePayStep2(token, bankId, orderPayOfflineId)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError apiError) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(apiError.getMessage());
                    }

                    // A successful update carries no data, so only the code is checked. Success is
                    // signalled through onSuccess().
                    public void handleEntity(BaseEntity entity) {
                        if (entity.getCode() == 0) {
                            view.onSuccess();
                        } else if (entity.getCode() == 403) {
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            view.toLogin();
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleEntity((BaseEntity) o);
                    }
                });
    }

    /**
     * Starts an offline transfer for the given order from the payer's card. All arguments go to the
     * API unchanged and in this order.
     */
    public void loadPayor(String token, String orderId, String orderType, String outBankCardNo, String outAccountName, String outBankName, String amount, String payRemark) {
        // The progress text is shown with no null check, so the view must still be attached.
        view.showProgress("加载中...");
        ApiClient.create(MineApi.class)
                .createOfflinePayStep1(token, orderId, orderType, outBankCardNo, outAccountName, outBankName, amount, payRemark)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError apiError) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(apiError.getMessage());
                    }

                    // A non-null PayorEntity goes to showPayor. Code 0 without data falls to the
                    // last branch and toasts the server message instead.
                    public void handleEntity(BaseEntity<PayorEntity> entity) {
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            view.showPayor(entity.getData());
                        } else if (entity.getCode() == 403) {
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            view.toLogin();
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleEntity((BaseEntity) o);
                    }
                });
    }

    /**
     * Saves a card with its holder, number, type, bank and branch. The argument order must
     * match the API's.
     */
    public void submitBankCard(String token, String bankId, String accountName, String bankCardNo, String cardType, String bankName, String bankAddress, String bankCode, String bankLogo) {
        // Uses the submitting text rather than the loading text. The view must be attached.
        view.showProgress("提交中...");
        // Nine strings are passed by position, so swapping two of them, such as bankName and
        // bankAddress, still compiles but sends each value as the other field.
        ApiClient.create(MineApi.class)
                .saveBank(token, bankId, accountName, bankCardNo, cardType, bankName, bankAddress, bankCode, bankLogo)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError apiError) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(apiError.getMessage());
                    }

                    // A save reply is judged only by its code. onSuccess is the view's only
                    // success signal, and any data in the reply is ignored.
                    public void handleEntity(BaseEntity entity) {
                        if (entity.getCode() == 0) {
                            view.onSuccess();
                        } else if (entity.getCode() == 403) {
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            view.toLogin();
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleEntity((BaseEntity) o);
                    }
                });
    }

    /**
     * Deletes several cards in one request. The id list is copied into an array, so ["3", "7"]
     * becomes a two-element String[]. An empty list sends an empty array. A null list throws
     * NullPointerException after the progress text is shown, and no request is sent.
     */
    public void deleteBankCards(String token, List<String> bankCardIds) {
        view.showProgress("删除中...");
        ApiClient.create(MineApi.class)
                .deleteBank(token, bankCardIds.toArray(new String[bankCardIds.size()]))
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError apiError) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(apiError.getMessage());
                    }

                    // The delete and save handlers route codes the same way, so the view cannot
                    // tell from onSuccess which operation finished.
                    public void handleEntity(BaseEntity entity) {
                        if (entity.getCode() == 0) {
                            view.onSuccess();
                        } else if (entity.getCode() == 403) {
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            view.toLogin();
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleEntity((BaseEntity) o);
                    }
                });
    }

    /**
     * Shows the loading text before requesting getSysBankList. The reply's data is a single
     * CorpBankEntity, not a list.
     */
    public void loadCorpBank(String token) {
        view.showProgress("加载中...");
        ApiClient.create(MineApi.class)
                .getSysBankList(token)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber() {
                    @Override
                    protected void onApiError(ApiError apiError) {
                        if (view != null) {
                            view.hideProgress();
                        }
                        showToast(apiError.getMessage());
                    }

                    // A non-null entity goes to showCorpBank. Code 0 with null data toasts the
                    // server message instead.
                    public void handleEntity(BaseEntity<CorpBankEntity> entity) {
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            view.showCorpBank(entity.getData());
                        } else if (entity.getCode() == 403) {
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            view.toLogin();
                        } else {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleEntity((BaseEntity) o);
                    }
                });
    }

    /**
     * Checks the payer form in a fixed order and toasts only the first failure: empty card number,
     * card length outside 16 to 19, empty bank name, then empty payer name. bankName is tested
     * before payorName although the parameters list them the other way round. Returns true with no
     * toast when every check passes.
     */
    public boolean validatePayorInfo(String bankCardNo, String payorName, String bankName) {
        String msg = null;
        boolean passVal = true;
        // TextUtils.isEmpty is true only for null or zero length, so a string of spaces passes
        // this check.
        if (TextUtils.isEmpty(bankCardNo)) {
            msg = "银行卡号输入不能为空";
            passVal = false;
        } else if (bankCardNo.length() < 16 || bankCardNo.length() > 19) {
            msg = "请输入正确的银行卡号";
            passVal = false;
        } else if (TextUtils.isEmpty(bankName)) {
            msg = "银行名称不能为空";
            passVal = false;
        } else if (TextUtils.isEmpty(payorName)) {
            msg = "付款人姓名不能为空";
            passVal = false;
        }
        // Each failing branch sets msg, so msg is non-null whenever this toast runs.
        if (!passVal) {
            showToast(msg);
        }
        return passVal;
    }

    /**
     * Checks a card form in order: card number present, card length 16 to 19 inclusive, bank name,
     * holder name, then opening branch. An empty bank name gets a message asking the user to check
     * the card number entry rather than a missing-field message. Only the first failure is
     * toasted.
     */
    public boolean validateCorpBankInfo(String bankCardNo, String bankName, String holderName, String openBank) {
        String msg = null;
        boolean passVal = true;
        if (TextUtils.isEmpty(bankCardNo)) {
            msg = "银行卡号输入不能为空";
            passVal = false;
        } else if (bankCardNo.length() < 16 || bankCardNo.length() > 19) {
            msg = "请输入正确的银行卡号";
            passVal = false;
        } else if (TextUtils.isEmpty(bankName)) {
            msg = "请检查银行卡是否输入正确";
            passVal = false;
        } else if (TextUtils.isEmpty(holderName)) {
            msg = "持卡人姓名不能为空";
            passVal = false;
        } else if (TextUtils.isEmpty(openBank)) {
            msg = "开户支行不能为空";
            passVal = false;
        }
        // Each failing branch sets msg, so the toast never receives null.
        if (!passVal) {
            showToast(msg);
        }
        return passVal;
    }

}
