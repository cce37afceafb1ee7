/*
 * Gives presenters one object for all server calls: each public method gets the CommonApi from
 * HttpHelper, forwards its arguments and returns that call's Flowable as is. Nothing is mapped,
 * retried or moved to another thread here, so errors, threading and subscription rest with the
 * caller. Arguments that CommonApi takes as a body are first packed by jsonBody into a JSON
 * object, signReceive passes its request bean whole, and ossUpload builds a multipart form for an
 * outside host. Authorization or token Strings travel as their own arguments, never inside a
 * jsonBody.
 */
package com.ixvovia.dagger;

import com.google.gson.JsonObject;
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
import com.ixvovia.dagger.db.DBHelper;
import com.ixvovia.dagger.http.HttpHelper;
import com.ixvovia.dagger.prefs.PreferencesHelper;
import com.ixvovia.http.response.CommonResponse;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The presenters' one door to data. Each request goes to the CommonApi method of the same name;
 * where CommonApi takes a request body, it is a JSON object whose keys are this method's
 * parameter names (the Authorization header left out); ossUpload's is the upload's form instead.
 */
public class DataManager {

    /**
     * Content type of every body jsonBody builds; RequestBody.create encodes the JSON String with
     * this UTF-8 charset.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * ossUpload labels the picture part with this type; the bytes are not checked to be a PNG.
     */
    private static final MediaType PNG = MediaType.parse("image/png");

    /**
     * getCommonApi() is called anew for every request, so whether the API object is shared is up
     * to HttpHelper.
     */
    private HttpHelper mHttpHelper;
    private DBHelper mDbHelper;
    private PreferencesHelper mPreferencesHelper;

    /**
     * Stores the helpers without null checks; a null httpHelper fails only when the first request
     * method runs.
     */
    public DataManager(HttpHelper httpHelper, DBHelper dbHelper, PreferencesHelper preferencesHelper) {
        mHttpHelper = httpHelper;
        mDbHelper = dbHelper;
        mPreferencesHelper = preferencesHelper;
    }

