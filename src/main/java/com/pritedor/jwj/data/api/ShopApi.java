/*
 * Declares the Retrofit calls for the mall: recommendations, product list and detail, cart,
 * favourites, order creation, payment and purchase history. Each method is a form-encoded POST
 * that returns an RxJava 1 Observable of a BaseEntity and is sent only on subscription. Browsing
 * calls (recommendations, product list, detail, purchase records) carry no token, while cart,
 * favourite, order and payment calls take it as their first field. An order is created first
 * through createOrder, whose MakeOrderEntity result comes back before the separate payment request
 * is made.
 */
package com.pritedor.jwj.data.api;

import com.pritedor.jwj.data.entity.AlipayEntity;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.BuyRecordEntity;
import com.pritedor.jwj.data.entity.FreightAddressEntity;
import com.pritedor.jwj.data.entity.GoodDetailsEntity;
import com.pritedor.jwj.data.entity.MakeOrderEntity;
import com.pritedor.jwj.data.entity.MallCommendEntity;
import com.pritedor.jwj.data.entity.MallCommendPageEntity;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.entity.ShopCartEntity;
import com.pritedor.jwj.data.entity.WineTypeEntity;
import com.pritedor.jwj.data.entity.WxPayEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getNominateList and getNominatePage post the same path and fields and differ only in the parsed
 * reply type. Alipay and WeChat payment use different paths and return different entities; the
 * Alipay call sends a payType field, while the WeChat call sends a productBody instead.
 * cancelCollect and isCollected return an Integer payload. deleteShopCart sends one shopcarIds
 * field per varargs element. getProductOrders takes page and limit as strings, unlike the int page
 * used elsewhere.
 */
public interface ShopApi {

    //获取商城推荐列表
    @FormUrlEncoded
    @POST("app/shopNominate/list")
    rx.Observable<BaseEntity<MallCommendEntity>> getNominateList(@Field("isPaging") int isPaging,
                                                     @Field("page") int page);

    //获取商品列表
    @FormUrlEncoded
    @POST("app/product/list")
    rx.Observable<BaseEntity<PageEntity<WineTypeEntity>>> getProductList(@Field("requestFlag") int requestFlag,
                                                             @Field("page") int page,
                                                             @Field("orderColumns") String orderColumns,
                                                             @Field("orderType") String orderType,
                                                             @Field("productName") String productName);

    //获取商品详情
    @FormUrlEncoded
    @POST("app/product/detail")
    rx.Observable<BaseEntity<GoodDetailsEntity>> getProductDetail(@Field("productId") String productId);

    //获取商品（购物车）列表
    @FormUrlEncoded
    @POST("user/goodsshopcar/list")
    rx.Observable<BaseEntity<PageEntity<ShopCartEntity>>> getShopCartList(@Field("token") String token,
                                                              @Field("page") int page);

    //取消收藏
    @FormUrlEncoded
    @POST("user/favorites/collect-cancel")
    rx.Observable<BaseEntity<Integer>> cancelCollect(@Field("token") String token,
                                         @Field("productId") String productId);

    //添加商品到购物车
    @FormUrlEncoded
    @POST("user/goodsshopcar/save")
    rx.Observable<BaseEntity> addToShopCart(@Field("token") String token,
                                @Field("productId") String productId,
                                @Field("buyNum") String buyNum);

    //创建订单
    @FormUrlEncoded
    @POST("app/order/createOrder")
    rx.Observable<BaseEntity<MakeOrderEntity>> createOrder(@Field("token") String token,
                                               @Field("productId") String productId,
                                               @Field("addressId") String addressId,
                                               @Field("buyQuantity") String buyQuantity,
                                               @Field("remark") String remark,
                                               @Field("orderFromTo") int orderFromTo);

    //创建订单支付，支付宝
    @FormUrlEncoded
    @POST("app/order/createOrderPay")
    rx.Observable<BaseEntity<AlipayEntity>> createOrderPay(@Field("token") String token,
                                               @Field("orderId") String orderId,
                                               @Field("productId") String productId,
                                               @Field("payType") String payType,
                                               @Field("orderType") String orderType,
                                               @Field("amount") String amount);

    //创建订单支付，微信
    @FormUrlEncoded
    @POST("wxpay/appPay")
    rx.Observable<BaseEntity<WxPayEntity>> wxPay(@Field("token") String token,
                                     @Field("orderId") String orderId,
                                     @Field("productId") String productId,
                                     @Field("productBody") String productBody,
                                     @Field("orderType") String orderType,
                                     @Field("amount") String amount);

    //删除购物车的商品
    @FormUrlEncoded
    @POST("user/goodsshopcar/delete")
    rx.Observable<BaseEntity> deleteShopCart(@Field("token") String token,
                                 @Field("shopcarIds") String... shopcarIds);

    //获取商城推荐列表
    @FormUrlEncoded
    @POST("app/shopNominate/list")
    rx.Observable<BaseEntity<MallCommendPageEntity>> getNominatePage(@Field("isPaging") int isPaging,
                                                         @Field("page") int page);

    //获取默认地址
    @FormUrlEncoded
    @POST("user/address/user-default-address")
    rx.Observable<BaseEntity<FreightAddressEntity>> getDefaultAddress(@Field("token") String token);

    //是否已收藏
    @FormUrlEncoded
    @POST("user/favorites/is-collect")
    rx.Observable<BaseEntity<Integer>> isCollected(@Field("token") String token,
                                       @Field("productId") String productId);

    //获取购买记录
    @FormUrlEncoded
    @POST("app/product/productOrders")
    rx.Observable<BaseEntity<PageEntity<BuyRecordEntity>>> getProductOrders(@Field("productId") String productId,
                                                                @Field("page") String page,
                                                                @Field("limit") String limit);

}
