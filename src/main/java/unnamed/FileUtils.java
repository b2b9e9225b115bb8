package unnamed;

import android.content.Context;
import android.os.Environment;

import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.data.entity.MediaObj;

import java.io.File;
import java.util.List;
import java.util.Locale;

/** File names, places and sizes of mail attachments. */
public final class FileUtils {
    private static final String[] IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"};
    private static final String[] VIDEO_TYPES = {"mp4", "3gp", "mkv", "webm", "avi", "mov"};

    private FileUtils() {
    }

    /** The folder downloaded attachments are saved in: the app's own Downloads folder. */
    public static String getDownloadDir() {
        Context context = AppContextHolder.instance.context;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return dir.getAbsolutePath();
    }

    public static String joinPath(String folder, String name) {
        return new File(folder, name).getAbsolutePath();
    }

    /** The name an attachment is saved under. */
    public static String getFileName(EmailAttachmentFile file) {
        return file.getName();
    }

    public static boolean isImage(String path) {
        return hasExtension(path, IMAGE_TYPES);
    }

    public static boolean isVideo(String path) {
        return hasExtension(path, VIDEO_TYPES);
    }

    private static boolean hasExtension(String path, String[] types) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String extension = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String type : types) {
            if (type.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /** For example 512 B, 1.5 KB, 2.0 MB. */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    public static long getTotalSize(List<MediaObj> media) {
        long total = 0;
        for (MediaObj item : media) {
            total += new File(item.getPath()).length();
        }
        return total;
    }

    public static String formatTotalSize(List<MediaObj> media) {
        return formatSize(getTotalSize(media));
    }
}
