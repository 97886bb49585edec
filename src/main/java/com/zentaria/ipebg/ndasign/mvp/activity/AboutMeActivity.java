/*
 * Shows the about screen: a version label built from a string resource and a fixed version text,
 * and a QR code made from a URL fetched from the server. BaseActivity drives the lifecycle hooks.
 * initListeners checks the network, shows a loading dialog and subscribes to the download-URL
 * request on an IO thread. Results arrive on the main thread, where showQrCode renders the bitmap.
 * Both the success and failure callbacks dismiss the dialog.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.http.BaseHttpObserver;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;
import com.zentaria.ipebg.ndasign.utils.QrCodeUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AboutMeActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.act_aboutme_qrcode)
    ImageView qrcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to run after the layout from getLayoutId is inflated, because the generated
        // binding looks the views up in the decor view and throws on any missing required view.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_me;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.return2;
    }

    @Override
    public String getLeftText() {
        return getString(R.string.back);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.about_title);
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        finish();
    }

    @Override
    protected void initData() {
        // Produces text such as "Android" + the localized current-version label + ": V3.0.15". The
        // version number is a literal here and is not read from the package info.
        tvVersion.setText("Android" + getString(R.string.current_version) + ": V3.0.15");

    }

    /**
     * Decodes the logo drawable and passes it to QrCodeUtils with the URL and a size of 400, then
     * puts the result into the image view. This touches a view, so it must run on the main thread.
     */
    void showQrCode(String url){
        Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo);
        Bitmap qr = QrCodeUtils.createQrBitmapWithLogo(url, 400, logo);
        qrcode.setImageBitmap(qr);
    }

    @Override
    protected void initListeners() {

        // Without a network, only a toast is shown; no dialog opens and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(getApp())) {
            ToastUtils.show(getApp(), getApp().getString(R.string.network_error),
                    5);
            return;
        }
        showDialog();
        BaseHttpObserver<HttpResult> o = new BaseHttpObserver<HttpResult>() {
            @Override
            public String onSuccess(HttpResult result) {

                dismissDialog();
                // The result's data is cast to String, and the QR code encodes whatever URL the
                // server returns.
                showQrCode((String)result.getData());
                return null;
            }

            @Override
            public void onFailure(String code, String message) {
                dismissDialog();
            }
        };
        // subscribeOn and unsubscribeOn IO keep the network call off the UI thread. observeOn the
        // main thread lets the callbacks touch the dialog and the image view.
        getApp().getAppComponent().getApiService().getDownLoadUrl().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);


    }

    @Override
    protected void initOther() {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>(getApp());
    }
}
