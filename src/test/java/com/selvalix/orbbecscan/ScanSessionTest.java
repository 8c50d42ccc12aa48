package com.selvalix.orbbecscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvalix.orbbecscan.datatype.OBScanImageData;
import com.selvalix.orbbecscan.datatype.OBScanMaterialTexturedMesh;
import com.selvalix.orbbecscan.datatype.OBScanPoint;
import com.selvalix.orbbecscan.datatype.OBScanPointColorClouds;
import com.selvalix.orbbecscan.datatype.OBScanTriangle;
import com.selvalix.orbbecscan.datatype.OBScanTriangleMesh;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import standin.ShadowOBScanSession;

/** A scan through the SDK: preview, scanning, optimisation, meshing, texturing, export. */
@RunWith(RobolectricTestRunner.class)
public class ScanSessionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ScanFixture scanner;
    private OBScanSession session;
    private File result;

    @Before
    public void openSession() throws Exception {
        scanner = new ScanFixture();
        session = scanner.preview(folder.getRoot());
        result = new File(folder.getRoot(), "AlgoDir/result");
    }

    @Test
    public void previewDeliversImages() throws Exception {
        OBScanImage colour = scanner.await(OBScanMessageID.OB_SCAN_MESSAGE_ID_NEW_RGB_IMAGE).getData();
        OBScanImageData rgb = colour.getDisplayImage();
        assertEquals(OBScanImageFormat.OB_SCAN_IMAGE_FORMAT_RGB_888, rgb.getFormat());
        assertEquals(rgb.getWidth() * rgb.getHeight() * 3, rgb.getData().length);
        OBScanImage depth = scanner.await(OBScanMessageID.OB_SCAN_MESSAGE_ID_NEW_DEPTH_IMAGE).getData();
        byte[] jet = depth.getDepthDisplayImage(OBScanColorMap.OB_SCAN_COLOR_MAP_JET).getData();
        int centre = 3 * (rgb.getWidth() * rgb.getHeight() / 2 + rgb.getWidth() / 2);
        assertTrue((jet[centre] | jet[centre + 1] | jet[centre + 2]) != 0);
        assertEquals(OBScanDistanceAdvice.OB_SCAN_DISTANCE_OPTIMAL, depth.getDistanceAdvice().getAdviceState());
        scanner.await(OBScanMessageID.OB_SCAN_MESSAGE_ID_NEW_IR_IMAGE).<OBScanImage>getData().release();
        colour.release();
        depth.release();
    }

    @Test
    public void scanningDeliversRisingFramesAndAGrowingModel() throws Exception {
        session.start();
        int lastId = 0, lastModel = 0;
        for (int updates = 0; updates < 2; ) {
            OBScanFrame frame = scanner.await(OBScanMessageID.OB_SCAN_MESSAGE_ID_FRAME_READY).getData();
            assertTrue(frame.getFrameID() > lastId);
            lastId = frame.getFrameID();
            assertTrue(frame.getFrameCloud().getNumPoints() > 0);
            assertEquals(16, frame.getFramePose().getData().length);
            if (frame.isUpdateModel()) {
                OBScanPointColorClouds model = session.getModelPointColorClouds();
                assertTrue(model.getNumPoints() > lastModel);
                assertEquals(model.getNumPoints(), model.getColors().length);
                lastModel = model.getNumPoints();
                session.releaseModelClouds();
                updates++;
            }
            frame.release();
        }
    }

    @Test
    public void optimizationLeavesItsCloudOnDiskAndInTheResult() throws Exception {
        scanner.scanAndOptimize();
        assertEquals(1f, scanner.progress.get(scanner.progress.size() - 1), 0f);
        List<String> ply = Files.readAllLines(new File(result, "Optimization.ply").toPath());
        OBScanPoint[] points = session.getOptimizationResult().getPoints();
        assertEquals("element vertex " + points.length, ply.get(2));
        OBScanPoint first = points[0];
        String xyz = String.format(Locale.ROOT, "%.4f %.4f %.4f", first.getX(), first.getY(), first.getZ());
        assertTrue(ply.get(ply.indexOf("end_header") + 1).startsWith(xyz));
    }

    @Test
    public void failedOptimizationReportsItsStatus() throws Exception {
        ShadowOBScanSession.failStep(OBScanPostProcessing.OB_SCAN_OPTIMIZATION_FINISH, OBScanStatus.OB_SCAN_ERROR_OUT_MEMORY);
        scanner.scanAndStartOptimization();
        OBScanMessage failed = scanner.await(OBScanMessageID.OB_SCAN_MESSAGE_ID_OPTIMIZATION_FAILED);
        assertEquals(OBScanStatus.OB_SCAN_ERROR_OUT_MEMORY, failed.getData());
    }

    @Test
    public void meshingWritesEachFormatAndTexturingItsModel() throws Exception {
        scanner.scanAndOptimize();
        for (OBScanExportFormat format : new OBScanExportFormat[]{OBScanExportFormat.OB_SCAN_EXPORT_FORMAT_STL,
                OBScanExportFormat.OB_SCAN_EXPORT_FORMAT_OBJ, OBScanExportFormat.OB_SCAN_EXPORT_FORMAT_PLY}) {
            scanner.mesh(format);
            String ext = format.name().substring(format.name().lastIndexOf('_') + 1).toLowerCase(Locale.ROOT);
            assertTrue(new File(result, "Mesh." + ext).length() > 0);
        }
        OBScanTriangleMesh mesh = session.getMeshlizationResult();
        for (OBScanTriangle t : mesh.getTriangles()) {
            assertTrue(t.getV0() < mesh.getNumVertices() && t.getV1() < mesh.getNumVertices() && t.getV2() < mesh.getNumVertices());
        }

        session.texturization(scanner.progress::add);
        scanner.await(OBScanMessageID.OB_SCAN_MESSAGE_ID_TEXTURIZATION_SUCCESS);
        for (String file : new String[]{"ColorMapping.obj", "ColorMapping.mtl", "ColorMapping.png"}) {
            assertTrue(file, new File(result, file).length() > 0);
        }
        OBScanMaterialTexturedMesh textured = session.getTexturizationResult();
        OBScanImageData texture = textured.getImageDataGroup()[0];
        assertEquals(texture.getWidth() * texture.getHeight() * 3, texture.getData().length);
        assertEquals(mesh.getNumTriangles(), textured.getFaceDataGroup()[0].getNumIds());
    }

    @Test
    public void exportWritesTheMeshInEachFormat() throws Exception {
        scanner.scanAndOptimize();
        scanner.mesh(OBScanExportFormat.OB_SCAN_EXPORT_FORMAT_OBJ);
        for (OBScanExportFormat format : OBScanExportFormat.values()) {
            File file = new File(folder.getRoot(), "export." + format.name());
            scanner.progress.clear();
            session.export(format, OBScanPostProcessing.OB_SCAN_MESHLIZATION_FINISH, file.getPath(), scanner.progress::add);
            for (int i = 0; i < 100 && !scanner.progress.contains(1f); i++) {
                Thread.sleep(20);
            }
            assertTrue(file.getName(), file.length() > 0);
        }
    }
}
