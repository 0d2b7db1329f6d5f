/*
 * Wraps each remote request the app sends through AccountApi in one method that takes a request
 * body and a subscriber. Most of these methods follow the same steps. They read the clock once,
 * AES-encrypt a module name, a method name and a dotted method path, and pass the timestamp, the
 * two encrypted names, a fixed rpc type and the body text to sign. They then hand the AccountApi
 * call to HttpUtils.toSubscribe, which delivers the result to the subscriber. A few methods skip
 * all of that and send only the body. Callers reach every method through the shared instance that
 * getInstance creates on first use.
 */
package com.valmelor.data.account;

import android.os.Build;

import com.valmelor.data.BasePageResponse;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.HttpUtils;
import com.valmelor.data.OnSuccessAndFaultSub;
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
import com.valmelor.util.AESUtil;

import app.base.BaseComponent;
import app.collect.CollectionUtils;
import app.sign.SignParamFilter;
import app.time.TimeUtils;
import app.upload.sls.StsCredentials;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.MediaType;

/**
 * Holds one AccountApi proxy and exposes one method per remote endpoint. It keeps no per-request
 * fields, so each call builds its own timestamp, encrypted names and signature in local variables,
 * and concurrent calls do not share that data.
 */
public class AccountDataManager extends BaseComponent {
    /**
     * Shared instance. getInstance fills it on first use and returns it on every later call for as
     * long as it is non-null.
     */
    public static AccountDataManager accountDataManager;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Created by HttpUtils.build from the AccountApi interface when the instance is constructed.
     * Every wrapper below calls through this single proxy.
     */
    private AccountApi accountApi = HttpUtils.build(AccountApi.class);

    /**
     * Constructs the instance only when the field is null, so repeated calls return the same
     * object and therefore the same AccountApi proxy.
     */
    public static AccountDataManager getInstance() {
        if (accountDataManager == null) {
            accountDataManager = new AccountDataManager();
        }
        return accountDataManager;
    }

