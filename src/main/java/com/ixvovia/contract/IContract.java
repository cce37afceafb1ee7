/*
 * Groups a pair of nested interfaces for each screen, following a model-view-presenter split. The
 * View extends IBaseView and receives results. The Presenter, named Present in some groups,
 * extends IPresenter bound to that same View and takes the request arguments. Most Presenter
 * methods share their name with a View callback, so a request such as hotProduct(page, pageSize)
 * pairs with hotProduct(List<HotProductBean>) on the view; typed beans, lists or raw Strings carry
 * the answer back. Most signed-in requests take a String authorizationToken, but its position in
 * the argument list varies from one contract to the next. Several groups declare no methods and
 * only fix the View/Presenter pairing.
 */
package com.ixvovia.contract;

import com.ixvovia.base.mvp.IBaseView;
import com.ixvovia.base.mvp.IPresenter;
import com.ixvovia.bean.AliyunOssPolicyBean;
import com.ixvovia.bean.AuthAccountsBean;
import com.ixvovia.bean.AuthWithdrawalsInfoBean;
import com.ixvovia.bean.CashRechargeBean;
import com.ixvovia.bean.CashRechargeListBean;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no methods of its own and acts only as a namespace, so each pair is referenced through
 * it, for example IContract.ISplash.View with IContract.ISplash.Presenter.
 */
public interface IContract {

    //引导页
    interface IGuidePages {
        interface View extends IBaseView {
        }

        /**
         * Spells the type argument out as IGuidePages.View. In every other group the bare name
         * View resolves to the sibling nested View of the same enclosing interface, so both
         * spellings bind a presenter to its own screen's view.
         */
        interface Presenter extends IPresenter<IGuidePages.View> {

        }
    }

    //启动页
    interface ISplash {
        interface View extends IBaseView {

            /**
             * Both sides declare a no-argument jumpToMain, so the request carries no data and the
             * callback delivers none; any timing or checks live in the implementations.
             */
            void jumpToMain();
        }

        interface Presenter extends IPresenter<View> {

            void jumpToMain();
        }
    }

    //登录
    interface ILogin {
        interface View extends IBaseView {

            void login(LoginBean data);
        }

        /**
         * This group names its presenter Present rather than Presenter, as do several later groups
         * such as IWithdrawal, ILifeNew and ISign; implementing classes must use the exact nested
         * name or they will not compile against the contract.
         */
        interface Present extends IPresenter<View> {

            /**
             * Both credentials are plain Strings with mobile first and password second, so a
             * swapped call still compiles and the order must be kept by hand.
             */
            void login(String mobile, String password);
        }
    }

    //登录-注册
    interface IRegister {
        interface View extends IBaseView {

            /**
             * This no-data callback and the messageSendTo(unionMobile, tpl) request are declared
             * identically in IRegister, IForgetPassword, IForgetPasswordTwo,
             * IPayPasswordSettingOne and IWithdrawal, so the view learns only that the send
             * finished.
             */
            void messageSendTo();
        }

        interface Presenter extends IPresenter<View> {

            void messageSendTo(String unionMobile, String tpl);
        }
    }

    //登录-注册2
    interface IRegisterTwo {
        interface View extends IBaseView {

            void register();
        }

        interface Presenter extends IPresenter<View> {

            /**
             * All four arguments are Strings in the order mobile, code, password, skuUnionId; the
             * compiler will not catch a reordering, so callers must follow this sequence exactly.
             */
            void register(String mobile, String code, String password, String skuUnionId);
        }
    }

    //登录-忘记密码
    interface IForgetPassword {
        interface View extends IBaseView {

            void messageSendTo();
        }

        interface Presenter extends IPresenter<View> {

            void messageSendTo(String unionMobile, String tpl);
        }
    }

    //登录-忘记密码2
    interface IForgetPasswordTwo {
        interface View extends IBaseView {

            void messageSendTo();
        }

        interface Presenter extends IPresenter<View> {

            void messageSendTo(String unionMobile, String tpl);
        }
    }

    //登录-忘记密码3
    interface IForgetPasswordThree {
        interface View extends IBaseView {

            void updatePassword();

            /**
             * updatePassword and authPasswordUpdate each get their own no-argument callback, so a
             * view can tell which of the two requests completed by which method fires.
             */
            void authPasswordUpdate();
        }

