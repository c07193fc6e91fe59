/*
 * Public-field holder grouping a Bitmap, path string, File, w, h and mTagImgDelete.
 */
package com.cynemex.ai24.entity;

import android.graphics.Bitmap;

import java.io.File;

public class ParameterBean {

    public Bitmap bitmap;

    public String path;
    public File file;
    public int w;
    public int h;

    public int mTagImgDelete;
}