    public void postSendGift(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<PostSendGiftBean>> onSuccessAndFaultSub) {
        // sign, module, method and methodName start as empty strings. If encryption or signing
        // throws partway through, the request still goes out with the values assigned before the
        // failure and empty strings for the rest.
        String sign = "";
        // The clock is read once and the value is used twice, inside the signature and as the
        // request's timestamp argument, so the two always match.
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // The service name and the method name are sent encrypted. sign receives these
            // encrypted forms, so the signature covers the ciphertext rather than the plain names.
            module = AESUtil.aesEncrypt("vivalive-order");
            method = AESUtil.aesEncrypt("sendGift");
            // The dotted method path is encrypted as well, but unlike module and method it is not
            // an input to the signature.
            methodName = AESUtil.aesEncrypt("v.o.sendGift");
            // For this call the signed content is the URL-encoded body text, while the body itself
            // is passed to the request unencoded. For example, a space in body.toString() is
            // signed as '+' but sent as a space.
            sign = sign(timestamp, module, method, "dubbo", URLEncoder.encode(body.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Arguments reach AccountApi by position: content type, a fixed "1", encrypted method, rpc
        // type, the environment string that sign also appends, timestamp, app id string,
        // signature, encrypted module, encrypted method path, body. Their order must match the
        // interface's parameter list.
        HttpUtils.toSubscribe(accountApi.postSendGift("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * 商品分类
     */
    public void postQueryGoods(ResponseBody body,OnSuccessAndFaultSub<BaseResponse<List<QueryGoodsBean>>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // Targets the goods module's queryGoods method. The payload comes back as a list of
            // QueryGoodsBean.
            module = AESUtil.aesEncrypt("goods");
            method = AESUtil.aesEncrypt("queryGoods");
            methodName = AESUtil.aesEncrypt("v.g.queryGoods");
            // Signs body.toString() exactly as rendered, without URL encoding, as most signed
            // calls here do. Any change in how the body renders itself therefore changes the
            // signature.
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The signed call has the same argument layout as postSendGift; only the AccountApi method
        // and the response type differ.
        HttpUtils.toSubscribe(accountApi.postQueryGoods("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body),onSuccessAndFaultSub);
    }

    public void payCheckGoogle(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<Object>> onSuccessAndFaultSub) {
        // Sends only the body. This method builds no timestamp, encrypted names or signature for
        // the request.
        HttpUtils.toSubscribe(accountApi.payCheckGoogle(body),onSuccessAndFaultSub);
    }

    public void appCallBackOneToOne(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<Object>> onSuccessAndFaultSub) {
        // Also unsigned. The payload is typed as Object, so callers receive no parsed bean from
        // this call.
        HttpUtils.toSubscribe(accountApi.appCallBackOneToOne(body),onSuccessAndFaultSub);
    }

    /**
     * 连麦价格
     */
    public void getLinkPrice(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<LinkPriceResult>> onSuccessAndFaultSub) {
        // Unsigned; the payload is parsed into a LinkPriceResult.
        HttpUtils.toSubscribe(accountApi.getLinkPrice(body),onSuccessAndFaultSub);
    }

    /**
     * 查询IM用户角色状态
     */
    public void batchQueryRoleAndStateInfo(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<List<IMRoleAndStateInfoBean>>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // Anchor-module call; the payload is a list of IMRoleAndStateInfoBean.
            module = AESUtil.aesEncrypt("vivalive-anchor");
            method = AESUtil.aesEncrypt("batchQueryRoleAndStateInfo");
            methodName = AESUtil.aesEncrypt("v.a.batchQueryRoleAndStateInfo");
            // The signature uses the plain body text here, unlike the URL-encoded content used by
            // postSendGift.
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.batchQueryRoleAndStateInfo("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body),onSuccessAndFaultSub);
    }

    /**
     * 获取SLS认证token
     */
    public void getSlsToken(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<StsCredentials>> onSuccessAndFaultSub) {
        // Unsigned; the payload is parsed directly into StsCredentials.
        HttpUtils.toSubscribe(accountApi.getSlsToken(body),onSuccessAndFaultSub);
    }

    /**
     * 根据用户ID获取角标信息
     */
    public void getAngleInfoByUserId(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<AngleInfoByUserIdBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // Anchor-module call to getAngleInfoByUserId that returns a single
            // AngleInfoByUserIdBean rather than a list.
            module = AESUtil.aesEncrypt("vivalive-anchor");
            method = AESUtil.aesEncrypt("getAngleInfoByUserId");
            methodName = AESUtil.aesEncrypt("v.a.getAngleInfoByUserId");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.getAngleInfoByUserId("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body),onSuccessAndFaultSub);
    }

    /**
     * 验证当前登录的用户是否被禁言
     */
    public void isBlockUser(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<Map>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // User-module call. Its payload is typed as a raw Map, so callers read the result by
            // key rather than through a bean.
            module = AESUtil.aesEncrypt("user");
            method = AESUtil.aesEncrypt("isBlockUser");
            methodName = AESUtil.aesEncrypt("v.u.isBlockUser");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.isBlockUser("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body),onSuccessAndFaultSub);
    }

    /**
     * 相关推荐连麦
     */
    public void queryLinkRecList(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<List<AngleListNewBean>>> onSuccessAndFaultSub) {
        // Unsigned, and it returns AngleListNewBean items as a plain list. postAngleListNew
        // returns the same bean type wrapped in a BasePageResponse.
        HttpUtils.toSubscribe(accountApi.queryLinkRecList(body),onSuccessAndFaultSub);
    }

    /**
     * APP重点事件通知
     */
    public void postAppEventInform(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<Object>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // Activity-module call. Its method path uses the "v.acti." prefix shared by the other
            // activity calls in this class.
            module = AESUtil.aesEncrypt("vivalive-activity");
            method = AESUtil.aesEncrypt("appEventInform");
            methodName = AESUtil.aesEncrypt("v.acti.appEventInform");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The payload is untyped (Object), so only success or failure reaches the subscriber in a
        // typed form.
        HttpUtils.toSubscribe(accountApi.postAppEventInform("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body),onSuccessAndFaultSub);
    }

    /**
     * 校验Google订阅支付
     */
    public void payCheckGoogleSubscribe(ResponseBody body,OnSuccessAndFaultSub<BaseResponse<Object>> onSuccessAndFaultSub) {
        // Unsigned like payCheckGoogle; the body is passed through unchanged.
        HttpUtils.toSubscribe(accountApi.payCheckGoogleSubscribe(body),onSuccessAndFaultSub);
    }


    /**
     * 审核开关
     */
    public void postAuditSwitch(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<AuditSwitchBean>> onSuccessAndFaultSub) {
        // Unsigned; the payload is parsed into an AuditSwitchBean.
        HttpUtils.toSubscribe(accountApi.postAuditSwitch(body),onSuccessAndFaultSub);
    }

    /**
     * 根据配置类型获取配置的内容
     */
    public void postConfig(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<List<ConfigBean>>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // Targets the ms module's config method; the payload is a list of ConfigBean.
            module = AESUtil.aesEncrypt("vivalive-ms");
            method = AESUtil.aesEncrypt("config");
            methodName = AESUtil.aesEncrypt("v.ms.config");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postConfig("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body),onSuccessAndFaultSub);
    }

    /**
     * 匹配连麦
     */
    public void postMatchAnchor(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<MatchAnchorBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // Room-module call to matchAnchor; the payload is a single MatchAnchorBean.
            module = AESUtil.aesEncrypt("vivalive-room");
            method = AESUtil.aesEncrypt("matchAnchor");
            methodName = AESUtil.aesEncrypt("v.r.matchAnchor");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postMatchAnchor("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body),onSuccessAndFaultSub);
    }

    /**
     * 获取当前可用的支付方式列表，包含支付渠道和支付方式
     */
    public void postQueryAppPayChannel(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<List<PaymentMethodBean>>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // Order-module call whose payload is a list of PaymentMethodBean.
            module = AESUtil.aesEncrypt("vivalive-order");
            method = AESUtil.aesEncrypt("queryAppPayChannel");
            methodName = AESUtil.aesEncrypt("v.o.queryAppPayChannel");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postQueryAppPayChannel("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body),onSuccessAndFaultSub);
    }

    /**
     * 根据用户号及角标id调用接口进行消息已读
     */
    public void postUserReadAngleMessage(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<Object>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // Activity-module call that signs the plain body text. The payload is untyped.
            module = AESUtil.aesEncrypt("vivalive-activity");
            method = AESUtil.aesEncrypt("userReadAngleMessage");
            methodName = AESUtil.aesEncrypt("v.acti.userReadAngleMessage");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postUserReadAngleMessage("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body),onSuccessAndFaultSub);
    }

    /**
     * App充值接口
     */
    public void postRecharge(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<RechargeBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // Order module's recharge method; the payload is a RechargeBean.
            module = AESUtil.aesEncrypt("vivalive-order");
            method = AESUtil.aesEncrypt("recharge");
            methodName = AESUtil.aesEncrypt("v.o.recharge");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postRecharge("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body),onSuccessAndFaultSub);
    }

    public void login(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<LoginBean>> subscriber) {

        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // Login goes to the user module's thirdAuth method through the same signed path as
            // every other signed call here.
            module = AESUtil.aesEncrypt("user");
            method = AESUtil.aesEncrypt("thirdAuth");
            methodName = AESUtil.aesEncrypt("v.u.thirdAuth");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The subscriber parameter has a different name in this method but is handed to
        // toSubscribe in the same way.
        HttpUtils.toSubscribe(accountApi.login("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), subscriber);
    }

    /**
     * 关注
     */
    public void postFollowAnchor(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<Object>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // Anchor module's followAnchor method; the payload is untyped.
            module = AESUtil.aesEncrypt("vivalive-anchor");
            method = AESUtil.aesEncrypt("followAnchor");
            methodName = AESUtil.aesEncrypt("v.a.followAnchor");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postFollowAnchor("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * 充值配置扩展接口
     */
    public void postQueryPayConfigExt(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<QueryPayConfigExtBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // Order module's queryPayConfigExt method; the payload is a single
            // QueryPayConfigExtBean.
            module = AESUtil.aesEncrypt("vivalive-order");
            method = AESUtil.aesEncrypt("queryPayConfigExt");
            methodName = AESUtil.aesEncrypt("v.o.queryPayConfigExt");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postQueryPayConfigExt("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * 查询用户账号详情
     */
    public void postGetUserAccountDetail(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<GetUserAccountDetailBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // This is the only call in the class that targets the account module, and its method
            // path uses the "v.ac." prefix.
            module = AESUtil.aesEncrypt("vivalive-account");
            method = AESUtil.aesEncrypt("getUserAccountDetail");
            methodName = AESUtil.aesEncrypt("v.ac.getUserAccountDetail");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postGetUserAccountDetail("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * app参加活动接口
     */
    public void postJoinActivity(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<JoinActivityBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // Activity module's joinActivity method; the payload is a JoinActivityBean.
            module = AESUtil.aesEncrypt("vivalive-activity");
            method = AESUtil.aesEncrypt("joinActivity");
            methodName = AESUtil.aesEncrypt("v.acti.joinActivity");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postJoinActivity("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * 查询连麦状态列表
     */
    public void postQueryStatusList(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<List<StatusListBean>>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            // Anchor module's queryStatusList method; the payload is a list of StatusListBean.
            module = AESUtil.aesEncrypt("vivalive-anchor");
            method = AESUtil.aesEncrypt("queryStatusList");
            methodName = AESUtil.aesEncrypt("v.a.queryStatusList");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postQueryStatusList("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * 请求连麦
     */
    public void postRequestLink(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<RequestLinkBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            // Room module's requestLink method; the payload is a RequestLinkBean.
            module = AESUtil.aesEncrypt("vivalive-room");
            method = AESUtil.aesEncrypt("requestLink");
            methodName = AESUtil.aesEncrypt("v.r.requestLink");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postRequestLink("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * 对连麦请求进行抢线
     */
    public void postFainLink(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<Object>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            // Room module's fainLink method; the payload is untyped.
            module = AESUtil.aesEncrypt("vivalive-room");
            method = AESUtil.aesEncrypt("fainLink");
            methodName = AESUtil.aesEncrypt("v.r.fainLink");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postFainLink("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * 拒绝用户连麦请求
     */
    public void postRefuseLink(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<Object>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            // Room module's refuseLink method; the payload is untyped.
            module = AESUtil.aesEncrypt("vivalive-room");
            method = AESUtil.aesEncrypt("refuseLink");
            methodName = AESUtil.aesEncrypt("v.r.refuseLink");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postRefuseLink("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * 接通用户连麦请求
     */
    public void postAcceptLink(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<AcceptLinkBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            // Room module's acceptLink method. Unlike refuseLink, its payload is parsed into an
            // AcceptLinkBean.
            module = AESUtil.aesEncrypt("vivalive-room");
            method = AESUtil.aesEncrypt("acceptLink");
            methodName = AESUtil.aesEncrypt("v.r.acceptLink");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postAcceptLink("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed room-module request for queryRandomInfo whose payload is a single
     * QueryRandomInfoBean.
     */
    public void postQueryRandomInfo(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<QueryRandomInfoBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            module = AESUtil.aesEncrypt("vivalive-room");
            method = AESUtil.aesEncrypt("queryRandomInfo");
            methodName = AESUtil.aesEncrypt("v.r.queryRandomInfo");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postQueryRandomInfo("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed anchor-module request for queryStarList whose payload is a list of QueryStarListBean.
     */
    public void postQueryStarList(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<List<QueryStarListBean>>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            module = AESUtil.aesEncrypt("vivalive-anchor");
            method = AESUtil.aesEncrypt("queryStarList");
            methodName = AESUtil.aesEncrypt("v.a.queryStarList");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postQueryStarList("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * 查询用户与主播的屏蔽关系
     */
    public void postUserCheck(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<UserCheckBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            module = AESUtil.aesEncrypt("user");
            // The remote method is userBlacklistFunction, whose name does not match this wrapper's
            // name. The payload is a UserCheckBean.
            method = AESUtil.aesEncrypt("userBlacklistFunction");
            methodName = AESUtil.aesEncrypt("v.u.userBlacklistFunction");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postUserCheck("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * 每日签到
     */
    public void postQueryDailySignIn(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<QueryDailySignInBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            // Activity module's queryDailySignIn method; the payload is a QueryDailySignInBean.
            module = AESUtil.aesEncrypt("vivalive-activity");
            method = AESUtil.aesEncrypt("queryDailySignIn");
            methodName = AESUtil.aesEncrypt("v.acti.queryDailySignIn");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postQueryDailySignIn("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed activity-module request for queryChargeAwardInfo whose payload is a
     * QueryChargeAwardInfoBean.
     */
    public void postQueryChargeAwardInfo(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<QueryChargeAwardInfoBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            module = AESUtil.aesEncrypt("vivalive-activity");
            method = AESUtil.aesEncrypt("queryChargeAwardInfo");
            methodName = AESUtil.aesEncrypt("v.acti.queryChargeAwardInfo");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postQueryChargeAwardInfo("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed activity-module request for queryMatchCardNum whose payload is a
     * QueryMatchCardNumBean.
     */
    public void postQueryMatchCardNum(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<QueryMatchCardNumBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            module = AESUtil.aesEncrypt("vivalive-activity");
            method = AESUtil.aesEncrypt("queryMatchCardNum");
            methodName = AESUtil.aesEncrypt("v.acti.queryMatchCardNum");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postQueryMatchCardNum("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * 修改用户信息接口
     */
    public void postUpdateUser(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<Object>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            // User module's updateUser method; the payload is untyped.
            module = AESUtil.aesEncrypt("user");
            method = AESUtil.aesEncrypt("updateUser");
            methodName = AESUtil.aesEncrypt("v.u.updateUser");
            // Like postSendGift, this call signs the URL-encoded body text while sending the body
            // unencoded.
            sign = sign(timestamp, module, method, "dubbo", URLEncoder.encode(body.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postUpdateUser("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed ms-module request for updateVersion whose payload is untyped.
     */
    public void postUpdateVersion(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<Object>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            module = AESUtil.aesEncrypt("vivalive-ms");
            method = AESUtil.aesEncrypt("updateVersion");
            methodName = AESUtil.aesEncrypt("v.ms.updateVersion");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postUpdateVersion("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed ms-module request for upload. It sends the same JSON-typed body as the other calls,
     * and its payload is a FileUploadBean.
     */
    public void postUpload(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<FileUploadBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            module = AESUtil.aesEncrypt("vivalive-ms");
            method = AESUtil.aesEncrypt("upload");
            methodName = AESUtil.aesEncrypt("v.ms.upload");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postUpload("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed user-module request for albumList whose payload is one AlbumPrivateListBean.
     * postAlbumPrivateList wraps the same bean in a BasePageResponse.
     */
    public void postAlbumList(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<AlbumPrivateListBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            module = AESUtil.aesEncrypt("user");
            method = AESUtil.aesEncrypt("albumList");
            methodName = AESUtil.aesEncrypt("v.u.albumList");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postAlbumList("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed user-module request for albumPrivateList whose payload is a page wrapper around
     * AlbumPrivateListBean.
     */
    public void postAlbumPrivateList(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<BasePageResponse<AlbumPrivateListBean>>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            module = AESUtil.aesEncrypt("user");
            method = AESUtil.aesEncrypt("albumPrivateList");
            methodName = AESUtil.aesEncrypt("v.u.albumPrivateList");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postAlbumPrivateList("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed user-module request for albumUpdate whose payload is an AlbumUpdateBean.
     */
    public void postAlbumUpdate(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<AlbumUpdateBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            module = AESUtil.aesEncrypt("user");
            method = AESUtil.aesEncrypt("albumUpdate");
            methodName = AESUtil.aesEncrypt("v.u.albumUpdate");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postAlbumUpdate("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * 绑定手机号
     */
    public void postBindingPhone(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<Object>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            // User module's bindingPhone method; the payload is untyped.
            module = AESUtil.aesEncrypt("user");
            method = AESUtil.aesEncrypt("bindingPhone");
            methodName = AESUtil.aesEncrypt("v.u.bindingPhone");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postBindingPhone("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed request to the vcm module's feedbackCreate method; the payload is untyped.
     */
    public void postFeedbackCreate(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<Object>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            module = AESUtil.aesEncrypt("vivalive-vcm");
            method = AESUtil.aesEncrypt("feedbackCreate");
            // The method path here is a longer dotted form than the short prefixes used by most
            // calls in this class.
            methodName = AESUtil.aesEncrypt("v.video.vcm.vcmService.feedbackCreate");
            // The signature covers the URL-encoded body text, as in postSendGift and
            // postUpdateUser.
            sign = sign(timestamp, module, method, "dubbo", URLEncoder.encode(body.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postFeedbackCreate("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed user-module request for queryUserVsid whose payload is a YihaUserInfo.
     */
    public void postUserVsId(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<YihaUserInfo>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            module = AESUtil.aesEncrypt("user");
            method = AESUtil.aesEncrypt("queryUserVsid");
            methodName = AESUtil.aesEncrypt("v.u.queryUserVsid");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postUserVsId("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed game-module request for queryGameInfoList whose payload is a GameInfoListBean.
     */
    public void postQueryGameInfoList(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<GameInfoListBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            module = AESUtil.aesEncrypt("vivalive-game");
            method = AESUtil.aesEncrypt("queryGameInfoList");
            // The method path uses the "v.game." prefix, which no other call in this class uses.
            methodName = AESUtil.aesEncrypt("v.game.queryGameInfoList");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postQueryGameInfoList("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed user-module request for blockUser. This is a different remote method from the
     * isBlockUser call made by isBlockUser above.
     */
    public void postBlockUser(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<Object>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            module = AESUtil.aesEncrypt("user");
            method = AESUtil.aesEncrypt("blockUser");
            methodName = AESUtil.aesEncrypt("v.u.blockUser");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postBlockUser("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed user-module request for reportUser whose payload is untyped.
     */
    public void postReportUser(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<Object>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            module = AESUtil.aesEncrypt("user");
            method = AESUtil.aesEncrypt("reportUser");
            methodName = AESUtil.aesEncrypt("v.u.reportUser");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postReportUser("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed user-module request for sendMessage whose payload is typed as a String.
     */
    public void postSendMessage(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            module = AESUtil.aesEncrypt("user");
            method = AESUtil.aesEncrypt("sendMessage");
            methodName = AESUtil.aesEncrypt("v.u.sendMessage");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postSendMessage("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed request to the message module's addImUser method; the payload is an AddImUserBean.
     */
    public void postAddImUser(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<AddImUserBean>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {
            module = AESUtil.aesEncrypt("vivalive-message");
            method = AESUtil.aesEncrypt("addImUser");
            methodName = AESUtil.aesEncrypt("v.video.message.MessageService.addImUser");
            // The method path is the long dotted form, and the signed content is the URL-encoded
            // body text.
            sign = sign(timestamp, module, method, "dubbo", URLEncoder.encode(body.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postAddImUser("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Signed anchor-module request for getAngleListNew whose payload is a BasePageResponse page of
     * AngleListNewBean.
     */
    public void postAngleListNew(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<BasePageResponse<AngleListNewBean>>> onSuccessAndFaultSub) {
        String sign = "";
        long timestamp = TimeUtils.now();
        String module = "";
        String method = "";
        String methodName = "";
        try {

            module = AESUtil.aesEncrypt("vivalive-anchor");
            method = AESUtil.aesEncrypt("getAngleListNew");
            methodName = AESUtil.aesEncrypt("v.a.getAngleListNew");
            sign = sign(timestamp, module, method, "dubbo", body.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.toSubscribe(accountApi.postAngleListNew("application/json", "1", method, "dubbo", "vivalive-qa", timestamp, "YOUR_APP_ID", sign, module, methodName, body), onSuccessAndFaultSub);
    }

    /**
     * Unsigned; sends only the body, and the payload is a list of MoneyConfigBean.
     */
    public void postMoneyConfig(ResponseBody body, OnSuccessAndFaultSub<BaseResponse<List<MoneyConfigBean>>> onSuccessAndFaultSub) {
        HttpUtils.toSubscribe(accountApi.postMoneyConfig(body),onSuccessAndFaultSub);
    }

    // 按键名排序后拼接键和值，末尾追加环境标识；低于 API 24 时返回空串
    public String sign(long timestamp,String module,String method,String rpcType,String content){
        // A HashMap has no stable key order, so the keys are sorted before joining. The map serves
        // only to look up each key's value.
        Map<String, String> treeMap = CollectionUtils.newHashMap(4);
        // The timestamp is turned into its decimal text; for example, 1000 becomes "1000".
        treeMap.put("timestamp", timestamp+"");
        treeMap.put("module", module);
        treeMap.put("method", method);
        treeMap.put("rpcType", rpcType);
        treeMap.put("content", content);
        // Stays null below API 24. The matching guard below keeps it from being read in that case.
        List<String> appkeyList = null;
        if (Build.VERSION.SDK_INT >= 24) {
            // Natural string order gives content, method, module, rpcType, timestamp. "method"
            // sorts before "module" because 'e' comes before 'o'.
            appkeyList = Arrays.stream(treeMap.keySet().toArray(new String[]{}))
                    .sorted(Comparator.naturalOrder()).collect(Collectors.toList());
        }

        String joinStr = "";
        if (Build.VERSION.SDK_INT >= 24) {
            // Keys that SignParamFilter.INSTANCE rejects are dropped. Each kept key is followed
            // directly by its value with no separator. With timestamp 1000, module "M", method
            // "X", rpcType "dubbo" and content "{}", and all keys kept, the joined text is
            // content{}methodXmoduleMrpcTypedubbotimestamp1000.
            joinStr = appkeyList.stream()
                    .filter(SignParamFilter.INSTANCE)
                    .map(key -> key + treeMap.get(key))
                    .collect(Collectors.joining("")).trim();
            // The suffix is the same environment string that every signed request also passes as a
            // separate argument. The method returns this concatenation itself and applies no
            // hashing.
            joinStr = joinStr + "vivalive-qa";
        }
        // Below API 24 this is the empty string, and the calling methods pass it on unchanged as
        // the signature.
        return joinStr;
    }
}
