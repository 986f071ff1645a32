// Stand-in for the Tencent LiteAV SDK (camera preview and video rendering): TXCloudVideoView is
// the view a pusher previews the camera in and a player renders into. Here it is a plain
// FrameLayout; no picture is drawn, so its lifecycle calls have nothing to pause or release.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
