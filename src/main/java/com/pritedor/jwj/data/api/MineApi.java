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
 * Retrofit sends field names and paths verbatim, so renaming idcarNo, tradePWD or the
 * createOrderPayOffine paths changes what the server receives. Note that withdraw names its field
 * tradePassword, while sellToPlatform and mentionWine use tradePWD.
 */
public interface MineApi {

    //获取个人信息
    @FormUrlEncoded
    @POST("app/user/info")
    rx.b_2<BaseEntity<UserEntity>> getUserInfo(@Field("token") String token);

    //修改用户信息
    @FormUrlEncoded
    @POST("app/user/update")
    rx.b_2<BaseEntity> updateUser(@Field("token") String token,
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
    rx.b_2<BaseEntity<List<BankCardEntity>>> getBankList(@Field("token") String token);

    //保存/修改银行卡
    @FormUrlEncoded
    @POST("user/userbanks/save-update")
    rx.b_2<BaseEntity> saveBank(@Field("token") String token,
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
    rx.b_2<BaseEntity> deleteBank(@Field("token") String token,
                             @Field("bankIds") String... bankIds);

    //获取地址列表
    @FormUrlEncoded
    @POST("user/address/list")
    rx.b_2<BaseEntity<List<AddressEntity>>> getAddressList(@Field("token") String token);

    //保存/修改地址
    @FormUrlEncoded
    @POST("user/address/save-update")
    rx.b_2<BaseEntity> saveAddress(@Field("token") String token,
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
    rx.b_2<BaseEntity> deleteAddress(@Field("token") String token,
                                @Field("addressIds") String... addressIds);

    //设置默认地址
    @FormUrlEncoded
    @POST("user/address/option-default")
    rx.b_2<BaseEntity> setDefaultAddress(@Field("token") String token,
                                    @Field("addressId") String addressId);

    //获取商品订单
    @FormUrlEncoded
    @POST("order/orderdirect/list")
    rx.b_2<BaseEntity<PageEntity<MineOrderEntity>>> getOrderList(@Field("token") String token,
                                                            @Field("page") int page,
                                                            @Field("orderStatus") String orderStatus);

    //获取酒库列表
    @FormUrlEncoded
    @POST("user/winebarn/list")
    rx.b_2<BaseEntity<PageEntity<MineWineListBean>>> getWineBarnList(@Field("token") String token,
                                                                @Field("page") int page,
                                                                @Field("orderColumns") String orderColumns,
                                                                @Field("orderType") String orderType);

    //获取取现记录
    @FormUrlEncoded
    @POST("user/userwithdraw/list")
    rx.b_2<BaseEntity<PageEntity<WithdrawEntity>>> getWithdrawList(@Field("token") String token,
                                                              @Field("page") int page);

    //取现申请
    @FormUrlEncoded
    @POST("user/userwithdraw/withdraw")
    rx.b_2<BaseEntity> withdraw(@Field("token") String token,
                           @Field("bankId") String bankId,
                           @Field("amount") String amount,
                           @Field("tradePassword") String tradePassword,
                           @Field("remark") String remark);

    //线下转账申请1
    @FormUrlEncoded
    @POST("app/order/createOrderPayOffineStep1")
    rx.b_2<BaseEntity<PayorEntity>> createOfflinePayStep1(@Field("token") String token,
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
    rx.b_2<BaseEntity<CorpBankEntity>> getSysBankList(@Field("token") String token);

    //线下转账申请2
    @FormUrlEncoded
    @POST("app/order/createOrderPayOffineStep2")
    rx.b_2<BaseEntity> createOfflinePayStep2(@Field("token") String token,
                                        @Field("bankId") String bankId,
                                        @Field("orderPayOffineId") String orderPayOffineId);

    //获取银行信息
    @FormUrlEncoded
    @POST("bank/info")
    rx.b_2<BaseEntity<BankCardMsgEntity>> getBankInfo(@Field("token") String token,
                                                 @Field("bankNo") String bankNo);

    //获取积分列表
    @FormUrlEncoded
    @POST("user/userscorerecord/list")
    rx.b_2<BaseEntity<PageEntity<UserScoreEntity>>> getScoreRecords(@Field("token") String token,
                                                               @Field("page") int page);

    //获取个人信息
    @FormUrlEncoded
    @POST("app/usercenter/info")
    rx.b_2<BaseEntity<MineEntity>> getMineInfo(@Field("token") String token,
                                          @Field("collectTop") int collectTop,
                                          @Field("wineBarnTop") int wineBarnTop);

    //获取收藏列表
    @FormUrlEncoded
    @POST("user/favorites/list")
    rx.b_2<BaseEntity<PageEntity<MineCollectEntity>>> getCollectList(@Field("token") String token,
                                                                @Field("page") int page);

    //转账记录
    @FormUrlEncoded
    @POST("user/winebarn/sellList")
    rx.b_2<BaseEntity<PageEntity<TransferRecordEntity>>> getSellRecords(@Field("token") String token,
                                                                   @Field("page") int page);

    //平台出售
    @FormUrlEncoded
    @POST("user/winebarn/sell-platform")
    rx.b_2<BaseEntity> sellToPlatform(@Field("token") String token,
                                 @Field("wineBarnId") String wineBarnId,
                                 @Field("amount") String amount,
                                 @Field("tradePWD") String tradePWD,
                                 @Field("remark") String remark);

    //获取账户信息
    @FormUrlEncoded
    @POST("app/usercenter/accountInfo")
    rx.b_2<BaseEntity<UserMsgEntity>> getAccountInfo(@Field("token") String token);

    //获取酒库订单
    @FormUrlEncoded
    @POST("order/orderwinebarn/list")
    rx.b_2<BaseEntity<PageEntity<BarnOrderEntity>>> getBarnOrders(@Field("token") String token,
                                                             @Field("page") int page,
                                                             @Field("orderStatus") String orderStatus);

    //获取物流
    @FormUrlEncoded
    @POST("app/logco/detail")
    rx.b_2<BaseEntity<LogisticsEntity>> getLogisticsDetail(@Field("token") String token,
                                                      @Field("logCoId") String logCoId,
                                                      @Field("expNo") String expNo);

    //获取订单详情
    @FormUrlEncoded
    @POST("app/order/order-detail")
    rx.b_2<BaseEntity<OrderDetailsEntity>> getOrderDetail(@Field("token") String token,
                                                     @Field("orderId") String orderId,
                                                     @Field("saleType") String saleType);

    //取消订单
    @FormUrlEncoded
    @POST("app/order/cancelProductOrder")
    rx.b_2<BaseEntity> cancelOrder(@Field("token") String token,
                              @Field("orderId") String orderId,
                              @Field("saleType") String saleType);

    //确认收货
    @FormUrlEncoded
    @POST("app/order/confirm-receipt")
    rx.b_2<BaseEntity> confirmReceipt(@Field("token") String token,
                                 @Field("orderId") String orderId,
                                 @Field("saleType") String saleType);

    //删除订单
    @FormUrlEncoded
    @POST("app/order/deleteProductOrder")
    rx.b_2<BaseEntity> deleteOrder(@Field("token") String token,
                              @Field("orderId") String orderId,
                              @Field("saleType") String saleType);

    //提货
    @FormUrlEncoded
    @POST("user/winebarn/mention-wine")
    rx.b_2<BaseEntity> mentionWine(@Field("token") String token,
                              @Field("wineBarnId") String wineBarnId,
                              @Field("amount") String amount,
                              @Field("addressId") String addressId,
                              @Field("tradePWD") String tradePWD);

    //提货记录
    @FormUrlEncoded
    @POST("user/userdrawwine/list")
    rx.b_2<BaseEntity<PageEntity<TakeWineEntity>>> getTakeWineList(@Field("token") String token,
                                                              @Field("page") int page);

    //获取粉丝团
    @FormUrlEncoded
    @POST("user/dealer/fans-list")
    rx.b_2<BaseEntity<PageEntity<DistributorGroupEntity>>> getFansList(@Field("token") String token,
                                                                  @Field("page") int page);

    //获取分销商
    @FormUrlEncoded
    @POST("user/dealer/info")
    rx.b_2<BaseEntity<DistributorDetailsEntity>> getDealerInfo(@Field("token") String token);

    //分销交易记录
    @FormUrlEncoded
    @POST("user/dealer/transaction-list")
    rx.b_2<BaseEntity<PageEntity<DistributorTradeEntity>>> getTradeList(@Field("token") String token,
                                                                   @Field("page") int page);

}
