/*
 * Declares the Retrofit endpoints for account work: app version check, login, registration,
 * password resets, verification codes, area lookup, file upload and server time. Each method
 * builds one POST to a path relative to the Retrofit base URL and returns an RxJava 1 Observable,
 * so the Retrofit instance needs an RxJava call adapter, and the request is sent only when the
 * Observable is subscribed. Calls that act for a signed-in user take the token as an ordinary
 * argument, so callers must have it from an earlier login.
 */
package com.pritedor.jwj.data.api;

import com.pritedor.jwj.data.entity.AreaEntity;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.EditionEntity;
import com.pritedor.jwj.data.entity.LoginEntity;
import com.pritedor.jwj.upload.presenter.UploadResult;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AccountApi {

    //获取版本号
    @FormUrlEncoded
    @POST("common/appversion/newest")
    rx.Observable<BaseEntity<EditionEntity>> getNewestEdition(@Field("appType") int appType);

    //登陆
    @FormUrlEncoded
    @POST("app/user/login")
    rx.Observable<BaseEntity<LoginEntity>> login(@Field("mobile") String mobile,
                                     @Field("password") String password);

    //忘记密码
    @FormUrlEncoded
    @POST("app/user/forgetPwd")
    rx.Observable<BaseEntity> forgetPassword(@Field("mobile") String mobile,
                                 @Field("code") String code,
                                 @Field("password") String password,
                                 @Field("confirmPwd") String confirmPwd);

    //注册
    @FormUrlEncoded
    @POST("app/user/register")
    rx.Observable<BaseEntity> register(@Field("mobile") String mobile,
                           @Field("password") String password,
                           @Field("code") String code,
                           @Field("confirmPwd") String confirmPwd,
                           @Field("dealerMobile") String dealerMobile);

    //上传文件
    @Multipart
    @POST("common/oss/upload")
    rx.Observable<BaseEntity<UploadResult>> uploadFile(@Query("token") String token,
                                           @Part List<MultipartBody.Part> file);

    //获取验证码
    @FormUrlEncoded
    @POST("app/sendMsg/getVerifyMsg")
    rx.Observable<BaseEntity> getVerifyCode(@Field("mobile") String mobile,
                                @Field("type") String type);

    //修改登录密码
    @FormUrlEncoded
    @POST("app/user/changeLoginPwd")
    rx.Observable<BaseEntity> changeLoginPassword(@Field("token") String token,
                                      @Field("oldPwd") String oldPwd,
                                      @Field("newPwd") String newPwd,
                                      @Field("newConfirmPwd") String newConfirmPwd);

    //忘记交易密码
    @FormUrlEncoded
    @POST("app/user/forgetTradePwd")
    rx.Observable<BaseEntity> forgetTradePassword(@Field("token") String token,
                                      @Field("mobile") String mobile,
                                      @Field("code") String code,
                                      @Field("password") String password,
                                      @Field("confirmPwd") String confirmPwd);

    //获取地区列表
    @FormUrlEncoded
    @POST("common/area/list")
    rx.Observable<BaseEntity<List<AreaEntity>>> getAreaList(@Field("level") String level,
                                                @Field("pid") String pid);

    //修改交易密码
    @FormUrlEncoded
    @POST("app/user/changeTradePwd")
    rx.Observable<BaseEntity> changeTradePassword(@Field("token") String token,
                                      @Field("oldPwd") String oldPwd,
                                      @Field("newPwd") String newPwd,
                                      @Field("newConfirmPwd") String newConfirmPwd);

    //获取平台当前时间
    @POST("sys/systemDate")
    rx.Observable<BaseEntity<Long>> getSystemDate();

}
