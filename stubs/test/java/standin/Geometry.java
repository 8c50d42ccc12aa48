/*
 * Stand-in for the geometry the native SDK core computes: point clouds and meshes as plain arrays,
 * voxel down-sampling, a mesh built from a cloud on a grid of directions around its centre (with
 * hole filling, sealing, smoothing and a texture taken from the point colours), bounding boxes,
 * the "pointer" arrays the records name, and the ASC/STL/PLY/OBJ files.
 */
package standin;

import com.selvalix.orbbecscan.datatype.OBScanCloudBBox;
import com.selvalix.orbbecscan.datatype.OBScanPoint;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/** A point cloud or a mesh: vertices with normals, optional colours, triangles and texture. */
final class Geometry {
    float[] pos;
    float[] nrm;
    /** RGB per vertex, or null. */
    byte[] col;
    /** Three vertex indices per triangle, or null for a cloud. */
    int[] tri;
    /** Texture coordinates per vertex and the RGB888 texture, or null. */
    float[] uv;
    byte[] tex;
    int texW;
    int texH;

    Geometry(float[] pos, float[] nrm, byte[] col) {
        this.pos = pos;
        this.nrm = nrm;
        this.col = col;
    }

    int n() {
        return pos.length / 3;
    }

    int triangles() {
        return tri == null ? 0 : tri.length / 3;
    }

    static ByteBuffer buffer(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
    }

    /** Points as the SDK stores them: x, y, z, intensity. */
    byte[] points() {
        ByteBuffer b = buffer(n() * OBScanPoint.BYTES);
        for (int i = 0; i < n(); i++) {
            b.putFloat(pos[3 * i]).putFloat(pos[3 * i + 1]).putFloat(pos[3 * i + 2]).putFloat(1f);
        }
        return b.array();
    }

    static byte[] floats(float[] a) {
        ByteBuffer b = buffer(a.length * 4);
        b.asFloatBuffer().put(a);
        return b.array();
    }

    static byte[] ints(int[] a) {
        ByteBuffer b = buffer(a.length * 4);
        b.asIntBuffer().put(a);
        return b.array();
    }

    /** Reads n points (16 bytes each) back into x, y, z triples. */
    static float[] positions(byte[] points, int n) {
        ByteBuffer b = ByteBuffer.wrap(points).order(ByteOrder.nativeOrder());
        float[] p = new float[3 * n];
        for (int i = 0; i < n; i++) {
            p[3 * i] = b.getFloat(16 * i);
            p[3 * i + 1] = b.getFloat(16 * i + 4);
            p[3 * i + 2] = b.getFloat(16 * i + 8);
        }
        return p;
    }

    float[] centre() {
        float[] c = new float[3];
        for (int i = 0; i < pos.length; i++) {
            c[i % 3] += pos[i] / n();
        }
        return c;
    }

    /** The 48-byte bounding box record: min, max and centre, each as a 16-byte point. */
    byte[] bbox() {
        float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
        float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (int i = 0; i < pos.length; i++) {
            min[i % 3] = Math.min(min[i % 3], pos[i]);
            max[i % 3] = Math.max(max[i % 3], pos[i]);
        }
        ByteBuffer b = buffer(OBScanCloudBBox.BYTES);
        b.putFloat(min[0]).putFloat(min[1]).putFloat(min[2]).putFloat(0f);
        b.putFloat(max[0]).putFloat(max[1]).putFloat(max[2]).putFloat(0f);
        b.putFloat((min[0] + max[0]) / 2).putFloat((min[1] + max[1]) / 2).putFloat((min[2] + max[2]) / 2).putFloat(0f);
        return b.array();
    }

