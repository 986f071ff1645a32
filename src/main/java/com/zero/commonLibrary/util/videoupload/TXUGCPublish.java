/*
 * Uploads a local video file to the server's video/upload endpoint as a multipart form with OkHttp
 * and reports progress and the outcome to one listener on the main thread. publishVideo checks the
 * file and wraps its body in ProgressBody. It then builds the form with the signature and the file
 * and posts it asynchronously. The JSON answer becomes a TXPublishResult. A missing file, a
 * network failure, a refused answer and an unreadable answer each still end in complete, with
 * videoId and videoURL left null. Progress is counted while OkHttp writes the body on its own
 * thread. Both kinds of callback are posted through mainHandler.
 */
package com.zero.commonLibrary.util.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zero.commonLibrary.CommonBaseApplication;
import com.zero.commonLibrary.log.Logger;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 描述：把录制的文件上传到视频云。视频云的上传服务在服务端主机的 video/upload：
 * multipart 表单 signature（上传签名）+ file（文件），返回 JSON {"result":"success","videoId":..,"videoURL":..}。
 * 进度和结果都在主线程回调监听。
 */
public class TXUGCPublish {

    /**
     * Upload path, relative to the server host.
     */
    public static final String UPLOAD_PATH = "video/upload";

    private static final Logger logger = Logger.getLogger(TXUGCPublish.class);

    /**
     * Moves callbacks from OkHttp's worker threads onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read when each posted callback runs, not when the upload starts, so a listener set or
     * cleared mid-upload gets or drops the remaining events.
     */
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    /**
     * The upload needs no context; the constructor keeps the video cloud SDK's form.
     */
    public TXUGCPublish(Context context) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the upload in the background. A missing file or a failed upload completes with a
     * result whose videoId and videoURL are null.
     */
    public void publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        // A null param or a null videoPath leaves file null, which takes the same early-completion
        // path as a missing file.
        final File file = param == null || param.videoPath == null ? null : new File(param.videoPath);
        if (file == null || !file.isFile()) {
            logger.e("publish: no file at " + (param == null ? null : param.videoPath));
            complete(new TXUGCPublishTypeDef.TXPublishResult());
            return;
        }
        // Unknown extensions fall back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody fileBody = new ProgressBody(
                RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("signature", param.signature == null ? "" : param.signature)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // Plain concatenation, so the host string must end with a slash for the path to join
        // correctly.
        String url = CommonBaseApplication.getInstance().getServer().getServerHost() + UPLOAD_PATH;
        Request request = new Request.Builder().url(url).post(body).build();
        // A new client for each upload; onFailure and onResponse run on OkHttp's thread, never on
        // the main thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                logger.e("publish failed", e);
                complete(new TXUGCPublishTypeDef.TXPublishResult());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                try {
                    // The body is read before the status check so an error answer's text can be
                    // logged with its HTTP code.
                    String text = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        JSONObject json = new JSONObject(text);
                        // A missing "result" counts as success through the default, so
                        // {"videoId":"a"} fills videoId. Any other value, e.g. "fail", logs msg
                        // and leaves both fields null.
                        if ("success".equals(json.optString("result", "success"))) {
                            result.videoId = json.optString("videoId", null);
                            result.videoURL = json.optString("videoURL", null);
                        } else {
                            logger.e("publish refused: " + json.optString("msg"));
                        }
                    } else {
                        logger.e("publish failed: HTTP " + response.code() + " " + text);
                    }
                } catch (Exception e) {
                    logger.e("publish answer not readable", e);
                } finally {
                    response.close();
                }
                // Runs after the response is closed, on every path through the try.
                complete(result);
            }
        });
    }

    private void complete(final TXUGCPublishTypeDef.TXPublishResult result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPublishComplete(result);
                }
            }
        });
    }

    private void progress(final long uploadBytes, final long totalBytes) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPublishProgress(uploadBytes, totalBytes);
                }
            }
        });
    }

    /**
     * Counts the bytes written of the file part and reports each whole percent.
     */
    private class ProgressBody extends RequestBody {
        private final RequestBody delegate;

        ProgressBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The delegate's length, which for a file body is the file size; the percent guard
            // below handles zero or unknown lengths.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                private long written;
                // Starts at -1 so the first write always reports, even at 0 percent.
                private long lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // For example, with a total of 2,000,000 bytes and 30,000 written, the percent
                    // is 1. A report is posted only when the whole percent changes. With no known
                    // total, every write counts as 100 and is reported once.
                    long percent = total > 0 ? written * 100 / total : 100;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        progress(written, total);
                    }
                }
            };
            // The counter is created inside writeTo, so a repeated write of the body starts
            // counting again from zero.
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            // Pushes bytes still held in the buffer through the counting sink to the real sink;
            // without it the tail of the file and the final progress report could be lost.
            buffered.flush();
        }
    }
}