        interface Presenter extends IPresenter<View> {

            void updatePassword(String unionMobile, String code, String password);

            /**
             * Takes the same three Strings in the same order as updatePassword above; only the
             * method chosen distinguishes the two requests.
             */
            void authPasswordUpdate(String unionMobile, String code, String password);
        }
    }

    //tab主页-分享主页
    interface IMain {
        interface View extends IBaseView {

        }

        interface Presenter extends IPresenter<View> {

        }
    }

    //tab主页1
    interface ITab1 {
        interface View extends IBaseView {
            /**
             * initClass and homeNotice have no matching request on this Presenter; homeNotice
             * receives the same ClusterWinnerBean list type that clusterWinner delivers.
             */
            void initClass();

            void homeNotice(List<ClusterWinnerBean> data);

            void homeShufflingFigure(List<HomeBannerBean> data);

            void homeClassify(List<HomeClassifyBean> data);

            void homeNewMemberBuy(List<HomeNewMemberBuyBean> data);

            void hotProduct(List<HotProductBean> data);

            void clusterWinner(List<ClusterWinnerBean> data);

            void homeSubject(List<HomeSubjectBean> data);

            void ssoInfo(SsoInfoBean data);

            void profitShow(ProfitShowBean data);
        }

        interface Presenter extends IPresenter<View> {

            /**
             * These home lookups take no arguments at all, while ssoInfo and profitShow below need
             * the token.
             */
            void homeShufflingFigure();

            void homeClassify();

            void homeNewMemberBuy();

            /**
             * Pages by int page number and page size; ITab3 declares the same hotProduct(int, int)
             * signature with the same HotProductBean list callback.
             */
            void hotProduct(int page, int pageSize);

            void clusterWinner();

            void homeSubject();

            void ssoInfo(String authorizationToken);

            void profitShow(String authorizationToken);
        }
    }

    //tab主页2
    interface ITab2 {
        interface View extends IBaseView {
            /**
             * clusterList and clusterListNew are requested with the same token but deliver
             * different element types, ClusterListBean and CulterListNewBean, so each needs its
             * own view handling.
             */
            void clusterList(List<ClusterListBean> data);

            void clusterListNew(List<CulterListNewBean> data);

            void clusterStatistics(ClusterStatisticsBean data);

            void productFreeExchange(List<ProductFreeExchangeBean> data);

            void clusterWinner(List<ClusterWinnerBean> data);

            /**
             * Delivers a single CountDownBean rather than a list.
             */
            void countDown(CountDownBean data);
        }

        interface Presenter extends IPresenter<View> {

            void clusterList(String authorizationToken);

            void clusterListNew(String authorizationToken);

            /**
             * Passes the id as an int after the token, the same shape IGroupWorkProgress uses for
             * its clusterStatistics.
             */
            void clusterStatistics(String authorizationToken, int id);

            void productFreeExchange(int page, int pageSize);

            void clusterWinner();

            void countDown(String authorizationToken);
        }
    }

    //tab主页3
    interface ITab3 {
        interface View extends IBaseView {

            void ssoInfo(SsoInfoBean data);

            void hotProduct(List<HotProductBean> data);

            /**
             * myOrder and rechargeOrder hand the view a String named orderExtend rather than a
             * bean, so any interpretation of that value happens on the view side.
             */
            void myOrder(String orderExtend);

            void rechargeOrder(String orderExtend);

            void clusterWinner(List<ClusterWinnerBean> data);

        }

        interface Presenter extends IPresenter<View> {

            void ssoInfo(String authorizationToken);

            void hotProduct(int page, int pageSize);

            void myOrder(String authorizationToken);

            void rechargeOrder(String authorizationToken);

            void clusterWinner();

        }
    }

    //联盟规则
    interface ILeagueRules {
        interface View extends IBaseView {

        }

        interface Presenter extends IPresenter<View> {

        }
    }

    //商品分类
    interface IProductCategory {
        interface View extends IBaseView {

            void productCategoryList(List<ProductCategoryListBean> data);
        }

        interface Presenter extends IPresenter<View> {

            void productCategoryList();
        }
    }

    //新人购专区
    interface IProductNewMember {
        interface View extends IBaseView {

            void productNewMember(List<ProductNewMemberBean> data);
        }

        interface Presenter extends IPresenter<View> {