    /** One averaged point per occupied voxel of the given size. */
    Geometry voxelDown(float voxel) {
        Map<Long, Integer> cells = new HashMap<>();
        List<float[]> sums = new ArrayList<>();
        for (int i = 0; i < n(); i++) {
            long key = 0;
            for (int k = 0; k < 3; k++) {
                key = (key << 21) | ((long) Math.floor(pos[3 * i + k] / voxel) & 0x1FFFFF);
            }
            Integer c = cells.get(key);
            if (c == null) {
                c = sums.size();
                cells.put(key, c);
                sums.add(new float[10]);
            }
            float[] s = sums.get(c);
            for (int k = 0; k < 3; k++) {
                s[k] += pos[3 * i + k];
                s[3 + k] += nrm[3 * i + k];
                s[6 + k] += col == null ? 0 : col[3 * i + k] & 0xFF;
            }
            s[9]++;
        }
        Geometry g = new Geometry(new float[3 * sums.size()], new float[3 * sums.size()],
                col == null ? null : new byte[3 * sums.size()]);
        for (int c = 0; c < sums.size(); c++) {
            float[] s = sums.get(c);
            float len = (float) Math.sqrt(s[3] * s[3] + s[4] * s[4] + s[5] * s[5]);
            for (int k = 0; k < 3; k++) {
                g.pos[3 * c + k] = s[k] / s[9];
                g.nrm[3 * c + k] = len == 0 ? 0 : s[3 + k] / len;
                if (g.col != null) {
                    g.col[3 * c + k] = (byte) Math.round(s[6 + k] / s[9]);
                }
            }
        }
        return g;
    }

    /** The cloud without the points at the given indices. */
    Geometry without(int[] deleted) {
        boolean[] gone = new boolean[n()];
        for (int i : deleted) {
            if (i < 0 || i >= n()) {
                throw new IllegalArgumentException("index " + i + " out of range");
            }
            gone[i] = true;
        }
        List<Integer> kept = new ArrayList<>();
        for (int i = 0; i < n(); i++) {
            if (!gone[i]) {
                kept.add(i);
            }
        }
        Geometry g = new Geometry(new float[3 * kept.size()], new float[3 * kept.size()],
                col == null ? null : new byte[3 * kept.size()]);
        for (int j = 0; j < kept.size(); j++) {
            System.arraycopy(pos, 3 * kept.get(j), g.pos, 3 * j, 3);
            System.arraycopy(nrm, 3 * kept.get(j), g.nrm, 3 * j, 3);
            if (col != null) {
                System.arraycopy(col, 3 * kept.get(j), g.col, 3 * j, 3);
            }
        }
        return g;
    }

