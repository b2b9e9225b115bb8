package com.obmevik.emailavn.ui.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.data.entity.MediaObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The picture picker of the compose screen, over the device's media store. */
@RunWith(RobolectricTestRunner.class)
public class AllMediaTest {

    /** The media store as this test's device has it: two pictures, no videos. */
    public static class Pictures extends ContentProvider {
        static File older;
        static File newer;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                cursor.addRow(new Object[]{older.getAbsolutePath(), 100L});
                cursor.addRow(new Object[]{newer.getAbsolutePath(), 200L});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static File picture(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    @Test
    public void thePicturesAreListedNewestFirstAndTheTappedOneIsReturned() throws Exception {
        Pictures.older = picture("older.jpg");
        Pictures.newer = picture("newer.jpg");
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        AllMediaActivity activity = Robolectric.buildActivity(AllMediaActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_media);
        for (int i = 0; i < 50 && grid.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.getChildAt(0).findViewById(R.id.cv_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.action_done);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<?> picked = (ArrayList<?>) shadowOf(activity).getResultIntent().getSerializableExtra("media_select");
        assertEquals(1, picked.size());
        assertEquals(Pictures.newer.getAbsolutePath(), ((MediaObj) picked.get(0)).getPath());
    }
}
