package com.obmevik.emailavn.data.entity;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * A picture or video on the device offered as an attachment. The newest comes first.
 */
public class MediaObj implements Serializable, Comparable<MediaObj> {
    private final String path;
    /** 0 a picture, 1 a video. */
    private final int typeFile;
    private final long date;
    private transient Bitmap thumbnail;
    private boolean isSelect;

    public MediaObj(String path, int typeFile, long date) {
        this.path = path;
        this.typeFile = typeFile;
        this.date = date;
    }

    @Override
    public int compareTo(MediaObj other) {
        return Long.compare(other.date, date);
    }

    public String getPath() {
        return path;
    }

    public int getTypeFile() {
        return typeFile;
    }

    public long getDate() {
        return date;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
