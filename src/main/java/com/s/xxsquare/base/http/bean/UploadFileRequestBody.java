/*
 * Wraps a file request body so that OkHttp's writes pass through a counting sink, which reports
 * bytes sent and total length to a callback. Content length and content type come from the wrapped
 * body; only writing is intercepted.
 */
package com.s.xxsquare.base.http.bean;

import io.reactivex.functions.BiConsumer;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * @Description: 进度
 **/
public class UploadFileRequestBody extends RequestBody {

    private RequestBody mRequestBody;
    private BiConsumer<Long ,Long > fileUploadObserver;

    /**
     * The media type is always multipart/form-data, whatever the file holds.
     */
    public UploadFileRequestBody(File file , BiConsumer<Long ,Long > fileUploadObserver) {
        //创建MidiaType
        mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        this.fileUploadObserver = fileUploadObserver;
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    /**
     * OkHttp may call this more than once. Each call builds a new CountingSink, so the byte count
     * starts again from zero.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        //包装完成的BufferedSink
        BufferedSink mBufferedSink = Okio.buffer(new CountingSink(sink));
        //写入
        mRequestBody.writeTo(mBufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        mBufferedSink.flush();
    }

    public final class CountingSink extends ForwardingSink {
        //当前写入字节数
        private long bytesWritten = 0;


        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // Writes first, so the count grows only after the delegate has accepted the bytes. A
            // 1000-byte file written in one chunk reports (1000, 1000).
            super.write(source, byteCount);
            //增加当前写入的字节数
            bytesWritten += byteCount;
            //回调，如果contentLength()不知道长度，会返回-1
            if (fileUploadObserver != null){
                try {
                    fileUploadObserver.accept(  bytesWritten ,contentLength());
                } catch (Exception e) {
                    // Errors from the callback are printed and swallowed, so a failing observer
                    // does not stop the write.
                    e.printStackTrace();
                }
            }
        }
    }
}
