/*
 * Declares the Retrofit calls behind the personal centre: profile, bank cards, addresses, orders,
 * cellar holdings, withdrawals, offline transfers, points, favourites, pickups and distributor
 * data. Every method is a form-encoded POST whose first field is the user's token, and each
 * returns an RxJava 1 Observable of a BaseEntity wrapper, so nothing is sent until a subscriber
 * attaches. List endpoints take a page number and return a PageEntity of the row type. Order
 * actions (detail, cancel, confirm receipt, delete) identify the order by orderId plus a saleType
 * string.
 */
package com.pritedor.jwj.data.api;

import com.pritedor.jwj.data.entity.AddressEntity;
import com.pritedor.jwj.data.entity.BankCardEntity;
import com.pritedor.jwj.data.entity.BankCardMsgEntity;
import com.pritedor.jwj.data.entity.BarnOrderEntity;
import com.pritedor.jwj.data.entity.BaseEntity;
import com.pritedor.jwj.data.entity.CorpBankEntity;
import com.pritedor.jwj.data.entity.DistributorDetailsEntity;
import com.pritedor.jwj.data.entity.DistributorGroupEntity;
import com.pritedor.jwj.data.entity.DistributorTradeEntity;
import com.pritedor.jwj.data.entity.LogisticsEntity;
import com.pritedor.jwj.data.entity.MineCollectEntity;
import com.pritedor.jwj.data.entity.MineEntity;
import com.pritedor.jwj.data.entity.MineOrderEntity;
import com.pritedor.jwj.data.entity.MineWineListBean;
import com.pritedor.jwj.data.entity.OrderDetailsEntity;
import com.pritedor.jwj.data.entity.PageEntity;
import com.pritedor.jwj.data.entity.PayorEntity;
import com.pritedor.jwj.data.entity.TakeWineEntity;
import com.pritedor.jwj.data.entity.TransferRecordEntity;
import com.pritedor.jwj.data.entity.UserEntity;
import com.pritedor.jwj.data.entity.UserMsgEntity;
import com.pritedor.jwj.data.entity.UserScoreEntity;
import com.pritedor.jwj.data.entity.WithdrawEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The varargs ids in deleteBank and deleteAddress are sent as one repeated form field per element,
 * so passing three ids yields three bankIds entries in one request. Money amounts travel as
 * strings, while gender, isDefault and the collectTop and wineBarnTop counts are ints. The offline
 * transfer is split across createOfflinePayStep1, which returns a PayorEntity, and
 * createOfflinePayStep2, which takes a bankId and an orderPayOffineId.
 */
public interface MineApi {

    //获取个人信息
    @FormUrlEncoded
    @POST("app/user/info")
    rx.Observable<BaseEntity<UserEntity>> getUserInfo(@Field("token") String token);

    //修改用户信息
    @FormUrlEncoded
    @POST("app/user/update")
    rx.Observable<BaseEntity> updateUser(@Field("token") String token,
                             @Field("userId") String userId,
                             @Field("nickname") String nickname,
                             @Field("idcarNo") String idcarNo,
                             @Field("gender") int gender,
                             @Field("email") String email,
                             @Field("headerImg") String headerImg,
                             @Field("birthday") String birthday);

    //获取当前用户取现账户列表
    @FormUrlEncoded
    @POST("user/userbanks/user-list")
    rx.Observable<BaseEntity<List<BankCardEntity>>> getBankList(@Field("token") String token);

    //保存/修改银行卡
    @FormUrlEncoded
    @POST("user/userbanks/save-update")
    rx.Observable<BaseEntity> saveBank(@Field("token") String token,
                           @Field("bankId") String bankId,
                           @Field("accountName") String accountName,
                           @Field("bankCardNo") String bankCardNo,
                           @Field("cardType") String cardType,
                           @Field("bankName") String bankName,
                           @Field("bankAddress") String bankAddress,
                           @Field("bankCode") String bankCode,
                           @Field("bankLogo") String bankLogo);

    //删除取现账户
    @FormUrlEncoded
    @POST("user/userbanks/delete")
    rx.Observable<BaseEntity> deleteBank(@Field("token") String token,
                             @Field("bankIds") String... bankIds);

