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

/**
 * Pager adapter over ImageInfo items. Each page is a GIF view or a tile view, taken from a pool
 * when possible. A page's key is the hash of its item URI, which is also the view's tag.
 */
public class PhotoPagerAdapter extends PagerAdapter
  implements OnPageChangeListener, View.OnLayoutChangeListener
{
  int screenWidth = 0;
  int screenHeight = 0;
  private Future<BitmapRegionDecoder> regionLoadResult;
  private WindowManager windowManager;
  LoadRequest decodeRequest;
  int selectedIndex = 0;
  private int pendingIndex = 0;
  private boolean bitmapLoaded = false;
  private boolean loadEnabled = false;
  private String pendingUri = null;
  PhotoViewPager viewPager;
  Context context;
  private ArrayList<TileImageView> tileViewPool;
  private ArrayList<AnimatedPhotoView> photoViewPool;
  private ArrayList<ImageInfo> items;
  private ImageView currentView;
  private ImageInfo currentItem;
  private SingleTapListener tapListener;

  public PhotoPagerAdapter(PhotoViewPager paramPhotoViewPager)
  {
    this.viewPager = paramPhotoViewPager;
    this.context = this.viewPager.getContext();
    tileViewPool = new ArrayList();
    photoViewPool = new ArrayList();
    items = new ArrayList();
    this.viewPager.setOnPageChangeListener(this);
    // Two offscreen pages on each side keep up to five page views attached.
    this.viewPager.setOffscreenPageLimit(2);
    this.viewPager.setPageMargin(30);
    this.viewPager.addOnLayoutChangeListener(this);
  }

  public void setSingleTapListener2(SingleTapListener paramSingleTapListener)
  {
    tapListener = paramSingleTapListener;
  }

  public void setLoadEnabled(boolean paramBoolean) {
    loadEnabled = paramBoolean;
  }

  public void setPendingIndex(int paramInt) {
    pendingIndex = paramInt;
  }

  /**
   * Screen size is measured once, on first use, and cached. The context must be an Activity. The
   * real display size is used. Before API 17 it is reached by reflection, falling back to display
   * metrics.
   */
  final void measureScreen()
  {
    // Zero in both fields means not yet measured.
    if ((screenWidth == 0) && (screenHeight == 0))  {
      Activity localActivity = (Activity)context;
      if (localActivity != null)
      {
        if (windowManager == null){
          windowManager = localActivity.getWindowManager();}
        Display localDisplay = windowManager.getDefaultDisplay();
        Point localPoint = new Point();
        if (Build.VERSION.SDK_INT < 17)
        {
          try {
          	Display.class.getMethod("getRealSize", new Class[] { Point.class }).invoke(localDisplay, new Object[] { localPoint });
          } catch (Exception localException) {
            localException.printStackTrace();
            DisplayMetrics localDisplayMetrics = new DisplayMetrics();
            localDisplay.getMetrics(localDisplayMetrics);
            localPoint.x = localDisplayMetrics.widthPixels;
            localPoint.y = localDisplayMetrics.heightPixels;
          }
        }else{
        	 localDisplay.getRealSize(localPoint);
        }
        screenWidth = localPoint.x;
        screenHeight = localPoint.y;
      }
    }
  }

  /**
   * Returns the image's display size fitted inside the given box, keeping its aspect ratio.
   * Missing dimensions are read from the image header and cached on the item. If they stay
   * unknown, the whole box is returned.
   */
  private Rect computeBounds(ImageInfo paramImageInfo, int paramInt1, int paramInt2)
  {
    Rect localRect = new Rect();
    int i = paramImageInfo.getWidth();
    int j = paramImageInfo.getHeight();
    if ((i <= 0) || (j <= 0))
    {
      InputStream localInputStream = null;
      try
      {
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inJustDecodeBounds = true;
        Uri localUri = paramImageInfo.getUri();
        if ("file".equals(localUri.getScheme()))
        {
          String str = URLDecoder.decode(paramImageInfo.getUri().toString().substring("file://".length(), paramImageInfo.getUri().toString().length()), "utf-8");
          BitmapFactory.decodeFile(str, localOptions);
        }
        else
        {
          localInputStream = context.getContentResolver().openInputStream(paramImageInfo.getUri());
          BitmapFactory.decodeStream(localInputStream, localRect, localOptions);
        }
        i = localOptions.outWidth;
        j = localOptions.outHeight;
      } catch (Exception localException) {
    	localException.printStackTrace();  
      } finally {
        if (localInputStream != null) {
          ImageInfo.closeQuietly(localInputStream);
        }
      }
      if ((i > 0) && (j > 0))
      {
        paramImageInfo.width = i;
        paramImageInfo.height = j;
      }
    }
    measureScreen();
    if ((i != 0) && (j != 0))
    {
      // displayed width and height, swapped for rotated images
      int n;
      int m;
      float f;
      if (paramImageInfo.getOrientation() % 180 == 0)
      {
        n = i;
        m = j;
      }
      else
      {
        n = j;
        m = i;
      }
      // Landscape box: fit the height, then shrink if the result is too wide. A 1000x500 image in
      // 1920x1080 gives f=2.16 and width 2160, so f=1.92, giving 1920x960.
      if (paramInt1 > paramInt2)
      {
        f = (float) paramInt2 / m;
        if (n * f > paramInt1)
          f = (float) paramInt1 / n;
      }
      else
      {
        // Portrait box: fit the width, then shrink if the result is too tall. A 1000x500 image in
        // 1080x1920 gives f=1.08, giving 1080x540.
        f = (float) paramInt1 / n;
        if (m * f > paramInt2)
          f = (float) paramInt2 / m;
      }
      localRect.set(0, 0, Math.round(n * f), Math.round(f * m));
    } else {
      localRect.set(0, 0, paramInt1, paramInt2);
    }
    return localRect;
  }

  /**
   * Returns the first child whose Integer tag equals the key, or null.
   */
  private ImageView findImageView(ViewGroup paramViewGroup, int paramInt)
  {
    ImageView localImageView = null;
    int i = paramViewGroup.getChildCount();
    for (int j = 0; ; j++)
    {
      if (j >= i)
        return localImageView;

      View localView = paramViewGroup.getChildAt(j);

      Integer localInteger = (Integer)localView.getTag();
      if ((localInteger == null) || (paramInt != localInteger.intValue()))
        continue;

      localImageView = (ImageView)localView;
      return localImageView;
    }
  }

  /**
   * The adapter keeps its own copy, so later changes to the caller's list are not seen.
   */
  public void setItems(ArrayList<ImageInfo> paramArrayList)
  {
    items.clear();
    items.addAll(paramArrayList);
    notifyDataSetChanged();
    if (paramArrayList == null) {
    	  return;
    }
    
    if (this.viewPager != null) {
      this.viewPager.setpagerCount(paramArrayList.size());
    }
    // Nonzero means the pending selection is applied to the pager below.
    int i = 1;
    if(this.pendingUri == null){
    	if(this.pendingIndex < paramArrayList.size()){
    		i = 1;
    	}else{
    		i = 0;
    	}
    }else{
    	if(this.pendingIndex < 0){
    		this.selectedIndex = 0;
    	}
    	if(this.pendingIndex < 0){
    		int j = 0;
    	      Iterator iter = paramArrayList.iterator();
    	      // Linear search by URI string; the first match wins. With no match, selectedIndex is
    	      // left unchanged.
    	      while(iter.hasNext()){
    	    	  if(((ImageInfo)iter.next()).getUri().toString().equals(this.pendingUri)){
    	    		  this.selectedIndex = j;
    	    		  break;
    	    	  }else{
    	    		  j++;
    	    	  }
    	      }
    	}else{
    		this.selectedIndex = this.pendingIndex;
    		this.pendingIndex = -1;
    	}
    }
    
    if(paramArrayList.size() == 0){
    	i = 0;
    }
    if(i != 0){
    	this.selectedIndex = this.pendingIndex;
    	this.currentItem = (paramArrayList.get(this.selectedIndex));
    	this.viewPager.setCurrentItem(this.selectedIndex, false);
    	// For page 0 the selection callbacks are run directly, since the pager reports no page
    	// change when the current item does not move.
    	if(this.selectedIndex == 0){
    		onPageSelected(this.selectedIndex);
        	onPageScrolled(this.selectedIndex, 0.0f, 0);
        	onPageScrollStateChanged(0);
    	}
    }
  }

  /**
   * Recycles every page view, then detaches both listeners and removes all children.
   */
  public void releaseViews()
  {
    if (viewPager != null)
    {
      for (int i = 0; ; i++)
      {
        if (i >= viewPager.getChildCount())
        {
          viewPager.setOnPageChangeListener(null);
          viewPager.removeOnLayoutChangeListener(this);
          viewPager.removeAllViews();
          break;
        }
        View localView = viewPager.getChildAt(i);
        if ((localView instanceof PhotoChildView))
          ((PhotoChildView)localView).recycle();
      }
    }
  }

  @Override
  public int getCount()
  {
    int i;
    if (items == null)
      i = 0;
    else
      i = items.size();
    return i;
  }

  @Override
  public boolean isViewFromObject(View paramView, Object paramObject)
  {
	  Integer localInteger = (Integer)paramView.getTag();
	  return localInteger == (Integer)paramObject;
  }

  @Override
  public Object instantiateItem(View paramView, int paramInt)
  {
    ImageView localImageView = null;
    ImageInfo localImageInfo = (ImageInfo)items.get(paramInt);
    measureScreen();
    int i = screenWidth;
    int j = screenHeight;
    Rect localRect = computeBounds(localImageInfo, i,j);
    // Placeholder colour, shown until a bitmap is set.
    ColorDrawable localColorDrawable = new ColorDrawable(15592941);
    if (localImageInfo.isGif()) {
    	if(photoViewPool.size() > 0){
    		localImageView = photoViewPool.remove(0);
    		((AnimatedPhotoView)localImageView).bind(localImageInfo,context);
    	}else{
    		localImageView = new AnimatedPhotoView(localImageInfo, context);
    	}
    }else {
    	if(tileViewPool.size() > 0){
    		localImageView = tileViewPool.remove(0);   		
    	}else{
    		localImageView = new TileImageView(context);
    	}
    }
    
    localImageView.setImageDrawable(localColorDrawable);
    ((PhotoChildView)localImageView).setSingleTapListener(tapListener);
    ((PhotoChildView)localImageView).bind(localImageInfo,localRect.width(), localRect.height(), i,j);
    localImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    // Bitmap loading starts here only while bitmapLoaded is false.
    if (!bitmapLoaded) {
    	((PhotoChildView)localImageView).loadBitmap((ImageInfo)items.get(paramInt));
    }
    // The tag doubles as the page key, so two items with the same URI share a key.
    localImageView.setTag(Integer.valueOf(localImageInfo.getUri().hashCode()));
    ((ViewPager)paramView).addView(localImageView, 0);
    int l = ((ViewPager)paramView).getChildCount();
    if ((selectedIndex > -1) && (selectedIndex < l))
    {
      View localView = ((ViewPager)paramView).getChildAt(selectedIndex);
      if ((localView instanceof AnimatedPhotoView)){
        ((AnimatedPhotoView)localView).startPlayback();}
    }
    // When the selected page is created for the first time, the selection callbacks run by hand so
    // currentView is set and preloading starts.
    if ((currentView == null) && (selectedIndex == paramInt))
    {
      onPageSelected(selectedIndex);
      onPageScrolled(selectedIndex, 0.0F, 0);
      onPageScrollStateChanged(0);
    }
    return localImageView.getTag();
  }

  @Override
  public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    // Views return to their type's pool before being recycled. GIF playback is stopped first, and
    // the tap listener is cleared so a pooled view cannot fire it.
    ImageView localImageView = findImageView(paramViewGroup, ((Integer)paramObject).intValue());
    if (localImageView != null)
    {
      if ((localImageView instanceof PhotoChildView))
        ((PhotoChildView)localImageView).setSingleTapListener(null);
      if ((localImageView instanceof TileImageView)){
        tileViewPool.add((TileImageView)localImageView);
      }else if ((localImageView instanceof AnimatedPhotoView)){
        ((AnimatedPhotoView)localImageView).stopPlayback();
        photoViewPool.add((AnimatedPhotoView)localImageView);
      }
      ((PhotoChildView)localImageView).recycle();
      ((ViewPager)paramViewGroup).removeView(localImageView);
    }
  }

  /**
   * Returns the item's current position for the key. -2 is PagerAdapter.POSITION_NONE, so pages of
   * removed items are destroyed.
   */
  @Override
  public int getItemPosition(Object paramObject)
  {
    int i = ((Integer)paramObject).intValue();
    if (items != null)
    {
      int j = 0;
      Iterator localIterator = items.iterator();
      while (localIterator.hasNext())
      {
        ImageInfo localImageInfo = (ImageInfo)localIterator.next();
        if (localImageInfo.getUri().hashCode() == i)
          return j;
        j++;
      }
    }
    return -2;
  }

  /**
   * When true, loads the current page, then alternately +1 and -1 out to 3: for page 5 the order
   * is 5, 6, 4, 7, 3, 8, 2. When false, loads 3 pages on each side and skips the current page.
   */
  public void preloadAround(boolean paramBoolean, int paramInt)
  {
    if (paramBoolean)
    {
      preloadPage(true, paramInt);
      for (int j = 1; ; j++)
      {
        if (j > 3)
          return;
        preloadPage(true, j + paramInt);
        preloadPage(true, paramInt - j);
      }
    }
    int i = paramInt + 3;
    for (int j = paramInt - 3; ; j++)
    {
      if (j > i)
        return;
      if (j == paramInt)
        continue;
      preloadPage(false, j);
    }
  }

  private void preloadPage(boolean paramBoolean, int paramInt)
  {
    // Indices outside the item list are ignored, so callers may pass any neighbour.
    if ((paramInt < 0) || (items == null) || (paramInt >= items.size()))
      return;
    ImageInfo localImageInfo = (ImageInfo)items.get(paramInt);
    int j = localImageInfo.getUri().hashCode();
    loadPageView(paramBoolean, paramInt, findImageView(viewPager, j));
  }

  private void loadPageView(boolean paramBoolean, int paramInt, ImageView paramImageView)
  {
    boolean bool = paramImageView instanceof PhotoChildView;
    if (bool){
      ((PhotoChildView)paramImageView).loadBitmap((ImageInfo)items.get(paramInt));}
  }

  /**
   * Applies only to tile views. The previous request and region load are cancelled, so only one is
   * in flight. Images without region support are marked finished at once.
   */
  private void loadTiles(ImageInfo paramImageInfo, View paramView, int paramInt)
  {
    if ((paramView instanceof TileImageView))
      if (paramImageInfo.supportsRegionDecoding())
      {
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
        regionLoadResult = BitmapLoader.getInstance().submit(paramImageInfo.createRegionDecoder(), new RegionDecodeCallback(this, paramInt, paramView, paramImageInfo));
      }
      else
      {
        ((TileImageView)paramView).setRegionDecodeFinished(true);
      }
  }

  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
    // Playback starts only once scrolling stops at a pixel offset of zero.
    if ((paramInt2 == 0) && ((currentView instanceof AnimatedPhotoView))){
      ((AnimatedPhotoView)currentView).startPlayback();}
  }

  public ImageInfo getCurrentItem() {
    return currentItem;
  }

  @Override
  public void onPageSelected(int paramInt)
  {
    // The outgoing page has its zoom reset and its GIF stopped before currentView switches. The
    // lookup gives null if the new page has no view yet.
    if (currentView instanceof PhotoChildView) {
      ((PhotoChildView)currentView).resetZoom();
    }
    if (currentView instanceof AnimatedPhotoView) {
      ((AnimatedPhotoView)currentView).stopPlayback();
    }
    
    currentItem = ((ImageInfo)items.get(paramInt));
    currentView = findImageView(viewPager, currentItem.getUri().hashCode());
    this.viewPager.setCurrentView(this.currentView);
  }

  @Override
  public void onPageScrollStateChanged(int paramInt)
  {
    // On idle, bitmapLoaded is cleared so later instantiateItem calls load bitmaps, nearby pages
    // are preloaded, and tiles are loaded for the current page if enabled.
    if (paramInt == 0)
    {
      if (bitmapLoaded) {
        bitmapLoaded = false;
      }
      preloadAround(true, viewPager.getCurrentItem());
      if (loadEnabled)
        loadTiles(currentItem, currentView, selectedIndex);
    }
  }

  @Override
  public void onLayoutChange(View paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8)
  {
    // i is the new height and j the old one. A first layout, where the old height is 0 and the new
    // one is not, also passes.
    int i = paramInt4 - paramInt2;
    int j = paramInt8 - paramInt6;
    // only relayout when the height changed
    if (!((j == 0 && i != 0) || (j != 0 && i != j)))
      return;
    // The parameters are reused as the new width and height, and every page's bounds are
    // recomputed against them.
    paramInt1 = paramInt3 - paramInt1;
    paramInt2 = paramInt4 - paramInt2;
    paramInt3 = viewPager.getChildCount();
    for (int i1 = 0; ; i1++)
    {
      if (i1 >= paramInt3)
        return;
      View localView = viewPager.getChildAt(i1);
      if (!(localView instanceof PhotoChildView))
        continue;
      ImageInfo localImageInfo = ((PhotoChildView)localView).getMediaItem();
      Rect localRect = computeBounds(localImageInfo, paramInt1, paramInt2);
      ((PhotoChildView)localView).bind(localImageInfo, localRect.width(), localRect.height(), paramInt1, paramInt2);
      if ((localView instanceof TileImageView))
        ((TileImageView)localView).setViewSize(paramInt1, paramInt2);
      localView.invalidate();
    }
  }
}
