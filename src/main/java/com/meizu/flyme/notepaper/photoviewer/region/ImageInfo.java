/*
 * Holds an image's URI and size and lazily works out facts about it. When the given size is
 * incomplete, it opens the image twice: once to scan JPEG segments for an orientation entry, and
 * once to decode only the bounds. openStream handles both file and content URIs, and
 * createRegionDecoder hands this object to a RegionDecoder job.
 */
package com.meizu.flyme.notepaper.photoviewer.region;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.net.Uri;
import android.util.Log;

import com.meizu.cloud.painter.utils.Job;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

public class ImageInfo {

    Context context;
    public int width;
    public int height;
    final Uri uri;
    /**
     * Rotation in degrees (0, 90, 180 or 270), set only by loadDimensions.
     */
    private int orientation;
    /**
     * Caches isGif's answer: 0 means not yet checked, 1 means not a GIF, 2 means GIF.
     */
    private int gifState = 0;

    public ImageInfo(Context context, int width, int height, Uri uri){
        this.uri = uri;
        this.context = context;
        this.width = width;
        this.height = height;
        // Dimensions are read from the image only when either given dimension is 0.
        if(this.width == 0
                || this.height == 0){
            loadDimensions();
        }
    }

    /**
     * A stream is consumed by the orientation scan, so a second stream is opened for the bounds
     * decode. Any exception is printed and leaves the fields as they were.
     */
    private void loadDimensions(){
        InputStream is = null;
        try{
            is = openStream();
            byte[] header = new byte[2];
            is.read(header);
            // The orientation scan runs only when the first two bytes match the JPEG start marker.
            if (header[0] == -1 && header[1] == -40) {
                orientation = readOrientation(is);
            }
            closeQuietly(is);
            is = null;
            is = openStream();
            // inJustDecodeBounds makes BitmapFactory fill in only outWidth and outHeight without
            // allocating pixels.
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            this.width = options.outWidth;
            this.height = options.outHeight;
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if(is != null){
                closeQuietly(is);
            }

        }
    }

    public InputStream openStream() throws Exception {
        if(uri.getScheme().equals("file")){
            String path = URLDecoder.decode(uri.toString().substring("file://".length(), uri.toString().length()), "utf-8");
            return new FileInputStream(new File(path));
        }
        return context.getContentResolver().openInputStream(uri);
    }

    /**
     * Null is ignored, and any failure on close is logged instead of thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable t) {
            Log.w("MediaItem", "close fail", t);
        }
    }

    /**
     * Builds an int from length bytes. With isIntel the bytes are read from last to first, which
     * makes them little-endian. For example, bytes 0x01, 0x02 give 258, or 513 with isIntel.
     */
    private int bytesToInt(byte[] b, int offset, int length, boolean isIntel) {
        int pos = isIntel ? length - 1 + offset : offset;
        int diff = isIntel ? -1 : 1;
        int value = 0;
        int shift = 0;
        while (shift < length) {
            value = (value << 8) | (b[pos] & 0xff);
            shift++;
            pos += diff;
        }
        return value;
    }

