/*
 * Parcelable creator for ImageViewData: createFromParcel hands the parcel to ImageViewData's
 * parcel constructor, and newArray returns an array of the asked size, all elements null, via
 * newImageViewDataArray.
 */
package com.meizu.flyme.notepaper.util;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageViewDataCreator implements Parcelable.Creator<ImageViewData> {
    ImageViewDataCreator() {
    }

    @Override
    public ImageViewData createFromParcel(Parcel in) {
        return new ImageViewData(in);
    }

    @Override
    public ImageViewData[] newArray(int size) {
        return newImageViewDataArray(size);
    }

    public ImageViewData[] newImageViewDataArray(int size) {
        return new ImageViewData[size];
    }
}
