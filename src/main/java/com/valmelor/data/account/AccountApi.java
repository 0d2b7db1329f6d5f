/*
 * Declares the HTTP calls as Retrofit methods, each returning an RxJava Observable of a
 * BaseResponse whose data type the JSON converter fills from the method's generic return type. The
 * interface holds no state and computes nothing: every header value, the sign included, and the
 * ResponseBody are built by the caller and passed in. Calls that share a path differ only in those
 * headers and the body, so picking the right method name and header values is what selects the
 * remote operation.
 */
package com.valmelor.data.account;

import com.valmelor.data.BasePageResponse;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.bean.AcceptLinkBean;
import com.valmelor.data.bean.AddImUserBean;
import com.valmelor.data.bean.AlbumPrivateListBean;
import com.valmelor.data.bean.AlbumUpdateBean;
import com.valmelor.data.bean.AngleInfoByUserIdBean;
import com.valmelor.data.bean.AngleListNewBean;
import com.valmelor.data.bean.AuditSwitchBean;
import com.valmelor.data.bean.ConfigBean;
import com.valmelor.data.bean.FileUploadBean;
import com.valmelor.float_screen.GameInfoListBean;
import com.valmelor.data.bean.GetUserAccountDetailBean;
import com.valmelor.data.bean.IMRoleAndStateInfoBean;
import com.valmelor.data.bean.JoinActivityBean;
import com.valmelor.data.bean.LinkPriceResult;
import com.valmelor.data.bean.LoginBean;
import com.valmelor.data.bean.MatchAnchorBean;
import com.valmelor.data.bean.MoneyConfigBean;
import com.valmelor.data.bean.PaymentMethodBean;
import com.valmelor.data.bean.PostSendGiftBean;
import com.valmelor.data.bean.QueryChargeAwardInfoBean;
import com.valmelor.data.bean.QueryDailySignInBean;
import com.valmelor.data.bean.QueryGoodsBean;
import com.valmelor.data.bean.QueryMatchCardNumBean;
import com.valmelor.data.bean.QueryPayConfigExtBean;
import com.valmelor.data.bean.QueryRandomInfoBean;
import com.valmelor.data.bean.QueryStarListBean;
import com.valmelor.data.bean.RechargeBean;
import com.valmelor.data.bean.RequestLinkBean;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.StatusListBean;
import com.valmelor.data.bean.UserCheckBean;
import com.valmelor.data.bean.YihaUserInfo;

import app.upload.sls.StsCredentials;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The calls AccountDataManager makes. Signed ("dubbo") calls all go to one gateway path and carry
 * the module, method and methodName (AES) and the sign as headers; the plain calls post the body
 * to a path named after the method.
 */
public interface AccountApi {

