/*
 * Backs the sign-record screens through SignRecordView. Five load methods each fetch one dataset
 * (statistics, records, projects, contracts, departments) after a connectivity check and hand it
 * to the matching view callback on the main thread. Their failures hide loading and report the
 * server message. Record lists live in two presenter-owned lists, filled by the setters and read
 * back ten at a time by the page methods, so paging returns only empty lists until a setter has
 * run. downloadContractFile turns the response text into a PDF under the app's external cache, and
 * openPdf passes it to a viewer app.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.content.FileProvider;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.ContractInfoVO;
import com.zentaria.ipebg.ndasign.bean.DeptBean;
import com.zentaria.ipebg.ndasign.bean.DownFileParam;
import com.zentaria.ipebg.ndasign.bean.GroupSignRecordParam;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.ProjoBean;
import com.zentaria.ipebg.ndasign.bean.QueryContractIn;
import com.zentaria.ipebg.ndasign.bean.SignRecordBean;
import com.zentaria.ipebg.ndasign.bean.SignReportAPPVO;
import com.zentaria.ipebg.ndasign.bean.SignReportStatisticalVO;
import com.zentaria.ipebg.ndasign.http.BaseHttpObserver;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.SignRecordView;
import com.zentaria.ipebg.ndasign.utils.FileUtils;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Unlike the network calls, the two record lists are state shared across calls: setters replace
 * them and page methods read them.
 */
public class SignRecordPresenter extends BasePresenter<SignRecordView> {

    /**
     * Shared by both page methods: pages hold ten records each, and page numbers start at 1.
     */
    private static final Integer PAGE_SIZE = 10;

    public SignRecordPresenter(MyApplication application) {
        super(application);
    }

    /**
     * Owned by the presenter. The setter copies entries in, so later changes to the caller's list
     * do not show up here.
     */
    ArrayList<SignRecordBean> signRecords = new ArrayList<>();
    /**
     * clear then addAll replaces the contents while keeping the same list object, so earlier page
     * views become invalid. A null argument throws at addAll after the list has already been
     * cleared.
     */
    public void setSignRecords(ArrayList<SignRecordBean> signRecords) {
        this.signRecords.clear();
        this.signRecords.addAll(signRecords);
    }

    ArrayList<SignRecordBean> groupSignRecords = new ArrayList<>();
    /**
     * Same replace-by-copy rule as setSignRecords, for the group records read by
     * getGroupSignRecordPage.
     */
    public void setGroupSignRecords(ArrayList<SignRecordBean> records) {
        this.groupSignRecords.clear();
        this.groupSignRecords.addAll(records);
    }



    public void loadSignReportStatistics(GroupSignRecordParam param){
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        if(isViewAttached()){
            getView().showLoading(0);
        }
        BaseHttpObserver baseHttpObserver = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object result) {
                return handleSuccess((HttpResult) result);
            }
            // Statistics go to onDeptStatisticsLoaded as received, null included.
            public String handleSuccess(HttpResult<SignReportStatisticalVO> result){
                if(isViewAttached()){
                    getView().hideLoading();
                    getView().onDeptStatisticsLoaded(result.getData());
                }
                return null;
            }
            @Override
            public void onFailure(String code, String msg) {
                if(isViewAttached()){
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }
        };
        getAppComponent().getApiService().getSignReportStatistical(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (baseHttpObserver);
    }