    /**
     * A mesh of the cloud: the directions around its centre are cut into rows (from the top) and
     * columns, each cell with points becomes a vertex at their mean distance, neighbouring cells
     * become triangles. Empty cells are filled at the mean distance when asked (or when sealing),
     * sealing also closes the top and bottom, and each smoothing pass averages a cell with its
     * neighbours. Every cell's colour is its points' mean colour; the texture holds one texel per cell.
     */
    Geometry mesh(int triangleNum, boolean fillHole, boolean closed, int smooth) {
        int rows = Math.max(4, Math.min(64, (int) Math.round(Math.sqrt(triangleNum / 4.0))));
        int cols = 2 * rows;
        int cells = rows * cols;
        float[] c = centre();
        double[] rad = new double[cells];
        double[] rgb = new double[3 * cells];
        int[] cnt = new int[cells];
        double meanR = 0;
        int counted = 0;
        double[] meanRgb = new double[3];
        for (int i = 0; i < n(); i++) {
            double dx = pos[3 * i] - c[0], dy = pos[3 * i + 1] - c[1], dz = pos[3 * i + 2] - c[2];
            double r = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (r == 0) {
                continue;
            }
            double phi = Math.atan2(dx, dz);
            int row = Math.min(rows - 1, (int) (Math.acos(dy / r) / Math.PI * rows));
            int k = row * cols + Math.min(cols - 1, (int) ((phi < 0 ? phi + 2 * Math.PI : phi) / (2 * Math.PI) * cols));
            rad[k] += r;
            cnt[k]++;
            meanR += r;
            counted++;
            for (int j = 0; j < 3; j++) {
                double v = col == null ? 200 : col[3 * i + j] & 0xFF;
                rgb[3 * k + j] += v;
                meanRgb[j] += v / n();
            }
        }
        meanR /= Math.max(1, counted);
        boolean fill = fillHole || closed;
        for (int k = 0; k < cells; k++) {
            for (int j = 0; j < 3; j++) {
                rgb[3 * k + j] = cnt[k] > 0 ? rgb[3 * k + j] / cnt[k] : meanRgb[j];
            }
            rad[k] = cnt[k] > 0 ? rad[k] / cnt[k] : fill ? meanR : 0;
        }
        for (int s = 0; s < smooth; s++) {
            double[] next = rad.clone();
            for (int k = 0; k < cells; k++) {
                int row = k / cols, cl = k % cols, m = 1;
                if (rad[k] == 0) {
                    continue;
                }
                int[] nb = {row > 0 ? k - cols : -1, row < rows - 1 ? k + cols : -1,
                        row * cols + (cl + 1) % cols, row * cols + (cl + cols - 1) % cols};
                for (int q : nb) {
                    if (q >= 0 && rad[q] > 0) {
                        next[k] += rad[q];
                        m++;
                    }
                }
                next[k] /= m;
            }
            rad = next;
        }
        int[] idx = new int[cells];
        List<float[]> verts = new ArrayList<>();
        for (int k = 0; k < cells; k++) {
            idx[k] = rad[k] > 0 ? verts.size() : -1;
            if (rad[k] > 0) {
                double th = (k / cols + 0.5) / rows * Math.PI, ph = (k % cols + 0.5) / cols * 2 * Math.PI;
                verts.add(new float[]{(float) (Math.sin(th) * Math.sin(ph)), (float) Math.cos(th),
                        (float) (Math.sin(th) * Math.cos(ph)), (float) rad[k], (k % cols + 0.5f) / cols,
                        1 - (k / cols + 0.5f) / rows, k});
            }
        }
        List<int[]> faces = new ArrayList<>();
        for (int row = 0; row < rows - 1; row++) {
            for (int cl = 0; cl < cols; cl++) {
                int a = idx[row * cols + cl], b = idx[row * cols + (cl + 1) % cols];
                int d = idx[(row + 1) * cols + cl], e = idx[(row + 1) * cols + (cl + 1) % cols];
                if (a >= 0 && d >= 0 && e >= 0) {
                    faces.add(new int[]{a, d, e});
                }
                if (a >= 0 && e >= 0 && b >= 0) {
                    faces.add(new int[]{a, e, b});
                }
            }
        }
        if (closed) {
            int top = verts.size(), bottom = top + 1;
            verts.add(new float[]{0, 1, 0, (float) meanR, 0.5f, 1f, 0});
            verts.add(new float[]{0, -1, 0, (float) meanR, 0.5f, 0f, cells - 1});
            for (int cl = 0; cl < cols; cl++) {
                faces.add(new int[]{top, idx[cl], idx[(cl + 1) % cols]});
                int last = (rows - 1) * cols;
                faces.add(new int[]{idx[last + cl], bottom, idx[last + (cl + 1) % cols]});
            }
        }
        Geometry g = new Geometry(new float[3 * verts.size()], new float[3 * verts.size()], new byte[3 * verts.size()]);
        g.uv = new float[2 * verts.size()];
        for (int v = 0; v < verts.size(); v++) {
            float[] t = verts.get(v);
            for (int j = 0; j < 3; j++) {
                g.pos[3 * v + j] = c[j] + t[j] * t[3];
                g.col[3 * v + j] = (byte) Math.round(rgb[3 * (int) t[6] + j]);
            }
            g.uv[2 * v] = t[4];
            g.uv[2 * v + 1] = t[5];
        }
        g.tri = new int[3 * faces.size()];
        for (int f = 0; f < faces.size(); f++) {
            System.arraycopy(faces.get(f), 0, g.tri, 3 * f, 3);
        }
        g.smoothNormals();
        g.texW = cols;
        g.texH = rows;
        g.tex = new byte[3 * cells];
        for (int k = 0; k < 3 * cells; k++) {
            g.tex[k] = (byte) Math.round(rgb[k]);
        }
        return g;
    }

