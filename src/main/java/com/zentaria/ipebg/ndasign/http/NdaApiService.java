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
import com.zentaria.ipebg.ndasign.bean.verifyQuestionParam;

import io.reactivex.w;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface for the sign-up service. Paths are relative to the base URL set when the
 * client is built. Each call returns a reactive source wrapping HttpResult, so callers read state,
 * code and msg before using the payload.
 */
public interface NdaApiService {


    /**
     * Calls without a body send an empty POST; the server is expected to identify the user from
     * the session or headers rather than from parameters.
     */
    @POST("ndaApi/getDeptCode")
    w<HttpResult<ArrayList<DeptBean>>> getDeptCode();

    @POST("ndaApi/deleteCacheSignQuery ")
    w<HttpResult> deleteCacheSignQuery();

    @POST("ndaApi/getDownLoadURL ")
    w<HttpResult> getDownLoadUrl();



    @POST("userApi/getSiteProjo")
    w<HttpResult<ArrayList<ProjoBean>>> getSiteProjo();

    @POST("userApi/getCanSignProjo ")
    w<HttpResult<ArrayList<ProjoBean>>> getCanSignProjo();

    @POST("ndaApi/queryDeptAuth")
    w<HttpResult> queryDeptAuth();

    @POST("ndaApi/checkSignData")
    w<HttpResult<WaitSignContractVO>> checkSignData();


    @POST("ndaApi/getAgreement")
    w<HttpResult> getAgreement();

    @POST("userApi/getUserImage")
    w<HttpResult> getUserImage();

    @POST("userApi/getQuestions")
    w<HttpResult<List<QuestionBean>>> getQuestions();

    @POST("modelInfo/getModelLabels")
    w<HttpResult<List<ModelLabel>>> getModelLabels();


    @POST("modelInfo/getAllModels")
    w<HttpResult<List<ModelTypeBean>>> getAllModels();

    @POST("ndaApi/queryApplyNDAList")
    w<HttpResult<List<SignFormInfo>>> queryApplyNdaList();


    @POST("ndaApi/getTaskList")
    w<HttpResult<List<TaskBean>>> getTaskList();


    @POST("face_certify/deleteFaceCache")
    w<HttpResult> deleteFaceCache();



    @POST("modelInfo/addModel")
    w<HttpResult> addModel(@Body AddModelParam param);


    /**
     * Approve and reject take different parameter types even though both act on a task from
     * getTaskList.
     */
    @POST("ndaApi/approveTask")
    w<HttpResult> approveTask(@Body ApproveTaskParam param);


    @POST("userApi/checkJubNum")
    w<HttpResult> checkJubNum(@Body CheckNumParam param);

    /**
     * Separate from checkVersion: this one posts to userApi/checkUpdate and returns a
     * ReleaseVersionBean, not a CheckVersionBean.
     */
    @POST("userApi/checkUpdate")
    w<HttpResult<ReleaseVersionBean>> checkReleaseVersion(@Body CheckReleaseVersionRequest param);

    @POST("sms/checkMobileVerifyCode")
    w<HttpResult> checkMobileVerifyCode(@Body CheckVerifyMsgCodeParam param);


    @POST("userApi/checkVersion")
    w<HttpResult<CheckVersionBean>> checkVersion(@Body CheckVersionRequest param);


    @POST("ndaApi/createNDAForm")
    w<HttpResult<NdaFormInfo>> createNdaForm(@Body CreateNDAFormParam param);


    @POST("ndaApi/deleteNDAForm")
    w<HttpResult> deleteNdaForm(@Body DeleteNDAFormParam param);



    @POST("ndaApi/downLoadFile")
    w<HttpResult> downLoadFile(@Body DownFileParam param);




    @POST("newsInfo/getAllnewsInfos")
    w<HttpResult<List<NewsInfo>>> getAllNewsInfos(@Body GetAllnewsInfosParam param);



    @POST("modelInfo/getModelsById")
    w<HttpResult<List<ModelInfo>>> getModelsById(@Body GetModelsByIdParam param);



    @POST("ndaApi/getUserInfoByJobNO")
    w<HttpResult<UserBaseInfo>> getUserInfoByJobNo(@Body GetUserinfoByJobNOParam  param);



    @POST("ndaApi/signReportStatistical")
    w<HttpResult<SignReportStatisticalVO>> getSignReportStatistical(@Body GroupSignRecordParam param);


    /**
     * Unlike the other endpoints, this path has no module prefix, so it resolves directly under
     * the base URL.
     */
    @POST("login")
    w<HttpResult<UserInfo>> login(@Body LogInParam param);

    @POST("userApi/remotelogin")
    w<HttpResult<UserInfo>> remoteLogin(@Body LogInRemoteParam param);


    @POST("ndaApi/queryContractList")
    w<HttpResult<ArrayList<ContractInfoVO>>> queryContractList(@Body QueryContractIn param);

