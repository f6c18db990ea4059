/*
 * Feeds a PhotoViewPager from a list of ImageInfo. Each page is an animated or tile view, taken
 * from a per-type pool or newly created, and sized by computeBounds to fit the real screen. Each
 * page is tagged with its URI's hash code, and that tag is the key used by isViewFromObject,
 * getItemPosition, findImageView and destroyItem. The adapter is also its pager's listener:
 * selection stops the old animation and tracks currentView, reaching zero scroll offset starts
 * playback, and an idle state preloads neighbours and, when enabled, starts region decoding for
 * the current tile view. A height change in layout rebinds every page with recomputed bounds.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.meizu.flyme.notepaper.photoviewer.core.BitmapLoader;
import com.meizu.flyme.notepaper.photoviewer.core.Future;
import com.meizu.flyme.notepaper.photoviewer.core.LoadRequest;
import com.meizu.flyme.notepaper.photoviewer.region.ImageInfo;

import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;

public class PhotoPagerAdapter extends PagerAdapter
  implements OnPageChangeListener, View.OnLayoutChangeListener
{
  /**
   * Real display size in pixels, filled once by measureScreen; both zero means not yet measured.
   */
  int screenWidth = 0;
  int screenHeight = 0;
  private Future<BitmapRegionDecoder> regionLoadResult;
  private WindowManager windowManager;
  LoadRequest decodeRequest;
  int selectedIndex = 0;
  private int pendingIndex = 0;
  /**
   * While true, instantiateItem skips loading the page bitmap; an idle scroll state clears it.
   */
  private boolean bitmapLoaded = false;
  private boolean loadEnabled = false;
  private String pendingUri = null;
  PhotoViewPager viewPager;
  Context context;
  /**
   * Views released by destroyItem wait here for reuse, one pool per view type.
   */
  private ArrayList<TileImageView> tileViewPool;
  private ArrayList<AnimatedPhotoView> photoViewPool;
  private ArrayList<ImageInfo> items;
  private ImageView currentView;
  private ImageInfo currentItem;
  private SingleTapListener tapListener;

  public PhotoPagerAdapter(PhotoViewPager viewPager)
  {
    this.viewPager = viewPager;
    this.context = this.viewPager.getContext();
    tileViewPool = new ArrayList();
    photoViewPool = new ArrayList();
    items = new ArrayList();
    this.viewPager.setOnPageChangeListener(this);
    // Keeps up to two pages on each side of the current one attached.
    this.viewPager.setOffscreenPageLimit(2);
    this.viewPager.setPageMargin(30);
    this.viewPager.addOnLayoutChangeListener(this);
  }

  public void setSingleTapListener2(SingleTapListener listener)
  {
    tapListener = listener;
  }

  public void setLoadEnabled(boolean enabled) {
    loadEnabled = enabled;
  }

  public void setPendingIndex(int index) {
    pendingIndex = index;
  }

  final void measureScreen()
  {
    // The screen is measured only once; later calls return immediately.
    if ((screenWidth == 0) && (screenHeight == 0))  {
      // Requires the pager's context to be an Activity.
      Activity activity = (Activity)context;
      if (activity != null)
      {
        if (windowManager == null){
          windowManager = activity.getWindowManager();}
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        // Below API 17 getRealSize is reached by reflection; if that fails, the display metrics
        // size is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
          try {
          	Display.class.getMethod("getRealSize", new Class[] { Point.class }).invoke(display, new Object[] { size });
          } catch (Exception e) {
            e.printStackTrace();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            size.x = metrics.widthPixels;
            size.y = metrics.heightPixels;
          }
        }else{
        	 display.getRealSize(size);
        }
        screenWidth = size.x;
        screenHeight = size.y;
      }
    }
  }

  private Rect computeBounds(ImageInfo imageInfo, int boxWidth, int boxHeight)
  {
    Rect bounds = new Rect();
    int imageWidth = imageInfo.getWidth();
    int imageHeight = imageInfo.getHeight();
    // When the item lacks dimensions, a bounds-only decode reads them. They are written back into
    // imageInfo so later calls skip this step.
    if ((imageWidth <= 0) || (imageHeight <= 0))
    {
      InputStream inputStream = null;
      try
      {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Uri uri = imageInfo.getUri();
        if ("file".equals(uri.getScheme()))
        {
          // File URIs are URL-decoded into a plain path before decoding.
          String path = URLDecoder.decode(imageInfo.getUri().toString().substring("file://".length(), imageInfo.getUri().toString().length()), "utf-8");
          BitmapFactory.decodeFile(path, options);
        }
        else
        {
          inputStream = context.getContentResolver().openInputStream(imageInfo.getUri());
          BitmapFactory.decodeStream(inputStream, bounds, options);
        }
        imageWidth = options.outWidth;
        imageHeight = options.outHeight;
      } catch (Exception e) {
    	e.printStackTrace();  
      } finally {
        if (inputStream != null) {
          ImageInfo.closeQuietly(inputStream);
        }
      }
      if ((imageWidth > 0) && (imageHeight > 0))
      {
        imageInfo.width = imageWidth;
        imageInfo.height = imageHeight;
      }
    }
    measureScreen();
    // If the size is still unknown, the page simply fills the whole box.
    if ((imageWidth != 0) && (imageHeight != 0))
    {
      // displayed width and height, swapped for rotated images
      int displayWidth;
      int displayHeight;
      float scale;
      if (imageInfo.getOrientation() % 180 == 0)
      {
        displayWidth = imageWidth;
        displayHeight = imageHeight;
      }
      else
      {
        displayWidth = imageHeight;
        displayHeight = imageWidth;
      }
      // Landscape box: fit the height, then shrink if the result is too wide. A 1000x500 image in
      // 1920x1080 gives scale=2.16 and width 2160, so scale=1.92, giving 1920x960.
      if (boxWidth > boxHeight)
      {
        scale = (float) boxHeight / displayHeight;
        if (displayWidth * scale > boxWidth)
          scale = (float) boxWidth / displayWidth;
      }
      else
      {
        // Portrait box: fit the width, then shrink if the result is too tall. A 1000x500 image in
        // 1080x1920 gives scale=1.08, giving 1080x540.
        scale = (float) boxWidth / displayWidth;
        if (displayHeight * scale > boxHeight)
          scale = (float) boxHeight / displayHeight;
      }
      bounds.set(0, 0, Math.round(displayWidth * scale), Math.round(scale * displayHeight));
    } else {
      bounds.set(0, 0, boxWidth, boxHeight);
    }
    return bounds;
  }

  private ImageView findImageView(ViewGroup parent, int key)
  {
    ImageView imageView = null;
    int childCount = parent.getChildCount();
    // Returns the first child whose Integer tag equals the key, or null; untagged children are
    // skipped.
    for (int i = 0; ; i++)
    {
      if (i >= childCount)
        return imageView;

      View child = parent.getChildAt(i);

      Integer tag = (Integer)child.getTag();
      if ((tag == null) || (key != tag.intValue()))
        continue;

      imageView = (ImageView)child;
      return imageView;
    }
  }

  public void setItems(ArrayList<ImageInfo> newItems)
  {
    items.clear();
    items.addAll(newItems);
    notifyDataSetChanged();
    if (newItems == null) {
    	  return;
    }
    
    if (this.viewPager != null) {
      this.viewPager.setpagerCount(newItems.size());
    }
    // applySelection starts at 1; with no pending URI it stays 1 only while pendingIndex lies
    // inside the new list.
    int applySelection = 1;
    if(this.pendingUri == null){
    	if(this.pendingIndex < newItems.size()){
    		applySelection = 1;
    	}else{
    		applySelection = 0;
    	}
    }else{
    	if(this.pendingIndex < 0){
    		this.selectedIndex = 0;
    	}
    	if(this.pendingIndex < 0){
    		// With a pending URI and a negative index, selectedIndex becomes the first item whose
    		// URI string matches, staying 0 if none does.
    		int index = 0;
    	      Iterator iter = newItems.iterator();
    	      while(iter.hasNext()){
    	    	  if(((ImageInfo)iter.next()).getUri().toString().equals(this.pendingUri)){
    	    		  this.selectedIndex = index;
    	    		  break;
    	    	  }else{
    	    		  index++;
    	    	  }
    	      }
    	}else{
    		// Otherwise the pending index is taken as the selection and then consumed by setting
    		// it to -1.
    		this.selectedIndex = this.pendingIndex;
    		this.pendingIndex = -1;
    	}
    }
    
    if(newItems.size() == 0){
    	applySelection = 0;
    }
    // The selection applied here is read from pendingIndex, and the pager jumps there without
    // animation.
    if(applySelection != 0){
    	this.selectedIndex = this.pendingIndex;
    	this.currentItem = (newItems.get(this.selectedIndex));
    	this.viewPager.setCurrentItem(this.selectedIndex, false);
    	// Moving to index 0 may not register as a page change, so the selection, scroll and idle
    	// callbacks are run directly.
    	if(this.selectedIndex == 0){
    		onPageSelected(this.selectedIndex);
        	onPageScrolled(this.selectedIndex, 0.0f, 0);
        	onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
    	}
    }
  }

  public void releaseViews()
  {
    if (viewPager != null)
    {
      // Each page view is recycled before the listeners are detached and all children removed.
      for (int i = 0; ; i++)
      {
        if (i >= viewPager.getChildCount())
        {
          viewPager.setOnPageChangeListener(null);
          viewPager.removeOnLayoutChangeListener(this);
          viewPager.removeAllViews();
          break;
        }
        View child = viewPager.getChildAt(i);
        if ((child instanceof PhotoChildView))
          ((PhotoChildView)child).recycle();
      }
    }
  }

  @Override
  public int getCount()
  {
    int count;
    if (items == null)
      count = 0;
    else
      count = items.size();
    return count;
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
	  Integer tag = (Integer)view.getTag();
	  // The object is the tag that instantiateItem returned for the page.
	  return tag == (Integer)object;
  }

  @Override
  public Object instantiateItem(View container, int position)
  {
    ImageView imageView = null;
    ImageInfo imageInfo = items.get(position);
    measureScreen();
    int width = screenWidth;
    int height = screenHeight;
    // Bounds fit the full screen size, not the pager's own size.
    Rect bounds = computeBounds(imageInfo, width,height);
    ColorDrawable placeholder = new ColorDrawable(15592941);
    // Pooled animated views are rebound to the new item; tile views are bound further down like
    // new ones.
    if (imageInfo.isGif()) {
    	if(photoViewPool.size() > 0){
    		imageView = photoViewPool.remove(0);
    		((AnimatedPhotoView)imageView).bind(imageInfo,context);
    	}else{
    		imageView = new AnimatedPhotoView(imageInfo, context);
    	}
    }else {
    	if(tileViewPool.size() > 0){
    		imageView = tileViewPool.remove(0);   		
    	}else{
    		imageView = new TileImageView(context);
    	}
    }
    
    imageView.setImageDrawable(placeholder);
    ((PhotoChildView)imageView).setSingleTapListener(tapListener);
    ((PhotoChildView)imageView).bind(imageInfo,bounds.width(), bounds.height(), width,height);
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    if (!bitmapLoaded) {
    	((PhotoChildView)imageView).loadBitmap(items.get(position));
    }
    // The key is the URI hash, so items whose URIs hash equally share a key and lookups find the
    // first match.
    imageView.setTag(Integer.valueOf(imageInfo.getUri().hashCode()));
    ((ViewPager)container).addView(imageView, 0);
    int childCount = ((ViewPager)container).getChildCount();
    // selectedIndex is used here as an index into the container's children, and if that child is
    // animated its playback starts.
    if ((selectedIndex > -1) && (selectedIndex < childCount))
    {
      View selectedView = ((ViewPager)container).getChildAt(selectedIndex);
      if ((selectedView instanceof AnimatedPhotoView)){
        ((AnimatedPhotoView)selectedView).startPlayback();}
    }
    // When the selected page is first created before any page is current, the selection and idle
    // callbacks run by hand so it becomes current.
    if ((currentView == null) && (selectedIndex == position))
    {
      onPageSelected(selectedIndex);
      onPageScrolled(selectedIndex, 0.0F, 0);
      onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
    }
    return imageView.getTag();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    // Pooled views are recycled and detached here, and are rebound when instantiateItem takes them
    // back out.
    ImageView imageView = findImageView(container, ((Integer)object).intValue());
    if (imageView != null)
    {
      if ((imageView instanceof PhotoChildView))
        ((PhotoChildView)imageView).setSingleTapListener(null);
      if ((imageView instanceof TileImageView)){
        tileViewPool.add((TileImageView)imageView);
      }else if ((imageView instanceof AnimatedPhotoView)){
        ((AnimatedPhotoView)imageView).stopPlayback();
        photoViewPool.add((AnimatedPhotoView)imageView);
      }
      ((PhotoChildView)imageView).recycle();
      ((ViewPager)container).removeView(imageView);
    }
  }

  /**
   * Returns the item's current position for the key, or POSITION_NONE, so pages of removed items
   * are destroyed.
   */
  @Override
  public int getItemPosition(Object object)
  {
    int key = ((Integer)object).intValue();
    if (items != null)
    {
      int position = 0;
      Iterator<ImageInfo> iterator = items.iterator();
      while (iterator.hasNext())
      {
        ImageInfo imageInfo = iterator.next();
        // Linear search: the first item whose URI hash matches the key gives the position.
        if (imageInfo.getUri().hashCode() == key)
          return position;
        position++;
      }
    }
    return POSITION_NONE;
  }

  public void preloadAround(boolean includeCurrent, int position)
  {
    // For position 5 this loads 5, 6, 4, 7, 3, 8, 2, then returns before the second loop; without
    // includeCurrent it loads 2 to 8 and skips 5.
    if (includeCurrent)
    {
      preloadPage(true, position);
      for (int j = 1; ; j++)
      {
        if (j > 3)
          return;
        preloadPage(true, j + position);
        preloadPage(true, position - j);
      }
    }
    int last = position + 3;
    for (int j = position - 3; ; j++)
    {
      if (j > last)
        return;
      if (j == position)
        continue;
      preloadPage(false, j);
    }
  }

  private void preloadPage(boolean includeCurrent, int position)
  {
    // Positions outside the list, such as 2 below index 0, are ignored.
    if ((position < 0) || (items == null) || (position >= items.size()))
      return;
    ImageInfo imageInfo = items.get(position);
    int key = imageInfo.getUri().hashCode();
    // Only pages that already have an attached view get loaded.
    loadPageView(includeCurrent, position, findImageView(viewPager, key));
  }

  private void loadPageView(boolean includeCurrent, int position, ImageView imageView)
  {
    if (imageView instanceof PhotoChildView){
      ((PhotoChildView)imageView).loadBitmap(items.get(position));}
  }

  private void loadTiles(ImageInfo imageInfo, View view, int position)
  {
    if ((view instanceof TileImageView))
      if (imageInfo.supportsRegionDecoding())
      {
        // Any earlier request and region future are cancelled, so only the latest page's region
        // decoder is built.
        if (decodeRequest != null)
        {
          decodeRequest.cancel();
          decodeRequest = null;
        }
        decodeRequest = new LoadRequest();
        if (regionLoadResult != null)
        {
          regionLoadResult.cancel();
        }
        regionLoadResult = BitmapLoader.getInstance().submit(imageInfo.createRegionDecoder(), new RegionDecodeCallback(this, position, view, imageInfo));
      }
      else
      {
        ((TileImageView)view).setRegionDecodeFinished(true);
      }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    // Zero offset means the page has settled; repeat calls are harmless because startPlayback
    // checks its playing flag.
    if ((positionOffsetPixels == 0) && ((currentView instanceof AnimatedPhotoView))){
      ((AnimatedPhotoView)currentView).startPlayback();}
  }

  public ImageInfo getCurrentItem() {
    return currentItem;
  }

  @Override
  public void onPageSelected(int position)
  {
    // The outgoing page's zoom is reset and its animation stopped before currentView moves on.
    if (currentView instanceof PhotoChildView) {
      ((PhotoChildView)currentView).resetZoom();
    }
    if (currentView instanceof AnimatedPhotoView) {
      ((AnimatedPhotoView)currentView).stopPlayback();
    }
    
    currentItem = items.get(position);
    // This can be null if the page has no view yet; instantiateItem then completes the selection
    // when it creates it.
    currentView = findImageView(viewPager, currentItem.getUri().hashCode());
    this.viewPager.setCurrentView(this.currentView);
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
    if (state == ViewPager.SCROLL_STATE_IDLE)
    {
      // An idle state re-enables bitmap loading in instantiateItem and preloads the current page
      // and three on each side.
      if (bitmapLoaded) {
        bitmapLoaded = false;
      }
      preloadAround(true, viewPager.getCurrentItem());
      if (loadEnabled)
        loadTiles(currentItem, currentView, selectedIndex);
    }
  }

  @Override
  public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
  {
    // A first layout, where the old height is 0 and the new one is not, also passes.
    int newHeight = bottom - top;
    int oldHeight = oldBottom - oldTop;
    // only relayout when the height changed
    if (!((oldHeight == 0 && newHeight != 0) || (oldHeight != 0 && newHeight != oldHeight)))
      return;
    // Every page's bounds are recomputed against the new width and height.
    int width = right - left;
    int height = bottom - top;
    int childCount = viewPager.getChildCount();
    for (int i = 0; ; i++)
    {
      if (i >= childCount)
        return;
      View child = viewPager.getChildAt(i);
      if (!(child instanceof PhotoChildView))
        continue;
      // Each page is rebound with bounds fitted to the new pager size, and tile views also receive
      // that size.
      ImageInfo imageInfo = ((PhotoChildView)child).getMediaItem();
      Rect bounds = computeBounds(imageInfo, width, height);
      ((PhotoChildView)child).bind(imageInfo, bounds.width(), bounds.height(), width, height);
      if ((child instanceof TileImageView))
        ((TileImageView)child).setViewSize(width, height);
      child.invalidate();
    }
  }
}
