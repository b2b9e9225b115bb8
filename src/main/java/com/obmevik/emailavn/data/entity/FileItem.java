/*
 * Captures a file's metadata once, at construction: name, absolute path, directory flag,
 * last-modified time and length, and for a directory the count of its readable, non-hidden
 * entries. Later changes on disk are not seen unless size and date are set again or countChild is
 * called. Items sort by name, ignoring case, and carry a mutable selection flag.
 */
package com.obmevik.emailavn.data.entity;

import java.io.File;

public class FileItem implements Comparable<FileItem> {
    private String name;
    private String data;
    private String path;
    private String image;
    private boolean isDirectory;
    private boolean isSelect;
    public int countChild = 0;
    private long size;
    private long date;
    public boolean isSdCard;

    public FileItem(File file) {
        super();
        // A null file leaves every field at its default, so name stays null and compareTo on such
        // an item throws.
        if (file != null) {
            this.name = file.getName();
            this.path = file.getAbsolutePath();
            this.isDirectory = file.isDirectory();
            this.date = file.lastModified();
            this.size = file.length();
            if (file.isDirectory()) {
                countChild(file);
            }
        }
    }

    @Override
    public int compareTo(FileItem another) {
        // Both names are lowercased before comparing, so "b.txt" sorts after "A.txt" because "b"
        // is greater than "a".
        if (this.name != null) {
            return this.name.toLowerCase().compareTo(
                    another.getName().toLowerCase());
        } else {
            throw new IllegalArgumentException();
        }
    }

    public void countChild(File f) {
        int cnt = 0;
        // listFiles returns null when f is not a listable directory, which leaves the count at 0.
        File[] fs = f.listFiles();
        if (fs != null) {
            for (File file : fs) {
                if (file.canRead() && !file.isHidden()) {
                    cnt++;
                }
            }
        }
        this.countChild = cnt;
    }

    public String getData() {
        return data;
    }

    public long getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