            void productNewMember(int page, int pageSize);
        }
    }

    //设置
    interface ISetting {
        interface View extends IBaseView {
            /**
             * The answer arrives as a String, and the request is keyed only by the token.
             */
            void cancellation(String data);
        }

        interface Presenter extends IPresenter<View> {
            void cancellation(String authorizationToken);
        }
    }

    //个人信息
    interface IPersonalInformation {
        interface View extends IBaseView {
            void ssoUpdateAvatar();

            /**
             * The AliyunOssPolicyBean delivered here is exactly the type ossUpload on the
             * Presenter requires, so a view can hand the received policy straight back together
             * with the picture bytes.
             */
            void aliyunOssPolicy(AliyunOssPolicyBean data);

            /** The picture is stored at address (the policy's host and the key). */
            void ossUpload(String address);
        }

        interface Presenter extends IPresenter<View> {
            /**
             * The avatar travels as a String, the same type as the address that ossUpload reports
             * to the view.
             */
            void ssoUpdateAvatar(String authorizationToken, String avatar);

            void aliyunOssPolicy(String authorizationToken);

            /**
             * Carries no token; the request is described entirely by the policy object and the raw
             * picture bytes.
             */
            void ossUpload(AliyunOssPolicyBean policy, byte[] picture);
        }
    }

    //账户安全
    interface IAccountSecurity {
        interface View extends IBaseView {

            /**
             * authWithdrawalsInfo(token) with an AuthWithdrawalsInfoBean callback recurs with the
             * same signature in IPlaceOrder, IGoodsDetails, IOrderDetails and IMyShoppingCard.
             */
            void authWithdrawalsInfo(AuthWithdrawalsInfoBean data);
        }

        interface Presenter extends IPresenter<View> {

            void authWithdrawalsInfo(String authorizationToken);
        }
    }

    //修改登录密码
    interface IModifyLoginPassword {
        interface View extends IBaseView {

        }

        interface Presenter extends IPresenter<View> {

        }
    }

    //修改交易密码
    interface IChangeTransactionPassword {
        interface View extends IBaseView {

        }

        interface Presenter extends IPresenter<View> {

        }
    }

    //支付宝账户
    interface IAlipayAccount {
        interface View extends IBaseView {
            void authAliapyBind();
        }

        interface Presenter extends IPresenter<View> {
            /**
             * The method name is used as it stands; the token comes first and the account String
             * second, and the matching callback carries no data.
             */
            void authAliapyBind(String authorizationToken, String alipayAccount);
        }
    }

    //兑换区
    interface IExchangeZone {
        interface View extends IBaseView {

            void productFreeExchange(List<ProductFreeExchangeBean> data);
        }

        interface Presenter extends IPresenter<View> {

            /**
             * productFreeExchange(int page, int pageSize) with a ProductFreeExchangeBean list
             * callback also appears in ITab2, IFreeExchange and IExchange.
             */
            void productFreeExchange(int page, int pageSize);
        }
    }

    //下单成功
    interface IPlaceOrder {
        interface View extends IBaseView {

            /**
             * Hands back a String rather than a bean; IRecharge and IOrderDetails declare the same
             * callback shape.
             */
            void payPreorder(String data);

            void exchangeOrderPaySuccess(ExchangeOrderPaySuccessBean data);

            /**
             * Success and failure of exchangeOrderPaySuccess arrive on separate callbacks, with
             * the failure one carrying no data; orderPaySuccess and orderPaySuccessFalse below
             * split the same way.
             */
            void exchangeOrderPaySuccessFalse();


            void memberAddressList(List<MemberAddressListBean> data);

            void orderGenerateOrder(OrderGenerateOrderBean data);

            void orderPaySuccess();

            void orderPaySuccessFalse();

            void authWithdrawalsInfo(AuthWithdrawalsInfoBean data);
        }

        interface Presenter extends IPresenter<View> {

            /**
             * This payPreorder takes orderNo, orderPrice and an int memberId, unlike the
             * same-named request in IRecharge and IOrderDetails, which takes payValue, cardNo and
             * an int payWay.
             */
            void payPreorder(String authorizationToken, String orderNo, String orderPrice, int memberId);

