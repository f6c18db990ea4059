/*
 * Lays the note out once in the constructor and replays it in draw. The title, each text item and
 * each readable picture become a Part that holds its top offset and height. add stacks the parts
 * and returns the next free y, and the final y fixes the page height that callers size their
 * canvas by. draw fills the page white and paints every part at its offset inside the left and
 * right padding.
 */
package com.meizu.flyme.notepaper.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.meizu.flyme.notepaper.util.Element;
import com.meizu.flyme.notepaper.util.FileUtil;
import com.meizu.flyme.notepaper.util.NoteData;
import com.meizu.flyme.notepaper.util.NoteImageItem;
import com.meizu.flyme.notepaper.util.NoteTextItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A note laid out as one picture for sharing: the title, then the items top to bottom (text and
 * check-list lines with their box, pictures scaled to the width; recordings are left out) on a
 * white page. SharedContentViews shows it and the editor draws it into the shared image.
 */
public class SharedContent {
    private final int width;
    private final int padding;
    private int height;
    private final ArrayList<Part> parts = new ArrayList<Part>();

    /** One laid out item: a text layout (with an optional check box) or a picture. */
    private static class Part {
        StaticLayout text;
        Drawable icon;
        Bitmap picture;
        int top;
        int height;
    }

    public SharedContent(Context context, int width, CharSequence title, List<Element> items, String uuid) {
        this.width = width;
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        // Margin on every side, 16 scaled pixels; e.g. 48 at a scaled density of 3.
        padding = Math.round(16 * density);
        // Content fills the width between the margins; kept at least 1 so a page narrower than its
        // padding still gets a valid layout width.
        int inner = Math.max(1, width - 2 * padding);
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(NoteData.defaultFontSize * density);
        // Check boxes are squares as tall as the body text size.
        int iconSize = Math.round(paint.getTextSize());
        int y = padding;
        if (!TextUtils.isEmpty(title)) {
            TextPaint titlePaint = new TextPaint(paint);
            titlePaint.setTextSize(paint.getTextSize() * 1.25f);
            titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
            // The title gets a full padding below it, items only half.
            y = add(new StaticLayout(title, titlePaint, inner, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false),
                    null, null, y, padding);
        }
        for (Element item : items) {
            if (item instanceof NoteTextItem) {
                String text = ((NoteTextItem) item).text;
                int icon = NoteTextItem.getCheckIcon(item.type);
                Drawable drawable = icon == 0 ? null : context.getResources().getDrawable(icon);
                if (drawable != null) {
                    drawable.setBounds(0, 0, iconSize, iconSize);
                }
                // The box and a half-padding gap sit left of the text, so the wrap width shrinks
                // by the same amount that draw later shifts by.
                int textWidth = Math.max(1, inner - (drawable == null ? 0 : iconSize + padding / 2));
                y = add(new StaticLayout(text == null ? "" : text, paint, textWidth,
                        Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false), drawable, null, y, padding / 2);
            } else if (item instanceof NoteImageItem) {
                // Pictures are read by name from the note's folder; one that fails to decode is
                // left out with no gap.
                Bitmap picture = decode(FileUtil.getFile(context, uuid, ((NoteImageItem) item).name), inner);
                if (picture != null) {
                    y = add(null, null, picture, y, padding / 2);
                }
            }
        }
        // y already ends with the last gap, so half a padding more gives the bottom margin; a note
        // with no title and no items gives 2 × padding.
        height = Math.max(y + padding / 2, 2 * padding);
    }

    private int add(StaticLayout text, Drawable icon, Bitmap picture, int top, int gap) {
        Part part = new Part();
        part.text = text;
        part.icon = icon;
        part.picture = picture;
        part.top = top;
        int inner = width - 2 * padding;
        // Pictures keep their aspect ratio at the inner width; e.g. 2000×1500 at 984 wide is 738
        // high.
        part.height = text != null ? text.getHeight()
                : Math.round((float) picture.getHeight() * inner / picture.getWidth());
        parts.add(part);
        return top + part.height + gap;
    }

    /** Decodes a picture no smaller than needed for the given width; null when it can't be read. */
    private static Bitmap decode(File file, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // When the file can't be read the bounds stay unset or negative, so nothing is decoded.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = 1;
        // Takes the largest power of two that still leaves the decoded width at least the target:
        // 4000 wide for 984 goes to 2 (2000), then 4 (1000), and stops before 8 (500).
        while (options.outWidth / (options.inSampleSize * 2) >= width) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void draw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        for (Part part : parts) {
            // save/restore keeps each part's translation from carrying into the next.
            canvas.save();
            canvas.translate(padding, part.top);
            if (part.picture != null) {
                // The bitmap is stretched to the size add computed, not drawn at its decoded size.
                canvas.drawBitmap(part.picture, null, new Rect(0, 0, width - 2 * padding, part.height), null);
            } else {
                if (part.icon != null) {
                    part.icon.draw(canvas);
                    // Shifts past the box by the same amount the text width was reduced by.
                    canvas.translate(part.icon.getBounds().width() + padding / 2, 0);
                }
                part.text.draw(canvas);
            }
            canvas.restore();
        }
    }
}
