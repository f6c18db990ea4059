/*
 * Job that turns the preview activity's image data list into ImageInfo items for the viewer. Each
 * entry keeps its stored width and height, and its path becomes a file URI. The decode signal is
 * never consulted, so the loop always runs to the end of the list.
 */
package com.meizu.flyme.notepaper.app;

import android.net.Uri;

import com.meizu.cloud.painter.utils.DecodeSignal;
import com.meizu.cloud.painter.utils.Job;
import com.meizu.flyme.notepaper.photoviewer.region.ImageInfo;
import com.meizu.flyme.notepaper.util.ImageViewData;

import java.util.ArrayList;

class ImageItemsProvider
    implements Job<ArrayList<ImageInfo>>
{
    final NotePreviewActivity activity;

    ImageItemsProvider(NotePreviewActivity activity)
    {
        this.activity = activity;
    }

    public ArrayList<ImageInfo> run(DecodeSignal signal)
    {
        return buildImageList(signal);
    }

    public ArrayList<ImageInfo> buildImageList(DecodeSignal signal)
    {
        ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();
        // A null or empty data list yields an empty list, never null.
        if(activity.imageDataList != null && activity.imageDataList.size() != 0)
        {
            for(int i = 0; i < activity.imageDataList.size(); i++)
            {
                ImageViewData imageData = (ImageViewData)activity.imageDataList.get(i);
                int width = imageData.width;
                int height = imageData.height;
                Uri uri = Uri.parse((new StringBuilder()).append("file://").append(imageData.path).toString());
                ImageInfo info = new ImageInfo(activity, width, height, uri);
                images.add(info);
            }
        }
        return images;
    }
}