            /**
             * Eleven String arguments run from the token first to type last; because each is a
             * String, a reordered call still compiles, so callers must keep exactly this sequence.
             */
            void exchangeOrderPaySuccess(String authorizationToken, String phone, String areaCode, String licensePlate, String carOwnerName, String code, String exchangeProductId, String nameNickname, String telephone, String remark, String type);


            void memberAddressList(String authorizationToken);

            /**
             * Also eleven Strings, from the token first to orderProductId last; both an addressId
             * and the separate address fields are passed.
             */
            void orderGenerateOrder(String authorizationToken, String addressId, String areaCode, String city, String county, String detailAddress, String phone, String remark, String nameNickname, String province, String orderProductId);

            /**
             * The order here is token, addressId, orderNo, int orderId, while IOrderDetails
             * declares orderPaySuccess as addressId, orderNo, token, orderId.
             */
            void orderPaySuccess(String authorizationToken, String addressId, String orderNo, int orderId);

            void authWithdrawalsInfo(String authorizationToken);

        }
    }

    //地址管理
    interface IAddress {
        interface View extends IBaseView {

            void memberAddressList(List<MemberAddressListBean> data);

            /**
             * The callbacks receive only a list position. Because the presenter takes that
             * position as a request argument, it has it available to give back, so the view knows
             * which row the result concerns.
             */
            void memberAddressDefaultUpdateId(int productPosition);

            void memberAddressDelete(int productPosition);
        }

        interface Presenter extends IPresenter<View> {

            void memberAddressList(String authorizationToken);

            /**
             * The two requests order their arguments differently: position, token, addressId for
             * the default update, and addressId, token, position for the delete.
             */
            void memberAddressDefaultUpdateId(int position, String authorizationToken, String addressId);

            /**
             * For example, deleting the address with id "12" shown at row 3 is
             * memberAddressDelete("12", token, 3), and memberAddressDelete(3) is the matching view
             * callback.
             */
            void memberAddressDelete(String addressId, String authorizationToken, int position);
        }
    }

    //地址管理-添加
    interface IAddressAdd {
        interface View extends IBaseView {

            void memberAddressUpdateId();

            /**
             * The int passed beside the list lets a view that runs area lookups for several
             * parentId values tell their answers apart.
             */
            void memberAddressArea(int areaId, List<MemberAddressAreaBean> data);

            void memberAddressAdd();
        }

        interface Presenter extends IPresenter<View> {

            /**
             * Thirteen Strings end with addressId and the token. Province keeps its capital as it
             * stands, and both the plain province, city and county values and the addressProvince,
             * addressCity and addressCounty values are sent.
             */
            void memberAddressUpdateId(String nameNickname, String Province, String city, String county, String detailAddress, String phone, String addressProvince, String addressCity, String addressCounty, String areaCode, String isDefault, String addressId, String authorizationToken);

            /**
             * parentId is an int, and the areas it selects come back through memberAddressArea on
             * the view.
             */
            void memberAddressArea(String authorizationToken, int parentId);

            /**
             * Unlike memberAddressUpdateId, this request starts with name and phone, ends with
             * areaCode and the token, and carries no addressId or isDefault.
             */
            void memberAddressAdd(String name, String phone, String addressProvince, String addressCity, String addressCounty, String detailAddress, String city, String province, String areaCode, String authorizationToken);
        }
    }

    //实名认证
    interface IAuthentication {
        interface View extends IBaseView {

            void authAuth();
        }

        interface Presenter extends IPresenter<View> {

            /**
             * The token comes last here, after the name and idCard Strings.
             */
            void authAuth(String nameNickname, String idCard, String authorizationToken);
        }
    }

    //我的拼豆
    interface IMyPinDou {
        interface View extends IBaseView {

            /**
             * memberAccount is selected by an int type and returns a single MemberAccountTypeBean;
             * ICoupon declares the identical pair.
             */
            void memberAccount(MemberAccountTypeBean data);

            void memberAccountBean(List<MemberAccountBean> data);

        }

        interface Presenter extends IPresenter<View> {

            void memberAccount(String authorizationToken, int type);

            /**
             * Pages by page number only, with no pageSize argument, unlike most list requests in
             * this contract.
             */
            void memberAccountBean(String authorizationToken, int type, int page);

        }
    }

    //我的团队
    interface IMyTeam {
        interface View extends IBaseView {
            /**
             * groupNum delivers one summary bean, while groupList below pages through members with
             * page and pageSize.
             */
            void groupNum(GroupNumBean data);

