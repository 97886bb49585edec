/*
 * Serves as the menu for the face screens: a list built from two title resources opens either the
 * liveness activity or the detect activity, and a settings button opens SettingsActivity. onCreate
 * also asks for the camera permission and passes the license id and file name from FaceSdkConfig
 * to c_2.DB().d. If the permission result grants nothing, an error dialog appears, and its button
 * finishes this activity.
 */
package com.zentaria.ipebg.ndasign.baidu.idl.face.example;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.idl.face.platform.c_2;
import com.zentaria.ipebg.ndasign.R;

public class FaceMainActivity extends Activity {
    private static final String TAG = "FaceMainActivity";
    /**
     * Each title resource id also decides the action: onBindViewHolder matches the id to the
     * activity it opens, so a new entry needs a matching case.
     */
    private int[] itemTitleIds = {R.string.main_item_face_live,
            R.string.main_item_face_detect};
    private ItemAdapter itemAdapter;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Created on the first showErrorDialog call and reused after that.
     */
    private Dialog errorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_activity_main);
        layoutManager = new LinearLayoutManager(this);
        itemAdapter = new ItemAdapter(itemTitleIds);
        findViewById(R.id.main_settings).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityByClass(SettingsActivity.class);
                    }
                }
        );
        recyclerView = (RecyclerView) findViewById(R.id.main_recycler_view);
        // position stays 0 unless the layout already attached a manager, and the cast assumes that
        // manager is a LinearLayoutManager.
        int position = 0;
        if (recyclerView.getLayoutManager() != null) {
            position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        }
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.scrollToPosition(position);
        recyclerView.setAdapter(itemAdapter);
        // Request code 99 comes back in onRequestPermissionsResult, which does not look at the
        // code.
        requestPermission(99, Manifest.permission.CAMERA);
        initFaceSdk();
    }

    private void initFaceSdk() {
        c_2.DB().d(this, FaceSdkConfig.licenseId, FaceSdkConfig.licenseFileName);
    }

    private void startActivityByClass(Class cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /*统一申请权限*/
    public void requestPermission(int requestCode, String permission) {
        // 权限名为空时不处理
        if (permission == null || permission.length() <= 0) {
            return;
        }
        // 检查是否已有对应权限
        try {
            // The request is made only from API 23 on and only while the permission is not yet
            // granted; in every other case the method returns here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && checkSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
            } else {
                return;
            }
            shouldShowRequestPermissionRationale(permission);
            requestPermissions(new String[]{permission}, requestCode);
        } catch (Exception e) {
            // Exceptions are printed and swallowed.
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The permission counts as granted if any entry in grantResults is granted. An empty
        // result array, as when the request is interrupted, leaves it false and shows the dialog.
        boolean hasPermission = false;
        for (int index = 0; index < permissions.length; index++) {
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            }
        }
        if (!hasPermission) {
            // The dialog's button finishes this activity.
            showErrorDialog("提示", "请检查是否打开相机权限");
            return;
        }
    }

    /**
     * Binds one clickable title row per id in titleIds.
     */
    class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

        final int[] titleIds;

        public ItemAdapter(int[] titleIds) {
            this.titleIds = titleIds;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.item_main, viewGroup, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder itemViewHolder, final int position) {
            itemViewHolder.titleText.setText(titleIds[position]);
            itemViewHolder.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int titleId = titleIds[position];
                    switch (titleId) {
                        case R.string.main_item_face_live:
                            startActivityByClass(FaceLivenessExpActivity.class);
                            break;
                        case R.string.main_item_face_detect:
                            startActivityByClass(FaceDetectExpActivity.class);
                            break;
                        // Ids without a case do nothing on click.
                        default:
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return titleIds.length;
        }

        /**
         * Holds the row root and the title TextView found by id item_main_text.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {
            public final View rootView;
            public final TextView titleText;

            public ItemViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                titleText = (TextView) itemView.findViewById(R.id.item_main_text);
            }
        }
    }

    /**
     * The dialog is built once and given each call's title and message. It is dismissed before
     * show so repeated calls do not stack it.
     */
    protected void showErrorDialog(String title, String message) {
        if (errorDialog == null) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(FaceMainActivity.this);
            builder.setTitle(title)
                    .setMessage(message)
                    .setNegativeButton("ok",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    errorDialog.dismiss();
                                    finish();
                                }
                            });
            errorDialog = builder.create();
            errorDialog.setCancelable(true);
        }
        errorDialog.setTitle(title);
        ((AlertDialog) errorDialog).setMessage(message);
        errorDialog.dismiss();
        errorDialog.show();
    }
}