    /**
     * keysAndValues: key, value, key, value, ... (values are Strings or numbers).
     */
    private static RequestBody jsonBody(Object... keysAndValues) {
        // Each pair becomes one property; a repeated key replaces the earlier value, so
        // jsonBody("id", "a", "id", "b") sends {"id":"b"}.
        JsonObject json = new JsonObject();
        // Steps two at a time, so an odd number of arguments makes the last key read past the end:
        // with three arguments, i = 2 reads index 3 and throws ArrayIndexOutOfBoundsException. A
        // key that is not a String throws ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            // Numbers such as payType or payTarget go out as JSON numbers, 2 rather than "2";
            // String parameters stay JSON strings even when they hold digits, like quantity.
            if (value instanceof Number) {
                json.addProperty((String) keysAndValues[i], (Number) value);
            } else {
                // Everything else is cast to String: a null value passes the cast and is written
                // as JSON null, so the key is still sent, while a Boolean or other object throws
                // ClassCastException.
                json.addProperty((String) keysAndValues[i], (String) value);
            }
        }
        // Serialized compactly with no spaces, e.g. {"id":"7"} for a cashCancel body.
        return RequestBody.create(JSON, json.toString());
    }

    public Flowable<CommonResponse<LoginBean>> login(String phone, String password) {
        // Phone and password go as plain arguments, not a jsonBody, so how they are sent is set by
        // CommonApi.
        return mHttpHelper.getCommonApi().login(phone, password);
    }

    public Flowable<CommonResponse<List<HomeBannerBean>>> homeShufflingFigure() {
        return mHttpHelper.getCommonApi().homeShufflingFigure();
    }

    public Flowable<CommonResponse<List<HomeClassifyBean>>> homeClassify() {
        return mHttpHelper.getCommonApi().homeClassify();
    }

    public Flowable<CommonResponse<List<HomeBannerBean>>> etensionsShufflingFigure() {
        return mHttpHelper.getCommonApi().etensionsShufflingFigure();
    }

    public Flowable<CommonResponse<List<HomeSubjectBean>>> homeSubject() {
        return mHttpHelper.getCommonApi().homeSubject();
    }

    public Flowable<CommonResponse<List<HomeNewMemberBuyBean>>> homeNewMemberBuy() {
        return mHttpHelper.getCommonApi().homeNewMemberBuy();
    }

    public Flowable<CommonResponse<List<HomeBannerBean>>> exchangeShufflingFigure() {
        return mHttpHelper.getCommonApi().exchangeShufflingFigure();
    }

    public Flowable<CommonResponse<List<ProductCategoryListBean>>> productCategoryList() {
        return mHttpHelper.getCommonApi().productCategoryList();
    }

    /**
     * pageNum, pageSize and sortType are all ints, so swapping two of them still compiles; keep
     * this order, with keyword and productCategoryId as the only Strings.
     */
    public Flowable<CommonResponse<ProductSearchBean>> productSearch(String keyword, int pageNum, int pageSize, String productCategoryId, int sortType) {
        return mHttpHelper.getCommonApi().productSearch(keyword, pageNum, pageSize, productCategoryId, sortType);
    }

    public Flowable<CommonResponse<ProductDetailBean>> productDetail(String productId) {
        return mHttpHelper.getCommonApi().productDetail(productId);
    }

    /**
     * attributeIds is a single String passed through untouched; how several ids are joined into it
     * is left to the caller.
     */
    public Flowable<CommonResponse<ProductIdAttributeIdsBean>> productIdAttributeIds(String authorization, String attributeIds, String productId) {
        return mHttpHelper.getCommonApi().productIdAttributeIds(authorization, attributeIds, productId);
    }

    /**
     * Every field, quantity included, is a String, so the body carries text: quantity "2" is sent
     * as "2", not 2. A null argument is still sent, as JSON null.
     */
    public Flowable<CommonResponse<OrderGenerateOrderBean>> orderGenerateOrder(String authorization, String memberReceiveAddressId, String orderType, String productAttr, String productCategoryId, String productId, String productName, String productSkuId, String quantity, String remark, String productImg) {
        return mHttpHelper.getCommonApi().orderGenerateOrder(authorization, jsonBody(
                "memberReceiveAddressId", memberReceiveAddressId,
                "orderType", orderType,
                "productAttr", productAttr,
                "productCategoryId", productCategoryId,
                "productId", productId,
                "productName", productName,
                "productSkuId", productSkuId,
                "quantity", quantity,
                "remark", remark,
                "productImg", productImg));
    }

    /**
     * payType goes out as a JSON number while orderId and payPassword stay text, e.g. orderId "5"
     * and payType 1 put "orderId":"5" and "payType":1 in the body.
     */
    public Flowable<CommonResponse<String>> orderPaySuccess(String authorization, String orderId, String payPassword, int payType) {
        return mHttpHelper.getCommonApi().orderPaySuccess(authorization, jsonBody(
                "orderId", orderId,
                "payPassword", payPassword,
                "payType", payType));
    }

    public Flowable<CommonResponse<List<MemberAddressListBean>>> memberAddressList(String authorization) {
        return mHttpHelper.getCommonApi().memberAddressList(authorization);
    }

    /**
     * id is a String and type an int, both passed straight through; no authorization is sent.
     */
    public Flowable<CommonResponse<List<MemberAddressAreaBean>>> memberAddressArea(String id, int type) {
        return mHttpHelper.getCommonApi().memberAddressArea(id, type);
    }

    public Flowable<CommonResponse<SsoInfoBean>> ssoInfo(String authorization) {
        return mHttpHelper.getCommonApi().ssoInfo(authorization);
    }

    public Flowable<CommonResponse<GroupNumBean>> groupNum(String authorization) {
        return mHttpHelper.getCommonApi().groupNum(authorization);
    }

    public Flowable<CommonResponse<ProfitShowBean>> profitShow(String authorization) {
        return mHttpHelper.getCommonApi().profitShow(authorization);
    }

    public Flowable<CommonResponse<List<GroupListBean>>> groupList(String authorization, int pageNum, int pageSize) {
        return mHttpHelper.getCommonApi().groupList(authorization, pageNum, pageSize);
    }

    /**
     * userType, status, pageNum and pageSize are all ints, so a mix-up in their order still
     * compiles; keep this order when calling.
     */
    public Flowable<CommonResponse<List<OrderListBean>>> orderList(String authorization, int userType, int status, int pageNum, int pageSize) {
        return mHttpHelper.getCommonApi().orderList(authorization, userType, status, pageNum, pageSize);
    }

    public Flowable<CommonResponse<List<ClusteRewardBean>>> clusteReward(String authorization, int status) {
        return mHttpHelper.getCommonApi().clusteReward(authorization, status);
    }

    public Flowable<CommonResponse<List<ClusterListBean>>> clusterList(String authorization) {
        return mHttpHelper.getCommonApi().clusterList(authorization);
    }

    public Flowable<CommonResponse<OrderDetailOrderIdBean>> orderDetailOrderId(String authorization, String orderId) {
        return mHttpHelper.getCommonApi().orderDetailOrderId(authorization, orderId);
    }

    /**
     * All nine address fields, defAdd too, are sent as text under exactly these keys.
     */
    public Flowable<CommonResponse<String>> memberAddressAdd(String authorization, String name, String phone, String province, String city, String region, String town, String detail, String postcode, String defAdd) {
        return mHttpHelper.getCommonApi().memberAddressAdd(authorization, jsonBody(
                "name", name,
                "phone", phone,
                "province", province,
                "city", city,
                "region", region,
                "town", town,
                "detail", detail,
                "postcode", postcode,
                "defAdd", defAdd));
    }

    /**
     * id is passed twice, once as its own argument and once in the body. The body keys differ from
     * memberAddressAdd's: telPhone for phone, address for detail, postCode for postcode and
     * defAddr for defAdd, so one body cannot serve both calls.
     */
    public Flowable<CommonResponse<String>> memberAddressUpdateId(String authorization, String id, String addressId, String name, String memberId, String telPhone, String province, String city, String region, String town, String address, String postCode, String defAddr) {
        return mHttpHelper.getCommonApi().memberAddressUpdateId(authorization, id, jsonBody(
                "id", id,
                "addressId", addressId,
                "name", name,
                "memberId", memberId,
                "telPhone", telPhone,
                "province", province,
                "city", city,
                "region", region,
                "town", town,
                "address", address,
                "postCode", postCode,
                "defAddr", defAddr));
    }

    /**
     * Both this and memberAddressDelete take the address id as a String and send no body, unlike
     * memberAddressUpdateId, which also puts the id in its body.
     */
    public Flowable<CommonResponse<String>> memberAddressDefaultUpdateId(String authorization, String id) {
        return mHttpHelper.getCommonApi().memberAddressDefaultUpdateId(authorization, id);
    }

    public Flowable<CommonResponse<String>> memberAddressDelete(String authorization, String id) {
        return mHttpHelper.getCommonApi().memberAddressDelete(authorization, id);
    }

    public Flowable<CommonResponse<List<MemberAccountBean>>> memberAccountBean(String authorization, int pageNum, int pageSize) {
        return mHttpHelper.getCommonApi().memberAccountBean(authorization, pageNum, pageSize);
    }

    public Flowable<CommonResponse<MemberAccountTypeBean>> memberAccount(String authorization, int type) {
        return mHttpHelper.getCommonApi().memberAccount(authorization, type);
    }

    /**
     * month is a String here but an int in signReward, so the two calls cannot share a month value
     * without conversion.
     */
    public Flowable<CommonResponse<List<MemberAccountBillsBean>>> memberAccountBills(String authorization, String month, int pageNum, int pageSize) {
        return mHttpHelper.getCommonApi().memberAccountBills(authorization, month, pageNum, pageSize);
    }

    public Flowable<CommonResponse<List<MemberAccountCouponsBean>>> memberAccountCoupons(String authorization, int pageNum, int pageSize) {
        return mHttpHelper.getCommonApi().memberAccountCoupons(authorization, pageNum, pageSize);
    }

    public Flowable<CommonResponse<List<MemberAccountProfitBean>>> memberAccountProfit(String authorization, int pageNum, int pageSize) {
        return mHttpHelper.getCommonApi().memberAccountProfit(authorization, pageNum, pageSize);
    }

    public Flowable<CommonResponse<MemberAccountProfitStatisticsBean>> memberAccountProfitStatistics(String authorization) {
        return mHttpHelper.getCommonApi().memberAccountProfitStatistics(authorization);
    }

    /**
     * money stays a String, so "10.5" is sent as "10.5" without rounding or checks.
     */
    public Flowable<CommonResponse<String>> memberAccountTransfer(String authorization, String money) {
        return mHttpHelper.getCommonApi().memberAccountTransfer(authorization, jsonBody("money", money));
    }

    /**
     * Takes no authorization; telephone, authCode and password pass straight through as plain
     * arguments.
     */
    public Flowable<CommonResponse<String>> updatePassword(String telephone, String authCode, String password) {
        return mHttpHelper.getCommonApi().updatePassword(telephone, authCode, password);
    }

    /**
     * Takes the token under that name, passed where other calls pass authorization.
     */
    public Flowable<CommonResponse<String>> logoff(String token) {
        return mHttpHelper.getCommonApi().logoff(token);
    }

    /**
     * realName and idcardNo go as text, so an id number ending in a letter or starting with a zero
     * is kept as typed.
     */
    public Flowable<CommonResponse<String>> authAuth(String authorization, String realName, String idcardNo) {
        return mHttpHelper.getCommonApi().authAuth(authorization, jsonBody(
                "realName", realName,
                "idcardNo", idcardNo));
    }

    /**
     * avatar goes as a plain argument, not a jsonBody.
     */
    public Flowable<CommonResponse<String>> ssoUpdateAvatar(String authorization, String avatar) {
        return mHttpHelper.getCommonApi().ssoUpdateAvatar(authorization, avatar);
    }

    /**
     * Its AliyunOssPolicyBean is what ossUpload needs, so this call must finish before an upload
     * starts.
     */
    public Flowable<CommonResponse<AliyunOssPolicyBean>> aliyunOssPolicy(String authorization) {
        return mHttpHelper.getCommonApi().aliyunOssPolicy(authorization);
    }

    /**
     * An OSS form upload (PostObject) to the policy's host: the key, the policy's fields, then the
     * picture; success_action_status 200 asks for an empty 200 answer.
     */
    public Flowable<ResponseBody> ossUpload(AliyunOssPolicyBean policy, String key, byte[] picture) {
        // policy.getHost() is the upload target, so a null policy throws NullPointerException
        // before any request. OSS reads the form fields before the file, so the file part stays
        // last. The file name is the part of key after the last '/': "a/b/c.png" gives "c.png",
        // and a key with no '/' gives lastIndexOf -1, so the whole key. Unlike the other calls it
        // yields the raw ResponseBody rather than a CommonResponse.
        return mHttpHelper.getCommonApi().ossUpload(policy.getHost(), new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("policy", policy.getPolicy())
                .addFormDataPart("OSSAccessKeyId", policy.getAccessKeyId())
                .addFormDataPart("Signature", policy.getSignature())
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart("file", key.substring(key.lastIndexOf('/') + 1), RequestBody.create(PNG, picture))
                .build());
    }

    /**
     * Same body shape as authAccountPassword: password and validateCode, both text.
     */
    public Flowable<CommonResponse<String>> authPasswordUpdate(String authorization, String password, String validateCode) {
        return mHttpHelper.getCommonApi().authPasswordUpdate(authorization, jsonBody(
                "password", password,
                "validateCode", validateCode));
    }

    /**
     * month is an int, so any leading zero is lost: 5, not "05".
     */
    public Flowable<CommonResponse<List<SignRewardBean>>> signReward(String authorization, int month) {
        return mHttpHelper.getCommonApi().signReward(authorization, month);
    }

    /**
     * All four values, amount included, go as text; cashWithdraw sends the same four keys.
     */
    public Flowable<CommonResponse<PayWithdrawBean>> payWithdraw(String authorization, String amount, String amountsId, String payPassword, String validateCode) {
        return mHttpHelper.getCommonApi().payWithdraw(authorization, jsonBody(
                "amount", amount,
                "amountsId", amountsId,
                "payPassword", payPassword,
                "validateCode", validateCode));
    }

    public Flowable<CommonResponse<CountDownBean>> countDown(String authorization) {
        return mHttpHelper.getCommonApi().countDown(authorization);
    }

    /**
     * clusterWhether, clusterStatistics and clusterDetail take an int id, while clusterGetReward
     * takes a String clusterId; convert when passing one id to both.
     */
    public Flowable<CommonResponse<ClusterWhetherBean>> clusterWhether(String authorization, int id) {
        return mHttpHelper.getCommonApi().clusterWhether(authorization, id);
    }

    public Flowable<CommonResponse<ClusterStatisticsBean>> clusterStatistics(String authorization, int id) {
        return mHttpHelper.getCommonApi().clusterStatistics(authorization, id);
    }

    public Flowable<CommonResponse<ClusterDetailBean>> clusterDetail(String authorization, int id) {
        return mHttpHelper.getCommonApi().clusterDetail(authorization, id);
    }

    public Flowable<CommonResponse<String>> clusterGetReward(String authorization, String clusterId) {
        return mHttpHelper.getCommonApi().clusterGetReward(authorization, clusterId);
    }

    public Flowable<CommonResponse<String>> orderCancelUserOrder(String authorization, String orderId) {
        return mHttpHelper.getCommonApi().orderCancelUserOrder(authorization, orderId);
    }

    public Flowable<CommonResponse<String>> sign(String authorization) {
        return mHttpHelper.getCommonApi().sign(authorization);
    }

    /**
     * Passes the request bean whole instead of a jsonBody, so its JSON form is set by that bean
     * and CommonApi, not by keys chosen here.
     */
    public Flowable<CommonResponse<String>> signReceive(String authorization, SignReceiveRequestBean signReceiveRequestBean) {
        return mHttpHelper.getCommonApi().signReceive(authorization, signReceiveRequestBean);
    }

    public Flowable<CommonResponse<List<SignBean>>> signInfo(String authorization) {
        return mHttpHelper.getCommonApi().signInfo(authorization);
    }

    public Flowable<CommonResponse<List<CulterListNewBean>>> clusterListNew(String authorization) {
        return mHttpHelper.getCommonApi().clusterListNew(authorization);
    }

    /**
     * cashWithdrawList, payWithdrawList, payRechargeList and cashRechargeList all take pageNum,
     * pageSize, then status, all ints; a swapped order still compiles.
     */
    public Flowable<CommonResponse<List<CashWithdrawListBean>>> cashWithdrawList(String authorization, int pageNum, int pageSize, int status) {
        return mHttpHelper.getCommonApi().cashWithdrawList(authorization, pageNum, pageSize, status);
    }

    public Flowable<CommonResponse<List<PayWithdrawListBean>>> payWithdrawList(String authorization, int pageNum, int pageSize, int status) {
        return mHttpHelper.getCommonApi().payWithdrawList(authorization, pageNum, pageSize, status);
    }

    /**
     * Same four text keys as payWithdraw, but answered with a CashWithdrawBean.
     */
    public Flowable<CommonResponse<CashWithdrawBean>> cashWithdraw(String authorization, String amount, String amountsId, String payPassword, String validateCode) {
        return mHttpHelper.getCommonApi().cashWithdraw(authorization, jsonBody(
                "amount", amount,
                "amountsId", amountsId,
                "payPassword", payPassword,
                "validateCode", validateCode));
    }

    /**
     * bankCardNum is sent as text, so leading zeros and spaces reach the server as typed.
     */
    public Flowable<CommonResponse<String>> authBankBind(String authorization, String bankCardNum) {
        return mHttpHelper.getCommonApi().authBankBind(authorization, jsonBody("bankCardNum", bankCardNum));
    }

    public Flowable<CommonResponse<String>> authAliapyBind(String authorization, String accounts) {
        return mHttpHelper.getCommonApi().authAliapyBind(authorization, jsonBody("accounts", accounts));
    }

    public Flowable<CommonResponse<AuthWithdrawalsInfoBean>> authWithdrawalsInfo(String authorization) {
        return mHttpHelper.getCommonApi().authWithdrawalsInfo(authorization);
    }

    /**
     * productNewMember, brand, hotProduct and productFreeExchange take only pageNum and pageSize
     * and no authorization.
     */
    public Flowable<CommonResponse<List<ProductNewMemberBean>>> productNewMember(int pageNum, int pageSize) {
        return mHttpHelper.getCommonApi().productNewMember(pageNum, pageSize);
    }

    /**
     * Answers with the same ProductFreeExchangeBean list type as productFreeExchange.
     */
    public Flowable<CommonResponse<List<ProductFreeExchangeBean>>> brand(int pageNum, int pageSize) {
        return mHttpHelper.getCommonApi().brand(pageNum, pageSize);
    }

    public Flowable<CommonResponse<List<ClusterWinnerBean>>> clusterWinner() {
        return mHttpHelper.getCommonApi().clusterWinner();
    }

    public Flowable<CommonResponse<List<HotProductBean>>> hotProduct(int pageNum, int pageSize) {
        return mHttpHelper.getCommonApi().hotProduct(pageNum, pageSize);
    }

    public Flowable<CommonResponse<List<ProductFreeExchangeBean>>> productFreeExchange(int pageNum, int pageSize) {
        return mHttpHelper.getCommonApi().productFreeExchange(pageNum, pageSize);
    }

    /**
     * Needs no authorization argument; templateCode is passed through as given.
     */
    public Flowable<CommonResponse<String>> messageSendTo(String telephone, String templateCode) {
        return mHttpHelper.getCommonApi().messageSendTo(jsonBody(
                "telephone", telephone,
                "templateCode", templateCode));
    }

    /**
     * Also without authorization; all four values go as text, invitCode under that exact key, and
     * a null invitCode is sent as JSON null.
     */
    public Flowable<CommonResponse<String>> register(String cellphone, String password, String authCode, String invitCode) {
        return mHttpHelper.getCommonApi().register(jsonBody(
                "cellphone", cellphone,
                "password", password,
                "authCode", authCode,
                "invitCode", invitCode));
    }

    public Flowable<CommonResponse<String>> authAccountPassword(String authorization, String password, String validateCode) {
        return mHttpHelper.getCommonApi().authAccountPassword(authorization, jsonBody(
                "password", password,
                "validateCode", validateCode));
    }

    public Flowable<CommonResponse<String>> kfc(String authorization) {
        return mHttpHelper.getCommonApi().kfc(authorization);
    }

    public Flowable<CommonResponse<String>> mcdonald(String authorization) {
        return mHttpHelper.getCommonApi().mcdonald(authorization);
    }

    public Flowable<CommonResponse<String>> oil(String authorization) {
        return mHttpHelper.getCommonApi().oil(authorization);
    }

    public Flowable<CommonResponse<String>> movie(String authorization) {
        return mHttpHelper.getCommonApi().movie(authorization);
    }

    /**
     * directCharge and couponSingle each take an id String and send no body.
     */
    public Flowable<CommonResponse<String>> directCharge(String authorization, String id) {
        return mHttpHelper.getCommonApi().directCharge(authorization, id);
    }

    public Flowable<CommonResponse<String>> rechargeOrder(String authorization) {
        return mHttpHelper.getCommonApi().rechargeOrder(authorization);
    }

    public Flowable<CommonResponse<String>> myOrder(String authorization) {
        return mHttpHelper.getCommonApi().myOrder(authorization);
    }

    /**
     * Two overloads share this name: with only authorization it answers with a String, with an
     * added int type it answers with an ArrayList<JfshouClassifyBean>; Java picks by the arguments
     * given.
     */
    public Flowable<CommonResponse<String>> jfshouClassify(String authorization) {
        return mHttpHelper.getCommonApi().jfshouClassify(authorization);
    }

    public Flowable<CommonResponse<ArrayList<JfshouClassifyBean>>> jfshouClassify(String authorization, int type) {
        return mHttpHelper.getCommonApi().jfshouClassify(authorization, type);
    }

    /**
     * payTarget goes out as a JSON number and payAmount as text, e.g.
     * {"payAmount":"9.90","payOrderId":"12","payTarget":1}.
     */
    public Flowable<CommonResponse<String>> payPreorder(String authorization, String payAmount, String payOrderId, int payTarget) {
        return mHttpHelper.getCommonApi().payPreorder(authorization, jsonBody(
                "payAmount", payAmount,
                "payOrderId", payOrderId,
                "payTarget", payTarget));
    }

    public Flowable<CommonResponse<String>> couponSingle(String authorization, String id) {
        return mHttpHelper.getCommonApi().couponSingle(authorization, id);
    }

    /**
     * pageNum, pageSize and orderType are ints in this order.
     */
    public Flowable<CommonResponse<List<ExchangeOrderListBean>>> exchangeOrderList(String authorization, int pageNum, int pageSize, int orderType) {
        return mHttpHelper.getCommonApi().exchangeOrderList(authorization, pageNum, pageSize, orderType);
    }

    public Flowable<CommonResponse<ExchangeOrderListBean>> exchangeOrderDetailOrderId(String authorization, String orderId) {
        return mHttpHelper.getCommonApi().exchangeOrderDetailOrderId(authorization, orderId);
    }

    /**
     * clusterStatus comes first here, before pageNum and pageSize, unlike the list calls that put
     * status last.
     */
    public Flowable<CommonResponse<List<ClusterGetRecordBean>>> clusterGetRecord(String authorization, int clusterStatus, int pageNum, int pageSize) {
        return mHttpHelper.getCommonApi().clusterGetRecord(authorization, clusterStatus, pageNum, pageSize);
    }

    /**
     * Takes token instead of authorization; amount is sent as text, e.g. {"amount":"50"}.
     */
    public Flowable<CommonResponse<CashRechargeBean>> cashRecharge(String token, String amount) {
        return mHttpHelper.getCommonApi().cashRecharge(token, jsonBody("amount", amount));
    }

    /**
     * cashCancel and cashConfirm send the same {"id": id} body and differ only in the CommonApi
     * method they call.
     */
    public Flowable<CommonResponse<String>> cashCancel(String token, String id) {
        return mHttpHelper.getCommonApi().cashCancel(token, jsonBody("id", id));
    }

    public Flowable<CommonResponse<String>> cashConfirm(String token, String id) {
        return mHttpHelper.getCommonApi().cashConfirm(token, jsonBody("id", id));
    }

    public Flowable<CommonResponse<List<PayRechargeListBean>>> payRechargeList(String authorization, int pageNum, int pageSize, int status) {
        return mHttpHelper.getCommonApi().payRechargeList(authorization, pageNum, pageSize, status);
    }

    public Flowable<CommonResponse<List<CashRechargeListBean>>> cashRechargeList(String authorization, int pageNum, int pageSize, int status) {
        return mHttpHelper.getCommonApi().cashRechargeList(authorization, pageNum, pageSize, status);
    }

    /**
     * The body has the same keys as orderGenerateOrder, with payPassword where that one has
     * orderType, and likewise sends quantity as text.
     */
    public Flowable<CommonResponse<ExchangeOrderPaySuccessBean>> exchangeOrderPaySuccess(String authorization, String memberReceiveAddressId, String payPassword, String productAttr, String productCategoryId, String productId, String productName, String productSkuId, String quantity, String remark, String productImg) {
        return mHttpHelper.getCommonApi().exchangeOrderPaySuccess(authorization, jsonBody(
                "memberReceiveAddressId", memberReceiveAddressId,
                "payPassword", payPassword,
                "productAttr", productAttr,
                "productCategoryId", productCategoryId,
                "productId", productId,
                "productName", productName,
                "productSkuId", productSkuId,
                "quantity", quantity,
                "remark", remark,
                "productImg", productImg));
    }

    public Flowable<CommonResponse<List<AuthAccountsBean>>> authAccounts(String authorization) {
        return mHttpHelper.getCommonApi().authAccounts(authorization);
    }

    /**
     * encryptionStr is sent as given; this method neither builds nor checks it.
     */
    public Flowable<CommonResponse<ClusterParticipateBean>> clusterParticipate(String authorization, String typeId, String encryptionStr) {
        return mHttpHelper.getCommonApi().clusterParticipate(authorization, jsonBody(
                "typeId", typeId,
                "encryptionStr", encryptionStr));
    }
}