            void groupList(List<GroupListBean> data);
        }

        interface Presenter extends IPresenter<View> {
            void groupNum(String authorizationToken);

            void groupList(String authorizationToken, int page, int pageSize);
        }
    }

    //优惠券
    interface ICoupon {
        interface View extends IBaseView {

            void memberAccount(MemberAccountTypeBean data);

            void memberAccountCoupons(List<MemberAccountCouponsBean> data);
        }

        interface Presenter extends IPresenter<View> {

            void memberAccount(String authorizationToken, int type);

            /**
             * Coupons are paged with page and pageSize, separately from the memberAccount summary
             * request above.
             */
            void memberAccountCoupons(String authorizationToken, int page, int pageSize);
        }
    }

    //收益账户
    interface IIncomeAccount {
        interface View extends IBaseView {

            void memberAccountProfit(List<MemberAccountProfitBean> data);

            void memberAccountProfitStatistics(MemberAccountProfitStatisticsBean data);


            /**
             * Reports only that the transfer finished; no result data is delivered.
             */
            void memberAccountTransfer();
        }

        interface Presenter extends IPresenter<View> {

            void memberAccountProfit(String authorizationToken, int page, int pageSize);

            void memberAccountProfitStatistics(String authorizationToken);


            /**
             * The amount travels as a String and comes before the token.
             */
            void memberAccountTransfer(String amount, String authorizationToken);
        }
    }

    //我的银行卡
    interface IMyBankCard {
        interface View extends IBaseView {

            void authBankBind();
        }

        interface Presenter extends IPresenter<View> {

            /**
             * cardNo comes first and the token last.
             */
            void authBankBind(String cardNo, String authorizationToken);
        }
    }

    //支付密码设置1
    interface IPayPasswordSettingOne {
        interface View extends IBaseView {

            void messageSendTo();
        }

        interface Presenter extends IPresenter<View> {

            void messageSendTo(String unionMobile, String tpl);
        }
    }

    //支付密码设置2
    interface IpayPasswordSettingTwo {
        interface View extends IBaseView {

            void authAccountPassword();

            void authAccountPasswordUpdate();
        }

        interface Presenter extends IPresenter<View> {

            /**
             * authAccountPassword and authAccountPasswordUpdate share the argument list code,
             * password, token, and each has its own no-data callback.
             */
            void authAccountPassword(String code, String password, String authorizationToken);

            void authAccountPasswordUpdate(String code, String password, String authorizationToken);
        }
    }

    //提现
    interface IWithdrawal {
        interface View extends IBaseView {

            void authAccounts(List<AuthAccountsBean> data);

            void cashWithdraw();

            void payWithdraw();

            void messageSendTo();
        }

        interface Present extends IPresenter<View> {

            /**
             * The accounts delivered to authAccounts are the ones the withdraw requests below
             * refer to by a String accountId.
             */
            void authAccounts(String authorizationToken);

            /**
             * cashWithdraw and payWithdraw take identical all-String argument lists and report on
             * separate callbacks, so the method chosen decides which withdrawal path runs and
             * which callback fires.
             */
            void cashWithdraw(String code, String password, String amount, String accountId, String authorizationToken);

            void payWithdraw(String code, String password, String amount, String accountId, String authorizationToken);

            void messageSendTo(String unionMobile, String tpl);
        }
    }

    //提现记录
    interface IWithdrawalRecord {
        interface View extends IBaseView {

        }

        interface Present extends IPresenter<View> {

        }
    }

    //提现记录1
    interface IWithdrawalRecordOne {
        interface View extends IBaseView {

            void cashWithdrawList(List<CashWithdrawListBean> data);

            void payWithdrawList(List<PayWithdrawListBean> data);
        }

        interface Present extends IPresenter<View> {

            /**
             * cashWithdrawList and payWithdrawList share the shape token, page, pageSize and an
             * int status filter.
             */
            void cashWithdrawList(String authorizationToken, int page, int pageSize, int status);

            void payWithdrawList(String authorizationToken, int page, int pageSize, int status);
        }
    }

    //商品详情
    interface IGoodsDetails {
        interface View extends IBaseView {

            void productDetail(ProductDetailBean data);

            void productIdAttributeIds(ProductIdAttributeIdsBean data);

