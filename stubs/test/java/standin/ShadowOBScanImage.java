/*
 * Stand-in for the scanner's camera images (OBScanImage's natives): each preview image is one view
 * of the scene (a ball on a floor) rendered by ray casting from the session's camera, with the
 * session's exposure, gain, depth range and plane removal applied. Display images are RGB888;
 * depth images can be colour-mapped; the distance advice comes from the depth at the centre.
 */
package standin;

import com.selvalix.orbbecscan.OBScanImage;
import com.selvalix.orbbecscan.datatype.OBScanDistanceAdviceInfo;
import com.selvalix.orbbecscan.datatype.OBScanImageData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.Color;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** The image natives and the camera's view of the scene. */
@Implements(value = OBScanImage.class, isInAndroidSdk = false)
public class ShadowOBScanImage {
    static final int W = 160;
    static final int H = 120;
    private static final double F = 160;

    /** One look of the camera at the scene: depth in mm (0: nothing in range), colour, IR. */
    static final class View {
        final short[] depth = new short[W * H];
        final byte[] rgb = new byte[3 * W * H];
        final byte[] ir = new byte[W * H];
        final int min;
        final int max;

        View(ShadowOBScanSession.Session s, int frameIndex) {
            double[][] cam = ShadowOBScanSession.camera(frameIndex);
            double[] c = cam[3];
            min = s.depthMin;
            max = s.depthMax;
            double irFactor = (s.irExposure <= 0 ? 1 : s.irExposure / 500.0) * (s.irGain <= 0 ? 1 : s.irGain / 16.0);
            double rgbFactor = s.colorExposure <= 0 ? 1 : s.colorExposure / 500.0;
            double r = ShadowOBScanSession.RADIUS;
            for (int p = 0; p < W * H; p++) {
                double dx = (p % W + 0.5 - W / 2.0) / F, dy = (p / W + 0.5 - H / 2.0) / F;
                double[] d = new double[3];
                for (int k = 0; k < 3; k++) {
                    d[k] = cam[0][k] * dx + cam[1][k] * dy + cam[2][k];
                }
                double b = dot(c, d), a = dot(d, d), disc = b * b - a * (dot(c, c) - r * r);
                double t = disc >= 0 ? (-b - Math.sqrt(disc)) / a : Double.MAX_VALUE;
                double[] n = new double[3];
                boolean ball = t < Double.MAX_VALUE;
                for (int k = 0; ball && k < 3; k++) {
                    n[k] = (c[k] + t * d[k]) / r;
                }
                if (!s.planeRemove && d[1] < 0 && (-r - c[1]) / d[1] < t) {
                    t = (-r - c[1]) / d[1];
                    ball = false;
                    n = new double[]{0, 1, 0};
                }
                // The ray's component along the view axis is 1, so t is the depth.
                if (t < min || t > max) {
                    rgb[3 * p] = 30;
                    rgb[3 * p + 1] = 30;
                    rgb[3 * p + 2] = 40;
                    continue;
                }
                double shade = 0.3 + 0.7 * Math.max(0, -dot(n, d) / Math.sqrt(a));
                depth[p] = (short) Math.round(t);
                ir[p] = (byte) Math.min(255, 255 * irFactor * shade * (400 / t) * (400 / t));
                byte[] base = ball ? ShadowOBScanSession.colour(n) : new byte[]{(byte) 150, (byte) 150, (byte) 150};
                for (int k = 0; k < 3; k++) {
                    rgb[3 * p + k] = (byte) Math.min(255, (base[k] & 0xFF) * shade * rgbFactor);
                }
            }
        }
    }

