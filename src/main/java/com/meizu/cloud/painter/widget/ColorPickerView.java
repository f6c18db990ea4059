/*
 * Draws a hue ring, a two-half preview disc and two horizontal sliders, and edits a color through
 * them. The ring chooses a hue. The first slider mixes that hue toward white and the second toward
 * black, through shadeColor; the result is shown in the left half of the disc and the old color in
 * the right half. All geometry is kept in coordinates centered on the ring: onDraw and
 * onTouchEvent both shift by radius plus padding. setRingSize must run before setSliderSize,
 * because the slider rectangles are placed from ringRect. Each drag step updates the ratios and
 * resultColor, calls onIndexChanged and redraws; each ACTION_UP calls onIndexReleased.
 */
package com.meizu.cloud.painter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.meizu.cloud.painter.DimensionIds;
import com.meizu.cloud.painter.DrawableIds;
import com.meizu.cloud.painter.utils.MathUtils;

public class ColorPickerView extends View {
	private Paint ringPaint, saturationPaint;
	private RectF ringRect = new RectF(); // 颜色选择圈
	/**
	 * Same square as ringRect, grown by 30 px on every side so touches just outside the stroke
	 * still count as ring touches.
	 */
	private RectF ringTouchRect = new RectF(); // 颜色选择圈外接正方形（含滑块长度）
	private final int cornerRadius;

	/**
	 * Outer ring radius. It is also the shift that moves the ring center to (radius + paddingLeft,
	 * radius + paddingTop) in view coordinates.
	 */
	private int radius = 190;
	private int thumbSize = 50;
	private int centerRadius = 160;
	private int ringColor = 0xff000000; // 颜色圈选中的颜色
	/**
	 * Fraction of a full turn around the ring, from 0 to 1; ringAngle is hueRatio times 2π.
	 */
	private float hueRatio = 0.0f; // 颜色比例
	/**
	 * Weight toward white passed to shadeColor. It is 1 with the thumb at the track's left end and
	 * 0 at its right end.
	 */
	private float saturationRatio = 0.8f;
	/**
	 * Weight toward black passed to shadeColor, mapped to the second slider the same way.
	 */
	private float lightnessRatio = 0.8f;
	private int resultColor = 0xff000000; // 当前选择结果颜色

	// 原始颜色
	private int oldColor = 0xff000000;

	/**
	 * Center of ringRect; setRingSize builds ringRect symmetric about the origin, so these end up
	 * as 0.
	 */
	private float centerX = 0.0f;
	private float centerY = 0.0f;
	private RectF thumbRect = new RectF();
	private Bitmap thumbBitmap = null;
	private Paint centerPaint;
	private boolean touchMoved = false; // 是否处于移动中
	private float ringAngle = 0.0f; // 颜色圈上滑动点的角度
	/**
	 * For the lightness slider, touchStartY holds an x coordinate, as recordTouchStart and
	 * onTouchEvent store it.
	 */
	private float touchStartAngle = 0.0f;
	private float touchStartX = 0.0f;
	private float touchStartY = 0.0f;
	private float downX = 0.0f;
	private float downY = 0.0f;
	private float touchSlop = 4.0f;

	/**
	 * Seven stops with the same first and last color, so the sweep closes with no seam; colorAt
	 * interpolates between neighbors.
	 */
	private static final int hueColors[] = { 0xffff0000, 0xffff00ff, // R -> M
			0xff0000ff, 0xff00ffff, // B -> C
			0xff00ff00, 0xffffff00, // G -> Y
			0xffff0000
	// R
	};

	private int sliderLength = 400; // 滑动杆的长度
	/**
	 * The usable track span is sliderLength − thumbWidth, because saturationX and lightnessX are
	 * the thumb's left edge.
	 */
	private int thumbWidth = 45; // 滑块的滑动范围大小
	private boolean touchInSaturation = false; // 触点所在区域是否在饱和度滑块
	private boolean touchInLightness = false;
	private RectF saturationTrack = new RectF(); // 饱和度轨道
	private RectF lightnessTrack = new RectF();
	private RectF saturationRect = new RectF(); // 饱和度滑块
	private RectF lightnessRect = new RectF();
	/**
	 * Used by onDraw as the thumb's left edge, and clamped to saturationTrack.
	 */
	private float saturationX = 0.0f; // 饱和度滑块中心点X
	private float lightnessX = 0.0f;
	private Paint lightnessPaint;
	private Paint borderPaint; // 饱和度或亮度滑块的边框

