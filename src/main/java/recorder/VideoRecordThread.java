/*
 * Encodes raw video frames into H.264 (AVC) and writes them to an MP4 file on a background thread.
 * The constructor rounds the size down to even values, recreates the output file and opens a
 * MediaMuxer on it. It also creates a 100-slot frame queue, picks the first encoder that lists the
 * AVC type and builds the encoder format. Producers put byte arrays into frameQueue, and run()
 * starts the codec and feeds each polled frame to encodeData, which queues it and drains finished
 * output into the muxer. Another thread ends recording by setting stopRequested, after which run()
 * releases the codec and muxer.
 */
package recorder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import utils.FileUtils;
import log.Logger;

public class VideoRecordThread extends Thread {
    /**
     * Stays -1 until encodeData sees the first output buffer and adds the track; run() resets it
     * to -1 after the muxer is released.
     */
    public int muxerTrackIndex = -1;
    public MediaCodec codec;
    public MediaFormat format;
    public MediaCodec.BufferInfo bufferInfo;
    public MediaCodecInfo codecInfo;
    public int width;
    public int height;
    public MediaMuxer muxer;
    /**
     * Filled by producers and drained by run(), each poll waiting at most 30 ms.
     */
    public BlockingQueue<byte[]> frameQueue;
    /**
     * Volatile so that a write from another thread is seen by the polling loop in run().
     */
    public volatile boolean stopRequested;

    public VideoRecordThread(int width, int height, String filePath) throws IOException {
        this.width = width;
        this.height = height;
        // Odd dimensions lose one pixel, so 1081 becomes 1080; the encoder format uses these even
        // values, while the log below prints the unadjusted arguments.
        if (this.width % 2 != 0) {
            this.width--;
        }
        if (this.height % 2 != 0) {
            this.height--;
        }
        Logger.debug("Create video record thread#width:" + width + " height:" + height + " filePath:" + filePath);
        if (TextUtils.isEmpty(filePath)) {
            throw new RuntimeException("Create video record thread failed: invalid filePath!");
        }
        // An existing file is deleted first so that createNewFile can return true; a false return
        // or an exception from it ends construction with a RuntimeException.
        if (FileUtils.exists(filePath)) {
            FileUtils.delete(filePath);
        }
        FileUtils.createParentDirs(filePath);
        File file = new File(filePath);

        boolean create = false;
        try {
            create = file.createNewFile();
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        if (!create) {
            throw new RuntimeException("Create video record thread failed: create new failed!");
        }
        muxer = new MediaMuxer(filePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        frameQueue = new ArrayBlockingQueue<>(100);
        Logger.debug("Prepare for video record thread!");
        bufferInfo = new MediaCodec.BufferInfo();

        MediaCodecInfo resultMediaCodec = null;
        // Keeps the first encoder whose supported types include AVC; the inner break leaves the
        // type loop and the outer break stops the scan.
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] codecInfoList = codecList.getCodecInfos();
        if (codecInfoList != null && codecInfoList.length > 0) {
            for (MediaCodecInfo mediaCodecInfo : codecInfoList) {

                String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
                if (mediaCodecInfo.isEncoder()
                        && supportedTypes != null && supportedTypes.length > 0) {
                    for (String supportedType : supportedTypes) {
                        if (supportedType.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                            resultMediaCodec = mediaCodecInfo;
                            break;
                        }
                    }
                    if (null != resultMediaCodec) {
                        break;
                    }
                }
            }
        } else {
            Logger.error("Select codec failed, media codec info list is empty!");
        }
        codecInfo = resultMediaCodec;
        // When no encoder matches, the failure is only logged, and format stays unset.
        if (codecInfo == null) {
            Logger.error("Unable to find an appropriate codec for " + MediaFormat.MIMETYPE_VIDEO_AVC);
        } else {
            format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, this.width, this.height);
            // Bit rate is width*height*3*30/2 bits per second; for 1280x720 that is 921600*3*30/2
            // = 41,472,000.
            format.setInteger(MediaFormat.KEY_BIT_RATE, this.width * this.height * 3 * 30 / 2);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            // The key-frame interval is in seconds, so a sync frame is requested every 10 seconds
            // at the 30 fps set above.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);
        }
    }

    public final void encodeData(byte[] data) {
        // A poll that timed out passes null here, so that call returns without draining output;
        // output is only collected after a frame is queued.
        if (data == null || data.length <= 0) {
            Logger.warn("encode input data failed:invalid data param!");
            return;
        }
        //将帧数据放入input buffer
        int index = codec.dequeueInputBuffer(10000);
        // The input dequeue waits up to 10,000 µs; if no buffer frees up, the frame is dropped.
        // The presentation time is System.nanoTime() in microseconds at queueing, not a frame
        // count.
        if (index >= 0) {
            ByteBuffer inputBuffer = codec.getInputBuffer(index);
            inputBuffer.clear();
            inputBuffer.put(data);
            codec.queueInputBuffer(index, 0, data.length, System.nanoTime() / 1000L, 0);
        } else {
            Logger.warn("encode input data:" + "no input buffer available, drop the input data!");
        }

        //循环从output buffer取出frame并写入muxer
        while (true) {
            // Each output dequeue waits up to 10 ms. Any negative result, such as try-again-later
            // or format-changed, ends this drain until the next frame arrives.
            index = codec.dequeueOutputBuffer(bufferInfo, 10000);
            if (index < 0) {
                break;
            }

            ByteBuffer outputBuffer;
            MediaFormat outputFormat;

            outputBuffer = codec.getOutputBuffer(index);
            outputFormat = codec.getOutputFormat(index);

            if (null != muxer) {
                // The track is added from the first output buffer's format and the muxer is
                // started before the first write, because writeSampleData needs a started muxer.
                if (-1 == muxerTrackIndex) {
                    muxerTrackIndex = muxer.addTrack(outputFormat);
                    Logger.debug("start media muxer...");
                    if (null != muxer) {
                        muxer.start();
                    }
                }
                muxer.writeSampleData(muxerTrackIndex, outputBuffer, bufferInfo);
            }
            // Returning the buffer without rendering lets the encoder reuse it; skipping this
            // would starve the codec of output buffers.
            codec.releaseOutputBuffer(index, false);
        }
    }


    @Override
    public void run() {
        super.run();
        byte[] data;
        Logger.debug("start media codec...");
        try {
            // The codec is created by the name chosen in the constructor and configured as an
            // encoder with the format built there.
            codec = MediaCodec.createByCodecName(codecInfo.getName());
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
        } catch (Exception e) {
            // A start failure ends the thread: the polling loop below is skipped and the cleanup
            // after it runs.
            Logger.e("start media codec failed:" + e.getMessage());
            stopRequested = true;
        }
        // stopRequested is checked between polls. An interrupt is only logged and the loop
        // continues, so interruption alone does not end recording.
        while (!stopRequested) {
            try {
                data = frameQueue.poll(30, TimeUnit.MILLISECONDS);
                encodeData(data);
            } catch (InterruptedException e) {
                Logger.debug("video record thread -- wait for input data...");
            }
        }
        // Frames still waiting in the queue are discarded, not encoded.
        frameQueue.clear();
        Logger.debug("stop media codec...");
        if (null != codec) {
            codec.stop();
            codec.release();
            codec = null;
        }
        Logger.debug("stop media muxer...");
        if (null != muxer) {
            try {
                // stop can throw, for example when no output was ever written and the muxer was
                // never started; the exception is caught so that release still runs.
                muxer.stop();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
            muxer.release();
            muxer = null;
        }
        muxerTrackIndex = -1;
    }
}
