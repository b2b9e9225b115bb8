package com.obmevik.emailavn.ui.compose;

import android.os.Environment;

import com.common.app.view.FilesManagerView;
import com.obmevik.emailavn.data.entity.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Walks the device's shared storage for the file picker: the current folder's readable, visible
 * entries, folders first, each group by name.
 */
public class FilesManagerPresenter {
    private final File root = Environment.getExternalStorageDirectory();
    private File current = root;
    private FilesManagerView view;

    public void attachView(FilesManagerView view) {
        this.view = view;
    }

    public boolean isRoot() {
        return current.equals(root);
    }

    public void loadFiles() {
        ArrayList<FileItem> folders = new ArrayList<>();
        ArrayList<FileItem> files = new ArrayList<>();
        File[] entries = current.listFiles();
        if (entries != null) {
            for (File entry : entries) {
                if (entry.canRead() && !entry.isHidden()) {
                    (entry.isDirectory() ? folders : files).add(new FileItem(entry));
                }
            }
        }
        Collections.sort(folders);
        Collections.sort(files);
        folders.addAll(files);
        view.onFilesLoaded(folders, isRoot() ? "/" : current.getName());
    }

    public void openFolder(FileItem folder) {
        current = new File(folder.getPath());
        loadFiles();
    }

    /** One folder up; at the root it stays there. */
    public void backDirectory() {
        File parent = current.getParentFile();
        if (!isRoot() && parent != null) {
            current = parent;
        }
        loadFiles();
    }
}