            /**
             * A successful productIdAttributeIds lookup delivers its bean; the failure path calls
             * this method with no data instead.
             */
            void productIdAttributeIdsFalse();

            void authWithdrawalsInfo(AuthWithdrawalsInfoBean data);
        }

        interface Presenter extends IPresenter<View> {

            /**
             * Needs no token, only the productId String.
             */
            void productDetail(String productId);

            /**
             * The token comes last, after productId and attributeIds.
             */
            void productIdAttributeIds(String productId, String attributeIds, String authorizationToken);

            void authWithdrawalsInfo(String authorizationToken);
        }
    }

    //充值
    interface IRecharge {
        interface View extends IBaseView {

            void payPreorder(String data);
        }

        interface Presenter extends IPresenter<View> {

            /**
             * payWay is an int, while payValue and cardNo stay Strings.
             */
            void payPreorder(String authorizationToken, String payValue, String cardNo, int payWay);
        }
    }

    //充值结果
    interface IRechargeResults {
        interface View extends IBaseView {

        }

        interface Presenter extends IPresenter<View> {

        }
    }

    //银行卡充值
    interface IBankCardRechargeForm {
        interface View extends IBaseView {

            void cashRecharge(CashRechargeBean data);

            void cashConfirm();

            void cashCancel();
        }

        interface Presenter extends IPresenter<View> {

            /**
             * cashRecharge puts its text before the token and returns a CashRechargeBean, while
             * cashConfirm and cashCancel take the token first and then a rechargeId.
             */
            void cashRecharge(String rechargeText, String authorizationToken);

            void cashConfirm(String authorizationToken, String rechargeId);

            void cashCancel(String authorizationToken, String rechargeId);
        }
    }

    //银行卡充值记录
    interface IBankCardChargeRecord {
        interface View extends IBaseView {

        }

        interface Presenter extends IPresenter<View> {

        }
    }

    //银行卡充值记录1
    interface IBankCardChargeRecord1 {
        interface View extends IBaseView {

            void cashRechargeList(List<CashRechargeListBean> data);
        }

        interface Present extends IPresenter<View> {

            /**
             * Same paging shape as the withdrawal lists: token, page, pageSize and an int status
             * filter.
             */
            void cashRechargeList(String authorizationToken, int page, int pageSize, int status);
        }
    }

    //银行卡充值记录2
    interface IBankCardChargeRecord2 {
        interface View extends IBaseView {

            void payRechargeList(List<PayRechargeListBean> data);
        }

        interface Present extends IPresenter<View> {

            /**
             * Mirrors cashRechargeList but delivers PayRechargeListBean entries.
             */
            void payRechargeList(String authorizationToken, int page, int pageSize, int status);
        }
    }

    //兑换订单列表
    interface IExchangeOrder {
        interface View extends IBaseView {

        }

        interface Presenter extends IPresenter<View> {

        }
    }

    //兑换订单列表
    interface IExchangeOrderGoods {
        interface View extends IBaseView {

            void exchangeOrderList(List<ExchangeOrderListBean> data);
        }

        interface Presenter extends IPresenter<View> {

            /**
             * Pages exchange orders with an int status filter.
             */
            void exchangeOrderList(String authorizationToken, int page, int pageSize, int status);
        }
    }

    //兑换订单详情
    interface IExchangeOrderDetails {
        interface View extends IBaseView {

            /**
             * Delivers a single ExchangeOrderListBean, the same bean type used for each entry of
             * IExchangeOrderGoods' list.
             */
            void exchangeOrderDetailOrderId(ExchangeOrderListBean data);
        }

        interface Present extends IPresenter<View> {

            void exchangeOrderDetailOrderId(String authorizationToken, String orderNo);
        }
    }

    //我的拼团列表
    interface IMySpellGroup {
        interface View extends IBaseView {

        }

        interface Presenter extends IPresenter<View> {

        }
    }

    //拼团列表
    interface IMySpellGroupFragment {
        interface View extends IBaseView {

            void clusterGetRecord(List<ClusterGetRecordBean> data);
        }

        interface Presenter extends IPresenter<View> {

            /**
             * Uses the same token, page, pageSize, status shape as the other filtered lists.
             */
            void clusterGetRecord(String authorizationToken, int page, int pageSize, int status);
        }
    }

    //物流信息
    interface ILogisticsInformation {
        interface View extends IBaseView {

        }