    /**
     * Makes a single read call; fewer than n bytes counts as failure, as does an IOException.
     */
    private boolean readExactly(InputStream is, byte[] buffer, int n) {
        try {
            if (is.read(buffer, 0, n) != n) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * Walks JPEG marker segments until it reaches an APP1 segment with the expected six-byte
     * header. It then reads that segment's TIFF data, checks the byte order, and searches the
     * first directory for tag 274 to map its value to degrees. Every failure path returns 0.
     */
    private int readOrientation(InputStream is) {
        byte[] buf = new byte[8];
        int length;
        if (is != null) {
            while (true) {
                // A missing 0xFF lead byte ends the walk, with length 0, so nothing is parsed.
                if (!readExactly(is, buf, 2) || (buf[0] & 0xff) != 255) {
                    length = 0;
                    break;
                }
                int marker = buf[1] & 0xff;
                if (marker == 255 || marker == 216 || marker == 1) {
                    // These markers carry no length; go on with the next marker.
                } else if (marker == 217 || marker == 218) {
                    // These markers mean the image data is reached without finding the segment, so
                    // there is no orientation.
                    return 0;
                } else if (readExactly(is, buf, 2)) {
                    // The segment length counts its own two bytes; they are subtracted before
                    // skipping the rest.
                    length = bytesToInt(buf, 0, 2, false);
                    if (length < 2) {
                        Log.e("MediaItem", "Invalid length");
                        return 0;
                    }
                    length -= 2;
                    // Marker 225 is APP1. After its six-byte header has been read, length is what
                    // remains of the segment.
                    if (marker == 225 && length >= 6) {
                        if (!readExactly(is, buf, 6)) {
                            return 0;
                        }
                        length -= 6;
                        if (bytesToInt(buf, 0, 4, false) == 1165519206 && bytesToInt(buf, 4, 2, false) == 0) {
                            break;
                        }
                    }
                    // Segments that don't match are skipped by their remaining length.
                    long amount = (long) length;
                    try {
                        is.skip(amount);
                    } catch (IOException e) {
                        return 0;
                    }
                } else {
                    return 0;
                }
            }
            // At least 9 bytes are needed to hold the byte-order mark and the first directory
            // offset.
            if (length > 8) {
                buf = new byte[length];
                if (readExactly(is, buf, length)) {
                    int offset;
                    boolean littleEndian;
                    int tagOffset;
                    if (bytesToInt(buf, 0, 4, false) == 1229531648) {
                        littleEndian = true;
                    } else if (bytesToInt(buf, 0, 4, false) == 1296891946) {
                        littleEndian = false;
                    } else {
                        Log.e("MediaItem", "Invalid byte order");
                        return 0;
                    }
                    // The offset points at the directory's 2-byte entry count; adding 2 makes it
                    // point at the first entry. It must land inside the buffer and past the 8-byte
                    // header.
                    tagOffset = bytesToInt(buf, 4, 4, littleEndian) + 2;
                    if (tagOffset < 10 || tagOffset > length) {
                        Log.e("MediaItem", "Invalid offset");
                        return 0;
                    }
                    offset = 0 + tagOffset;
                    length -= tagOffset;
                    int tagOrientation = 0;
                    int count = bytesToInt(buf, offset - 2, 2, littleEndian);
                    while (true) {
                        int count2 = count - 1;
                        // Each directory entry is 12 bytes. The search stops when the count runs
                        // out or fewer than 12 bytes remain.
                        if (count <= 0 || length < 12) {
                            Log.i("MediaItem", "Orientation not found");
                            return 0;
                        } else if (bytesToInt(buf, offset, 2, littleEndian) == 274) {
                            // The value field starts 8 bytes into the entry. 1, 3, 6 and 8 map to
                            // 0, 180, 90 and 270 degrees, and anything else to 0.
                            tagOrientation = (int) bytesToInt(buf, offset + 8, 2, littleEndian);
                            switch (tagOrientation) {
                                case 1:
                                    return 0;
                                case 3:
                                    return 180;
                                case 6:
                                    return 90;
                                case 8:
                                    return 270;
                                default:
                                    Log.i("MediaItem", "Unsupported orientation");
                                    return 0;
                            }
                        } else {
                            offset += 12;
                            length -= 12;
                            count = count2;
                        }
                    }
                }
            } else {
                Log.i("MediaItem", "Orientation not found");
            }
        }
        return 0;
    }

    /**
     * Decided from the URI's extension alone, case-insensitively. .gif, .bmp, .tif and .tiff are
     * excluded.
     */
    public boolean supportsRegionDecoding() {
        return !uri.toString().toLowerCase().endsWith(".gif") &&
                !uri.toString().toLowerCase().endsWith(".bmp") &&
                !uri.toString().toLowerCase().endsWith(".tif") &&
                !uri.toString().toLowerCase().endsWith(".tiff");
    }

    public Uri getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Checks the path's extension once and caches the answer in gifState. A null URI counts as not
     * a GIF.
     */
    public boolean isGif() {
        if (gifState == 0) {
            String path = getUri() != null ? getUri().getPath().toLowerCase() : "";
            if (path.endsWith(".gif") || "image/gif".equals("")) {
                gifState = 2;
            } else {
                gifState = 1;
            }
        }
        return gifState == 2;
    }

    /**
     * Returns a new job each call; nothing is decoded until the job runs.
     */
    public Job<BitmapRegionDecoder> createRegionDecoder(){
        return new RegionDecoder(this);
    }

}
