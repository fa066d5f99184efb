/*
 * Uploads local files as multipart parts and hands the server's UploadResult to the view. Paths
 * become File objects, and MultipartBuilder pairs them with mediaTypes. The call is bound to the
 * view's activity lifecycle, so the view must be an RxAppCompatActivity. The presenter hides
 * progress only on the failure paths.
 */
package com.pritedor.jwj.upload.presenter;

import com.base.lib.util.LogUtil;
import com.base.lib.util.ToastUtil;
import com.pritedor.jwj.App;
import com.pritedor.jwj.contract.barn.BarnPageContract;
import com.pritedor.jwj.data.api.AccountApi;
import com.pritedor.jwj.data.network.ApiClient;
import com.pritedor.jwj.data.network.ApiError;
import com.pritedor.jwj.data.network.ErrorSubscriber;
import com.pritedor.jwj.data.network.MultipartBuilder;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadPresenter implements BarnPageContract.Presenter {
    /**
     * Package-private and cleared by detach; onApiError checks it for null before use.
     */
    BarnPageContract.View view;

    public UploadPresenter(BarnPageContract.View view) {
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
        view = null;
    }

    public void showToast(String msg) {
        ToastUtil.show(App.getContext(), msg);
    }

    /**
     * filePaths and mediaTypes are handed together to MultipartBuilder. Creating a File here does
     * not check that the path exists.
     */
    public void uploadFiles(String token, List<String> filePaths, List<String> mediaTypes) {
        List<File> files = new ArrayList<>();
        for(String ph:filePaths) {
            files.add(new File(ph));
        }
        List<MultipartBody.Part> parts = MultipartBuilder.createFileParts(files,mediaTypes);
        ApiClient.createService(AccountApi.class)
                .uploadFile(token, parts)
                .compose(((RxAppCompatActivity) view).<BaseEntity<UploadResult>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscriber<BaseEntity<UploadResult>>() {
                    @Override
                    public void onNext(BaseEntity<UploadResult> entity) {
                        // Success needs code 0 and non-null data. Otherwise progress is hidden and
                        // the server message is shown.
                        if (entity.getCode() == 0 && entity.getData() != null) {
                            view.showPageData(entity.getData());
                        } else {
                            view.hideProgress();
                            showToast(entity.getMsg());
                        }

                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideProgress();
                            // The toast is shown only while a view is attached.
                            showToast(error.getMessage());
                        }
                        // Logs a fixed marker string on every network error.
                        LogUtil.log("jinlaile");
                    }

                    // Nothing happens on completion, so on success the presenter never hides
                    // progress itself.
                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
