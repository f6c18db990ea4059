/*
 * Carries one image's path, drawing layer name, theme and size between components as a Parcelable.
 */
package com.meizu.flyme.notepaper.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image handed to the picture viewer: its file, drawing layer and size.
 */
public class ImageViewData implements Parcelable {
    public static final Parcelable.Creator<ImageViewData> CREATOR = new ImageViewDataCreator();

    public String path;
    public String drawingName;
    public int theme;
    public boolean drawingExists;
    public int width;
    public int height;

    public ImageViewData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side without the other shifts
     * every later field.
     */
    ImageViewData(Parcel in) {
        path = in.readString();
        drawingName = in.readString();
        theme = in.readInt();
        // The boolean travels as an int, 1 for true and 0 for false.
        drawingExists = in.readInt() != 0;
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(drawingName);
        dest.writeInt(theme);
        dest.writeInt(drawingExists ? 1 : 0);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }
}