        interface Presenter extends IPresenter<View> {

        }
    }

    //我的订单
    interface IMyOrder {
        interface View extends IBaseView {

        }

        interface Presenter extends IPresenter<View> {

        }
    }

    //我的订单列表
    interface IMyOrderFragment {
        interface View extends IBaseView {
            void orderCancelUserOrder();

            void orderList(List<OrderListBean> data);
        }

        interface Presenter extends IPresenter<View> {
            /**
             * Takes the token first and then orderNo, while IOrderDetails declares
             * orderCancelUserOrder with orderNo first; callers must follow the contract they are
             * using.
             */
            void orderCancelUserOrder(String authorizationToken, String orderNo);

            /**
             * isNoEvaluate is an extra int filter after status.
             */
            void orderList(String authorizationToken, int page, int pageSize, int status, int isNoEvaluate);
        }
    }

    //订单详情
    interface IOrderDetails {
        interface View extends IBaseView {

            void orderDetailOrderId(OrderDetailOrderIdBean data);

            void orderCancelUserOrder();

            void authWithdrawalsInfo(AuthWithdrawalsInfoBean data);

            void payPreorder(String data);

            void orderPaySuccess();

            void orderPaySuccessFalse();
        }

        interface Presenter extends IPresenter<View> {

            /**
             * orderNo comes before the token here.
             */
            void orderDetailOrderId(String orderNo, String authorizationToken);

            void orderCancelUserOrder(String orderNo, String authorizationToken);

            void authWithdrawalsInfo(String authorizationToken);

            void payPreorder(String authorizationToken, String payValue, String cardNo, int payWay);
            void orderPaySuccess(String addressId, String orderNo, String authorizationToken, int orderId);
        }
    }

    //我的购物卡
    interface IMyShoppingCard {
        interface View extends IBaseView {

            /**
             * Together with authWithdrawalsInfo and ssoInfo below, this screen combines three
             * separate requests, each reporting on its own callback.
             */
            void memberAccountBills(List<MemberAccountBillsBean> data);

            void authWithdrawalsInfo(AuthWithdrawalsInfoBean data);

            void ssoInfo(SsoInfoBean data);
        }

        interface Presenter extends IPresenter<View> {

            /**
             * businessType is a String placed between the token and the paging arguments.
             */
            void memberAccountBills(String authorizationToken, String businessType, int page, int pageSize);

            void authWithdrawalsInfo(String authorizationToken);

            void ssoInfo(String authorizationToken);
        }
    }

    //分类名 搜索页面
    interface IClassifyName {
        interface View extends IBaseView {

            void productSearch(ProductSearchBean data);
        }

        interface Presenter extends IPresenter<View> {

            /**
             * Needs no token. order is a String while orderDesc is an int, and the result arrives
             * as one ProductSearchBean rather than a list.
             */
            void productSearch(String key, int categoryId, int page, String order, int orderDesc);
        }
    }

    //支付结果
    interface IPaymentResults {
        interface View extends IBaseView {

        }

        interface Presenter extends IPresenter<View> {

        }
    }

    //生活专区
    interface ILife {
        interface View extends IBaseView {
            /**
             * ILife delivers the classify result as a raw String, whereas ILifeNew delivers typed
             * JfshouClassifyBean entries.
             */
            void jfshouClassify(String data);
        }
        interface Present extends IPresenter<View> {
            void jfshouClassify(String authorizationToken);
        }
    }
    interface ILifeNew {
        interface View extends IBaseView {
            /**
             * Declared with ArrayList rather than List, so implementations must pass an ArrayList.
             */
            void jfshouClassify(ArrayList<JfshouClassifyBean> data);
            /**
             * These callbacks receive raw json Strings, so any parsing is left to the view.
             */
            void couponSingle(String json);
            void mcdonald(String json);
            void kfc(String json);
            void movie(String json);
            void oil(String json);
            void directCharge(String json);
        }
        interface Present extends IPresenter<View> {
            /**
             * pId is a String and couponId an int.
             */
            void jfshouClassify(String pId,int couponId);
            void couponSingle(String productId,String phone);
            /**
             * mcdonald takes only a productId; kfc, movie and oil take only a phone, while
             * couponSingle and directCharge take both.
             */
            void mcdonald(String productId);
            void kfc(String phone);
            void movie(String phone);
            void oil(String phone);
            void directCharge(String productId,String phone);
        }
    }