    public void loadSignReportRecords(GroupSignRecordParam param){
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        if(isViewAttached()){
            getView().showLoading(0);
        }
        BaseHttpObserver baseHttpObserver = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object result) {
                return handleSuccess((HttpResult) result);
            }
            // The same endpoint serves three views, so the result is routed by the request
            // parameters.
            public String handleSuccess(HttpResult<List<SignReportAPPVO>> result){
                if(isViewAttached()){
                    getView().hideLoading();
                    // The param object captured here is read when the response arrives, not when
                    // the request is sent. Changing it in between changes the routing.
                    if(StringUtils.isNotEmpty(param.getEmpNo())){
                        getView().onUserSignLoaded(result.getData());
                    }
                    else{
                        // Checked only when no employee number is given, and signStatus must then
                        // be non-null. Exactly "noSign" goes to onNoSignedLoaded, and any other
                        // value goes to onHasSignedLoaded.
                        if(param.getSignStatus().equals("noSign")) {
                            getView().onNoSignedLoaded(result.getData());
                        } else {
                            getView().onHasSignedLoaded(result.getData());
                        }
                    }
                }
                return null;
            }
            @Override
            public void onFailure(String code, String msg) {
                if(isViewAttached()){
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }
        };
        getAppComponent().getApiService().signReport(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (baseHttpObserver);
    }

