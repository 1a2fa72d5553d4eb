/*
 * Stores photo upload data in two places. A single staged-photos string goes in the private
 * stagedPhotos preferences file under the key photos, and PhotoReqModel rows go in the greenDAO
 * database through the shared DAO session.
 */
package com.ixvoro.android.nearby.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.PhotoReqModel;
import com.ixvoro.android.nearby.base.greendao.entity.PhotoReqModelDao;

import java.util.List;

public class PhotoStagingStore {
    public static String loadStagedPhotos(Context context) {
        String photos = null;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("stagedPhotos", Context.MODE_PRIVATE);
            // Returns null when nothing is stored; on an exception the same read is tried once
            // more.
            photos = sharedPreferences.getString("photos", null);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                SharedPreferences sharedPreferences = context.getSharedPreferences("stagedPhotos", Context.MODE_PRIVATE);
                photos = sharedPreferences.getString("photos", null);
            } catch (Exception retry) {
                e.printStackTrace();
            }
        }
        return photos;
    }

    public static void savePhoto(PhotoReqModel photoReqModel) {
        // insertOrReplace overwrites an existing row with the same key instead of failing.
        DaoSessionProvider.getDaoSession().getPhotoReqModelDao().insertOrReplace(photoReqModel);
    }

    public static void saveStagedPhotos(Context context, String stagedPhotos) {
        SharedPreferences preferences = context.getSharedPreferences("stagedPhotos", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("photos", stagedPhotos);
        // commit writes synchronously on the calling thread; its success result is ignored.
        editor.commit();
    }

    /**
     * 查询未上传图片
     */
    public static List<PhotoReqModel> queryUnuploadedPhotos() {
        // Selects every row whose upload status differs from 1.
        List<PhotoReqModel> list = DaoSessionProvider.getDaoSession().getPhotoReqModelDao().queryBuilder().where(PhotoReqModelDao.Properties.UploadStatus.notEq(1)).list();
        return list;
    }

    public static void deletePhoto(PhotoReqModel model) {
        DaoSessionProvider.getDaoSession().getPhotoReqModelDao().delete(model);
    }
}