    //推广专区
    interface IExtension {
        interface View extends IBaseView {
            /**
             * Banners arrive as HomeBannerBean, the same type as ITab1's homeShufflingFigure;
             * IFreeExchange and IExchange declare the same no-argument topShufflingFigure request.
             */
            void topShufflingFigure(List<HomeBannerBean> data);
            void brand(List<ProductFreeExchangeBean> data);
        }
        interface Present extends IPresenter<View> {
            void topShufflingFigure();
            /**
             * Brand entries are delivered as ProductFreeExchangeBean, paged by page and pageSize.
             */
            void brand(int page, int pageSize);
        }
    }

    //会员免兑区
    interface IFreeExchange {
        interface View extends IBaseView {
            void topShufflingFigure(List<HomeBannerBean> data);
            void productFreeExchange(List<ProductFreeExchangeBean> data);
        }
        interface Present extends IPresenter<View> {
            void topShufflingFigure();
            void productFreeExchange(int page, int pageSize);
        }
    }

    //积分签到
    interface ISign {
        interface View extends IBaseView {
            void signInfo(List<SignBean> data);
            void sign(String data);
            void signReward(List<SignRewardBean> data);
            /**
             * signReceive answers with a String, as sign does.
             */
            void signReceive(String data);


            void profitShow(ProfitShowBean data);
            void ssoInfo(SsoInfoBean data);
        }
        interface Present extends IPresenter<View> {
            /**
             * signInfo takes a String named yyyymm, while sign below takes one named date.
             */
            void signInfo(String yyyymm);
            void sign(String date);
            /**
             * rule is an int passed after the yyyymm String.
             */
            void signReward(String yyyymm,int rule);
            /**
             * Sends the yyyymm String together with a SignReceiveRequestBean body.
             */
            void signReceive(String yyyymm, SignReceiveRequestBean data);


            void profitShow(String categoryId);
            void ssoInfo(String categoryId);
        }
    }

    //专区兑换
    interface IExchange {
        interface View extends IBaseView {
            /**
             * showBack has no matching request on this Presenter.
             */
            void showBack();

            void productFreeExchange(List<ProductFreeExchangeBean> data);

            void topShufflingFigure(List<HomeBannerBean> data);
        }

        interface Present extends IPresenter<View> {

            void productFreeExchange(int page, int pageSize);

            void topShufflingFigure();
        }
    }

    //拼团
    interface IGroupReward {
        interface View extends IBaseView {

        }

        interface Presenter extends IPresenter<View> {

        }
    }

    //拼团
    interface IGroupReward1 {
        interface View extends IBaseView {
            void clusterGetReward();

            void clusteReward(List<ClusteRewardBean> data);
        }

        interface Presenter extends IPresenter<View> {

            /**
             * clusterId comes before the token here, and the matching callback carries no data.
             */
            void clusterGetReward(String clusterId, String authorizationToken);

            /**
             * The method name is used as it stands; it pages by page number only, with no
             * pageSize.
             */
            void clusteReward(String authorizationToken, int page);
        }
    }

    interface IGroupWorkProgress {
        interface View extends IBaseView {
            /**
             * This screen combines five requests, each reporting on its own callback.
             */
            void clusterDetail(ClusterDetailBean data);

            void clusterStatistics(ClusterStatisticsBean data);

            void clusterParticipate(ClusterParticipateBean data);

            void clusterWhether(ClusterWhetherBean data);

            void ssoInfo(SsoInfoBean data);
        }

        interface Presenter extends IPresenter<View> {

            void clusterDetail(String authorizationToken, int id);

            void clusterStatistics(String authorizationToken, int id);

            /**
             * clusterParticipate takes clusterId and productId as Strings, while clusterWhether
             * takes productId as an int, so callers convert between the two forms.
             */
            void clusterParticipate(String authorizationToken, String clusterId, String productId);

            void clusterWhether(String authorizationToken, int productId);

            void ssoInfo(String authorizationToken);
        }
    }

    interface IWeb {
        /**
         * Declares an empty View and Present pair, so this screen adds nothing beyond IBaseView
         * and IPresenter.
         */
        interface View extends IBaseView {

        }

        interface Present extends IPresenter<View> {

        }
    }

}
