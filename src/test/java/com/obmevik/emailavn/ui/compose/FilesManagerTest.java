package com.obmevik.emailavn.ui.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.emailonline.officemail.amoemail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/** The file picker of the compose screen: folders, picking, and the attachments' size limit. */
@RunWith(RobolectricTestRunner.class)
public class FilesManagerTest {

    /** Taps the row showing name. */
    private static void tap(FilesMangerActivity activity, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_files);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.findViewById(R.id.cv_container).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void aFileFromASubfolderIsPickedAndTooMuchIsRefused() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File docs = new File(root, "docs");
        assertTrue(docs.mkdirs() || docs.isDirectory());
        File note = new File(docs, "note.txt");
        try (RandomAccessFile file = new RandomAccessFile(note, "rw")) {
            file.setLength(100);
        }
        try (RandomAccessFile file = new RandomAccessFile(new File(root, "big.bin"), "rw")) {
            file.setLength(AttachmentSizeChecker.MAX_SIZE + 1);
        }
        FilesMangerActivity activity = Robolectric.buildActivity(FilesMangerActivity.class).setup().get();

        tap(activity, "big.bin");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.msg_over_size_attach_files)));

        tap(activity, "docs");
        tap(activity, "note.txt");
        shadowOf(activity).clickMenuItem(R.id.action_done);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<?> picked = (ArrayList<?>) shadowOf(activity).getResultIntent().getSerializableExtra("files_select");
        assertEquals(1, picked.size());
        assertEquals(note.getAbsolutePath(), ((File) picked.get(0)).getAbsolutePath());
    }
}
