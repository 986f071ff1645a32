/*
 * Runs screen capture on its own HandlerThread, which owns an EGL context, an OES texture and the
 * SurfaceTexture/Surface that b.a() is given to draw the screen into. configure stores the size
 * and frame rate and, on Lollipop and later, starts a session. Control reaches the render thread
 * only through messages: 100 starts, 101 stops, 102 polls for frames, 103 changes the rate and 104
 * carries the first-frame runnable. A generation counter shared with RenderHandler lets messages
 * from a superseded session be dropped. Results go back to a weakly held callback as status codes,
 * the EGL context and per-frame texture ids.
 */
package com.tencent.liteav.screencapture;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.tencent.liteav.basic.d.d;
import com.tencent.liteav.basic.d.e;
import com.tencent.liteav.basic.d.f;
import com.tencent.liteav.basic.d.g;
import com.tencent.liteav.basic.util.TXCTimeUtil;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGLContext;

/**
 * 屏幕采集，负责管理采集线程、EGL环境和SurfaceTexture的生命周期
 */
public class ScreenCaptureEncoder
{
    /**
     * Main-thread handler used by stopEncoding to clear the old handler's queue and quit its
     * thread after the stop message has run.
     */
    protected Handler mainHandler       = null;

    protected volatile HandlerThread  handlerThread                 = null;
    protected volatile RenderHandler  renderHandler                 = null;
    protected volatile WeakReference<c> callbackRef = null;

    /**
     * Bumped by every startEncoding and stopEncoding; a RenderHandler handles non-stop messages
     * only while its sessionId still equals this value.
     */
    protected volatile int  generation      = 0;

    /**
     * Capture parameters, copied into the RenderHandler only when startEncoding runs, so changing
     * them later has no effect on a running session.
     */
    protected   int         width           = 720;
    protected   int         height          = 1280;
    protected   int         frameRate       = 20;
    protected   boolean     captureEnabled  = false;
    /**
     * Object handed to the callback by handleStop when the session ends.
     */
    private     Object      shareContext    = null;