    //获取地址列表
    @FormUrlEncoded
    @POST("user/address/list")
    rx.Observable<BaseEntity<List<AddressEntity>>> getAddressList(@Field("token") String token);

    //保存/修改地址
    @FormUrlEncoded
    @POST("user/address/save-update")
    rx.Observable<BaseEntity> saveAddress(@Field("token") String token,
                              @Field("addressId") String addressId,
                              @Field("provinceId") String provinceId,
                              @Field("cityId") String cityId,
                              @Field("districtId") String districtId,
                              @Field("detailAddress") String detailAddress,
                              @Field("mobile1") String mobile1,
                              @Field("name") String name,
                              @Field("isDefault") int isDefault,
                              @Field("mobile2") String mobile2,
                              @Field("postalCode") String postalCode);

    //删除地址
    @FormUrlEncoded
    @POST("user/address/delete")
    rx.Observable<BaseEntity> deleteAddress(@Field("token") String token,
                                @Field("addressIds") String... addressIds);

    //设置默认地址
    @FormUrlEncoded
    @POST("user/address/option-default")
    rx.Observable<BaseEntity> setDefaultAddress(@Field("token") String token,
                                    @Field("addressId") String addressId);

    //获取商品订单
    @FormUrlEncoded
    @POST("order/orderdirect/list")
    rx.Observable<BaseEntity<PageEntity<MineOrderEntity>>> getOrderList(@Field("token") String token,
                                                            @Field("page") int page,
                                                            @Field("orderStatus") String orderStatus);

    //获取酒库列表
    @FormUrlEncoded
    @POST("user/winebarn/list")
    rx.Observable<BaseEntity<PageEntity<MineWineListBean>>> getWineBarnList(@Field("token") String token,
                                                                @Field("page") int page,
                                                                @Field("orderColumns") String orderColumns,
                                                                @Field("orderType") String orderType);

    //获取取现记录
    @FormUrlEncoded
    @POST("user/userwithdraw/list")
    rx.Observable<BaseEntity<PageEntity<WithdrawEntity>>> getWithdrawList(@Field("token") String token,
                                                              @Field("page") int page);

    //取现申请
    @FormUrlEncoded
    @POST("user/userwithdraw/withdraw")
    rx.Observable<BaseEntity> withdraw(@Field("token") String token,
                           @Field("bankId") String bankId,
                           @Field("amount") String amount,
                           @Field("tradePassword") String tradePassword,
                           @Field("remark") String remark);

    //线下转账申请1
    @FormUrlEncoded
    @POST("app/order/createOrderPayOffineStep1")
    rx.Observable<BaseEntity<PayorEntity>> createOfflinePayStep1(@Field("token") String token,
                                                     @Field("orderId") String orderId,
                                                     @Field("orderType") String orderType,
                                                     @Field("outBankCardNo") String outBankCardNo,
                                                     @Field("outAccountName") String outAccountName,
                                                     @Field("outBankName") String outBankName,
                                                     @Field("amount") String amount,
                                                     @Field("payRemark") String payRemark);

    //获取平台银行账户
    @FormUrlEncoded
    @POST("user/userbanks/getSysBank")
    rx.Observable<BaseEntity<CorpBankEntity>> getSysBankList(@Field("token") String token);

    //线下转账申请2
    @FormUrlEncoded
    @POST("app/order/createOrderPayOffineStep2")
    rx.Observable<BaseEntity> createOfflinePayStep2(@Field("token") String token,
                                        @Field("bankId") String bankId,
                                        @Field("orderPayOffineId") String orderPayOffineId);

    //获取银行信息
    @FormUrlEncoded
    @POST("bank/info")
    rx.Observable<BaseEntity<BankCardMsgEntity>> getBankInfo(@Field("token") String token,
                                                 @Field("bankNo") String bankNo);

    //获取积分列表
    @FormUrlEncoded
    @POST("user/userscorerecord/list")
    rx.Observable<BaseEntity<PageEntity<UserScoreEntity>>> getScoreRecords(@Field("token") String token,
                                                               @Field("page") int page);

    //获取个人信息
    @FormUrlEncoded
    @POST("app/usercenter/info")
    rx.Observable<BaseEntity<MineEntity>> getMineInfo(@Field("token") String token,
                                          @Field("collectTop") int collectTop,
                                          @Field("wineBarnTop") int wineBarnTop);

