package com.obmevik.emailavn.ui.compose;

import android.content.Context;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.obmevik.emailavn.data.entity.MediaObj;

import java.io.File;

/**
 * Lists the device's images (type 0) and videos (type 1) from the media store, handing each to the
 * listener as it is found; videos get a thumbnail.
 */
public class MediaLoadTask extends AsyncTask<Void, MediaObj, Void> {
    private final Context context;
    private MediaLoadListener listener;

    public MediaLoadTask(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(MediaLoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0);
        load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1);
        return null;
    }

    private void load(Uri uri, int type) {
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext() && !isCancelled()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                MediaObj media = new MediaObj(path, type, cursor.getLong(1));
                if (type == 1) {
                    media.setThumbnail(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND));
                }
                publishProgress(media);
            }
        } catch (SecurityException e) {
            // without the storage permission there is nothing to list
        }
    }

    @Override
    protected void onProgressUpdate(MediaObj... values) {
        if (listener != null) {
            listener.onMediaLoaded(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        if (listener != null) {
            listener.onLoadComplete();
        }
    }

    public interface MediaLoadListener {
        void onMediaLoaded(MediaObj mediaObj);

        void onLoadComplete();
    }
}
