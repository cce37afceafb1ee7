/*
 * Declares backend endpoints that Retrofit turns into calls; each returned Flowable sends its
 * request only when subscribed, and again for every new subscription. Only methods declaring an
 * Authorization header send a token; login, register, search and the product listings send none.
 * FormUrlEncoded calls carry field values, most writes take a prebuilt RequestBody, and
 * signReceive's bean body needs a converter on the Retrofit instance. Paths with a leading slash
 * resolve from the base URL's host root, while "member/account" and "product/newMember" resolve
 * under the base URL's path. Path values bind by name, so productIdAttributeIds takes attributeIds
 * before productId despite the URL order.
 */
package com.ixvovia.http.api;

import com.ixvovia.bean.AliyunOssPolicyBean;
import com.ixvovia.bean.AuthAccountsBean;
import com.ixvovia.bean.AuthWithdrawalsInfoBean;
import com.ixvovia.bean.CashRechargeBean;
import com.ixvovia.bean.CashRechargeListBean;
import com.ixvovia.bean.CashWithdrawBean;
import com.ixvovia.bean.CashWithdrawListBean;
import com.ixvovia.bean.ClusteRewardBean;
import com.ixvovia.bean.ClusterDetailBean;
import com.ixvovia.bean.ClusterGetRecordBean;
import com.ixvovia.bean.ClusterListBean;
import com.ixvovia.bean.ClusterParticipateBean;
import com.ixvovia.bean.ClusterStatisticsBean;
import com.ixvovia.bean.ClusterWhetherBean;
import com.ixvovia.bean.ClusterWinnerBean;
import com.ixvovia.bean.CountDownBean;
import com.ixvovia.bean.CulterListNewBean;
import com.ixvovia.bean.ExchangeOrderListBean;
import com.ixvovia.bean.ExchangeOrderPaySuccessBean;
import com.ixvovia.bean.GroupListBean;
import com.ixvovia.bean.GroupNumBean;
import com.ixvovia.bean.HomeBannerBean;
import com.ixvovia.bean.HomeClassifyBean;
import com.ixvovia.bean.HomeNewMemberBuyBean;
import com.ixvovia.bean.HomeSubjectBean;
import com.ixvovia.bean.HotProductBean;
import com.ixvovia.bean.JfshouClassifyBean;
import com.ixvovia.bean.LoginBean;
import com.ixvovia.bean.MemberAccountBean;
import com.ixvovia.bean.MemberAccountBillsBean;
import com.ixvovia.bean.MemberAccountCouponsBean;
import com.ixvovia.bean.MemberAccountProfitBean;
import com.ixvovia.bean.MemberAccountProfitStatisticsBean;
import com.ixvovia.bean.MemberAccountTypeBean;
import com.ixvovia.bean.MemberAddressAreaBean;
import com.ixvovia.bean.MemberAddressListBean;
import com.ixvovia.bean.OrderDetailOrderIdBean;
import com.ixvovia.bean.OrderGenerateOrderBean;
import com.ixvovia.bean.OrderListBean;
import com.ixvovia.bean.PayRechargeListBean;
import com.ixvovia.bean.PayWithdrawBean;
import com.ixvovia.bean.PayWithdrawListBean;
import com.ixvovia.bean.ProductCategoryListBean;
import com.ixvovia.bean.ProductDetailBean;
import com.ixvovia.bean.ProductFreeExchangeBean;
import com.ixvovia.bean.ProductIdAttributeIdsBean;
import com.ixvovia.bean.ProductNewMemberBean;
import com.ixvovia.bean.ProductSearchBean;
import com.ixvovia.bean.ProfitShowBean;
import com.ixvovia.bean.SignBean;
import com.ixvovia.bean.SignReceiveRequestBean;
import com.ixvovia.bean.SignRewardBean;
import com.ixvovia.bean.SsoInfoBean;
import com.ixvovia.http.response.CommonResponse;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service for the app backend; every call returns a Flowable of CommonResponse wrapping
 * the typed payload (but ossUpload, which goes to object storage). Authorization is passed per
 * call as a header value.
 */