    public void loadProjects(){
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        if(isViewAttached()){
            getView().showLoading(0);
        }
        BaseHttpObserver baseHttpObserver = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object result) {
                return handleSuccess((HttpResult) result);
            }
            public String handleSuccess(HttpResult<ArrayList<ProjoBean>> result){
                if(isViewAttached()){
                    getView().hideLoading();
                    // Projects, and likewise contracts and departments below, pass straight to
                    // their view callbacks with no filtering.
                    getView().onProjectsLoaded(result.getData());
                }
                return null;
            }
            @Override
            public void onFailure(String code, String msg) {
                if(isViewAttached()){
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }
        };
        getAppComponent().getApiService().getSiteProjo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (baseHttpObserver);
    }

    public void loadContracts(QueryContractIn queryContractIn){
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        if(isViewAttached()){
            getView().showLoading(0);
        }
        BaseHttpObserver baseHttpObserver = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object result) {
                return handleSuccess((HttpResult) result);
            }
            public String handleSuccess(HttpResult<ArrayList<ContractInfoVO>> result){
                if(isViewAttached()){
                    getView().hideLoading();
                    getView().onContractsLoaded(result.getData());
                }
                return null;
            }
            @Override
            public void onFailure(String code, String msg) {
                if(isViewAttached()){
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }
        };
        getAppComponent().getApiService().queryContractList(queryContractIn).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (baseHttpObserver);
    }


    public void loadDepts(){
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        if(isViewAttached()){
            getView().showLoading(0);
        }
        BaseHttpObserver baseHttpObserver = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object result) {
                return handleSuccess((HttpResult) result);
            }
            public String handleSuccess(HttpResult<ArrayList<DeptBean>> result){
                if(isViewAttached()){
                    getView().hideLoading();
                    getView().onDeptsLoaded(result.getData());
                }
                return null;
            }
            @Override
            public void onFailure(String code, String msg) {
                if(isViewAttached()){
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }
        };
        getAppComponent().getApiService().getDeptCode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (baseHttpObserver);
    }




    /**
     * Worked example: 23 records give totalPage 3. Page 3 spans indexes 20 to 23 and returns 3
     * items, while page 4 returns null. currentPage must be at least 1, since 0 gives a negative
     * start and subList throws.
     */
    public List<SignRecordBean> getSignRecordPage(int currentPage){
        // An empty list returns an empty list, but a page past the end returns null, so callers
        // must handle both.
        if(signRecords.size() == 0){
           return new ArrayList<>();
        }
        Integer total = signRecords.size();
        // Rounds up by integer division plus one when there is a remainder: 23 / 10 = 2, and 23 %
        // 10 = 3, so totalPage is 3.
        Integer totalPage = total / PAGE_SIZE;
        if(total % PAGE_SIZE != 0){
            totalPage++;
        }
        if(currentPage > totalPage){
            return null;
        }
        Integer startIndex = (currentPage-1)*PAGE_SIZE;
        Integer endIndex = Math.min(total , currentPage*PAGE_SIZE);
        // subList returns a view backed by signRecords, not a copy. A later setSignRecords changes
        // the backing list structurally, and the old view then throws on use.
        return signRecords.subList(startIndex ,endIndex );
    }

    /**
     * Same paging rules and null/empty cases as getSignRecordPage, applied to groupSignRecords.
     */
    public List<SignRecordBean> getGroupSignRecordPage(int currentPage){
        if(groupSignRecords.size() == 0){
            return new ArrayList<>();
        }
        Integer total = groupSignRecords.size();
        Integer totalPage = total / PAGE_SIZE;
        if(total % PAGE_SIZE != 0){
            totalPage++;
        }
        if(currentPage > totalPage){
            return null;
        }
        Integer startIndex = (currentPage-1)*PAGE_SIZE;
        Integer endIndex = Math.min(total , currentPage*PAGE_SIZE);
        return groupSignRecords.subList(startIndex ,endIndex );
    }


    /**
     * Fetches the contract as a string, saves it as a zip under EasySign in the app's own external
     * cache, extracts the PDF named after the file id, deletes the zip, and opens the PDF. The zip
     * name is prefixed with the stored user name so different users' files do not share a name.
     */
    public void downloadContractFile(Context context, DownFileParam param){

        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }
        // The loading indicator is hidden at the end of every success branch and in onFailure.
        getView().showLoading(0);
        BaseHttpObserver baseHttpObserver = new BaseHttpObserver() {
            @Override
            public String onSuccess(Object result) {
                return handleSuccess((HttpResult) result);
            }
            public String handleSuccess(HttpResult result){
                if(isViewAttached()){
                    // Null data counts as empty content.
                    String content = result.getData() != null ? result.getData().toString() : "";
                    // Empty content skips all file work and reports an error instead.
                    if(StringUtils.isNotEmpty(content)){
                        try {
                            //解压文件名
                            String zipName = SpUtils.getInstance(context).get("uname", "") + "_" + param.getFileId() + ".zip";
                            File dirs = new File(context.getExternalCacheDir().getAbsolutePath() +"/EasySign/");
                            //PDF文件名
                            String pdf = param.getFileId() + ".pdf";
                            // mkdirs creates any missing parent folders of the EasySign directory.
                            if (!dirs.exists())
                                dirs.mkdirs();
                            //将字符串转化zip文件
                            FileUtils.writeToFile(content, dirs.getAbsolutePath(), zipName);
                            File file = new File(dirs.getAbsoluteFile(), pdf);
                            //解压文件
                            FileUtils.unzipFile(dirs.getAbsolutePath() + File.separator + zipName, dirs.getAbsolutePath(), pdf);
                            // The zip is removed only after unzipFile returns. A throw skips this
                            // delete and the open.
                            new File(dirs, zipName).delete();
                            openPdf(context, file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            getView().onError("文件解压异常");
                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().onError("文件解压异常");
                        }
                    } else {
                        getView().onError("文件内容为空");
                    }
                    // Runs after the try/catch and the empty-content branch alike, so loading
                    // always ends on success.
                    getView().hideLoading();
                }
                return null;
            }
            @Override
            public void onFailure(String code, String msg) {
                if(isViewAttached()){
                    getView().hideLoading();
                    getView().onError(msg);
                }
            }
        };
        getAppComponent().getApiService().downLoadFile(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (baseHttpObserver);
    }

    /**
     * Returns true when a viewer activity was started. On failure it reports through the view and
     * returns false, so the view must be attached.
     */
    public boolean openPdf(Context context , File file ){
        Intent intent = new Intent( Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        Uri apkUri ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            apkUri = FileProvider.getUriForFile(context, "com.zentaria.ipebg.ndasign.fileprovider", file);
            // Grants read and write on the URI to the named package, in addition to the grant
            // flags the intent carries to the chosen viewer.
            context.grantUriPermission("com.zentaria.ipebg.ndasign", apkUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } else {
            apkUri = Uri.fromFile(file);
        }

        intent.setDataAndType( apkUri, "application/pdf");
        // NEW_TASK lets the activity start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch ( Exception e ) {
            // Covers the case where no installed app handles PDFs, among other launch failures.
            getView().onError("打开文件失败");
            return false;
        }
    }

}
