/*
 * Offers a bottom popup with take-photo, choose-from-gallery and cancel rows for getting an image
 * path. The take-photo row builds a timestamped file path, starts the camera with it as the output
 * target and remembers it. The gallery row starts a content picker for images. The host activity
 * must forward its results to onActivityResult on the same instance, because imagePath carries the
 * camera path from the click to the result. Every row closes the popup. onConfigurationChanged
 * forces portrait and likewise depends on the host forwarding the call.
 */
package com.zentaria.ipebg.ndasign.customview.popup;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;
import com.zentaria.ipebg.ndasign.utils.StoragePaths;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 用于获取图片资源的弹出菜单，负责拍照、相册选择的操作。
 */
public class PhotoPicker implements View.OnClickListener {

    private Activity        activity;
    private String          type;
    private TextView        newText, photoText, cancelText;
    private View            view;
    private MenuPopup       popup;

    /**
     * Created lazily, just before a camera capture, if it does not exist yet.
     */
    private File            imageDir = new File( StoragePaths.IMAGE_DIR );

    /**
     * Request codes 1 for the camera and 2 for the gallery; the host must pass the requestCode it
     * received unchanged.
     */
    private static final int	requestGallery = 2 , requestCamera = 1;
    /**
     * Set on a camera tap before the capture starts, or from the gallery result.
     */
    private String imagePath;

    /**
     *
     * @param activity
     * @param type 为idcard、idcardReverse时点击拍照不做处理
     */
    public PhotoPicker( Activity activity , String type ){
        this.activity = activity;
        // Compared with equals() on a camera tap, so it must not be null.
        this.type = type;
        initViews();
        if ( popup == null ) {
            popup = new MenuPopup(activity).attachView(view);
        }
    }

    public void show( View parent ){
        // 设置layout在PopupWindow中显示的位置
        popup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * A null callback makes this a no-op. No result code is taken, so the camera case hands back
     * the path prepared before launch whatever the capture's outcome.
     */
    public void onActivityResult( int requestCode, Intent data , PhotoPickCallback<String> callback) {
        if( callback == null ) return;
        try {
            switch (requestCode) {
                case requestCamera:
                    // This is the path stored by onClick before the camera was started.
                    callback.accept( imagePath );
                    break;
                case requestGallery: {
                    try {
                        // If data is null, the resulting exception is caught and printed, and the
                        // callback is not called.
                        imagePath = NetworkUtils.getRealPath( activity , data.getData() );
                        callback.accept( imagePath );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
        } catch ( Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * The labels are set in code, and this object is the click listener for all three rows, with
     * onClick telling them apart.
     */
    private void initViews(){
        view = View.inflate(activity, R.layout.pop_menu, null);
        newText = (TextView) view.findViewById(R.id.tv_new);
        newText.setText("拍照");
        photoText = (TextView) view.findViewById(R.id.tv_photo);
        photoText.setText("从相册选择");
        cancelText = (TextView) view.findViewById(R.id.tv_cancel);

        newText.setOnClickListener(this);
        photoText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Matches by view identity against the fields assigned in initViews.
        if (v == newText) {
            // For these two types, a camera tap does nothing except close the popup.
            if( type.equals( "idcard" ) || type.equals( "idcardReverse" ) ){
            }else{
                // Creates the image directory, including any missing parents.
                if( !imageDir.isDirectory() ){
                    imageDir.mkdirs();
                }

                // The file name is IMG_ plus a yyyyMMdd_HHmmss timestamp plus .jpg, placed under
                // the image directory.
                imagePath = StoragePaths.IMAGE_DIR + "/" + createImageFileName();
                Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE);
                // On M and later, a MediaStore row is inserted with the file path in its DATA
                // column, and its content Uri becomes the camera output. Earlier versions get a
                // plain file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.ImageColumns.DATA,
                            imagePath);
                    Uri path = activity.getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, path);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile( new File(imagePath) ) );
                }
                activity.startActivityForResult(intent, requestCamera);
            }
        } else if (v == photoText) {
            // Lets the user pick any image type from whatever app handles GET_CONTENT.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, requestGallery);
        } else if (v == cancelText) {}
        // Runs for every row, including cancel.
        popup.dismiss();
    }

    public static boolean isSdCardMounted(){
        // True only when external storage is mounted with read and write access.
        return Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED );
    }


    /**
     * The host must call this from its own onConfigurationChanged. Landscape is switched to
     * portrait, and portrait is left as it is.
     */
    public void onConfigurationChanged( Configuration newConfig ) {
        if( newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ){
            //横屏时改为竖屏
            activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        } else if ( newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ) {
        }
    }

    //生成新的文件名
    private String createImageFileName(){
        // java.sql.Date is a java.util.Date, so SimpleDateFormat formats it; the formatter uses
        // the default locale.
        Date date = new Date(System.currentTimeMillis());
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(date) + ".jpg";
    }
}