public interface CommonApi {

    /**
     * @Description:密码登录
     */
    @FormUrlEncoded
    @POST("/sso/login")
    Flowable<CommonResponse<LoginBean>> login(

            @Field("phone") String phone,
            @Field("password") String password
            );

    /**
     * @Description:首页幻灯片
     */
    @GET("/home/shufflingFigure")
    Flowable<CommonResponse<List<HomeBannerBean>>> homeShufflingFigure();

    /**
     * @Description:频道图标
     */
    @GET("/home/classify")
    Flowable<CommonResponse<List<HomeClassifyBean>>> homeClassify();

    /**
     * @Description:扩展图标及活动（扩展管理）
     */
    @GET("/home/brand/shufflingFigure")
    Flowable<CommonResponse<List<HomeBannerBean>>> etensionsShufflingFigure();

    /**
     * @Description:专题会场（扩展管理）
     */
    @GET("/home/subject")
    Flowable<CommonResponse<List<HomeSubjectBean>>> homeSubject();

    /**
     * @Description:新人购
     */
    @GET("/home/newMemberBuy")
    Flowable<CommonResponse<List<HomeNewMemberBuyBean>>> homeNewMemberBuy();


    /**
     * @Description:兑换页幻灯片
     */
    @GET("/home/exchange/shufflingFigure")
    Flowable<CommonResponse<List<HomeBannerBean>>> exchangeShufflingFigure();


    /**
     * @Description:分类列表
     */
    @GET("/product/category/list")
    Flowable<CommonResponse<List<ProductCategoryListBean>>> productCategoryList();

    /**
     * @Description:商品搜索
     */
    @GET("/product/search")
    Flowable<CommonResponse<ProductSearchBean>> productSearch(
            @Query("keyword") String keyword,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("productCategoryId") String productCategoryId,
            @Query("sort") int sort
    );

    /**
     * Substitutes id into the path, URL-encoding it, so "42" requests /product/detail/42. Unlike
     * the stock lookup that follows, it declares no Authorization header, so the detail is fetched
     * without a token.
     */
    @GET("/product/detail/{id}")
    Flowable<CommonResponse<ProductDetailBean>> productDetail

        (@Path("id") String id);

    /**
     * @Description:详情SPU-SKU
     */
    @GET("/product/stock/{productId}/{attributeIds}")
    Flowable<CommonResponse<ProductIdAttributeIdsBean>> productIdAttributeIds(
            @Header("Authorization") String authorization,
            @Path("attributeIds") String attributeIds,
            @Path("productId") String productId
    );

    /**
     * @Description:积分生成订单
     */
    @POST("/order/generateOrder")
    Flowable<CommonResponse<OrderGenerateOrderBean>> orderGenerateOrder(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody
    );

    /**
     * @Description:订单支付成功
     */
    @POST("/order/paySuccess")
    Flowable<CommonResponse<String>> orderPaySuccess(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody
    );


    /**
     * @Description:会员地址列表
     */
    @GET("/member/address/list")
    Flowable<CommonResponse<List<MemberAddressListBean>>> memberAddressList(
            @Header("Authorization") String authorization

    );

    /**
     * @Description:地址区域
     */
    @GET("/member/address/area")
    Flowable<CommonResponse<List<MemberAddressAreaBean>>> memberAddressArea(
            @Query("areaCode") String areaCode,
            @Query("type") int type
    );

    /**
     * @Description:令牌获取用户信息
     */
    @GET("/sso/info")
    Flowable<CommonResponse<SsoInfoBean>> ssoInfo(
            @Header("Authorization") String authorization
    );


    /**
     * @Description:拼团统计
     */
    @GET("/group/num")
    Flowable<CommonResponse<GroupNumBean>> groupNum(
            @Header("Authorization") String authorization
    );


    /**
     * @Description:拼团收益
     */
    @GET("/group/show")
    Flowable<CommonResponse<ProfitShowBean>> profitShow(
            @Header("Authorization") String authorization
    );


