/*
 * Decodes GIF data read through a ContentResolver into full-canvas RGB_565 bitmaps, one per image
 * block, stored in a SparseArray keyed by frame number. decode opens the stream and reads the
 * header and global color table; readFrames then consumes one block per call. Graphic control
 * values stay in fields until readFrame uses them, and saveFrameState then resets them. Each frame
 * starts from the previous frame's pixels, adjusted by its disposal method, and the LZW-decoded
 * indices of the new frame are painted over them. The frames map and cacheSize are guarded by the
 * frames lock, and evictFrames wakes one waiter on frameLock after trimming.
 */
package com.meizu.flyme.notepaper.photoviewer.core;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;

import com.meizu.flyme.notepaper.photoviewer.region.ImageInfo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class GifDecoder {

    /**
     * File read status: No errors.
     */
    public static final int STATUS_OK = 0;

    /**
     * File read status: Error decoding file (may be partially decoded)
     */
    public static final int STATUS_FORMAT_ERROR = 1;

    /**
     * File read status: Unable to open source.
     */
    public static final int STATUS_OPEN_ERROR = 2;

    // frames are only evicted once the cached bitmaps take this many bytes
    static final long MAXIMUM_CACHE_SIZE = 25165824L;

    // size of the LZW code tables
    private static final int MAX_STACK_SIZE = 4096;

    /**
     * Number of frames stored so far; it is also the key given to the next frame appended to
     * frames.
     */
    int frameCount;
    protected InputStream inputStream;
    protected int errorCode;
    protected int frameX, frameY;
    protected int frameWidth, frameHeight;
    protected int pixelAspect; // pixel aspect ratio

    protected boolean hasGlobalColorTable; // global color table used
    protected int[] globalColorTable; // global color table
    protected int globalColorTableSize;

    protected boolean hasLocalColorTable; // local color table flag
    protected boolean interlaced; // interlace flag
    protected int[] localColorTable; // local color table
    protected int localColorTableSize;

    protected int[] activeColorTable; // active color table

    protected int backgroundColor; // background color
    protected int backgroundIndex; // background color index

    protected int width, height;

    protected byte[] indexedPixels; // converted frame indexed to palette

    /**
     * LZW string table: prefixes[c] and suffixes[c] give the earlier code and the last byte of
     * code c. pixelStack collects one string's bytes in reverse order.
     */
    protected short[] prefixes;
    protected byte[] suffixes;
    protected byte[] pixelStack;
    protected byte[] block = new byte[256]; // current data block
    protected int blockSize = 0; // block size

    // last graphic control extension info
    protected int disposalMethod = 0;
    /**
     * Disposal method of the frame already decoded, which decides how the next frame's canvas
     * starts.
     */
    protected int lastDisposalMethod = DISPOSAL_UNSPECIFIED;
    protected boolean hasTransparency = false;
    protected int frameDelay = 0;
    protected int transparentIndex;

    // position and size of the previous frame
    protected int lastFrameLeft, lastFrameTop, lastFrameWidth, lastFrameHeight;

    /**
     * Set from a looping application extension when one is present; it stays 1 otherwise.
     */
    protected int loopCount = 1;

    /**
     * Decoded frames keyed by frame number; guarded by synchronizing on this map.
     */
    protected SparseArray<Frame> frames = new SparseArray<Frame>();
    /**
     * Upper bound for frame keys, used by getFrame's range check and as the wrap-around modulus in
     * evictFrames.
     */
    protected int maxFrames = Integer.MAX_VALUE;

    /**
     * Bitmap of the frame just composed; saveFrameState moves it into previousFrame.
     */
    protected Bitmap pendingFrame;

    protected Bitmap previousFrame;
    protected int previousBackgroundColor;

    /**
     * Set by clear and cleared by resetState.
     */
    boolean clearRequested = false;
    boolean endOfData = false;
    boolean trailerFound = false;

    private ContentResolver contentResolver;
    private Uri uri;

    // frame disposal methods
    static final int DISPOSAL_UNSPECIFIED = 0;
    static final int DISPOSAL_BACKGROUND = 2;
    static final int DISPOSAL_PREVIOUS = 3;

    /**
     * Running estimate of bytes held by cached frames, counting 2 bytes per pixel for RGB_565. For
     * example, a 100x50 frame adds 10000.
     */
    long cacheSize = 0;
    Object frameLock = new Object();
    /**
     * First frame number not yet considered for eviction.
     */
    private int evictionStart = 0;

    /**
     * Runs decode synchronously, so the stream is open and the header has been read before the
     * OpenThread is started. It returns false, with no thread started, if opening or header
     * parsing fails.
     */
    public boolean openAsync(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        if (decode()) {
            new OpenThread(this).start();
            return true;
        }
        return false;
    }

    /**
     * Discards cached frames from evictionStart up to, but not including, frameIndex, and only
     * once cacheSize has reached MAXIMUM_CACHE_SIZE.
     */
    public void evictFrames(int frameIndex) {
        if (cacheSize < MAXIMUM_CACHE_SIZE) {
            // Only when the cache is over-filled will we discard
            // more frames
            return;
        }

        // Handles a range that wraps past the end of the key space. For example, with
        // evictionStart 5, frameIndex 2 and maxFrames 10, frameIndex becomes 12. Keys 5 to 9, then
        // 0 and 1, are then evicted, and evictionStart is set to 12.
        if (evictionStart > frameIndex) {
            frameIndex += maxFrames;
        }

        synchronized (frames) {
            for (int i = evictionStart; i < frameIndex; i++) {
                int index = i % maxFrames;
                Frame frame = frames.get(index);
                if (frame != null) {
                    frame.bitmap.recycle();
                    frame.bitmap = null;
                    frames.delete(index);
                }
            }
            evictionStart = frameIndex;

            // cacheSize is recomputed from the frames that remain, rather than reduced, so it
            // matches the map after the removals.
            cacheSize = 0;
            for (int i = 0, n = frames.size(); i < n; i++) {
                Bitmap b = frames.valueAt(i).bitmap;
                if (b != null && !b.isRecycled()) {
                    cacheSize += 2 * b.getWidth() * b.getHeight();
                }
            }
        }

        synchronized (frameLock) {
            frameLock.notify();
        }
    }

    /**
     * openStream's return value is not used; success is judged by errorCode. The stream is closed
     * here only when header parsing fails, and it stays open on success for the frame reads that
     * follow.
     */
    final boolean decode() {
        // init
        openStream();
        if (!hasError()) {
            // read GIF header
            resetState();
            readHeader();
            if (hasError()) {
                ImageInfo.closeQuietly(inputStream);
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * A null stream from the resolver is handled like a missing file, so either case ends with
     * STATUS_OPEN_ERROR.
     */
    private boolean openStream() {
        InputStream is = null;
        try {
            is = contentResolver.openInputStream(uri);
            if (is == null) {
                throw new FileNotFoundException();
            }
        } catch (FileNotFoundException e) {
            errorCode = STATUS_OPEN_ERROR;
            return false;
        }
        inputStream = is;
        return true;
    }

    /**
     * Resets the decoder state and the stream position.
     */
    protected void resetState() {
        // Clears per-file counters and flags; errorCode starts over at STATUS_OK.
        errorCode = STATUS_OK;
        localColorTable = null;

        clearRequested = false;
        trailerFound = false;
        frameCount = 0;

        inputStream.mark(0);
        try {
            inputStream.reset();
        } catch (IOException e) {
            // ignore
        }
    }

    /**
     * Returns true if an error was encountered during reading/decoding
     */
    protected boolean hasError() {
        // Logs on every call that finds an error, so repeated checks log repeatedly.
        boolean result = (errorCode != STATUS_OK);
        if (result) {
            Log.e("GifDecoder", "Gif decode error! errId = " + errorCode);
        }
        return result;
    }

    /**
     * Sets whether the frames should be cleared.
     */
    public void setClearRequested(boolean clear) {
        clearRequested = clear;
    }

    /**
     * Puts a fresh map in place before recycling the old bitmaps, so getFrame calls that lock
     * afterwards see an empty map rather than recycled frames.
     */
    public void clear() {
        synchronized (frames) {
            SparseArray<Frame> oldFrames = frames;
            frames = new SparseArray<Frame>();
            for (int i = 0; i < oldFrames.size(); i++) {
                Frame frame = oldFrames.valueAt(i);
                if (frame.bitmap != null && !frame.bitmap.isRecycled()) {
                    frame.bitmap.recycle();
                }
            }
            oldFrames.clear();
        }

        setClearRequested(true);
    }

    public int getMaxFrames() {
        return maxFrames;
    }

    DecodeListener listener = null;
    public void setListener(DecodeListener listener) {
        this.listener = listener;
    }

    /**
     * Only the first three of the six signature bytes are checked; the version characters are read
     * and ignored.
     */
    private void readHeader() {
        String id = "";
        for (int i = 0; i < 6; i++) {
            id += (char) readByte();
        }
        if (!id.startsWith("GIF")) {
            errorCode = STATUS_FORMAT_ERROR;
            return;
        }

        readLogicalScreen();
        // The product is computed as a long because createFrameBitmap allocates a width*height int
        // array. A product above Integer.MAX_VALUE would overflow that size.
        if (width <= 0 || height <= 0 || (long) width * height > Integer.MAX_VALUE) {
            errorCode = STATUS_FORMAT_ERROR;
            return;
        }
        if (hasGlobalColorTable && !hasError()) {
            // read global color table
            globalColorTable = readColorTable(globalColorTableSize);
            if (globalColorTable != null) {
                backgroundColor = globalColorTable[backgroundIndex];
            }
        }
    }

    /**
     * Reads the 7-byte logical screen descriptor. The table size is 2 << (low 3 bits): 0 gives 2
     * entries and 7 gives 256.
     */
    private void readLogicalScreen() {
        // logical screen size
        this.width = readShort();
        this.height = readShort();
        // packed fields
        int packed = readByte();
        // 1 : global color table flag
        hasGlobalColorTable = (packed & 0x80) != 0;
        // 2-4 : color resolution
        // 5 : gct sort flag
        // 6-8 : gct size
        globalColorTableSize = 2 << (packed & 7);
        backgroundIndex = readByte(); // background color index
        pixelAspect = readByte(); // pixel aspect ratio
    }

    /**
     * Handles exactly one block per call: an image, one extension, the trailer, or a stray zero
     * byte. Any other leading byte sets STATUS_FORMAT_ERROR.
     */
    final void readFrames() {
        int code = readByte();
        switch (code) {
            case 0x2C: // image separator
                readFrame();
                break;

            case 0x21: // extension
                code = readByte();
                switch (code) {
                    case 0xf9: // graphics control extension
                        readGraphicControl();
                        break;

                    // The first sub-block of an application extension holds the 11-byte
                    // identifier. readSubBlocks loads it into block before the comparison.
                    case 0xff: // application extension
                        readSubBlocks();
                        String app = "";
                        for (int i = 0; i < 11; i++) {
                            app += (char) block[i];
                        }
                        if (app.equals("NETSCAPE2.0")) {
                            readNetscapeExtension();
                        } else {
                            skipBlocks(); // don't care
                        }
                        break;

                    default: // uninteresting extension
                        skipBlocks();
                }
                break;

            case 0x3b: // terminator
                trailerFound = true;
                break;

            case 0x00: // bad byte, but keep going and see what happens
                break;

            default:
                errorCode = STATUS_FORMAT_ERROR;
        }
    }

    /**
     * Reads one length-prefixed sub-block into block and returns the number of bytes read. A
     * length byte of 0 ends a block sequence. At end of stream readByte gives -1, so 0 is returned
     * without an error code. A shorter read than the declared length marks the file as truncated.
     */
    private int readSubBlocks() {
        // read size
        blockSize = readByte(); // read block size
        int count = 0;
        if (blockSize > 0) {
            try {
                while (count < blockSize) {
                    int k = inputStream.read(block, count, blockSize - count);
                    if (k == -1) break;
                    count += k;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (count < blockSize) {
                errorCode = STATUS_FORMAT_ERROR; // truncated file
            }
        }

        return count;
    }

    /**
     * Reads the fixed layout of the graphic control extension, in order: size, packed flags,
     * delay, transparent index and terminator. The values stay in fields until the next image uses
     * them.
     */
    private void readGraphicControl() {
        readByte(); // block size
        int packed = readByte(); // packed fields
        // The disposal method sits in bits 2 to 4 of the packed byte. 0 is mapped to 1, so an
        // unspecified value behaves as "keep".
        disposalMethod = (packed & 0x1c) >> 2; // disposal method
        if (disposalMethod == 0) {
            disposalMethod = 1; // elect to keep old image if discretionary
        }
        hasTransparency = (packed & 1) != 0;
        // The delay is stored in hundredths of a second. For example, 5 becomes 50 ms, and 0 or a
        // negative read falls back to 100 ms.
        frameDelay = readShort() * 10; // delay in milliseconds
        if (frameDelay <= 0) {
            frameDelay = 100;
        }
        transparentIndex = readByte(); // transparent color index
        readByte(); // block terminator
    }

    /**
     * A frame goes through these steps in order: check the image descriptor, choose the color
     * table, decode the indices, compose the bitmap, store it, then save the state for the next
     * frame. It returns early, without storing a frame, on any error.
     */
    private void readFrame() {
        frameX = readShort(); // (sub)image position & size
        frameY = readShort();
        frameWidth = readShort();
        frameHeight = readShort();
        // readShort returns -1 at end of stream, so the negative checks also catch a truncated
        // descriptor.
        if (frameX < 0 || frameY < 0 || frameWidth < 0 || frameHeight < 0
                || (long) frameWidth * frameHeight > Integer.MAX_VALUE) {
            errorCode = STATUS_FORMAT_ERROR;
            return;
        }

        int packed = readByte(); // packed fields
        hasLocalColorTable = (packed & 0x80) != 0; // 1 - local color table
        interlaced = (packed & 0x40) != 0; // 2 - interlace
        // 3 - sort
        // 4-5 - reserved
        localColorTableSize = 2 << (packed & 7); // 6-8 - local color size

        // get color table
        if (hasLocalColorTable) {
            localColorTable = readColorTable(localColorTableSize);
            activeColorTable = localColorTable;
        } else {
            activeColorTable = globalColorTable;
            // Without a local table, a background index equal to the transparent index makes the
            // background color 0. This is the value createFrameBitmap treats as "leave pixel".
            if (backgroundIndex == transparentIndex) backgroundColor = 0;
        }

        if (activeColorTable == null) {
            errorCode = STATUS_FORMAT_ERROR;
        }
        // Color tables always have 256 entries, so any index from 0 to 255 is in range.
        if (hasTransparency && (transparentIndex < 0 || transparentIndex >= 256)) {
            errorCode = STATUS_FORMAT_ERROR;
        }
        if (hasError()) {
            return;
        }
        int save = 0;
        // The transparent entry is temporarily set to 0. createFrameBitmap skips color 0, so
        // transparent pixels keep whatever the canvas already holds. The saved color is restored
        // after the frame is stored.
        if (hasTransparency) {
            save = activeColorTable[transparentIndex];
            activeColorTable[transparentIndex] = 0;
        }

        decodeImageData();
        // Consumes any sub-blocks left after the LZW data, up to and including the terminator.
        skipBlocks();
        if (hasError()) {
            return;
        }

        pendingFrame = createFrameBitmap();
        synchronized (frames) {
            // The size is added under the same lock as the map insertion, so evictFrames sees
            // cacheSize and frames change together.
            cacheSize += 2 * pendingFrame.getWidth() * pendingFrame.getHeight();
            frames.append(frameCount, new Frame(pendingFrame, frameDelay));
        }
        ++ frameCount;

        if (hasTransparency) {
            activeColorTable[transparentIndex] = save;
        }

        saveFrameState();
    }

    /**
     * Builds a full logical-screen canvas. It starts from the previous frame's pixels according to
     * the last disposal method, then paints the current frame's rectangle with clipping at the
     * canvas edges.
     */
    private Bitmap createFrameBitmap() {


        // expose destination image's pixels as int array
        int[] dest = new int[width * height];

        // fill in starting image contents based on last image's dispose code
        if (lastDisposalMethod > DISPOSAL_UNSPECIFIED) {
            // For "restore previous", the canvas starts from an older stored frame. For example,
            // with frameCount 5, n is 3 and getFrame(2) is used. If that frame is missing,
            // previousFrame becomes null and the canvas starts blank.
            if (lastDisposalMethod == DISPOSAL_PREVIOUS) {
                // Use previous frame
                int n = frameCount - 2;
                if (n > 0) {
                    Frame prev = getFrame(n - 1);
                    previousFrame = prev != null ? prev.bitmap : null;
                } else {
                    previousFrame = null;
                }
            }

            // start from the pixels of the previous frame
            if (previousFrame != null && !previousFrame.isRecycled()) {
                previousFrame.getPixels(dest, 0, width, 0, 0, width, height);

                if (lastDisposalMethod == DISPOSAL_BACKGROUND) {
                    // Fill the previous frame's area with the background color,
                    // or with transparent if the frame has transparency
                    int c = 0;
                    if (!hasTransparency) {
                        c = previousBackgroundColor;
                    }

                    // Clears only the previous frame's rectangle. It stops at the canvas bottom,
                    // and each row is clipped at the right edge by width - lastFrameLeft.
                    for (int y = 0; y < lastFrameHeight; y++) {
                        int row = y + lastFrameTop;
                        if (row >= height) {
                            break;
                        }
                        int start = row * width + lastFrameLeft;
                        int end = start + Math.min(lastFrameWidth, width - lastFrameLeft);
                        for (int x = start; x < end; x++) {
                            dest[x] = c;
                        }
                    }
                }
            }
        }

        // copy each source line to the appropriate place in the destination
        int pass = 1;
        // Interlaced rows arrive in four passes: rows 0, 8, 16… first, then 4, 12…, then 2, 6,
        // 10…, then the odd rows. For example, with frameHeight 10 the order is 0, 8, 4, 2, 6, 1,
        // 3, 5, 7, 9.
        int inc = 8;
        int iline = 0;
        for (int i = 0; i < frameHeight; i++) {
            int line = i;
            if (interlaced) {
                if (iline >= frameHeight) {
                    pass++;
                    switch (pass) {
                        case 2:
                            iline = 4;
                            break;
                        case 3:
                            iline = 2;
                            inc = 4;
                            break;
                        case 4:
                            iline = 1;
                            inc = 2;
                            break;
                        default:
                    }
                }
                line = iline;
                iline += inc;
            }
            line += frameY;
            if (line < height) {
                int k = line * width;
                int dx = k + frameX; // start of line in dest
                int dlim = dx + frameWidth; // end of dest line
                // Caps the row end at the canvas width, so a frame extending past the right edge
                // doesn't spill into the next row.
                if (k + width < dlim) {
                    dlim = k + width; // past dest edge
                }
                int sx = i * frameWidth; // start of line in source
                while (dx < dlim) {
                    // map color and insert in destination
                    int index = ((int) indexedPixels[sx++]) & 0xff;
                    int c = activeColorTable[index];
                    // Color 0 is the zeroed transparent entry or the cleared background, and it
                    // leaves the canvas pixel unchanged.
                    if (c != 0) {
                        dest[dx] = c;
                    }
                    dx++;
                }
            }
        }

        // RGB_565 keeps no alpha. Cleared areas therefore come out black instead of see-through.
        final Bitmap frame = Bitmap.createBitmap(dest, width, height, Bitmap.Config.RGB_565);
        return frame;
    }

    /**
     * Returns null for a negative key or a key at or past maxFrames, and also when the frame is
     * not cached or was evicted.
     */
    public Frame getFrame(int n) {
        if (n < 0 || n >= maxFrames) {
            return null;
        }
        synchronized (frames) {
            return frames.get(n);
        }
    }


    /**
     * LZW-decodes the current image's data sub-blocks into indexedPixels, one palette index per
     * pixel in row order. When the data ends early or is invalid, the remaining pixels are set to
     * index 0.
     */
    private void decodeImageData() {
        final int nullCode = -1;
        final int npix = frameWidth * frameHeight;

        // The buffers are reused across frames; the pixel buffer grows only when a frame needs
        // more than it holds.
        if (indexedPixels == null || indexedPixels.length < npix) {
            indexedPixels = new byte[npix]; // allocate new pixel array
        }
        if (prefixes == null) prefixes = new short[MAX_STACK_SIZE];
        if (suffixes == null) suffixes = new byte[MAX_STACK_SIZE];
        if (pixelStack == null) pixelStack = new byte[MAX_STACK_SIZE + 1];

        // compression code
        final int dataSize = readByte();
        // Rejects minimum code sizes whose clear code would not fit below the 4096-entry table
        // limit, that is dataSize of 12 or more.
        if (dataSize < 0 || (1 << dataSize) >= MAX_STACK_SIZE) {
            errorCode = STATUS_FORMAT_ERROR;
            return;
        }
        // For example, dataSize 2 gives clear 4, end code 5, first free code 6, initial codeSize 3
        // and mask 7.
        final int clear = 1 << dataSize;
        final int eoi = clear + 1; // end of information
        int avail = clear + 2; // code available
        int oldCode = nullCode;
        int codeSize = dataSize + 1;
        int codeMask = (1 << codeSize) - 1;
        for (int code = 0; code < clear; code++) {
            prefixes[code] = 0;
            suffixes[code] = (byte) code;
        }

        // datum is a bit accumulator filled least-significant bit first, and bits is how many bits
        // it holds. count and blockOffset track the unread bytes of the current sub-block, and top
        // is the fill level of pixelStack.
        int datum = 0;
        int bits = 0;
        int count = 0;
        int first = 0;
        int top = 0;
        int blockOffset = 0;
        int i = 0;
        for (; i < npix; ) {
            // New codes are read only once the stack is empty. Otherwise the loop just pops the
            // next stacked pixel.
            if (top == 0) {
                if (bits < codeSize) {
                    // Load bytes until there are enough bits for a code.
                    if (count == 0) {
                        // Read a new data block.
                        count = readSubBlocks();
                        if (count <= 0) {
                            break;
                        }
                        blockOffset = 0;
                    }
                    // Get the next byte.
                    datum += (((int) block[blockOffset]) & 0xff) << bits;

                    // Each new byte is placed above the bits already held, so codes are taken from
                    // the low end in stream order.
                    bits += 8;
                    blockOffset++;
                    count--;
                    continue;
                }

                // Get the next code.
                int code = datum & codeMask;
                datum >>= codeSize;
                bits -= codeSize;

                // Interpret the code
                if (code > avail || code == eoi) {
                    // A code beyond the next free entry cannot be valid, and the end code finishes
                    // the image. In both cases the rest is zero-filled.
                    break;
                }
                if (code == clear) {
                    // Reset decoder.
                    codeSize = dataSize + 1;
                    codeMask = (1 << codeSize) - 1;
                    avail = clear + 2;
                    oldCode = nullCode;
                    continue;
                }

                // The first code after a clear is output directly and becomes the previous code;
                // no table entry is added.
                if (oldCode == nullCode) {
                    pixelStack[top++] = suffixes[code];
                    oldCode = code;
                    first = code;
                    continue;
                }
                int inCode = code;
                // The code equals the entry about to be created, so its string is the previous
                // string plus that string's first byte. That byte is pushed first, and the
                // expansion continues from oldCode.
                if (code == avail) {
                    pixelStack[top++] = (byte) first;
                    code = oldCode;
                }
                // Follows the prefix chain, pushing suffixes, so the stack holds the string's
                // bytes last to first. Popping then yields them in order.
                while (code > clear) {
                    pixelStack[top++] = suffixes[code];
                    code = prefixes[code];
                }

                // After the walk, code is a root code whose suffix is the string's first byte.
                first = ((int) suffixes[code]) & 0xff;

                // Add a new string to the string table,
                if (avail >= MAX_STACK_SIZE) {
                    break;
                }
                // The new entry is the previous string plus this string's first byte.
                pixelStack[top++] = (byte) first;
                prefixes[avail] = (short) oldCode;
                suffixes[avail] = (byte) first;
                avail++;
                // The code width grows when the next free code reaches a power of two. For
                // example, avail 8 with mask 7 gives codeSize 4 and mask 15. Growth stops at 12
                // bits.
                if ((avail & codeMask) == 0 && avail < MAX_STACK_SIZE) {
                    codeSize++;
                    codeMask += avail;
                }
                oldCode = inCode;
            }

            // Pop a pixel off the pixel stack.
            indexedPixels[i++] = pixelStack[--top];
        }

        // Clear missing pixels
        for (; i < npix; ++i) {
            // Missing pixels get palette index 0.
            indexedPixels[i] = 0;
        }
    }

    /**
     * Reads the extension's sub-blocks until the zero-length terminator. A sub-block with id 1
     * carries a little-endian loop count; for example, bytes 1, 0x05, 0x00 give 5.
     */
    private void readNetscapeExtension() {
        do {
            readSubBlocks();
            if (block[0] == 1) {
                // loop count sub-block
                loopCount = ((block[2] & 0xff) << 8) | (block[1] & 0xff);
            }
        } while (blockSize > 0 && !hasError());
    }

    /**
     * Records this frame's placement, disposal method and bitmap for the next frame's
     * createFrameBitmap.
     */
    private void saveFrameState() {
        lastDisposalMethod = disposalMethod;
        lastFrameLeft = frameX;
        lastFrameTop = frameY;
        lastFrameWidth = frameWidth;
        lastFrameHeight = frameHeight;
        previousFrame = pendingFrame;
        previousBackgroundColor = backgroundColor;

        // Resets the graphic control values, so a following image without its own control
        // extension gets defaults.
        disposalMethod = 0;
        hasTransparency = false;
        frameDelay = 0;
        localColorTable = null;
    }

    /**
     * Reads sub-blocks until a zero length, end of stream or an error.
     */
    private void skipBlocks() {
        do {
            readSubBlocks();
        } while (blockSize > 0 && !hasError());
    }

    // read color table as 256 RGB integer values
    private int[] readColorTable(int ncolors) {
        // Reads ncolors RGB triples. A short read marks a format error and returns null, which
        // readFrame reports as a missing color table.
        final int nbytes = 3 * ncolors;
        int[] table = null;
        byte[] buffer = new byte[nbytes];
        int n = 0;
        try {
            while (n < nbytes) {
                int k = inputStream.read(buffer, n, nbytes - n);
                if (k == -1) break;
                n += k;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (n < nbytes) {
            errorCode = STATUS_FORMAT_ERROR;
        } else {
            table = new int[256]; // max size to avoid bounds checks
            int i = 0;
            for (int j = 0; j < ncolors; ) {
                int r = ((int) buffer[i++]) & 0xff;
                int g = ((int) buffer[i++]) & 0xff;
                int b = ((int) buffer[i++]) & 0xff;
                // Packs each triple as opaque ARGB; for example, bytes 255, 0, 0 become
                // 0xffff0000.
                table[j++] = (0xff000000 | (r << 16) | (g << 8) | b);
            }
        }
        return table;
    }

    /**
     * For example, bytes 0x2C then 0x01 give 300. At end of stream both reads are -1, and the
     * result is -1.
     */
    private int readShort() {
        // read 16-bit value, LSB first
        return readByte() | (readByte() << 8);
    }

    /**
     * An IOException sets STATUS_FORMAT_ERROR and yields 0, while end of stream yields -1 with no
     * error code.
     */
    private int readByte() {
        int currByte = 0;
        try {
            currByte = inputStream.read();
        } catch (Exception e) {
            errorCode = STATUS_FORMAT_ERROR;
        }
        return currByte;
    }
}