    /** Vertex normals as the normalised sum of the normals of the triangles around them. */
    void smoothNormals() {
        nrm = new float[pos.length];
        for (int f = 0; f < triangles(); f++) {
            int a = 3 * tri[3 * f], b = 3 * tri[3 * f + 1], d = 3 * tri[3 * f + 2];
            float ux = pos[b] - pos[a], uy = pos[b + 1] - pos[a + 1], uz = pos[b + 2] - pos[a + 2];
            float vx = pos[d] - pos[a], vy = pos[d + 1] - pos[a + 1], vz = pos[d + 2] - pos[a + 2];
            float[] fn = {uy * vz - uz * vy, uz * vx - ux * vz, ux * vy - uy * vx};
            for (int v : new int[]{a, b, d}) {
                for (int j = 0; j < 3; j++) {
                    nrm[v + j] += fn[j];
                }
            }
        }
        for (int v = 0; v < n(); v++) {
            float len = (float) Math.sqrt(nrm[3 * v] * nrm[3 * v] + nrm[3 * v + 1] * nrm[3 * v + 1] + nrm[3 * v + 2] * nrm[3 * v + 2]);
            for (int j = 0; len > 0 && j < 3; j++) {
                nrm[3 * v + j] /= len;
            }
        }
    }

    private static String f(float v) {
        return String.format(Locale.ROOT, "%.4f", v);
    }

    private String xyz(float[] a, int i) {
        return f(a[3 * i]) + " " + f(a[3 * i + 1]) + " " + f(a[3 * i + 2]);
    }

    /** Writes the geometry as ASC (0), STL (1, a mesh only), PLY (2) or OBJ (3). */
    void write(File file, int format) throws IOException {
        file.getParentFile().mkdirs();
        try (PrintWriter w = new PrintWriter(file, "UTF-8")) {
            if (format == 0) {
                for (int i = 0; i < n(); i++) {
                    w.println(xyz(pos, i) + " " + xyz(nrm, i));
                }
            } else if (format == 1) {
                w.println("solid mesh");
                for (int t = 0; t < triangles(); t++) {
                    w.println("facet normal " + xyz(nrm, tri[3 * t]));
                    w.println("outer loop");
                    for (int j = 0; j < 3; j++) {
                        w.println("vertex " + xyz(pos, tri[3 * t + j]));
                    }
                    w.println("endloop");
                    w.println("endfacet");
                }
                w.println("endsolid mesh");
            } else if (format == 2) {
                w.println("ply\nformat ascii 1.0\nelement vertex " + n());
                w.println("property float x\nproperty float y\nproperty float z");
                w.println("property float nx\nproperty float ny\nproperty float nz");
                if (col != null) {
                    w.println("property uchar red\nproperty uchar green\nproperty uchar blue");
                }
                if (tri != null) {
                    w.println("element face " + triangles() + "\nproperty list uchar int vertex_indices");
                }
                w.println("end_header");
                for (int i = 0; i < n(); i++) {
                    w.println(xyz(pos, i) + " " + xyz(nrm, i) + (col == null ? ""
                            : " " + (col[3 * i] & 0xFF) + " " + (col[3 * i + 1] & 0xFF) + " " + (col[3 * i + 2] & 0xFF)));
                }
                for (int t = 0; t < triangles(); t++) {
                    w.println("3 " + tri[3 * t] + " " + tri[3 * t + 1] + " " + tri[3 * t + 2]);
                }
            } else {
                writeObj(w, null);
            }
        }
    }

    private void writeObj(PrintWriter w, String mtl) {
        if (mtl != null) {
            w.println("mtllib " + mtl + "\nusemtl material_0");
        }
        for (int i = 0; i < n(); i++) {
            w.println("v " + xyz(pos, i));
            w.println("vn " + xyz(nrm, i));
            if (mtl != null) {
                w.println("vt " + f(uv[2 * i]) + " " + f(uv[2 * i + 1]));
            }
        }
        for (int t = 0; t < triangles(); t++) {
            StringBuilder s = new StringBuilder("f");
            for (int j = 0; j < 3; j++) {
                int v = tri[3 * t + j] + 1;
                s.append(' ').append(v).append(mtl != null ? "/" + v + "/" : "//").append(v);
            }
            w.println(s);
        }
    }