    /**
     * @Description:拼团列表
     */
    @GET("/group/list")
    Flowable<CommonResponse<List<GroupListBean>>> groupList(
            @Header("Authorization") String authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * @Description:积分订单列表
     */
    @GET("/order/list")
    Flowable<CommonResponse<List<OrderListBean>>> orderList(
            @Header("Authorization") String authorization,
            @Query("orderType") int orderType,
            @Query("status") int status,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * @Description:公排奖励
     */
    @GET("/cluster/reward")
    Flowable<CommonResponse<List<ClusteRewardBean>>> clusteReward(
            @Header("Authorization") String authorization,
            @Query("status") int status
    );


    /**
     * Shares the /cluster/list path and the Authorization header with clusterListNew, but decodes
     * the response list into ClusterListBean. Which of the two methods a caller picks therefore
     * decides which JSON fields get mapped.
     */
    @GET("/cluster/list")
    Flowable<CommonResponse<List<ClusterListBean>>> clusterList(
            @Header("Authorization") String authorization
    );

    /**
     * @Description:订单详情
     */
    @GET("/order/detail/{orderId}")
    Flowable<CommonResponse<OrderDetailOrderIdBean>> orderDetailOrderId(
            @Header("Authorization") String authorization,
            @Path("orderId") String orderId
    );

    /**
     * @Description:会员地址新增
     */
    @POST("/member/address/add")
    Flowable<CommonResponse<String>> memberAddressAdd(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody

    );

    /**
     * @Description:会员地址修改
     */
    @POST("/member/address/update/{id}")
    Flowable<CommonResponse<String>> memberAddressUpdateId(
            @Header("Authorization") String authorization,
            @Path("id") String id,
            @Body RequestBody requestBody

    );

    /**
     * @Description:会员地址设置默认
     */
    @POST("/member/address/defaultUpdate/{id}")
    Flowable<CommonResponse<String>> memberAddressDefaultUpdateId(
            @Header("Authorization") String authorization,
            @Path("id") String id

    );

    /**
     * @Description:会员地址删除
     */
    @POST("/member/address/delete/{id}")
    Flowable<CommonResponse<String>> memberAddressDelete(
            @Header("Authorization") String authorization,
            @Path("id") String id

    );

    /**
     * @Description:会员等级和账户余额
     */
    @GET("/member/account/bean")
    Flowable<CommonResponse<List<MemberAccountBean>>> memberAccountBean(
            @Header("Authorization") String authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize

    );

    /**
     * @Description:会员账户类型
     */
    @GET("member/account")
    Flowable<CommonResponse<MemberAccountTypeBean>> memberAccount(
            @Header("Authorization") String authorization,
            @Query("type") int type

    );
    /**
     * @Description:会员账单列表
     */
    @GET("/member/account/bills")
    Flowable<CommonResponse<List<MemberAccountBillsBean>>> memberAccountBills(
            @Header("Authorization") String authorization,
            @Query("month") String month,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize

    );

    /**
     * @Description:会员优惠券
     */
    @GET("/member/account/coupons")
    Flowable<CommonResponse<List<MemberAccountCouponsBean>>> memberAccountCoupons(
            @Header("Authorization") String authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize

    );

    /**
     * @Description:会员收益明细
     */
    @GET("/member/account/profit")
    Flowable<CommonResponse<List<MemberAccountProfitBean>>> memberAccountProfit(
            @Header("Authorization") String authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize

    );


    /**
     * @Description:会员收益统计
     */
    @GET("/member/account/profit/statistics")
    Flowable<CommonResponse<MemberAccountProfitStatisticsBean>> memberAccountProfitStatistics(
            @Header("Authorization") String authorization

    );
    /**
     * @Description:集分宝转账
     */
    @POST("/member/account/transfer")
    Flowable<CommonResponse<String>> memberAccountTransfer(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody

    );

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/sso/updatePassword")
    Flowable<CommonResponse<String>> updatePassword(
            @Field("telephone") String telephone,
            @Field("authCode") String authCode,
            @Field("password") String password
    );

    /**
     * @Description:退出登录
     */
    @GET("/auth/logoff/")
    Flowable<CommonResponse<String>> logoff(
            @Header("Authorization") String authorization
    );

    /**
     * @Description:实名认证
     */
    @POST("/auth/auth")
    Flowable<CommonResponse<String>> authAuth(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody
    );

    /**
     * @Description:保存头像
     */
    @POST("/sso/updateAvatar")
    Flowable<CommonResponse<String>> ssoUpdateAvatar(
            @Header("Authorization") String authorization,
            @Query("avatar") String avatar

    );


    /**
     * 获取阿里云oss上传签名
     */
    @GET("/aliyun/oss/policy")
    Flowable<CommonResponse<AliyunOssPolicyBean>> aliyunOssPolicy(
            @Header("Authorization") String authorization
    );

    /**
     * 上传到阿里云oss（表单直传，host 为策略的上传地址）；成功时 oss 不回通用格式，只回空内容
     */
    @POST
    Flowable<ResponseBody> ossUpload(
            @Url String host,
            @Body RequestBody form
    );


    /**
     * @Description:修改银行卡或支付宝密码
     */
    @POST("/auth/passwordUpdate")
    Flowable<CommonResponse<String>> authPasswordUpdate(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody
    );


    /**
     * @Description:查询会员签到
     */
    @GET("/member/signReward/{month}")
    Flowable<CommonResponse<List<SignRewardBean>>> signReward(
            @Header("Authorization") String authorization,
            @Path("month") int month
    );

    /**
     * @Description:余额提现
     */
    @POST("/pay/withdraw")
    Flowable<CommonResponse<PayWithdrawBean>> payWithdraw(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody
    );

    /**
     * @Description:天天领钱倒计时
     */
    @GET("/cluster/countDown")
    Flowable<CommonResponse<CountDownBean>> countDown(
            @Header("Authorization") String authorization
    );
    /**
     * @Description:校验下单权限，能否下单
     */
    @GET("/cluster/whether")
    Flowable<CommonResponse<ClusterWhetherBean>> clusterWhether(
            @Header("Authorization") String authorization,
            @Query("typeId") int typeId
    );


    /**
     * @Description:天天领钱-我的天天领钱
     */
    @GET("/cluster/statistics")
    Flowable<CommonResponse<ClusterStatisticsBean>> clusterStatistics(
            @Header("Authorization") String authorization,
            @Query("typeId") int typeId
    );


    /**
     * @Description:天天领钱-预览
     */
    @GET("/cluster/detail")
    Flowable<CommonResponse<ClusterDetailBean>> clusterDetail(
            @Header("Authorization") String authorization,
            @Query("typeId") int typeId
    );

    /**
     * @Description:天天领钱-领取奖励
     */
    @GET("/cluster/getReward")
    Flowable<CommonResponse<String>> clusterGetReward(
            @Header("Authorization") String authorization,
            @Query("rewardId") String rewardId
    );

    /**
     * @Description:取消订单
     */
    @POST("/order/cancelUserOrder")
    Flowable<CommonResponse<String>> orderCancelUserOrder(
            @Header("Authorization") String authorization,
            @Query("orderId") String orderId
    );

    /**
     * @Description:周期天领奖
     */
    @POST("/member/sign")
    Flowable<CommonResponse<String>> sign(
            @Header("Authorization") String authorization

    );


    /**
     * @Description:周期天领奖签到
     */
    @POST("/member/receive")
    Flowable<CommonResponse<String>> signReceive(
            @Header("Authorization") String authorization,
            @Body SignReceiveRequestBean request
    );
    /**
     * @Description:签到信息
     */
    @GET("/member/signInfo")
    Flowable<CommonResponse<List<SignBean>>> signInfo(
            @Header("Authorization") String authorization

    );


    /**
     * @Description:天天领钱拼团数据
     */
    @GET("/cluster/list")
    Flowable<CommonResponse<List<CulterListNewBean>>> clusterListNew(
            @Header("Authorization") String authorization
    );











    /**
     * @Description: 提现列表
     */
    @GET("/cash/withdraw/list")
    Flowable<CommonResponse<List<CashWithdrawListBean>>> cashWithdrawList(
            @Header("Authorization") String authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("status") int status
    );

    /**
     * @Description: 提现列表
     */
    @GET("/pay/withdraw/list")
    Flowable<CommonResponse<List<PayWithdrawListBean>>> payWithdrawList(
            @Header("Authorization") String authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("status") int status
    );


    /**
     * @Description: 集分宝余额提现
     */
    @POST("/cash/withdraw")
    Flowable<CommonResponse<CashWithdrawBean>> cashWithdraw(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody
    );


    /**
     * @Description: 绑定银行卡
     */
    @POST("/auth/bankBind")
    Flowable<CommonResponse<String>> authBankBind(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody
    );

    /**
     * @Description:绑定支付宝
     */
    @POST("/auth/aliapyBind")
    Flowable<CommonResponse<String>> authAliapyBind(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody
    );

    /**
     * @Description:获取绑定信息
     */
    @GET("/auth/withdrawalsInfo")
    Flowable<CommonResponse<AuthWithdrawalsInfoBean>> authWithdrawalsInfo(
            @Header("Authorization") String authorization
    );

    /**
     * @Description:新人商品
     */
    @GET("product/newMember")
    Flowable<CommonResponse<List<ProductNewMemberBean>>> productNewMember(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * @Description:品牌商品
     */
    @GET("/product/brand")
    Flowable<CommonResponse<List<ProductFreeExchangeBean>>> brand(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );
    /**
     * @Description:公排中奖信息
     */
    @GET("/cluster/winner")
    Flowable<CommonResponse<List<ClusterWinnerBean>>> clusterWinner(
    );


    /**
     * @Description:热销商品
     */
    @GET("/product/hotProduct")
    Flowable<CommonResponse<List<HotProductBean>>> hotProduct(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );


    /**
     * @Description:免费兑换商品
     */
    @GET("/product/freeExchange")
    Flowable<CommonResponse<List<ProductFreeExchangeBean>>> productFreeExchange(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * @Description:消息中心发送给个人
     */
    @POST("/message/sendTo")
    Flowable<CommonResponse<String>> messageSendTo(

            @Body RequestBody requestBody
    );

    /**
     * @Description:注册
     */
    @POST("/sso/register")
    Flowable<CommonResponse<String>> register(

            @Body RequestBody requestBody
    );

    /**
     * @Description:设置账户密码
     */
    @POST("/auth/accountPassword")
    Flowable<CommonResponse<String>> authAccountPassword(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody
    );


    /**
     * @Description:修改账户密码
     */
    @POST("/auth/accountPasswordUpdate")
    Flowable<CommonResponse<String>> authAccountPasswordUpdate(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody
    );



    /**
     * @Description:肯德基
     */
    @GET("/jfshou/kfc")
    Flowable<CommonResponse<String>> kfc(
            @Header("Authorization") String authorization
    );

    /**
     * @Description:麦当劳
     */
    @GET("/jfshou/mcdonald")
    Flowable<CommonResponse<String>> mcdonald(
            @Header("Authorization") String authorization
    );

    /**
     * @Description:加油
     */
    @GET("/jfshou/oil")
    Flowable<CommonResponse<String>> oil(
            @Header("Authorization") String authorization
    );

    /**
     * @Description:电影
     */
    @GET("/jfshou/movie")
    Flowable<CommonResponse<String>> movie(
            @Header("Authorization") String authorization
    );
    /**
     * @Description:直充
     */
    @GET("/jfshou/app/{id}")
    Flowable<CommonResponse<String>> directCharge(
            @Header("Authorization") String authorization,
            @Path("id") String id
    );
    /**
     * @Description:充值订单
     */
    @GET("/jfshou/rechargeOrder")
    Flowable<CommonResponse<String>> rechargeOrder(
            @Header("Authorization") String authorization
    );
    /**
     * @Description:我的订单
     */
    @GET("/jfshou/myOrder")
    Flowable<CommonResponse<String>> myOrder(
            @Header("Authorization") String authorization
    );


    /**
     * @Description:分类
     */
    @GET("/jfshou/classify")
    Flowable<CommonResponse<String>> jfshouClassify(
            @Header("Authorization") String authorization
    );

    /**
     * @Description:按类型获取分类
     */
    @GET("/jfshou/classify/{type}")
    Flowable<CommonResponse<ArrayList<JfshouClassifyBean>>> jfshouClassify(
            @Header("Authorization") String authorization,
            @Path("type") int type
    );


    /**
     * @Description:获取支付宝支付信息
     */
    @POST("/pay/preorder")
    Flowable<CommonResponse<String>> payPreorder(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody
    );


    /**
     * @Description:领商品
     */
    @GET("/jfshou/couponSingle/{id}")
    Flowable<CommonResponse<String>> couponSingle(
            @Header("Authorization") String authorization,
            @Path("id") String id
    );


    /**
     * @Description:兑换订单列表
     */
    @GET("/exchange/order/list")
    Flowable<CommonResponse<List<ExchangeOrderListBean>>> exchangeOrderList(
            @Header("Authorization") String authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("status") int status

    );


    /**
     * @Description:兑换订单详情
     */
    @GET("/exchange/order/detail/{orderId}")
    Flowable<CommonResponse<ExchangeOrderListBean>> exchangeOrderDetailOrderId(
            @Header("Authorization") String authorization,
            @Path("orderId") String orderId

    );


    /**
     * Appends the three ints as query parameters in declared order, so clusterStatus 1, pageNum 2
     * and pageSize 10 request /cluster/getRecord?clusterStatus=1&pageNum=2&pageSize=10. Because
     * they are primitives, none of them can be omitted.
     */
    @GET("/cluster/getRecord")
    Flowable<CommonResponse<List<ClusterGetRecordBean>>> clusterGetRecord(
            @Header("Authorization") String authorization,
            @Query("clusterStatus") int clusterStatus,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize

    );

    /**
     * @Description:集分宝充值
     */
    @POST("/cash/recharge")
    Flowable<CommonResponse<CashRechargeBean>> cashRecharge(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody
    );

    /**
     * @Description:集分宝取消
     */
    @POST("/cash/cancel")
    Flowable<CommonResponse<String>> cashCancel(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody
    );

    /**
     * @Description:集分宝确认
     */
    @POST("/cash/confirm")
    Flowable<CommonResponse<String>> cashConfirm(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody
    );


    /**
     * @Description:充值列表
     */
    @GET("/pay/recharge/list")
    Flowable<CommonResponse<List<PayRechargeListBean>>> payRechargeList(
            @Header("Authorization") String authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("status") int status
    );
    /**
     * @Description:集分宝充值列表
     */
    @GET("/cash/recharge/list")
    Flowable<CommonResponse<List<CashRechargeListBean>>> cashRechargeList(
            @Header("Authorization") String authorization,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("status") int status
    );
    /**
     * @Description:兑换订单支付成功
     */
    @POST("/exchange/order/paySuccess")
    Flowable<CommonResponse<ExchangeOrderPaySuccessBean>> exchangeOrderPaySuccess(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody
    );

    /**
     * @Description:账户列表
     */
    @GET("/auth/accounts")
    Flowable<CommonResponse<List<AuthAccountsBean>>> authAccounts(
            @Header("Authorization") String authorization
    );

    /**
     * @Description:天天领钱参与
     */
    @POST("/cluster/participate")
    Flowable<CommonResponse<ClusterParticipateBean>> clusterParticipate(
            @Header("Authorization") String authorization,
            @Body RequestBody requestBody
    );
}