    @POST("ndaApi/queryCorp ")
    w<HttpResult> queryCorp(@Body QueryCorpIn param);


    @POST("userApi/register")
    w<HttpResult> register(@Body RegisterParam param);

    @POST("ndaApi/rejectTask")
    w<HttpResult> rejectTask(@Body RejectTaskParam param);




    @POST("ctsApi/previewContracts")
    w<HttpResult<List<ContractPreviewBean>>> previewContracts(@Body RequestContractPreBean param);



    @POST("userApi/resetPassword")
    w<HttpResult> resetPassword(@Body ResetPwdParam param);


    @POST("logInsert/agree_log")
    w<HttpResult> saveAgreeLog(@Body SaveAgreeLogParam params);


    @POST("sms/mobileVerifyCode")
    w<HttpResult> sendMobileVerifyCode(@Body SendSMSParam param);



    @POST("ndaApi/signAgreement")
    w<HttpResult> signAgreement(@Body SignAgreementParam param);

    @POST("ndaApi/startSign")
    w<HttpResult<StartSignVO>> startSign(@Body StartSignParam param);

    @POST("ndaApi/getBankInfo")
    w<HttpResult<List<SupportBankInfoBean>>> getBankInfo(@Body SupportBankParam param);

    @POST("ndaApi/confirmationSigned")
    w<HttpResult> confirmationSigned(@Body SureToSignParam param);

    /**
     * The payload is a plain String, so callers get no structured user object back from an update.
     */
    @POST("userApi/updateUserInfo")
    w<HttpResult<String>> updateUserInfo(@Body UpdateUserInfoParam param);

    @POST("userApi/validEmployee")
    w<HttpResult> validEmployee(@Body ValidEmployeeParam param);

    @POST("auth/verifyPerson")
    w<HttpResult> verifyPerson(@Body VerifyPersonParam verifyPerson);

    @POST("userApi/verifyQuestion")
    w<HttpResult> verifyQuestion(@Body verifyQuestionParam param);




    /**
     * GET with a query map: every entry becomes a URL query parameter, so values end up in the
     * request URL rather than a body.
     */
    @GET("userApi/akdlogin")
    w<HttpResult<UserInfo>> akdLogin(@QueryMap Map<String, String> params);




    /**
     * Deleting a model reuses AddModelParam, so the same fields identify a model for both add and
     * delete.
     */
    @POST("modelInfo/delModel")
    w<HttpResult> delModel(@Body AddModelParam param);


    /**
     * Reuses DeleteNDAFormParam only as a carrier for the form number; nothing is deleted by this
     * call.
     */
    @POST("ndaApi/queryFormInfoByFormNO")
    w<HttpResult<SignInfo>> queryFormInfoByFormNo(@Body DeleteNDAFormParam param);

    /**
     * 美国人人脸验证
     */
    @POST("face_certify/uslocauth")
    w<HttpResult> uslocAuth(@Body FaceCertifyParam params);

    @POST("ndaApi/signReport")
    w<HttpResult<List<SignReportAPPVO>>> signReport(@Body GroupSignRecordParam params);

    /**
     * Posts the same LogInParam as login but returns only a token string, not a UserInfo.
     */
    @POST("userApi/createToken")
    w<HttpResult<String>> createToken(@Body LogInParam params);


    @POST("logInsert/save_log")
    w<HttpResult> saveLog(@Body SaveLogParam params);


    @POST("auth/checkUser")
    w<HttpResult> checkUser(@Body VerifyPersonParam params);

    /**
     * GET with a query map, so the cache keys to clear are passed as URL parameters.
     */
    @GET("ndaApi/deleteUserRedisCache")
    w<HttpResult> deleteUserRedisCache(@QueryMap Map<String, String> params);



    /**
     * 美国人人脸验证_上传信息
     */
    @POST("face_certify/usauthupload")
    w<HttpResult> usAuthUpload(@Body FaceCertifyParam params);



    /**
     * 查询合同信息   GET请求
     */
    @GET("contract/queryConfidentialitySetting")
    w<HttpResult<NdaContractInfoBean>> queryConfidentialitySetting(@QueryMap Map<String, String> qryInfo);


    /**
     * 美国人人脸验证_先验证是否上传过头像和真实信息
     */
    @POST("face_certify/checkFaceCache")
    w<HttpResult> checkFaceCache(@Body FaceCertifyParam params);


    /**
     * 查询合同信息   POST请求
     */
    @POST("contract/queryConfidentialitySetting")
    w<HttpResult<NdaContractInfoBean>> queryConfidentialitySettingByPost(@Body Map<String, String> qryInfo);


    /**
     * Same path as previewContracts but sent as GET, with the arguments as query parameters
     * instead of a JSON body.
     */
    @GET("ctsApi/previewContracts")
    w<HttpResult<List<ContractPreviewBean>>> previewContractsByGet(@QueryMap Map<String, String> qryInfo);

}
