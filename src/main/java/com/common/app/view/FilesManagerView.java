package com.common.app.view;

import com.obmevik.emailavn.data.entity.FileItem;

import java.util.ArrayList;

/** A screen that shows the files of one folder. */
public interface FilesManagerView {
    /** The folder's entries and the title to show for the folder. */
    void onFilesLoaded(ArrayList<FileItem> files, String title);
}
