/*
 * Encodes raw YUV420 semi-planar frames to H.264 and stores them in an MP4 file on a worker
 * thread. The constructor recreates the output file, opens the muxer and builds the encoder
 * format, while run() creates and starts the codec, drains a bounded queue filled by addData, and
 * on exit stops the codec and then the muxer. With encodeNow set, addData encodes on the caller's
 * thread using the same codec and muxer, so startEncode must already have run. The muxer track is
 * added only when the encoder first produces output, and stopEncode ends the loop once the queue
 * is empty.
 */
package com.selvalix.pluginforunity.recoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.text.TextUtils;
import android.util.Log;

import com.selvalix.pluginforunity.FileUtil;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class VideoRecordThread extends Thread {
    private static final String TAG = VideoRecordThread.class.getSimpleName();

    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int INVALID_VIDEO_TRACK_INDEX = -1;
    private static final int INPUT_DATA_QUEUE_CAPACITY = 100;
    /**
     * Poll timeout in milliseconds; it bounds how long run() waits before checking the exit flag
     * again.
     */
    private static final int INPUT_DATA_QUEUE_POLL_TIMEOUT = 30;
    private static final int IFRAME_INTERVAL = 10;
    /**
     * Timeout in microseconds for the codec's input and output dequeue calls.
     */
    private static final int TIMEOUT_USEC = 10000;

    private int mWidth;
    private int mHeight;
    private int mFrameRate;
    private MediaCodec mMediaCodec;
    private MediaCodecInfo mCodecInfo;
    private MediaMuxer mMediaMuxer;
    private MediaFormat mMediaFormat;
    private MediaCodec.BufferInfo mBufferInfo;
    /**
     * Stays -1 until the first encoder output supplies the format for addTrack.
     */
    private int mVideoTrackIndex = INVALID_VIDEO_TRACK_INDEX;
    private BlockingQueue<byte[]> mInputDataQueue;
    /**
     * Volatile because stopEncode writes it on the caller's thread while run() reads it on this
     * thread.
     */
    private volatile boolean isEncodeExit = false;

    public VideoRecordThread(int width, int height, int frameRate, String filePath) throws Exception {
        mWidth = width;
        mHeight = height;
        mFrameRate = frameRate;

        // 宽度取偶数
        if (width % 2 != 0) {
            mWidth = width - 1;
        }
        // 高度取偶数
        if (height % 2 != 0) {
            mHeight = height - 1;
        }

        Log.i(TAG, "Create video record thread#width:" + width + " height:" + height + " filePath:" + filePath);

        if (TextUtils.isEmpty(filePath)) {
            throw new RuntimeException("Create video record thread failed: invalid filePath!");
        }

        // Any old file is removed first so the muxer always writes into a new empty file.
        if (FileUtil.isFileExists(filePath)) {
            FileUtil.deleteFile(filePath);
        }

        if (!FileUtil.createNewFile(filePath)) {
            throw new RuntimeException("Create video record thread failed: create new failed!");
        }

        mMediaMuxer = new MediaMuxer(filePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        mInputDataQueue = new ArrayBlockingQueue<>(INPUT_DATA_QUEUE_CAPACITY);
        // Only the format is built here; the codec itself is created later, in run().
        prepare();
    }

    private void prepare() {
        Log.i(TAG, "Prepare for video record thread!");

        mBufferInfo = new MediaCodec.BufferInfo();
        mCodecInfo = selectCodec(MIME_TYPE);

        // On this path mMediaFormat stays null, and startMediaCodec then fails, so run() encodes
        // nothing.
        if (mCodecInfo == null) {
            Log.e(TAG, "Unable to find an appropriate codec for " + MIME_TYPE);
            return;
        }

        mMediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, mWidth, mHeight);
        // Bit rate is width*height*1.5*frameRate; for 640x480 at 30 fps that gives 640*480*3*30/2
        // = 13,824,000 bps.
        mMediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mWidth * mHeight * 3 * mFrameRate / 2);
        mMediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFrameRate);
        // Input byte arrays must match this layout: width*height*3/2 bytes per frame, e.g. 460,800
        // for 640x480.
        mMediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        mMediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, IFRAME_INTERVAL);
    }

    private MediaCodecInfo selectCodec(String mimeType) {
        MediaCodecInfo[] mediaCodecInfos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();

        if (mediaCodecInfos == null || mediaCodecInfos.length == 0) {
            Log.e(TAG, "Select codec failed, media codec info list is empty!");
            return null;
        }

        for (MediaCodecInfo mediaCodecInfo : mediaCodecInfos) {
            String[] types = mediaCodecInfo.getSupportedTypes();
            String codecName = mediaCodecInfo.getName();

            // Decoders and codecs that list no types are skipped.
            if (!mediaCodecInfo.isEncoder()
                    || types == null
                    || types.length == 0) {
                continue;
            }

            // 跳过 hisi 编码器
            for (String type : types) {
                // The first encoder in MediaCodecList order that supports the MIME type, compared
                // case-insensitively, is chosen.
                if (type.equalsIgnoreCase(mimeType) && (!codecName.toLowerCase().contains("hisi"))) {
                    Log.i(TAG, "selectCodec: " + codecName);
                    return mediaCodecInfo;
                }
            }
        }

        return null;
    }

    /**
     * Returns false when the codec could not be created, configured or started.
     */
    private boolean startMediaCodec() {
        Log.i(TAG, "start media codec...");
        try {
            mMediaCodec = MediaCodec.createByCodecName(mCodecInfo.getName());
            // Surface and crypto are null, so frames are fed through input byte buffers.
            mMediaCodec.configure(mMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mMediaCodec.start();
        } catch (Exception e) {
            Log.e(TAG, "start media codec failed:" + e.getMessage());
            return false;
        }
        return true;
    }

    private void stopMediaCodec() {
        Log.i(TAG, "stop media codec...");

        if (mMediaCodec != null) {
            // stop throws on a codec left in its error state; release must still run.
            try {
                mMediaCodec.stop();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
            mMediaCodec.release();
            mMediaCodec = null;
        }
    }

    private void startMediaMuxer() {
        Log.i(TAG, "start media muxer...");

        if (mMediaMuxer != null) {
            mMediaMuxer.start();
        }
    }

    private void stopMediaMuxer() {
        Log.i(TAG, "stop media muxer...");

        if (mMediaMuxer != null) {
            try {
                mMediaMuxer.stop();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
            mMediaMuxer.release();
            mMediaMuxer = null;
        }

        // Reset so that a later muxer would get its track added again.
        mVideoTrackIndex = INVALID_VIDEO_TRACK_INDEX;
    }

    private void encodeInputData(byte[] data) {

        if (data == null || data.length == 0) {
            Log.w(TAG, "encode input data failed:invalid data param!");
            return;
        }

        // Waits up to 10 ms for a free buffer; if none frees up, the frame is dropped.
        int inputBufferIndex = mMediaCodec.dequeueInputBuffer(TIMEOUT_USEC);

        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer = mMediaCodec.getInputBuffer(inputBufferIndex);
            inputBuffer.clear();
            inputBuffer.put(data);
            // Timestamps come from the wall clock at queue time, so spacing in the file follows
            // arrival times, not mFrameRate.
            mMediaCodec.queueInputBuffer(inputBufferIndex, 0, data.length, System.nanoTime() / 1000, 0);
        } else {
            Log.w(TAG, "encode input data:no input buffer available, drop the input data!");
        }

        // Drains every output buffer that is ready; negative results such as a format change or
        // try-again end the loop.
        int outputBufferIndex = mMediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);
        while (outputBufferIndex >= 0) {
            ByteBuffer outputBuffer = mMediaCodec.getOutputBuffer(outputBufferIndex);
            MediaFormat mediaFormat = mMediaCodec.getOutputFormat(outputBufferIndex);

            if (mMediaMuxer != null) {

                // 首次输出时添加视频轨道并启动复用器
                if (INVALID_VIDEO_TRACK_INDEX == mVideoTrackIndex) {
                    mVideoTrackIndex = mMediaMuxer.addTrack(mediaFormat);
                    startMediaMuxer();
                }

                mMediaMuxer.writeSampleData(mVideoTrackIndex, outputBuffer, mBufferInfo);
            }

            // Returning the buffer lets the codec reuse it for later output.
            mMediaCodec.releaseOutputBuffer(outputBufferIndex, false);
            outputBufferIndex = mMediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);
        }
    }

    public void startEncode() {
        isEncodeExit = false;
        start();
    }

    public void stopEncode() {
        isEncodeExit = true;
        try {
            // Waits at most 300 ms; if run() is still draining the queue after that, it keeps
            // going after this returns.
            join(300L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void addData(byte[] data, boolean encodeNow) {
        // Exceptions on this path, including a codec not yet created, are logged and the frame is
        // lost.
        if (encodeNow) {

            try {
                encodeInputData(data);
            } catch (Exception e) {
                Log.i(TAG, "video record thread -- wait for input data...");
            }

        } else {
            // offer returns false and drops the frame once 100 frames are waiting.
            mInputDataQueue.offer(data);
        }
    }

    @Override
    public void run() {
        super.run();

        // Without a started codec the loop is skipped, and the codec and the muxer are released.
        boolean started = startMediaCodec();

        // Keeps looping after exit is requested until the queue is empty, so queued frames are
        // still encoded.
        while (started && (!isEncodeExit || !mInputDataQueue.isEmpty())) {
            try {
                byte[] data = mInputDataQueue.poll(INPUT_DATA_QUEUE_POLL_TIMEOUT, TimeUnit.MILLISECONDS);

                if (data != null) {
                    encodeInputData(data);
                }
            } catch (InterruptedException e) {
                Log.i(TAG, "video record thread -- wait for input data...");
            } catch (RuntimeException e) {
                // An encoding failure ends the loop, so the codec and the muxer are still released.
                Log.e(TAG, "encode input data failed:" + e.getMessage());
                break;
            }
        }

        mInputDataQueue.clear();
        // The codec is stopped before the muxer, so no samples are written after the muxer is
        // released.
        stopMediaCodec();
        stopMediaMuxer();
    }
}
