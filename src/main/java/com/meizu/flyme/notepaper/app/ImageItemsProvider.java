package com.meizu.flyme.notepaper.app;

import android.net.Uri;

import com.meizu.flyme.notepaper.photoviewer.core.BitmapLoader2;
import com.meizu.flyme.notepaper.photoviewer.core.CancellableTask;
import com.meizu.flyme.notepaper.photoviewer.region.ImageInfo;
import com.meizu.flyme.notepaper.util.ImageViewData;

import java.util.ArrayList;

/**
 * Background job that turns the activity's image data into viewer entries.
 */
class ImageItemsProvider
    implements BitmapLoader2
{
    final NotePreviewActivity activity;

    ImageItemsProvider(NotePreviewActivity notepreviewactivity1)
    {
        activity = notepreviewactivity1;
    }

    public Object run(CancellableTask canceltask)
    {
        return buildImageList(canceltask);
    }

    public ArrayList<ImageInfo> buildImageList(CancellableTask canceltask)
    {
        ArrayList<ImageInfo> arraylist = new ArrayList<ImageInfo>();
        // A null or empty data list gives an empty list, never null, so the load callback still
        // applies it.
        if(activity.imageDataList != null && activity.imageDataList.size() != 0)
        {
            for(int i = 0; i < activity.imageDataList.size(); i++)
            {
                ImageViewData imageviewdata = (ImageViewData)activity.imageDataList.get(i);
                int width = imageviewdata.width;
                int height = imageviewdata.height;
                Uri uri = Uri.parse((new StringBuilder()).append("file://").append(imageviewdata.path).toString());
                ImageInfo imageinfo = new ImageInfo(activity, width, height, uri);
                arraylist.add(imageinfo);
            }
        }
        return arraylist;
    }
}
