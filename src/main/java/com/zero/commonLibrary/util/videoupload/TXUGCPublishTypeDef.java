package com.zero.commonLibrary.util.videoupload;

/**
 * 描述：视频（录音）上传的参数、结果和监听接口
 */
public class TXUGCPublishTypeDef {

    public static class TXPublishParam {
        /**
         * Upload signature from the backend (qt/video/upload/sign).
         */
        public String signature;
        /**
         * Local path of the file to upload.
         */
        public String videoPath;
    }

    public static class TXPublishResult {
        /**
         * Id of the uploaded file on the video cloud; null when the upload failed.
         */
        public String videoId;
        /**
         * Play URL of the uploaded file; null when the upload failed.
         */
        public String videoURL;
    }

    public interface ITXVideoPublishListener {
        /**
         * Upload progress, on the main thread.
         */
        void onPublishProgress(long uploadBytes, long totalBytes);

        /**
         * End of the upload, on the main thread.
         */
        void onPublishComplete(TXPublishResult result);
    }
}
