/*
 * Picks one image and returns its file path to the caller, either by taking a photo with the
 * camera app or by choosing one from a content picker. Without a mode it shows camera, album and
 * cancel buttons; the select_pic_mode extra 1 or 2 opens the camera or the picker at once. The
 * launching intent is reused as the result, so the caller gets its own extras back plus PHOTO_PATH
 * and picture_select_mode. photoFilePath and photoUri are saved across recreation, because the
 * camera path is chosen before launch and read only when the camera returns.
 */
package com.ixvoro.android.nearby.ui.outbound;

import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.helper.PhotoSaver;
import com.ixvoro.android.nearby.hprint.R;

import java.io.File;

/**
 * 拍照或从相册选择图片
 */

public class SelectPicActivity extends AppCompatActivity implements View.OnClickListener {

    //返回模式，直接选择拍照
    public static final int ONLY_TAKE_PHOTO = 1;
    //返回模式，只选择照片
    public static final int ONLY_SELECT_PHOTO = 2;
    //打开方式 正常打开
    public static final int DEFAULT = 0;
    //前置摄像头
    public static final int FRONT_CAMERA_TYPE = 100;
    /**
     * Launch intent, reused as the result intent; any extras the caller put in it come back
     * alongside PHOTO_PATH.
     */
    private Intent intent;
    // 选择图片返回的Uri
    private Uri photoUri;
    // 拍照的文件名称
    private String fileName;
    // 选择一张照片，获取其文件路径
    private String photoFilePath;
    private Button btnCamera;
    private Button btnAlbum;
    private Button btnCancel;
    /**
     * 0 shows the buttons; ONLY_TAKE_PHOTO and ONLY_SELECT_PHOTO go straight to the camera or the
     * picker.
     */
    private int selectMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        getIntent().getBooleanExtra("PICK_PHOTO", false);
        setContentView(R.layout.select_pic_activity);
        selectMode = getIntent().getIntExtra("select_pic_mode", 0);
        initView();
    }

    /**
     * Only fills fields that are still unset, so values already assigned at this point are not
     * overwritten by the saved ones.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (photoUri == null) {
            photoUri = savedInstanceState.getParcelable("photoUriPath");
        }
        if (TextUtils.isEmpty(photoFilePath)) {
            photoFilePath = savedInstanceState.getString("photoFilePath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUriPath", photoUri);
        outState.putString("photoFilePath", photoFilePath);
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Full width but content height, so the button sheet does not fill the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        btnCamera = (Button) findViewById(R.id.btnCamera);
        btnCamera.setOnClickListener(this);
        btnAlbum = (Button) findViewById(R.id.btnAlbum);
        btnAlbum.setOnClickListener(this);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
        findViewById(R.id.ll_layout);
        //根据返回模式直接打开相机或相册
        if (selectMode == ONLY_TAKE_PHOTO) {
            openCamera();
        } else if (selectMode == ONLY_SELECT_PHOTO) {
            openGallery();
        }
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // Uses request code 10009; onActivityResult sends every code other than 10008 to
        // handlePickResult.
        Intent intent = new Intent();
        // 开启Pictures画面Type设定为image
        intent.setType("image/*");
        // 使用Intent.ACTION_GET_CONTENT这个Action
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // 取得相片后返回本画面
        startActivityForResult(intent, 10009);
    }

    /**
     * 打开相机功能
     */
    private void openCamera() {
        // The output file is named after System.currentTimeMillis() with a .png suffix, in
        // huijiajia_photo under external storage. Its path is stored before launch because the
        // camera app writes the full image to that Uri and returns no path.
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 判断有无SD卡
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + "huijiajia_photo");
                if (!file.exists()) {
                    file.mkdirs();
                }
                photoFilePath = file.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoFilePath)));
                startActivityForResult(intent, 10008);
            } else {
                Toast.makeText(this, "sdcard error", Toast.LENGTH_LONG).show();
                finish();
            }
        } catch (Exception e) {
            // Any exception only toasts; the activity stays open.
            Toast.makeText(this, "failed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick finishes with no result set, i.e. RESULT_CANCELED. The camera branch
        // returns the stored path without checking that the file exists. Exceptions from either
        // branch are printed and leave the activity open.
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == 10008) {
                    //摄像拍照
                    intent.putExtra("PHOTO_PATH", photoFilePath);
                    intent.putExtra("picture_select_mode", ONLY_TAKE_PHOTO);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    handlePickResult(requestCode, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @param requestCode requestCode常量
     * @param data        Intent
     */
    private void handlePickResult(int requestCode, Intent data) {
        // 获取用户选择的相片结果
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            if (data.getExtras() != null) {
                fileName = String.valueOf(System.currentTimeMillis());
                Bitmap photo = (Bitmap) data.getExtras().get("data");

                if (photo != null) {
                    photoFilePath = PhotoSaver.savePhoto(photo, fileName).getPath();
                }

                // The bitmap is recycled once saved, so only the saved file's path survives.
                if (photo != null && !photo.isRecycled()) {
                    photo.recycle();
                }
            }

            // 如果是从相册里面获得
            if (data.getData() != null) {
                photoUri = data.getData();
            }
        } else {
            sb.append("SelectPicActivity:data==null | ");
        }

        // Whenever a Uri is present, its lookup replaces a path from the saved bitmap, even with
        // an empty result; the fallback below then refills it.
        if (photoUri != null) {
            photoFilePath = getRealPathFromUri(photoUri);// 获取照片文件路径
            if (TextUtils.isEmpty(photoFilePath)) {
                String uriStr = photoUri.toString();
                if (!TextUtils.isEmpty(uriStr) && uriStr.contains("%")) {
                    String uriTemp = photoUri.getPath();
                    if (uriTemp.contains("image:")) {
                        photoUri = Uri.parse("content://media/external/images/media/"
                                + uriTemp.substring(uriTemp.indexOf("image:") + 6,
                                uriTemp.length()));
                        photoFilePath = getRealPathFromUri(photoUri);// 获取照片文件路径
                    }
                }
            }
        } else {
            sb.append("SelectPicActivity:photoUri==null | ");
        }

        if (TextUtils.isEmpty(photoFilePath)) {
            photoFilePath = data != null ? data.getDataString() : null;
            if (photoFilePath != null && photoFilePath.startsWith("file://")) {
                photoFilePath = photoFilePath.replace("file://", "");
            }
        }

        // Success returns the path with mode ONLY_SELECT_PHOTO; failure toasts and keeps the
        // activity open so the user can pick again.
        if (!TextUtils.isEmpty(photoFilePath)) {
            intent.putExtra("PHOTO_PATH", photoFilePath);
            intent.putExtra("picture_select_mode", ONLY_SELECT_PHOTO);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, "图片不正确，请重试!", Toast.LENGTH_LONG).show();
            sb.append("SelectPicActivity:mPhotoFilePath==null");
            TextUtils.isEmpty(sb.toString());
        }
    }

    @Override
    public void onClick(View v) {
        // The buttons mirror the automatic modes: camera, picker, or finish with no result.
        switch (v.getId()) {
            case R.id.btnCamera: {
                //拍照
                openCamera();
                break;
            }
            case R.id.btnCancel: {
                //取消
                finish();
                break;
            }
            case R.id.btnAlbum: {
                //打开照片
                openGallery();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Queries the DATA column of the first row by calling CursorLoader.loadInBackground directly,
     * so the query runs on the calling thread. A null cursor leaves the empty default. On an empty
     * cursor getString throws, and the outer catch logs it and returns the empty default. A row
     * without a DATA value yields null. Callers treat all of these alike through
     * TextUtils.isEmpty.
     */
    private String getRealPathFromUri(Uri uri) {
        String path = "";
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            CursorLoader loader = new CursorLoader(this, uri, proj, null, null, null);
            Cursor cursor = loader.loadInBackground();

            if (cursor != null) {
                try {
                    int column_index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    path = cursor.getString(column_index);
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Log.e("SelectPicActivity", "获取文件路径异常:" + e);
        }
        return path;
    }


}
