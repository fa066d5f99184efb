/*
 * Loads and edits the signed-in user's profile through MineApi: loadUserMsg fetches account info,
 * loadUser fetches the user record and updateUserInfo sends changed fields. Replies are handled on
 * the main thread; code 0 forwards data to the view, 403 clears the token and calls onLogout, and
 * other codes toast the server message. Each callback checks view for null before calling it, so
 * replies that arrive after detach() reach only the toasts. Only loadUser is bound to the
 * activity's DESTROY event, so it alone casts the view to RxAppCompatActivity.
 */
package com.pritedor.jwj.presenter;

import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.contract.UserContract;
import com.pritedor.jwj.data.api.MineApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.UserEntity;
import com.pritedor.jwj.data.entity.UserMsgEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter implements UserContract.Presenter {
    /**
     * Cleared by detach(); callbacks test it for null before each view call.
     */
    private UserContract.View view;

    public UserInfoPresenter(UserContract.View view) {
        this.view = view;
    }

    /**
     * Uses the application context, so it works whether or not the view is still attached.
     */
    public void showToast(String message) {
        ToastUtil.show(App.getContext(), message);
    }

    /**
     * 获取账户信息
     */
    public void loadUserMsg(String token) {
        // Not bound to the activity lifecycle, so the request runs to the end even if the screen
        // closes; the view null checks keep it from touching a detached view.
        ApiClient.createService(MineApi.class).getAccountInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<UserMsgEntity>>() {

                    @Override
                    protected void onApiError(ApiError apiError) {
                        // A failure here only hides progress; no error toast is shown, unlike
                        // loadUser.
                        if (view != null)
                            view.hideProgress();
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null)
                            view.hideProgress();
                    }

                    @Override
                    public void onNext(BaseEntity<UserMsgEntity> response) {
                        // Needs both a 0 code and non-null data; a 0 code with null data falls
                        // through to the message toast.
                        if (response.getCode() == 0 && response.getData() != null) {
                            if (view != null)
                                view.showUserMsg(response.getData());
                        } else if (response.getCode() == 403) {
                            // A rejected token ends the session: the stored token is cleared
                            // before the view is told to log out.
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            if (view != null)
                                view.onLogout();
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows no progress dialog of its own, yet its callbacks still call hideProgress when the
     * request ends.
     */
    public void loadUser(String token) {
        ApiClient.createService(MineApi.class).getUserInfo(token)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<UserEntity>>() {

                    @Override
                    protected void onApiError(ApiError apiError) {
                        if (view != null)
                            view.hideProgress();
                        showToast(apiError.getErrorMsg());
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null)
                            view.hideProgress();
                    }

                    @Override
                    public void onNext(BaseEntity<UserEntity> response) {
                        // Here a 0 code with null data is ignored with no toast, unlike
                        // loadUserMsg.
                        if (response.getCode() == 0) {
                            if (response.getData() != null && view != null)
                                view.showUser(response.getData());
                        } else if (response.getCode() == 403) {
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            if (view != null)
                                view.onLogout();
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Calls showProgress without a null check, so it must be called while the view is attached.
     */
    public void updateUserInfo(String token, String userId, String nickname, String idCardNo, int gender, String email, String headerImg, String birthday) {
        view.showProgress("修改中...");
        // gender goes as an int and all other fields are forwarded unchanged; empty or null values
        // are not filtered here.
        ApiClient.createService(MineApi.class).updateUser(token, userId, nickname, idCardNo, gender, email, headerImg, birthday)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity>() {

                    @Override
                    protected void onApiError(ApiError apiError) {
                        if (view != null)
                            view.hideProgress();
                        showToast(apiError.getErrorMsg());
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null)
                            view.hideProgress();
                    }

                    @Override
                    public void onNext(BaseEntity response) {
                        if (response.getCode() == 0) {
                            // onUserUpdated lets the view refresh; no updated user data is handed
                            // over.
                            if (view != null)
                                view.onUserUpdated();
                            // Shown even when the view has been detached, since it uses the
                            // application context.
                            ToastUtil.show(App.getContext(), "修改成功");
                        } else if (response.getCode() == 403) {
                            TokenManager.clearToken();
                            showToast("登陆已失效,请重新登陆");
                            if (view != null)
                                view.onLogout();
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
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
        // Pending requests keep running; their null checks stop them from touching the view after
        // this.
        view = null;
    }
}
