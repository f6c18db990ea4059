/*
 * Multipart body part for Apache httpmime that streams a file from disk. writeTo reads the file in
 * 4096-byte chunks, writes each chunk to the output and reports the running byte total to an
 * optional listener. The part's name is the file's own name, and its length is read from the file
 * when asked, so both reflect the file at the time of the call.
 */
package com.meizu.weiboshare.upload;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.entity.mime.MIME;
import org.apache.http.entity.mime.content.AbstractContentBody;

import com.meizu.weiboshare.multipart.ByteProgressListener;

public class FileUploadBody extends AbstractContentBody {

    private final int bufferSize = 4096;
    private File file;
    private ByteProgressListener progressListener = null;
    private long bytesWritten = 0;

    public FileUploadBody(final File file, final String mimeType) {
        super(mimeType);
        this.file = file;
    }

    public void setProgressListener(ByteProgressListener listener) {
        this.progressListener = listener;
    }

    public String getFilename() {
        Log.i("upload", "filename--" + file.getName());
        return file.getName();
    }

    public void writeTo(final OutputStream out) throws IOException {
        // Reset on each write so that a second writeTo reports from zero again.
        bytesWritten = 0;
        if (out == null) {
            throw new IllegalArgumentException("Output stream may not be null");
        }
        // Opening a missing file throws FileNotFoundException before anything is written; the
        // finally block closes the stream even when a write fails.
        InputStream in = new FileInputStream(file);
        try {
            byte[] tmp = new byte[bufferSize];
            int l;
            while ((l = in.read(tmp)) != -1) {
                out.write(tmp, 0, l);
                bytesWritten += l;
                this.notifyProgress(bytesWritten);
            }
            out.flush();
        } finally {
            in.close();
        }
    }

    private void notifyProgress(long bytes) {
        if (progressListener != null) {
            progressListener.onBytesProgress(bytes);
        }
    }

    public String getCharset() {
        return "";
    }


    public String getTransferEncoding() {
        return MIME.ENC_BINARY;
    }

    public long getContentLength() {
        return file.length();
    }
}
