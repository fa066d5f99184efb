/*
 * Declares two form-encoded Retrofit POST calls that fetch paged cellar lists as RxJava 1
 * Observables, sorted by caller-chosen column and order strings.
 */
package com.pritedor.jwj.data.api;

import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.entity.PlatformAcquireEntity;
import com.pritedor.jwj.data.entity.WineBarnPageEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Neither call sends a token.
 */
public interface BodegaApi {

    /**
     * Unlike the platform list, this call also sends an isPaging flag with the page number.
     */
    @FormUrlEncoded
    @POST("app/bodega/list")
    rx.Observable<BaseEntity<WineBarnPageEntity>> getWineBarnList(@Field("isPaging") int isPaging,
                                                      @Field("page") int page,
                                                      @Field("orderColumns") String orderColumns,
                                                      @Field("orderType") String orderType);

    /**
     * The result is wrapped in the generic PageEntity rather than a dedicated page type.
     */
    @FormUrlEncoded
    @POST("app/bodega/sysBuyList")
    rx.Observable<BaseEntity<PageEntity<PlatformAcquireEntity>>> getSysBuyList(@Field("page") int page,
                                                                   @Field("orderColumns") String orderColumns,
                                                                   @Field("orderType") String orderType);

}