    /**
     * Parameter order is fixed for every gateway method here: Content-Type, version, method,
     * rpcType, group, timestamp, appId, sign, module, methodName, then the body. Two swapped
     * String arguments still compile but send each value under the other header.
     */
    @POST("gateway")
    Observable<BaseResponse<PostSendGiftBean>> postSendGift(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is read as a List of QueryGoodsBean; Retrofit hands the converter the full generic
     * return type, so the element type survives erasure.
     */
    @POST("gateway")
    Observable<BaseResponse<List<QueryGoodsBean>>> postQueryGoods(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * The relative path has no leading slash, so Retrofit resolves it under the base URL's path
     * just as it does "gateway", and that base URL must end in a slash.
     */
    @POST("payCheckGoogle")
    Observable<BaseResponse<Object>> payCheckGoogle(@Body ResponseBody body);

    /**
     * Data is typed Object, so with Gson's default handling JSON objects become maps and numbers
     * become Double; a caller that needs a field must dig it out of that structure.
     */
    @POST("appCallBackOneToOne")
    Observable<BaseResponse<Object>> appCallBackOneToOne(@Body ResponseBody body);

    /**
     * Data parses straight into one LinkPriceResult, with no list or page wrapper.
     */
    @POST("getLinkPrice")
    Observable<BaseResponse<LinkPriceResult>> getLinkPrice(@Body ResponseBody body);

    /**
     * Returns a List of IMRoleAndStateInfoBean; a reply without a data field leaves it null rather
     * than empty, which callers must allow for.
     */
    @POST("gateway")
    Observable<BaseResponse<List<IMRoleAndStateInfoBean>>> batchQueryRoleAndStateInfo(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is an StsCredentials from the app.upload.sls package rather than one of the data.bean
     * classes.
     */
    @POST("getSlsToken")
    Observable<BaseResponse<StsCredentials>> getSlsToken(@Body ResponseBody body);

    /**
     * Data is a single AngleInfoByUserIdBean; the user being asked about travels in the body,
     * since neither the path nor the headers carry it.
     */
    @POST("gateway")
    Observable<BaseResponse<AngleInfoByUserIdBean>> getAngleInfoByUserId(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is a raw Map, so its keys and value types are not checked at compile time and callers
     * must cast what they read.
     */
    @POST("gateway")
    Observable<BaseResponse<Map>> isBlockUser(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Yields a List of AngleListNewBean, the same element type postAngleListNew returns inside a
     * page.
     */
    @POST("queryLinkRecList")
    Observable<BaseResponse<List<AngleListNewBean>>> queryLinkRecList(@Body ResponseBody body);

    /**
     * The timestamp is a long that Retrofit writes into the header as its decimal text, so 12345
     * is sent as "12345".
     */
    @POST("gateway")
    Observable<BaseResponse<Object>> postAppEventInform(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Same shape as payCheckGoogle but with its own path; both leave data untyped.
     */
    @POST("payCheckGoogleSubscribe")
    Observable<BaseResponse<Object>> payCheckGoogleSubscribe(@Body ResponseBody body);

    /**
     * Despite the post prefix this method is not a gateway call: it goes to the postAuditSwitch
     * path with the body alone and yields one AuditSwitchBean.
     */
    @POST("postAuditSwitch")
    Observable<BaseResponse<AuditSwitchBean>> postAuditSwitch(@Body ResponseBody body);

    /**
     * Data is a List of ConfigBean; because the path is shared, only the headers and body tell
     * this request apart from the other gateway calls.
     */
    @POST("gateway")
    Observable<BaseResponse<List<ConfigBean>>> postConfig(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Nothing is sent until the returned Observable is subscribed, and each new subscription sends
     * the request again.
     */
    @POST("gateway")
    Observable<BaseResponse<MatchAnchorBean>> postMatchAnchor(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is a List of PaymentMethodBean; Retrofit rejects a null body argument with an exception
     * at call time instead of sending an empty request.
     */
    @POST("gateway")
    Observable<BaseResponse<List<PaymentMethodBean>>> postQueryAppPayChannel(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * A header whose argument is null is left out of the request rather than sent with an empty
     * value.
     */
    @POST("gateway")
    Observable<BaseResponse<Object>> postUserReadAngleMessage(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * A Content-Type passed here is taken by Retrofit as the body's media type in place of the one
     * the converter would set.
     */
    @POST("gateway")
    Observable<BaseResponse<RechargeBean>> postRecharge(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * The LoginBean here matches the listener type AccountLoginActivity gives
     * AccountDataManager.login, which reads the token, user info and OutRole from it.
     */
    @POST("gateway")
    Observable<BaseResponse<LoginBean>> login(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is untyped; the callers in these files judge success by getCode() == 200 on the
     * wrapper, not by the data.
     */
    @POST("gateway")
    Observable<BaseResponse<Object>> postFollowAnchor(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is one QueryPayConfigExtBean; JSON that does not fit the declared type fails in the
     * converter and reaches the subscriber as an error, not as a BaseResponse.
     */
    @POST("gateway")
    Observable<BaseResponse<QueryPayConfigExtBean>> postQueryPayConfigExt(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is one GetUserAccountDetailBean.
     */
    @POST("gateway")
    Observable<BaseResponse<GetUserAccountDetailBean>> postGetUserAccountDetail(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is one JoinActivityBean.
     */
    @POST("gateway")
    Observable<BaseResponse<JoinActivityBean>> postJoinActivity(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is a List of StatusListBean.
     */
    @POST("gateway")
    Observable<BaseResponse<List<StatusListBean>>> postQueryStatusList(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is one RequestLinkBean.
     */
    @POST("gateway")
    Observable<BaseResponse<RequestLinkBean>> postRequestLink(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is untyped, like postRefuseLink below.
     */
    @POST("gateway")
    Observable<BaseResponse<Object>> postFainLink(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    @POST("gateway")
    Observable<BaseResponse<Object>> postRefuseLink(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Unlike the refuse call, this one yields a typed AcceptLinkBean.
     */
    @POST("gateway")
    Observable<BaseResponse<AcceptLinkBean>> postAcceptLink(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is one QueryRandomInfoBean.
     */
    @POST("gateway")
    Observable<BaseResponse<QueryRandomInfoBean>> postQueryRandomInfo(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is a List of QueryStarListBean.
     */
    @POST("gateway")
    Observable<BaseResponse<List<QueryStarListBean>>> postQueryStarList(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is one UserCheckBean.
     */
    @POST("gateway")
    Observable<BaseResponse<UserCheckBean>> postUserCheck(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is one QueryDailySignInBean.
     */
    @POST("gateway")
    Observable<BaseResponse<QueryDailySignInBean>> postQueryDailySignIn(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is one QueryChargeAwardInfoBean.
     */
    @POST("gateway")
    Observable<BaseResponse<QueryChargeAwardInfoBean>> postQueryChargeAwardInfo(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is one QueryMatchCardNumBean.
     */
    @POST("gateway")
    Observable<BaseResponse<QueryMatchCardNumBean>> postQueryMatchCardNum(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is untyped; only the wrapper's code carries the result.
     */
    @POST("gateway")
    Observable<BaseResponse<Object>> postUpdateUser(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is untyped, as for postUpdateUser.
     */
    @POST("gateway")
    Observable<BaseResponse<Object>> postUpdateVersion(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Sends only the JSON body, no file bytes; AlbumActivity reads ossType, the credentials,
     * bucket and accessUrl from the returned FileUploadBean and uploads the image elsewhere.
     */
    @POST("gateway")
    Observable<BaseResponse<FileUploadBean>> postUpload(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Returns a single AlbumPrivateListBean in data, unlike postAlbumPrivateList below, which
     * wraps its items in a BasePageResponse; the two do not fit the same listener type.
     */
    @POST("gateway")
    Observable<BaseResponse<AlbumPrivateListBean>> postAlbumList(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * AlbumActivity asks this for pageNo 1 with pageSize 20 and reads getItems() from the page.
     */
    @POST("gateway")
    Observable<BaseResponse<BasePageResponse<AlbumPrivateListBean>>> postAlbumPrivateList(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * AlbumActivity sends type 1 to add and 2 to remove an address, and reads only the code, not
     * the AlbumUpdateBean.
     */
    @POST("gateway")
    Observable<BaseResponse<AlbumUpdateBean>> postAlbumUpdate(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is untyped.
     */
    @POST("gateway")
    Observable<BaseResponse<Object>> postBindingPhone(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is untyped.
     */
    @POST("gateway")
    Observable<BaseResponse<Object>> postFeedbackCreate(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is one YihaUserInfo.
     */
    @POST("gateway")
    Observable<BaseResponse<YihaUserInfo>> postUserVsId(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is a GameInfoListBean from the float_screen package.
     */
    @POST("gateway")
    Observable<BaseResponse<GameInfoListBean>> postQueryGameInfoList(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is untyped, as for postReportUser below.
     */
    @POST("gateway")
    Observable<BaseResponse<Object>> postBlockUser(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    @POST("gateway")
    Observable<BaseResponse<Object>> postReportUser(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is a String; with Gson a JSON object in that field fails to parse instead of becoming
     * text.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> postSendMessage(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is one AddImUserBean.
     */
    @POST("gateway")
    Observable<BaseResponse<AddImUserBean>> postAddImUser(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * Data is a BasePageResponse of AngleListNewBean; the page wrapper carries the items.
     */
    @POST("gateway")
    Observable<BaseResponse<BasePageResponse<AngleListNewBean>>> postAngleListNew(@Header("Content-Type") String contentType, @Header("version") String version,
            @Header("method") String method, @Header("rpcType") String rpcType, @Header("group") String group,
            @Header("timestamp") long timestamp, @Header("appId") String appId, @Header("sign") String sign,
            @Header("module") String module, @Header("methodName") String methodName, @Body ResponseBody body);

    /**
     * This path-named call goes to postMoneyConfig without the gateway headers and yields a List
     * of MoneyConfigBean.
     */
    @POST("postMoneyConfig")
    Observable<BaseResponse<List<MoneyConfigBean>>> postMoneyConfig(@Body ResponseBody body);
}