    public ScreenCaptureEncoder(Context context)
    {
        mainHandler = new Handler(Looper.getMainLooper());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            b.a().a(context);
        }
    }

    public int configure(int screenWidth, int screenHeight, int screenFrameRate)
    {
        this.width = screenWidth;
        this.height = screenHeight;
        this.frameRate = screenFrameRate;
        // Below Lollipop no session is started; code 20000004 is both reported to the callback,
        // with a null context, and returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            startEncoding();
            return 0;
        }
        else
        {
            notifyStatus(20000004, null);
            return 20000004;
        }
    }

    /**
     * 设置是否开启屏幕采集。关闭时不处理帧数据.
     * @param enabled true=开启 false=关闭
     */
    public void setCaptureEnabled(final boolean enabled)
    {
        // While a session runs, the change is posted so it is applied on the render thread in
        // order with queued frame messages; with no session the field is set directly.
        if (renderHandler != null)
        {
            renderHandler.post(new Runnable()
            {
                @Override
                public void run() {
                    captureEnabled = enabled;
                }
            });
        }
        else
        {
            captureEnabled = enabled;
        }
    }

    /**
     * 停止当前采集，停止时将该对象回调给监听者.
     *
     * @param sharedContext 停止时回调的对象
     */
    public void setShareContext(Object sharedContext)
    {
        // Stored before stopping because handleStop, which runs later on the render thread, reads
        // this field.
        this.shareContext = sharedContext;
        stopEncoding();
    }

    /**
     * 设置屏幕采集编码器的回调
     */
    public void setCallback(c callback)
    {
        // Held weakly, so the encoder does not keep the listener alive; once it is collected,
        // getCallback returns null and the notify methods do nothing.
        callbackRef = new WeakReference<c>(callback);
    }

    /**
     * 设置屏幕采集编码器的事件监听器
     */
    public void setEventListener(com.tencent.liteav.basic.c.a listener)
    {
        b.a().a(listener);
    }

    protected void startEncoding()
    {
        // Tears down any earlier session first, so at most one capture thread is active per
        // encoder.
        stopEncoding();
        //创建采集线程和Handler
        synchronized (ScreenCaptureEncoder.this)
        {
            handlerThread = new HandlerThread("HWVideoEncoder");
            handlerThread.start();
            renderHandler = new RenderHandler(handlerThread.getLooper(), ScreenCaptureEncoder.this);
            // The new handler takes the incremented generation as its sessionId, which makes any
            // messages still queued for an older handler stale.
            generation++;
            //将参数传给Handler
            renderHandler.sessionId     = generation;
            renderHandler.width         = width;
            renderHandler.height        = height;
            // Clamped to at least 1 because handleFrame divides by the rate; for example 0 becomes
            // 1.
            renderHandler.frameRate     = (frameRate < 1) ? 1 : frameRate;
        }
        //向Handler发送创建消息
        sendMessage(100);

    }

    protected void stopEncoding()
    {
        synchronized(ScreenCaptureEncoder.this)
        {
            // Incrementing first invalidates every pending 100, 102 and 103 message, while the 101
            // posted below still runs because handleMessage always lets 101 through.
            generation++;
            if (renderHandler != null)
            {
                final HandlerThread thread = handlerThread;
                final Handler handler = renderHandler;
                // handleStop releases GL on the render thread, then the attached runnable moves to
                // the main thread to empty the queue and quit the thread, so the thread outlives
                // its own cleanup.
                postRunnable(101, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        //向UI线程发送释放消息
                        mainHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                //退出
                                if(handler != null)
                                {
                                    handler.removeCallbacksAndMessages(null);
                                }

                                if(thread != null)
                                {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                                        thread.quitSafely();
                                    else
                                        thread.quit();
                                }
                            }
                        });

                    }
                });
            }
            // Cleared at once, so later sendMessage, sendDelayedMessage and postRunnable calls
            // silently do nothing until the next start.
            renderHandler = null;
            handlerThread = null;
        }
    }

    protected c getCallback()
    {
        return callbackRef == null ? null : callbackRef.get();
    }

    /**
     * Message-sending helpers hold the encoder lock so that they never race with startEncoding or
     * stopEncoding swapping the handler.
     */
    protected void sendDelayedMessage(int what, long delay)
    {
        synchronized(ScreenCaptureEncoder.this)
        {
            if (renderHandler != null)
            {
                renderHandler.sendEmptyMessageDelayed(what, delay);
            }
        }
    }

    protected void sendMessage(int what)
    {
        synchronized(ScreenCaptureEncoder.this)
        {
            if (renderHandler != null)
            {
                renderHandler.sendEmptyMessage(what);
            }
        }
    }

    protected void postRunnable(int what, Runnable runnable)
    {
        synchronized (ScreenCaptureEncoder.this)
        {
            if (renderHandler != null)
            {
                // The runnable travels in msg.obj and is run by handleMessage after the switch on
                // what.
                Message message = new Message();
                message.what = what;
                message.obj = runnable;
                renderHandler.sendMessage(message);
            }
        }
    }

    protected void notifyStatus(int status, EGLContext eglContext)
    {
        c callback = getCallback();
        if (callback != null)
        {
            callback.a(status, eglContext);
        }
    }

    protected void notifyFrame(int status, int textureId, int width, int height, long timestamp)
    {
        c callback = getCallback();
        if (callback != null)
        {
            callback.a(status, textureId, width, height, timestamp);
        }
    }

    /**
     * Runs on the capture thread and owns all GL state, so every GL call in this class happens on
     * that one thread.
     */
    protected class RenderHandler extends Handler
    {
        public int                  sessionId        = 0;
        public int[]                textureIds       = null;
        public Surface              surface          = null;
        public SurfaceTexture       surfaceTexture   = null;
        public int                  width            = 720;
        public int                  height           = 1280;
        public int                  frameRate        = 25;

        protected boolean           frameAvailable   = false;
        /**
         * Pacing state: frames emitted since lastFrameTime, in nanoseconds, which marks the start
         * of the current pacing window.
         */
        protected long              frameCount        = 0;
        protected long              lastFrameTime     = 0;
        protected  com.tencent.liteav.basic.d.b eglCore        = null;
        protected d    renderer      = null;
        float[] transformMatrix = new float[16];

        public RenderHandler(Looper looper, ScreenCaptureEncoder outter)
        {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg)
        {
            if (msg == null)
            {
                return;
            }
            // Stale messages are dropped, except for a stop message, which must still run to
            // release GL and quit the thread.
            if (sessionId != generation && 101 != msg.what)
            {
                return;
            }
            switch (msg.what)
            {
                case 100:
                    handleStart(msg);
                    break;
                case 101:
                    handleStop(msg);
                    break;
                case 102:
                    handleFrame(msg);
                    break;
                case 103:
                    handleSetFrameRate(msg);
                    break;
                default:
                    break;
            }
            // Runs any runnable carried by the message, for example the one that sets
            // frameAvailable for message 104, after the message's own handling.
            if (msg != null && msg.obj != null)
            {
                ((Runnable) msg.obj).run();
            }
        }

        protected void handleStart(Message msg)
        {
            //初始化变量
            frameCount = 0;
            lastFrameTime = 0;

            //初始化GL环境
            if (!initGl())
            {
                // Frees whatever initGl managed to create, then ends the session and reports
                // 20000003 with no context.
                releaseGl();
                ScreenCaptureEncoder.this.stopEncoding();
                ScreenCaptureEncoder.this.notifyStatus(20000003, null);
            }
            else
            {
                // On success, status 0 and the EGLContext returned by eglCore.d() go to the
                // callback.
                ScreenCaptureEncoder.this.notifyStatus(0, eglCore.d());
            }
        }

        protected void handleStop(Message msg)
        {
            c callback = ScreenCaptureEncoder.this.getCallback();
            if (callback != null)
            {
                // The shareContext is handed to the callback before the GL resources are released.
                callback.a(shareContext);
            }

            //释放render和eglCore
            releaseGl();
        }

        protected void handleFrame(Message msg)
        {
            //定时获取录屏数据
            sendDelayedMessage(102, 5L);

            if (!captureEnabled)
            {
                return;
            }

            if (!frameAvailable)
            {
                // Until the first frame arrives, the pacing window keeps restarting at the current
                // time.
                frameCount = 0;
                lastFrameTime = System.nanoTime();
                return;
            }

            //若超过预订帧率，则跳过
            long now = System.nanoTime();
            // A frame is emitted only once now reaches lastFrameTime plus frameCount frame
            // intervals; at 20 fps with frameCount 3, the next frame waits until 150 ms past the
            // window start, and with frameCount 0 it passes at once.
            if (now < lastFrameTime + 1000L * 1000L * 1000L * frameCount / frameRate)
            {
                return;
            }

            // lastFrameTime is 0 after a start or a rate change, so the first frame opens a new
            // window; a window older than one second is restarted so that lateness does not cause
            // a burst of catch-up frames.
            if (lastFrameTime == 0)
            {
                lastFrameTime = now;
            }
            else if (now > lastFrameTime + 1000L * 1000L * 1000L)
            {
                frameCount = 0;
                lastFrameTime = now;
            }
            frameCount ++;

            if (surfaceTexture != null && textureIds != null)
            {
                //刷新纹理数据
                surfaceTexture.getTransformMatrix(transformMatrix);
                // Latches the newest screen image into the texture; this needs the EGL context
                // made by initGl on this thread.
                surfaceTexture.updateTexImage();

                //渲染纹理
                renderer.a(transformMatrix);
                GLES20.glViewport(0, 0, width, height);
                // The renderer draws the external texture and returns the texture id that is
                // passed on with the current time tick.
                int outTexture = renderer.b(textureIds[0]);
                notifyFrame(0, outTexture, width, height, TXCTimeUtil.getTimeTick());
            }

        }

        protected void handleSetFrameRate(Message msg)
        {
            if (msg == null)
            {
                return;
            }
            // Reached via message 103 with the rate in arg1, clamped to at least 1, and the
            // counters are reset so pacing restarts under the new rate.
            this.frameRate = (msg.arg1 < 1) ? 1 : msg.arg1;
            frameCount = 0;
            lastFrameTime = 0;
        }


        protected boolean initGl()
        {
            eglCore = com.tencent.liteav.basic.d.b.a(null, null, null, width, height);
            if (eglCore == null)
            {
                return false;
            }

            textureIds = new int[1];
            textureIds[0] = e.b();
            // A non-positive id is treated as failure; the caller, handleStart, then releases the
            // EGL context that was already created.
            if (textureIds[0] <= 0)
            {
                textureIds = null;
                return false;
            }

            //创建SurfaceTexture和Surface
            surfaceTexture = new SurfaceTexture(textureIds[0]);
            surface = new Surface(surfaceTexture);
            surfaceTexture.setDefaultBufferSize(width, height);

            // Runs only for the first frame: it unregisters itself and hands off to the render
            // thread, which sets frameAvailable and starts the 102 polling loop that picks up
            // every later frame.
            surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture st) {
                    postRunnable(104, new Runnable() {
                        @Override
                        public void run() {
                            frameAvailable = true;
                            ScreenCaptureEncoder.this.sendMessage(102);
                        }
                    });

                    st.setOnFrameAvailableListener(null);
                }
            });

            //初始化OpenGL ES
            renderer = new d();
            if (!renderer.a()) {
                return false;
            }
            renderer.a(true);
            renderer.a(width, height);
            renderer.a(g.e, g.a(f.NORMAL, false, false));

            //开始录屏
            b.a().a(surface, width, height);
            return true;
        }

        protected void releaseGl()
        {
            // The surface and texture are released before the EGL context, because
            // glDeleteTextures needs that context to still be alive.
            releaseSurface();

            //释放render
            if (renderer != null)
            {
                renderer.d();
                renderer = null;
            }

            //释放eglCore
            if (eglCore != null)
            {
                eglCore.c();
                eglCore = null;
            }
        }

        protected void releaseSurface()
        {
            //停止录屏
            if (surfaceTexture != null)
            {
                // The listener is removed before release, and frameAvailable is reset, so
                // handleFrame stops rendering from this texture.
                surfaceTexture.setOnFrameAvailableListener(null);
                surfaceTexture.release();
                frameAvailable = false;
                surfaceTexture = null;
            }

            // Called even when surface is already null.
            b.a().a(surface);

            if (surface != null)
            {
                surface.release();
                surface = null;
            }
            if (textureIds != null)
            {
                GLES20.glDeleteTextures(1, textureIds, 0);
                textureIds = null;
            }
        }
    }
}