    //获取收藏列表
    @FormUrlEncoded
    @POST("user/favorites/list")
    rx.Observable<BaseEntity<PageEntity<MineCollectEntity>>> getCollectList(@Field("token") String token,
                                                                @Field("page") int page);

    //转账记录
    @FormUrlEncoded
    @POST("user/winebarn/sellList")
    rx.Observable<BaseEntity<PageEntity<TransferRecordEntity>>> getSellRecords(@Field("token") String token,
                                                                   @Field("page") int page);

    //平台出售
    @FormUrlEncoded
    @POST("user/winebarn/sell-platform")
    rx.Observable<BaseEntity> sellToPlatform(@Field("token") String token,
                                 @Field("wineBarnId") String wineBarnId,
                                 @Field("amount") String amount,
                                 @Field("tradePWD") String tradePWD,
                                 @Field("remark") String remark);

    //获取账户信息
    @FormUrlEncoded
    @POST("app/usercenter/accountInfo")
    rx.Observable<BaseEntity<UserMsgEntity>> getAccountInfo(@Field("token") String token);

    //获取酒库订单
    @FormUrlEncoded
    @POST("order/orderwinebarn/list")
    rx.Observable<BaseEntity<PageEntity<BarnOrderEntity>>> getBarnOrders(@Field("token") String token,
                                                             @Field("page") int page,
                                                             @Field("orderStatus") String orderStatus);

    //获取物流
    @FormUrlEncoded
    @POST("app/logco/detail")
    rx.Observable<BaseEntity<LogisticsEntity>> getLogisticsDetail(@Field("token") String token,
                                                      @Field("logCoId") String logCoId,
                                                      @Field("expNo") String expNo);

    //获取订单详情
    @FormUrlEncoded
    @POST("app/order/order-detail")
    rx.Observable<BaseEntity<OrderDetailsEntity>> getOrderDetail(@Field("token") String token,
                                                     @Field("orderId") String orderId,
                                                     @Field("saleType") String saleType);

    //取消订单
    @FormUrlEncoded
    @POST("app/order/cancelProductOrder")
    rx.Observable<BaseEntity> cancelOrder(@Field("token") String token,
                              @Field("orderId") String orderId,
                              @Field("saleType") String saleType);

    //确认收货
    @FormUrlEncoded
    @POST("app/order/confirm-receipt")
    rx.Observable<BaseEntity> confirmReceipt(@Field("token") String token,
                                 @Field("orderId") String orderId,
                                 @Field("saleType") String saleType);

    //删除订单
    @FormUrlEncoded
    @POST("app/order/deleteProductOrder")
    rx.Observable<BaseEntity> deleteOrder(@Field("token") String token,
                              @Field("orderId") String orderId,
                              @Field("saleType") String saleType);

    //提货
    @FormUrlEncoded
    @POST("user/winebarn/mention-wine")
    rx.Observable<BaseEntity> mentionWine(@Field("token") String token,
                              @Field("wineBarnId") String wineBarnId,
                              @Field("amount") String amount,
                              @Field("addressId") String addressId,
                              @Field("tradePWD") String tradePWD);

    //提货记录
    @FormUrlEncoded
    @POST("user/userdrawwine/list")
    rx.Observable<BaseEntity<PageEntity<TakeWineEntity>>> getTakeWineList(@Field("token") String token,
                                                              @Field("page") int page);

    //获取粉丝团
    @FormUrlEncoded
    @POST("user/dealer/fans-list")
    rx.Observable<BaseEntity<PageEntity<DistributorGroupEntity>>> getFansList(@Field("token") String token,
                                                                  @Field("page") int page);

    //获取分销商
    @FormUrlEncoded
    @POST("user/dealer/info")
    rx.Observable<BaseEntity<DistributorDetailsEntity>> getDealerInfo(@Field("token") String token);

    //分销交易记录
    @FormUrlEncoded
    @POST("user/dealer/transaction-list")
    rx.Observable<BaseEntity<PageEntity<DistributorTradeEntity>>> getTradeList(@Field("token") String token,
                                                                   @Field("page") int page);

}