    /** Writes the textured mesh: name.obj, name.mtl and the texture name.png beside them. */
    void writeTextured(File obj) throws IOException {
        String base = obj.getName().replaceFirst("\\.[^.]*$", "");
        File dir = obj.getAbsoluteFile().getParentFile();
        dir.mkdirs();
        try (PrintWriter w = new PrintWriter(obj, "UTF-8")) {
            writeObj(w, base + ".mtl");
        }
        try (PrintWriter w = new PrintWriter(new File(dir, base + ".mtl"), "UTF-8")) {
            w.println("newmtl material_0\nKa 1 1 1\nKd 1 1 1\nKs 0 0 0\nmap_Kd " + base + ".png");
        }
        BufferedImage img = new BufferedImage(texW, texH, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < texW * texH; i++) {
            img.setRGB(i % texW, i / texW, (tex[3 * i] & 0xFF) << 16 | (tex[3 * i + 1] & 0xFF) << 8 | tex[3 * i + 2] & 0xFF);
        }
        ImageIO.write(img, "png", new File(dir, base + ".png"));
    }

    /** Reads the vertices (and faces) of a PLY, OBJ or STL file written in text form. */
    static Geometry read(File file) throws IOException {
        List<String> lines = Files.readAllLines(file.toPath());
        List<float[]> v = new ArrayList<>();
        List<Integer> faces = new ArrayList<>();
        boolean hasColour = false;
        if (file.getName().toLowerCase(Locale.ROOT).endsWith(".ply")) {
            // The layout this stand-in writes: x y z nx ny nz [red green blue], faces "3 a b c".
            int at = 0, vertices = 0, faceCount = 0;
            for (; !lines.get(at).equals("end_header"); at++) {
                String[] t = lines.get(at).split(" ");
                if (t[0].equals("element")) {
                    if (t[1].equals("vertex")) {
                        vertices = Integer.parseInt(t[2]);
                    } else {
                        faceCount = Integer.parseInt(t[2]);
                    }
                }
                hasColour |= lines.get(at).equals("property uchar red");
            }
            for (int i = 0; i < vertices; i++) {
                String[] t = lines.get(++at).split(" ");
                float[] p = new float[9];
                for (int k = 0; k < Math.min(9, t.length); k++) {
                    p[k] = Float.parseFloat(t[k]);
                }
                v.add(p);
            }
            for (int i = 0; i < faceCount; i++) {
                String[] t = lines.get(++at).split(" ");
                for (int k = 1; k <= 3; k++) {
                    faces.add(Integer.parseInt(t[k]));
                }
            }
        } else {
            for (String line : lines) {
                String[] t = line.trim().split("\\s+");
                if (t[0].equals("v") || t[0].equals("vertex")) {
                    v.add(new float[]{Float.parseFloat(t[1]), Float.parseFloat(t[2]), Float.parseFloat(t[3]), 0, 0, 0, 0, 0, 0});
                    if (t[0].equals("vertex")) {
                        faces.add(v.size() - 1);
                    }
                } else if (t[0].equals("f")) {
                    for (int k = 1; k <= 3; k++) {
                        faces.add(Integer.parseInt(t[k].split("/")[0]) - 1);
                    }
                }
            }
        }
        Geometry g = new Geometry(new float[3 * v.size()], new float[3 * v.size()], hasColour ? new byte[3 * v.size()] : null);
        for (int i = 0; i < v.size(); i++) {
            for (int k = 0; k < 3; k++) {
                g.pos[3 * i + k] = v.get(i)[k];
                g.nrm[3 * i + k] = v.get(i)[3 + k];
                if (hasColour) {
                    g.col[3 * i + k] = (byte) v.get(i)[6 + k];
                }
            }
        }
        if (!faces.isEmpty()) {
            g.tri = faces.stream().mapToInt(Integer::intValue).toArray();
        }
        return g;
    }
}
