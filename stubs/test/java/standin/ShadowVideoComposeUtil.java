/*
 * Stand-in for the SDK core's video composer (VideoComposeUtil's native): reads raw YUV420
 * semi-planar frames of the given size from the input file and muxes them, one sample a frame at
 * the given rate, into an MP4 file through the platform's muxer. The stand-in's encoder is the
 * identity: the samples are the frames as they are.
 */
package standin;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.selvalix.orbbecscan.OBScanException;
import com.selvalix.orbbecscan.VideoComposeUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/** The video compose native. */
@Implements(value = VideoComposeUtil.class, isInAndroidSdk = false)
public class ShadowVideoComposeUtil {

    @Implementation
    protected static void nComposeToVideo(String inputFilePath, int width, int height, int fps, String outputFilePath) {
        byte[] frame = new byte[width * height * 3 / 2];
        if (frame.length == 0 || fps <= 0 || new File(inputFilePath).length() < frame.length) {
            throw new OBScanException("composeToVideo: no frame of " + width + "x" + height + " in " + inputFilePath + "!");
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(inputFilePath))) {
            MediaMuxer muxer = new MediaMuxer(outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
            int track = muxer.addTrack(format);
            muxer.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (long k = 0; ; k++) {
                try {
                    in.readFully(frame);
                } catch (EOFException e) {
                    break;
                }
                info.set(0, frame.length, k * 1000000 / fps, MediaCodec.BUFFER_FLAG_KEY_FRAME);
                muxer.writeSampleData(track, ByteBuffer.wrap(frame), info);
            }
            muxer.stop();
            muxer.release();
        } catch (IOException e) {
            throw new OBScanException("composeToVideo: " + e.getMessage());
        }
    }
}
