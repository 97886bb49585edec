/*
 * Retrofit declaration of the app's HTTP API: each method maps one server path to a request and
 * returns an RxJava Observable of the server's HttpResult envelope. Most calls are POSTs that send
 * a single parameter bean as the request body through the service's converter, and a few use GET
 * with a query map instead. Where HttpResult has a type argument, that is the payload type the
 * converter builds. A bare HttpResult declares none, so callers should rely only on the envelope's
 * state, code and message. The Observables fit BaseHttpObserver, which turns the envelope's state
 * into onSuccess or onFailure.
 */
package com.zentaria.ipebg.ndasign.http;

import com.zentaria.ipebg.ndasign.bean.AddModelParam;
import com.zentaria.ipebg.ndasign.bean.ApproveTaskParam;
import com.zentaria.ipebg.ndasign.bean.CheckNumParam;
import com.zentaria.ipebg.ndasign.bean.CheckReleaseVersionRequest;
import com.zentaria.ipebg.ndasign.bean.CheckVerifyMsgCodeParam;
import com.zentaria.ipebg.ndasign.bean.CheckVersionBean;
import com.zentaria.ipebg.ndasign.bean.CheckVersionRequest;
import com.zentaria.ipebg.ndasign.bean.ContractInfoVO;
import com.zentaria.ipebg.ndasign.bean.ContractPreviewBean;
import com.zentaria.ipebg.ndasign.bean.CreateNDAFormParam;
import com.zentaria.ipebg.ndasign.bean.DeleteNDAFormParam;
import com.zentaria.ipebg.ndasign.bean.DeptBean;
import com.zentaria.ipebg.ndasign.bean.DownFileParam;
import com.zentaria.ipebg.ndasign.bean.FaceCertifyParam;
import com.zentaria.ipebg.ndasign.bean.GetAllnewsInfosParam;
import com.zentaria.ipebg.ndasign.bean.GetModelsByIdParam;
import com.zentaria.ipebg.ndasign.bean.GetUserinfoByJobNOParam;
import com.zentaria.ipebg.ndasign.bean.GroupSignRecordParam;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.LogInParam;
import com.zentaria.ipebg.ndasign.bean.LogInRemoteParam;
import com.zentaria.ipebg.ndasign.bean.ModelInfo;
import com.zentaria.ipebg.ndasign.bean.ModelLabel;
import com.zentaria.ipebg.ndasign.bean.ModelTypeBean;
import com.zentaria.ipebg.ndasign.bean.NdaContractInfoBean;
import com.zentaria.ipebg.ndasign.bean.NdaFormInfo;
import com.zentaria.ipebg.ndasign.bean.NewsInfo;
import com.zentaria.ipebg.ndasign.bean.ProjoBean;
import com.zentaria.ipebg.ndasign.bean.QueryContractIn;
import com.zentaria.ipebg.ndasign.bean.QueryCorpIn;
import com.zentaria.ipebg.ndasign.bean.QuestionBean;
import com.zentaria.ipebg.ndasign.bean.RegisterParam;
import com.zentaria.ipebg.ndasign.bean.RejectTaskParam;
import com.zentaria.ipebg.ndasign.bean.ReleaseVersionBean;
import com.zentaria.ipebg.ndasign.bean.RequestContractPreBean;
import com.zentaria.ipebg.ndasign.bean.ResetPwdParam;
import com.zentaria.ipebg.ndasign.bean.SaveAgreeLogParam;
import com.zentaria.ipebg.ndasign.bean.SaveLogParam;
import com.zentaria.ipebg.ndasign.bean.SendSMSParam;
import com.zentaria.ipebg.ndasign.bean.SignAgreementParam;
import com.zentaria.ipebg.ndasign.bean.SignFormInfo;
import com.zentaria.ipebg.ndasign.bean.SignInfo;
import com.zentaria.ipebg.ndasign.bean.SignReportAPPVO;
import com.zentaria.ipebg.ndasign.bean.SignReportStatisticalVO;
import com.zentaria.ipebg.ndasign.bean.StartSignParam;
import com.zentaria.ipebg.ndasign.bean.StartSignVO;
import com.zentaria.ipebg.ndasign.bean.SupportBankInfoBean;
import com.zentaria.ipebg.ndasign.bean.SupportBankParam;
import com.zentaria.ipebg.ndasign.bean.SureToSignParam;
import com.zentaria.ipebg.ndasign.bean.TaskBean;
import com.zentaria.ipebg.ndasign.bean.UpdateUserInfoParam;
import com.zentaria.ipebg.ndasign.bean.UserBaseInfo;
import com.zentaria.ipebg.ndasign.bean.UserInfo;
import com.zentaria.ipebg.ndasign.bean.ValidEmployeeParam;
import com.zentaria.ipebg.ndasign.bean.VerifyPersonParam;
import com.zentaria.ipebg.ndasign.bean.WaitSignContractVO;
import com.zentaria.ipebg.ndasign.bean.VerifyQuestionParam;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface NdaApiService {


    @POST("ndaApi/getDeptCode")
    Observable<HttpResult<ArrayList<DeptBean>>> getDeptCode();

    @POST("ndaApi/deleteCacheSignQuery ")
    Observable<HttpResult> deleteCacheSignQuery();

    @POST("ndaApi/getDownLoadURL ")
    Observable<HttpResult> getDownLoadUrl();



    @POST("userApi/getSiteProjo")
    Observable<HttpResult<ArrayList<ProjoBean>>> getSiteProjo();

    @POST("userApi/getCanSignProjo ")
    Observable<HttpResult<ArrayList<ProjoBean>>> getCanSignProjo();

    @POST("ndaApi/queryDeptAuth")
    Observable<HttpResult> queryDeptAuth();

    @POST("ndaApi/checkSignData")
    Observable<HttpResult<WaitSignContractVO>> checkSignData();


    @POST("ndaApi/getAgreement")
    Observable<HttpResult> getAgreement();

    @POST("userApi/getUserImage")
    Observable<HttpResult> getUserImage();

    @POST("userApi/getQuestions")
    Observable<HttpResult<List<QuestionBean>>> getQuestions();

    @POST("modelInfo/getModelLabels")
    Observable<HttpResult<List<ModelLabel>>> getModelLabels();


    @POST("modelInfo/getAllModels")
    Observable<HttpResult<List<ModelTypeBean>>> getAllModels();

    @POST("ndaApi/queryApplyNDAList")
    Observable<HttpResult<List<SignFormInfo>>> queryApplyNdaList();


    @POST("ndaApi/getTaskList")
    Observable<HttpResult<List<TaskBean>>> getTaskList();


    @POST("face_certify/deleteFaceCache")
    Observable<HttpResult> deleteFaceCache();



    /**
     * Shares AddModelParam with delModel, so a change to that bean alters both the add and the
     * delete request bodies.
     */
    @POST("modelInfo/addModel")
    Observable<HttpResult> addModel(@Body AddModelParam param);


    @POST("ndaApi/approveTask")
    Observable<HttpResult> approveTask(@Body ApproveTaskParam param);


    @POST("userApi/checkJubNum")
    Observable<HttpResult> checkJubNum(@Body CheckNumParam param);

    /**
     * The two version checks hit different paths with different request and payload types: this
     * one yields ReleaseVersionBean, and checkVersion yields CheckVersionBean.
     */
    @POST("userApi/checkUpdate")
    Observable<HttpResult<ReleaseVersionBean>> checkReleaseVersion(@Body CheckReleaseVersionRequest param);

    /**
     * Checks a code under the same sms prefix that sendMobileVerifyCode uses; both return only the
     * envelope.
     */
    @POST("sms/checkMobileVerifyCode")
    Observable<HttpResult> checkMobileVerifyCode(@Body CheckVerifyMsgCodeParam param);


    @POST("userApi/checkVersion")
    Observable<HttpResult<CheckVersionBean>> checkVersion(@Body CheckVersionRequest param);


    @POST("ndaApi/createNDAForm")
    Observable<HttpResult<NdaFormInfo>> createNdaForm(@Body CreateNDAFormParam param);


    /**
     * DeleteNDAFormParam is also the body of queryFormInfoByFormNo, so that bean identifies a form
     * for both deletion and lookup.
     */
    @POST("ndaApi/deleteNDAForm")
    Observable<HttpResult> deleteNdaForm(@Body DeleteNDAFormParam param);



    /**
     * Declared as a bare HttpResult rather than a raw response body, so whatever the server
     * returns arrives through the envelope.
     */
    @POST("ndaApi/downLoadFile")
    Observable<HttpResult> downLoadFile(@Body DownFileParam param);




    @POST("newsInfo/getAllnewsInfos")
    Observable<HttpResult<List<NewsInfo>>> getAllNewsInfos(@Body GetAllnewsInfosParam param);



    @POST("modelInfo/getModelsById")
    Observable<HttpResult<List<ModelInfo>>> getModelsById(@Body GetModelsByIdParam param);



    @POST("ndaApi/getUserInfoByJobNO")
    Observable<HttpResult<UserBaseInfo>> getUserInfoByJobNo(@Body GetUserinfoByJobNOParam  param);



    /**
     * Takes the same GroupSignRecordParam as signReport: this endpoint yields one
     * SignReportStatisticalVO summary, and signReport yields a list of SignReportAPPVO rows.
     */
    @POST("ndaApi/signReportStatistical")
    Observable<HttpResult<SignReportStatisticalVO>> getSignReportStatistical(@Body GroupSignRecordParam param);


    /**
     * The only path without a prefix segment; login, remoteLogin and akdLogin all yield UserInfo.
     */
    @POST("login")
    Observable<HttpResult<UserInfo>> login(@Body LogInParam param);

    @POST("userApi/remotelogin")
    Observable<HttpResult<UserInfo>> remoteLogin(@Body LogInRemoteParam param);


    /**
     * Declared as ArrayList rather than List, so the converter must produce that concrete class.
     */
    @POST("ndaApi/queryContractList")
    Observable<HttpResult<ArrayList<ContractInfoVO>>> queryContractList(@Body QueryContractIn param);

    @POST("ndaApi/queryCorp ")
    Observable<HttpResult> queryCorp(@Body QueryCorpIn param);


    @POST("userApi/register")
    Observable<HttpResult> register(@Body RegisterParam param);

    @POST("ndaApi/rejectTask")
    Observable<HttpResult> rejectTask(@Body RejectTaskParam param);




    @POST("ctsApi/previewContracts")
    Observable<HttpResult<List<ContractPreviewBean>>> previewContracts(@Body RequestContractPreBean param);



    @POST("userApi/resetPassword")
    Observable<HttpResult> resetPassword(@Body ResetPwdParam param);


    /**
     * saveAgreeLog and saveLog both post under logInsert with separate beans and return only the
     * envelope.
     */
    @POST("logInsert/agree_log")
    Observable<HttpResult> saveAgreeLog(@Body SaveAgreeLogParam params);


    @POST("sms/mobileVerifyCode")
    Observable<HttpResult> sendMobileVerifyCode(@Body SendSMSParam param);



    @POST("ndaApi/signAgreement")
    Observable<HttpResult> signAgreement(@Body SignAgreementParam param);

    @POST("ndaApi/startSign")
    Observable<HttpResult<StartSignVO>> startSign(@Body StartSignParam param);

    @POST("ndaApi/getBankInfo")
    Observable<HttpResult<List<SupportBankInfoBean>>> getBankInfo(@Body SupportBankParam param);

    @POST("ndaApi/confirmationSigned")
    Observable<HttpResult> confirmationSigned(@Body SureToSignParam param);

    /**
     * The payload is a String rather than a user bean, so no updated profile comes back through
     * this call.
     */
    @POST("userApi/updateUserInfo")
    Observable<HttpResult<String>> updateUserInfo(@Body UpdateUserInfoParam param);

    @POST("userApi/validEmployee")
    Observable<HttpResult> validEmployee(@Body ValidEmployeeParam param);

    /**
     * verifyPerson and checkUser share VerifyPersonParam, so that bean's fields feed both
     * requests.
     */
    @POST("auth/verifyPerson")
    Observable<HttpResult> verifyPerson(@Body VerifyPersonParam verifyPerson);

    @POST("userApi/verifyQuestion")
    Observable<HttpResult> verifyQuestion(@Body VerifyQuestionParam param);




    @GET("userApi/akdlogin")
    Observable<HttpResult<UserInfo>> akdLogin(@QueryMap Map<String, String> params);




    @POST("modelInfo/delModel")
    Observable<HttpResult> delModel(@Body AddModelParam param);


    @POST("ndaApi/queryFormInfoByFormNO")
    Observable<HttpResult<SignInfo>> queryFormInfoByFormNo(@Body DeleteNDAFormParam param);

    /**
     * 美国人人脸验证
     */
    @POST("face_certify/uslocauth")
    Observable<HttpResult> uslocAuth(@Body FaceCertifyParam params);

    @POST("ndaApi/signReport")
    Observable<HttpResult<List<SignReportAPPVO>>> signReport(@Body GroupSignRecordParam params);

    /**
     * Takes the same LogInParam body as login but yields only a String payload instead of
     * UserInfo.
     */
    @POST("userApi/createToken")
    Observable<HttpResult<String>> createToken(@Body LogInParam params);


    @POST("logInsert/save_log")
    Observable<HttpResult> saveLog(@Body SaveLogParam params);


    @POST("auth/checkUser")
    Observable<HttpResult> checkUser(@Body VerifyPersonParam params);

    /**
     * GET whose parameters travel in the query string, under the same QueryMap rules as akdLogin.
     */
    @GET("ndaApi/deleteUserRedisCache")
    Observable<HttpResult> deleteUserRedisCache(@QueryMap Map<String, String> params);



    /**
     * 美国人人脸验证_上传信息
     */
    @POST("face_certify/usauthupload")
    Observable<HttpResult> usAuthUpload(@Body FaceCertifyParam params);



    /**
     * 查询合同信息   GET请求
     */
    @GET("contract/queryConfidentialitySetting")
    Observable<HttpResult<NdaContractInfoBean>> queryConfidentialitySetting(@QueryMap Map<String, String> qryInfo);


    /**
     * 美国人人脸验证_先验证是否上传过头像和真实信息
     */
    @POST("face_certify/checkFaceCache")
    Observable<HttpResult> checkFaceCache(@Body FaceCertifyParam params);


    /**
     * 查询合同信息   POST请求
     */
    @POST("contract/queryConfidentialitySetting")
    Observable<HttpResult<NdaContractInfoBean>> queryConfidentialitySettingByPost(@Body Map<String, String> qryInfo);


    /**
     * Same path as previewContracts, but sent as GET with query parameters instead of a
     * RequestContractPreBean body. queryConfidentialitySetting likewise exists in GET and POST
     * forms, and the POST one serializes the Map itself as the body.
     */
    @GET("ctsApi/previewContracts")
    Observable<HttpResult<List<ContractPreviewBean>>> previewContractsByGet(@QueryMap Map<String, String> qryInfo);


    /**
     * Called by AppPresenter's loadCount and loadStatusText, which only read the result state.
     */
    @POST("ndaApi/getCount")
    Observable<HttpResult> getCount();

    /**
     * A bare HttpResult like getCount, so any text comes back untyped inside the envelope.
     */
    @POST("ndaApi/getStatusText")
    Observable<HttpResult> getStatusText();
}
