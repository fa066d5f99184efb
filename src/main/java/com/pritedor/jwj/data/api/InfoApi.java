/*
 * Declares the Retrofit calls for headline news and the home screen, each returning an RxJava 1
 * Observable that sends its POST when subscribed. getHomeIndex and getHomePageData post the same
 * path with the same three fields and differ only in the type the reply is parsed into, so the
 * caller chooses the shape by picking the method.
 */
package com.pritedor.jwj.data.api;

import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.HomeEntity;
import com.pritedor.jwj.data.entity.HomePageEntity;
import com.pritedor.jwj.data.entity.PageDataEntity;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.entity.TopLinesEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InfoApi {

    //获取头条列表
    @FormUrlEncoded
    @POST("info/list")
    rx.Observable<BaseEntity<PageEntity<TopLinesEntity>>> getInfoList(@Field("infoType") int infoType,
                                                          @Field("page") int page);

    //首页
    @FormUrlEncoded
    @POST("app/index/index")
    rx.Observable<BaseEntity<HomeEntity>> getHomeIndex(@Field("isPaging") int isPaging,
                                           @Field("page") int page,
                                           @Field("limit") int limit);

    //获取头条详情
    @POST("info/info/{infoId}")
    rx.Observable<BaseEntity<TopLinesEntity>> getInfoDetail(@Path("infoId") String infoId);

    //首页分页数据
    @FormUrlEncoded
    @POST("app/index/index")
    rx.Observable<BaseEntity<PageDataEntity<HomePageEntity>>> getHomePageData(@Field("isPaging") int isPaging,
                                                                  @Field("page") int page,
                                                                  @Field("limit") int limit);

    //点赞
    @POST("info/updatePraise/{infoId}")
    rx.Observable<BaseEntity> updatePraise(@Path("infoId") String infoId);

}
