/*
 * Registers an H.264 encoder with Robolectric's media codec shadows, then feeds thirty frames to a
 * VideoRecordThread and checks that an MP4 file with content appears. One frame size, width ×
 * height × 3 / 2, sets both the input buffers and the shadow codec's buffer sizes, so the two must
 * stay in step.
 */
package com.selvalix.pluginforunity;

import static org.junit.Assert.assertTrue;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.selvalix.pluginforunity.recoder.VideoRecordThread;

import media.ShadowEncoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.File;
import java.util.Arrays;

/**
 * The game-engine host's part of the plug-in: records its frames to an MP4 file. Run it with
 * {@code mvn -q test -Dtest=PluginRecorderExample}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEncoder.class)
public class PluginRecorderExample {
    private static final int WIDTH = 64;
    /**
     * 64 × 48 × 3 / 2 = 4608 bytes per frame.
     */
    private static final int HEIGHT = 48;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The device the host runs on offers an H.264 encoder; under Robolectric the host registers one. */
    private static void deviceWithEncoder() {
        int frame = WIDTH * HEIGHT * 3 / 2;
        // The only colour format offered is YUV420 semi-planar, matching the yuv420sp buffers the
        // test supplies.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, WIDTH, HEIGHT))
                        .setIsEncoder(true)
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar})
                        .build())
                .build());
        // The shadow encoder copies each input buffer to the output unchanged, with input and
        // output sizes of one frame.
        ShadowMediaCodec.addEncoder("host.avc.encoder", new ShadowMediaCodec.CodecConfig(frame, frame, (in, out) -> out.put(in)));
    }

    @Test
    public void recordsFramesToAnMp4File() throws Exception {
        deviceWithEncoder();
        // The captures folder does not exist beforehand; the assertion needs the recorder to
        // produce the file there.
        File mp4 = new File(folder.getRoot(), "captures/session.mp4");

        VideoRecordThread recorder = new VideoRecordThread(WIDTH, HEIGHT, 30, mp4.getPath());
        recorder.startEncode();
        for (int i = 0; i < 30; i++) {
            byte[] yuv420sp = new byte[WIDTH * HEIGHT * 3 / 2];
            // Each frame is filled with a different byte, i × 8, from 0 up to 232.
            Arrays.fill(yuv420sp, (byte) (i * 8));
            recorder.addData(yuv420sp, false);
        }
        // stopEncode then join lets the thread finish writing, for up to 5 s, before the length is
        // read.
        recorder.stopEncode();
        recorder.join(5000);

        System.out.println("Recorded " + mp4 + ": " + mp4.length() + " bytes");
        assertTrue(mp4.length() > 0);
    }
}
