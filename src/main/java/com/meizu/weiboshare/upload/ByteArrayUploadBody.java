/*
 * In-memory multipart body part for Apache httpmime. writeTo copies the whole byte array to the
 * output stream in 4096-byte chunks and, after each chunk, reports the cumulative byte count to an
 * optional listener. The length comes from the array, so the reported bytes end at
 * getContentLength. The part always names itself file.dat.
 */
package com.meizu.weiboshare.upload;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.entity.mime.MIME;
import org.apache.http.entity.mime.content.AbstractContentBody;

import com.meizu.weiboshare.multipart.ByteProgressListener;

public class ByteArrayUploadBody extends AbstractContentBody {

    private final int bufferSize = 4096;
    private byte[] data;
    private final String fileName = "file.dat";
    private final String charset = "";
    private ByteProgressListener progressListener = null;
    private long bytesWritten = 0;
    private long totalBytes = 0;

    public ByteArrayUploadBody(final byte[] data, final String mimeType) {
        super(mimeType);
        this.data = data;
    }

    public void setProgressListener(ByteProgressListener listener){
        this.progressListener = listener;
    }

    public String getFilename() {
        return fileName;
    }

    public void writeTo(final OutputStream out) throws IOException {
        totalBytes = data.length;
        // Counters reset on every write, so a repeated writeTo reports from zero again; for 10000
        // bytes the listener sees 4096, 8192 and then 10000.
        bytesWritten = 0;
        // The null check runs after the counters are reset, so a null stream still clears them
        // before the IllegalArgumentException is thrown.
        if (out == null) {
            throw new IllegalArgumentException("Output stream may not be null");
        }
        InputStream in = new ByteArrayInputStream(data);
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

    public String getCharset() {
        return charset;
    }



    public String getTransferEncoding() {
        return MIME.ENC_BINARY;
    }

    public long getContentLength() {
        return data.length;
    }

    private void notifyProgress(long bytes){
        if (progressListener != null){
            progressListener.onBytesProgress(bytes);
        }
    }
}