	private IndexChangeListener listener;

	public void setOnColorChangedListener(IndexChangeListener listener) {
		this.listener = listener;
	}

	public ColorPickerView(Context context) {
		super(context);
		cornerRadius = getResources().getDimensionPixelSize(DimensionIds.seekbar_round_angle);
		init();
	}

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		cornerRadius = getResources().getDimensionPixelSize(DimensionIds.seekbar_round_angle);
		init();
	}

	public ColorPickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		cornerRadius = getResources().getDimensionPixelSize(DimensionIds.seekbar_round_angle);
		init();
	}

	/**
	 * The sweep gradient is centered at (0,0), which matches the ring center after onDraw's
	 * translate. The ring stroke is 5 px narrower than the thumb bitmap's width.
	 */
	public void init() {
		Shader s = new SweepGradient(0.0f, 0.0f, hueColors, null);
		thumbBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.seek_point);
		thumbSize = thumbBitmap.getWidth();

		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG); //  颜色圈画笔
		ringPaint.setShader(s);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(thumbSize - 5);

		lightnessPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 亮度
		saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 饱和度画笔

		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 边框
		borderPaint.setColor(0xff888888);
		borderPaint.setStyle(Paint.Style.STROKE); // 内部空心

		centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 显示颜色

		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	/**
	 * With newFlag false, only oldColor changes. With newFlag true, the method inverts shadeColor.
	 * The largest channel gives l = (255 − max)/255, and the smallest gives s. Which channel is
	 * largest picks the sixth of the ring (off), and the middle channel gives the position inside
	 * it. Example: (255,128,0) takes the off=5 branch with l=0, s=1 and c=128, so pos=127 and
	 * hueRatio=(5+127/255)/6 ≈ 0.916; colorAt returns (255,128,0) again.
	 */
	public void setCurrentColor2(int color, boolean newFlag) {
		if (newFlag) {
			// 显示的新色
			resultColor = color;

			int r = Color.red(color);
			int g = Color.green(color);
			int b = Color.blue(color);

			// Pure black gives l = 1, which would make 1 − l zero in the divisions below, so it
			// gets fixed values. This branch returns before invalidate.
			if (r == 0 && g == 0 && b == 0) {
				// 原始颜色为纯黑色
				saturationRatio = 0.0f; // 最小饱和度
				lightnessRatio = 1.0f; // 最暗亮度
				hueRatio = 0.0f; // 最小色度
				ringColor = colorAt(hueColors, 0.0f);
				updateGradients(); // 更新颜色
				ringAngle = 0.0f;
				saturationX = saturationTrack.right;
				lightnessX = lightnessTrack.left;
				return;
			} else {
				int off = 0; // 区域

				float s = 0.0f; // 饱和度
				float l = 0.0f; // 亮度
				int c = 0;
				float pos = 0;
				if (r >= b && g >= b) {
					if (r >= g) {
						// 还原数据色在区域(r=1,0<=g<=1,b=0)
						off = 5;
						l = (255 - r) / 255.0f;
						s = 1.0f - b / (255 * (1.0f - l));
						c = (r == b) ? 0 : Math.round(255
								- (255 - g / (1.0f - l)) / s);
						g = c;
						b = 0;
						r = 255;
						pos = 255 - c;
					} else {
						// 还原数据色在区域(g=1,0<=r<=1,b=0)
						off = 4;
						l = (255 - g) / 255.0f;
						s = 1.0f - b / (255 * (1.0f - l));
						c = Math.round(255
								- (255 - r / (1.0f - l)) / s);
						r = c;
						b = 0;
						g = 255;
						pos = r;
					}
				} else if (r >= g && b >= g) {
					if (r >= b) {
						// 还原数据色在区域(g=0,0<=b<=1,r=1)
						off = 0;
						l = (255 - r) / 255.0f;
						s = 1.0f - g / (255 * (1.0f - l));
						c = Math.round(255
								- (255 - b / (1.0f - l)) / s);
						b = c;
						g = 0;
						r = 255;
						pos = b;
					} else {
						// 还原数据色在区域(b=1,0<=r<=1,g=0)
						off = 1;
						l = (255 - b) / 255.0f;
						s = 1.0f - g / (255 * (1.0f - l));
						c = Math.round(255
								- (255 - r / (1.0f - l)) / s);
						g = 0;
						r = c;
						b = 255;
						pos = 255 - c;
					}
				} else if (g >= b) {
					// 还原数据色在区域(r=0,g=1,0<=b<=1)
					off = 3;
					l = (255 - g) / 255.0f;
					s = 1.0f - r / (255 * (1.0f - l));
					c = Math.round(255
							- (255 - b / (1.0f - l)) / s);
					b = c;
					g = 255;
					r = 0;
					pos = 255 - c;
				} else {
					// 还原数据色在区域(r=0, 0<=g<=1,b=1)
					off = 2;
					l = (255 - b) / 255.0f;
					s = 1.0f - r / (255 * (1.0f - l));
					c = Math.round(255
							- (255 - g / (1.0f - l)) / s);
					g = c;
					r = 0;
					b = 255;
					pos = g;
				}

				// shadeColor weights toward white by 1 − s, so saturationRatio stores that
				// complement.
				saturationRatio = 1.0f - s; // 饱和度--与亮度无关
				lightnessRatio = l; // 归一化的亮度
				Log.i("pickerview", "setCurrentColor()--mSaturationRatio=" + saturationRatio
						+ ",mLightnessRatio=" + lightnessRatio);

				hueRatio = (off + pos / 255.0f) / 6.0f;
				ringColor = Color.argb(255, r, g, b); // 色相所在颜色
				updateGradients(); // 更新饱和度渐变色

				/* 更新显示的选中点 */
				ringAngle = hueRatio * 2.0f * (float) Math.PI; // 颜色圈上点的角度
				// Inverse of updateRatios: a ratio of 1 puts the thumb at the track's left edge
				// and 0 at its right edge. The track must already be set by setSliderSize.
				saturationX = saturationTrack.left + (sliderLength - thumbWidth)
						* (1.0f - saturationRatio);
				lightnessX = lightnessTrack.left + (sliderLength - thumbWidth)
						* (1.0f - lightnessRatio);
			}
		} else {
			// 默认设定颜色
			oldColor = color;
		}

		invalidate();
	}

	/**
	 * Sets the hue, saturation and lightness ratios and moves the thumbs to match.
	 * 
	 * @see #getRingUnit()
	 * @see #getSquareUnitX()
	 * @see #getSquareUnitY()
	 */
	public void setRatios(float u, float v, float l) {
		// Updates the state and the thumb positions, but does not notify the listener or
		// invalidate.
		hueRatio = u;
		saturationRatio = v;
		lightnessRatio = l;
		ringColor = colorAt(hueColors, hueRatio);
		resultColor = shadeColor(ringColor, saturationRatio, lightnessRatio);
		// 更新UI位置
		ringAngle = hueRatio * 2.0f * (float) Math.PI; // 颜色圈上点的角度
		updateGradients(); // 更新饱和度渐变色

		saturationX = saturationTrack.left + (sliderLength - thumbWidth)
				* (1.0f - saturationRatio);
		lightnessX = lightnessTrack.left + (sliderLength - thumbWidth)
				* (1.0f - lightnessRatio);
	}

	public int getOldColor() {
		return oldColor;
	}

	public int getResultColor() {
		return resultColor;
	}

	public float getRingUnit() {
		return hueRatio;
	}

	public float getSquareUnitX() {
		Log.i("pickerview", "getSquareUnitX()--mSaturationRatio=" + saturationRatio);
		return saturationRatio;
	}

	public float getSquareUnitY() {
		Log.i("pickerview", "getSquareUnitY()--mLightnessRatio=" + lightnessRatio);
		return lightnessRatio;
	}

	public void setRingSize(int bigRadius, int smallRadius) {
		radius = bigRadius;
		centerRadius = smallRadius;

		// Pulls the ring in by half a thumb so the stroke stays inside radius. Example: radius 190
		// and thumbSize 50 give ringRect ±165 and ringTouchRect ±195.
		float rectF = radius - thumbSize * 0.5f;
		ringRect.set(-rectF, -rectF, rectF, rectF);
		ringTouchRect.set(-rectF - 30.0f, -rectF - 30.0f, rectF + 30.0f, rectF
				+ 30.0f);

		centerX = ringRect.left
				+ (ringRect.right - ringRect.left) / 2.0f;
		centerY = ringRect.top
				+ (ringRect.bottom - ringRect.top) / 2.0f;
	}

	public void setSliderSize(int length, int thumb) {
		sliderLength = length;
		thumbWidth = thumb;

		int centerDis = getResources().getDimensionPixelSize(
				DimensionIds.painting_edit_color_pick_seekbar_center_distance);

		int leftPadding = getResources().getDimensionPixelSize(
				DimensionIds.painting_edit_color_pick_ring_to_seekbar_distance);

		// Each slider band runs from its top value minus thumbWidth down to that value. The
		// track's right edge stops thumbWidth short, so the thumb drawn from its left edge still
		// fits inside the touch rect. Example: ringRect.right 165, ring-to-seekbar distance 20 and
		// thumbSize 50 give satLeft 210; with length 400 and thumb 45, the track spans 210 to 565
		// and the rect spans 210 to 610.
		float satTop = ringRect.top + radius - centerDis;
		float satLeft = ringRect.right + leftPadding + thumbSize * 0.5f;
		float satRight = satLeft + sliderLength;

		float lightTop = ringRect.top + radius + centerDis;

		// 更新轨道位置
		saturationTrack.set(satLeft, satTop - thumbWidth, satRight - thumbWidth,
				satTop - thumbWidth + thumbWidth);
		lightnessTrack.set(satLeft, lightTop - thumbWidth, satRight
				- thumbWidth, lightTop - thumbWidth + thumbWidth);
		// Puts both thumbs at the left edge, whatever the current ratios are.
		saturationX = saturationTrack.left;
		lightnessX = lightnessTrack.left;

		// 更新触摸区域
		saturationRect.set(satLeft, satTop - thumbWidth, satRight, satTop
				- thumbWidth + thumbWidth);
		lightnessRect.set(satLeft, lightTop - thumbWidth, satRight, lightTop
				- thumbWidth + thumbWidth);

		// Runs black to white left to right, past the rect by 60 px on the left and 10 px on the
		// right. This matches lightnessRatio 1 (black) at the left.
		Shader shader = new LinearGradient(satLeft - 60.0f, lightTop - thumbWidth, lightnessRect.right + 10.0f,
				lightTop - thumbWidth, 0xff000000, 0xffffffff, Shader.TileMode.REPEAT);
		lightnessPaint.setShader(shader);

		updateGradients(); // 更新饱和度渐变色
	}

	private void updateGradients() {
		// c1 is the hue fully mixed to white and c0 is the pure hue, so the first slider shows
		// white at its left end, where saturationRatio is 1.
		int c0 = shadeColor(ringColor, 0.0f, 0.0f);
		int c1 = shadeColor(ringColor, 1.0f, 0.0f);
		Shader s = new LinearGradient(saturationRect.left - 60.0f, saturationRect.top,
				saturationRect.right + 10.0f, saturationRect.top,
				c1, c0, Shader.TileMode.REPEAT);
		saturationPaint.setShader(s);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.translate(radius + getPaddingLeft(), radius + getPaddingTop());

		canvas.drawOval(ringRect, ringPaint); // 绘制圆环

		// Clips to the left half of the center disc for resultColor; the next block clips to the
		// right half for oldColor.
		canvas.save(Canvas.CLIP_SAVE_FLAG);
		canvas.clipRect(centerX - centerRadius, centerY - centerRadius,
				centerX, centerY + centerRadius);
		centerPaint.setColor(resultColor);
		canvas.drawCircle(centerX, centerY, centerRadius, centerPaint);
		canvas.restore();

		canvas.save(Canvas.CLIP_SAVE_FLAG);
		canvas.clipRect(centerX, centerY - centerRadius, centerX
				+ centerRadius, centerY + centerRadius);
		centerPaint.setColor(oldColor);
		canvas.drawCircle(centerX, centerY, centerRadius, centerPaint); // 绘制中心
		canvas.restore();

		float halfSize = thumbSize / 2; // 滑块参数
		// ringRect.top is minus the ring radius, so negating it gives a positive radius. Angle 0
		// places the thumb on the +x side, which matches atan2(y, x) in onTouchEvent.
		float radius_ = ringRect.top; // 圆环的半径
		float pointX = -radius_ * FloatMath.cos(ringAngle);
		float pointY = -radius_ * FloatMath.sin(ringAngle);

		thumbRect.left = pointX - halfSize;
		thumbRect.top = pointY - halfSize;
		thumbRect.right = pointX + halfSize;
		thumbRect.bottom = pointY + halfSize;

		canvas.drawBitmap(thumbBitmap, null, thumbRect, null); // 圆环上的滑块

		centerPaint.setColor(resultColor);
		canvas.drawRoundRect(saturationRect, cornerRadius, cornerRadius, centerPaint); // 饱和度

		canvas.drawRoundRect(saturationRect, cornerRadius, cornerRadius, saturationPaint);
		canvas.drawRoundRect(saturationRect, cornerRadius, cornerRadius, borderPaint);

		thumbRect.top = saturationTrack.top;
		thumbRect.bottom = saturationTrack.bottom;
		thumbRect.left = saturationX;
		thumbRect.right = saturationX + thumbWidth;
		canvas.drawBitmap(thumbBitmap, null, thumbRect, null);

		canvas.drawRoundRect(lightnessRect, cornerRadius, cornerRadius, lightnessPaint); // cornerRadius圆角半径
		canvas.drawRoundRect(lightnessRect, cornerRadius, cornerRadius, borderPaint);
		// 亮度滑块
		thumbRect.top = lightnessTrack.top;
		thumbRect.bottom = lightnessTrack.bottom;
		thumbRect.left = lightnessX;
		thumbRect.right = lightnessX + thumbWidth;
		canvas.drawBitmap(thumbBitmap, null, thumbRect, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the measure specs. The width term from saturationRect is 0 until setSliderSize
		// has run.
		int maxWidth = radius * 2
				+ getResources()
						.getDimensionPixelSize(
								DimensionIds.painting_edit_color_pick_ring_to_seekbar_distance)
				+ (int) saturationRect.width();
		setMeasuredDimension(getPaddingLeft() + maxWidth + getPaddingRight(),
				radius * 2 + getPaddingTop() + getPaddingBottom());
	}

	private static int mixChannel(int a, int b, float v) {
		// Math.round rounds halves upward. Example: a=255, b=0, v=0.5 gives round(−127.5) = −127,
		// plus 255, which is 128.
		return Math.round((b - a) * v) + a;
	}

	private static float lerpFloat(float a, float b, float v) {
		return (b - a) * v + a;
	}

	private static int colorAt(int[] srcColor, float unit) {
		if (unit <= 0.0f) {
			return srcColor[0];
		}
		if (unit >= 1.0f) {
			return srcColor[srcColor.length - 1];
		}

		// Scales unit onto the segments between stops. Example: 0.25 becomes 1.5, so i=1 and p=0.5
		// between magenta and blue, which gives (128,0,255).
		unit = unit * (srcColor.length - 1);
		int i = (int) unit;
		float p = unit - i;

		int c0 = srcColor[i];
		int c1 = srcColor[i + 1];

		int a = mixChannel(Color.alpha(c0), Color.alpha(c1), p);
		int r = mixChannel(Color.red(c0), Color.red(c1), p);
		int g = mixChannel(Color.green(c0), Color.green(c1), p);
		int b = mixChannel(Color.blue(c0), Color.blue(c1), p);

		return Color.argb(a, r, g, b);
	}

	/**
	 * 颜色叠加
	 */
	private static int shadeColor(int color, float intensityUnit, float darkUnit) {
		float a = Color.alpha(color);
		float r = Color.red(color);
		float g = Color.green(color);
		float b = Color.blue(color);

		// First mixes toward white by intensityUnit, then toward black by darkUnit; alpha moves
		// toward 255 in both steps. Example: red with 0.5 and 0.5 becomes (255,127.5,127.5), then
		// (127.5,63.75,63.75), which rounds to (128,64,64).
		a = lerpFloat(a, 255.0f, intensityUnit);
		r = lerpFloat(r, 255.0f, intensityUnit);
		g = lerpFloat(g, 255.0f, intensityUnit);
		b = lerpFloat(b, 255.0f, intensityUnit);

		a = lerpFloat(a, 255.0f, darkUnit);
		r = lerpFloat(r, 0.0f, darkUnit);
		g = lerpFloat(g, 0.0f, darkUnit);
		b = lerpFloat(b, 0.0f, darkUnit);

		return Color.argb(Math.round(a), Math.round(r), Math.round(g),
				Math.round(b));
	}

	public boolean getTouchEvent() {
		// Both flags are set only on ACTION_DOWN, so they still hold after ACTION_UP until the
		// next down.
		return touchInSaturation || touchInLightness;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Moves the touch into ring-centered coordinates, matching the translate in onDraw.
		float x = event.getX() - radius - getPaddingLeft();
		float y = event.getY() - radius - getPaddingTop();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 首先判断触点位于何区域--饱和区域|亮度区域|色度回转区域
			touchInSaturation = saturationRect.contains((int) x, (int) y); // 饱和度区域
			touchInLightness = lightnessRect.contains((int) x, (int) y); // 亮度区域
			touchMoved = false;
			Log.i("pickerview", "ACTION_DOWN--mInSaturRect=" + touchInSaturation
					+ ",x=" + x);

			// 记录触点位置
			recordTouchStart(x, y);

			downX = x;
			downY = y;
			// 滑块或颜色选择区域才需要拦截点击
			if (touchInSaturation
					|| touchInLightness // 滑块所在区域
					|| (ringTouchRect.contains((int) x, (int) y) && isInRing(x, y))) { // 颜色选择区域
				// 首先拦截父控件
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			// On the first move past the slop, the start point is recorded again, so the distance
			// covered inside the slop is not applied to the value.
			if (!touchMoved
					&& (Math.abs(x - downX) >= touchSlop || Math.abs(y - downY) >= touchSlop)) {
				// 跳出滑动忽略区域
				touchMoved = true;
				Log.i("pickerview", "move begin--mInSaturRect=" + touchInSaturation
						+ ",x=" + x);
				// 重新记录触点开始
				recordTouchStart(x, y);
			}

			if (touchMoved) {
				Log.i("pickerview", "move begin--mInSaturRect=" + touchInSaturation);
				if (touchInSaturation) {
					// 触点位于更新区域--饱和度
					float dsx = x - touchStartX;
					if (dsx != 0) { // 只有滑动才更新
						setSaturationX(dsx + saturationX);
					}
					touchStartX = x;
				} else if (touchInLightness) {
					// 亮度
					float dstY = x - touchStartY;
					if (dstY != 0) { // 只有滑动才更新
						setLightnessX(dstY + lightnessX);
					}
					touchStartY = x;
				} else if ((ringTouchRect.contains((int) x, (int) y) && isInRing(x, y))) {
					// 颜色
					float a = (float) Math.atan2(y, x);
					float da = a - touchStartAngle; // 增量角度
					if (da != 0) {
						setRingAngle(da + ringAngle);
					}
					touchStartAngle = a;
				}
			}
			break;

		case MotionEvent.ACTION_UP:
			Log.i("pickerview", "move up--mTouchMoved=" + touchMoved);
			// 触点删除
			if (!touchMoved) {
				// 重新校准触点到控件
				if (touchInSaturation) {
					setSaturationX(touchStartX);
				} else if (touchInLightness) {
					setLightnessX(touchStartY);
				} else if (ringTouchRect.contains((int) x, (int) y) && isInRing(x, y)) {
					setRingAngle(touchStartAngle);
				}
			}

			// Called on every release, even when the touch began outside all three regions.
			if (listener != null) {
				listener.onIndexReleased(resultColor);
			}

			// 父控件允许拦截
			getParent().requestDisallowInterceptTouchEvent(false);
			break;
		}

		return true;
	}

	/**
	 * Returns true for any point at or beyond centerRadius; the outer limit comes from the
	 * ringTouchRect check done by callers.
	 */
	private boolean isInRing(float x, float y) {
		double eulideanDis = Math.sqrt((x - centerX) * (x - centerX) + (y - centerY) * (y - centerY));
		if (centerRadius > eulideanDis) {
			return false;
		}

		return true;
	}

	private void recordTouchStart(float x, float y) {
		if (touchInSaturation) {
			touchStartX = x; // 饱和度
		} else if (touchInLightness) {
			touchStartY = x; // 亮度
		} else if (ringTouchRect.contains((int) x, (int) y) && isInRing(x, y)) {
			touchStartAngle = (float) Math.atan2(y, x); // 颜色色相
		}
	}

	private void setRingAngle(float newAngle) {
		// Wraps by one turn into the range −π to π.
		if (newAngle < -3.1415927f) { // 控制在-180~180度
			newAngle += 6.2831855f;
		} else if (newAngle > 3.1415927f) {
			newAngle -= 6.2831855f;
		}

		ringAngle = newAngle;
		updateHueFromAngle(ringAngle);
		notifyChanged();
	}

	private void setSaturationX(float newX) {
		saturationX = MathUtils.clamp(newX, saturationTrack.left, // 收敛x在[left,right]之间
				saturationTrack.right);
		updateRatios(saturationX, lightnessX);
		notifyChanged();
	}

	private void setLightnessX(float newX) {
		lightnessX = MathUtils.clamp(newX, lightnessTrack.left, lightnessTrack.right);
		updateRatios(saturationX, lightnessX);
		notifyChanged();
	}

	private void updateHueFromAngle(float angle) {
		float c = angle / (2.0f * (float) Math.PI); // 查找归一化颜色
		// Negative angles, which are the upper half in view coordinates, map into 0 to 1. Example:
		// −π/2 gives −0.25, which becomes 0.75.
		if (c < 0.0f) {
			c += 1.0f;
		}

		hueRatio = c;
		ringColor = colorAt(hueColors, c); // 查找选中颜色
		resultColor = shadeColor(ringColor, saturationRatio, lightnessRatio);
		updateGradients(); // 更新饱和度渐变色
	}

	private void updateRatios(float newX, float newY) {
		// 计算饱和度
		saturationRatio = (saturationTrack.right - newX)
				/ saturationTrack.width();

		// 计算亮度
		lightnessRatio = (lightnessTrack.right - newY)
				/ lightnessTrack.width();

		Log.i("pickerview", "calcSquareUnit() mSaturationRatio=" + saturationRatio
				+ ",mLightnessRatio=" + lightnessRatio);
		saturationRatio = MathUtils.clamp(saturationRatio, 0.0f, 1.0f);
		lightnessRatio = MathUtils.clamp(lightnessRatio, 0.0f, 1.0f);

		// 重新更新圆弧中心的颜色
		resultColor = shadeColor(ringColor, saturationRatio, lightnessRatio);
	}

	private void notifyChanged() {
		if (listener != null) { // 回调修改的颜色
			// Fires on every step of a drag, and again for the tap jump just before
			// onIndexReleased.
			listener.onIndexChanged(resultColor);
		}

		invalidate(); // 绘制更新
	}
}