    static double dot(double[] a, double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    /** A preview image: one kind (0 colour, 1 depth, 2 IR) of a view. */
    static final class Img {
        final View view;
        final int kind;
        final long time = System.currentTimeMillis();
        final List<Long> data = new ArrayList<>();

        Img(View view, int kind) {
            this.view = view;
            this.kind = kind;
        }
    }

    /** Stores RGB888 pixels and writes the 18-byte image record naming them. */
    private static void display(Img img, byte[] pixels, byte[] record) {
        long ptr = StandIn.put(pixels);
        img.data.add(ptr);
        ByteBuffer b = Geometry.buffer(OBScanImageData.BYTES);
        b.putLong(ptr).putShort((short) W).putShort((short) H).putShort((short) 3).putInt(1);
        System.arraycopy(b.array(), 0, record, 0, 18);
    }

    @Implementation
    protected static long nGetTimestamp(long handle) {
        return StandIn.<Img>get(handle).time;
    }

    /** The depth coloured by BONE (0), JET (1) or RAINBOW (2) from near to far; black where none. */
    @Implementation
    protected static void nGetDepthDisplayImage(long handle, int colorMap, byte[] imageData) {
        Img img = StandIn.get(handle);
        View v = img.view;
        byte[] px = new byte[3 * W * H];
        for (int p = 0; p < W * H; p++) {
            if (v.depth[p] == 0) {
                continue;
            }
            float x = Math.min(1f, Math.max(0f, (v.depth[p] - v.min) / (float) (v.max - v.min)));
            int c = colorMap == 0 ? new Color(x * 0.85f, x * 0.9f, x).getRGB()
                    : colorMap == 2 ? Color.HSBtoRGB((1 - x) * 0.8f, 1f, 1f)
                    : new Color(jet(4 * x - 3), jet(4 * x - 2), jet(4 * x - 1)).getRGB();
            px[3 * p] = (byte) (c >> 16);
            px[3 * p + 1] = (byte) (c >> 8);
            px[3 * p + 2] = (byte) c;
        }
        display(img, px, imageData);
    }

    private static float jet(float x) {
        return Math.min(1f, Math.max(0f, 1.5f - Math.abs(x)));
    }

    /** Colour as seen; IR as grey; depth as grey, near bright. */
    @Implementation
    protected static void nGetDisplayImageWithoutColorMap(long handle, byte[] imageData) {
        Img img = StandIn.get(handle);
        View v = img.view;
        byte[] px = img.kind == 0 ? v.rgb.clone() : new byte[3 * W * H];
        for (int p = 0; img.kind != 0 && p < W * H; p++) {
            int g = img.kind == 2 ? v.ir[p] & 0xFF
                    : v.depth[p] == 0 ? 0 : 255 - 255 * Math.min(v.max - v.min, Math.max(0, v.depth[p] - v.min)) / (v.max - v.min);
            px[3 * p] = px[3 * p + 1] = px[3 * p + 2] = (byte) g;
        }
        display(img, px, imageData);
    }

    /**
     * From the mean depth at the image centre: closer than 250 mm move further, up to 350 good but
     * move further, up to 450 optimal, up to 550 good but move closer, beyond that move closer;
     * nothing there gives invalid. Each zone's histogram counts the centre's depths in 64 bins.
     */
    @Implementation
    protected static void nGetDistanceAdvice(long handle, byte[] distanceAdviceInfo) {
        View v = StandIn.<Img>get(handle).view;
        int[] bins = new int[5 * 64];
        long sum = 0;
        int count = 0, top = 1;
        for (int y = H * 3 / 8; y < H * 5 / 8; y++) {
            for (int x = W * 3 / 8; x < W * 5 / 8; x++) {
                int z = v.depth[y * W + x];
                if (z > 0) {
                    sum += z;
                    count++;
                    int bin = (z - 150) * 64 / 100;
                    if (bin >= 0 && bin < bins.length) {
                        top = Math.max(top, ++bins[bin]);
                    }
                }
            }
        }
        int mean = count == 0 ? 0 : (int) (sum / count);
        int state = count == 0 ? 5 : Math.max(0, Math.min(4, (mean - 150) / 100));
        ByteBuffer b = Geometry.buffer(OBScanDistanceAdviceInfo.BYTES);
        b.putInt(state).putInt(mean);
        for (int bin : bins) {
            b.put((byte) (bin * 255 / top));
        }
        System.arraycopy(b.array(), 0, distanceAdviceInfo, 0, 328);
    }

    @Implementation
    protected static void nRelease(long handle) {
        for (long ptr : StandIn.<Img>get(handle).data) {
            StandIn.free(ptr);
        }
        StandIn.free(handle);
    }
}
