package com.selvalix.orbbecscan;

import com.selvalix.orbbecscan.datatype.OBScanMeshlizationConfig;
import com.selvalix.orbbecscan.datatype.OBScanModeConfig;
import com.selvalix.orbbecscan.datatype.OBScanOptimizationConfig;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A connected scan context with the messages it received, and the steps of a scan. */
final class ScanFixture {
    final BlockingQueue<OBScanMessage> messages = new LinkedBlockingQueue<>();
    final List<Float> progress = new CopyOnWriteArrayList<>();
    final OBScanContext context;
    OBScanSession session;

    ScanFixture() throws InterruptedException {
        context = new OBScanContext(RuntimeEnvironment.getApplication(), messages::add);
        await(OBScanMessageID.OB_SCAN_MESSAGE_ID_DEVICE_CONNECT);
    }

    /** Waits for the message with the id, skipping others. */
    OBScanMessage await(OBScanMessageID id) throws InterruptedException {
        for (OBScanMessage m; (m = messages.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (m.getScanMessageID() == id) {
                return m;
            }
        }
        throw new AssertionError("no " + id);
    }

    /** A session on the folder, set up for a small object and previewing. */
    OBScanSession preview(File folder) {
        session = context.createSession(new OBScanSessionConfig(folder.getPath(), "project"));
        session.createScan(new OBScanConfig(OBScanModeConfig.initScanModeConfig(OBScanMode.OB_SCAN_MODE_OBJECT_SMALL), "scan"));
        session.preview();
        return session;
    }

    /** Scans frames until the model was updated, releasing them; returns the last frame's id. */
    int scan() throws InterruptedException {
        session.start();
        while (true) {
            OBScanFrame frame = await(OBScanMessageID.OB_SCAN_MESSAGE_ID_FRAME_READY).getData();
            int id = frame.isUpdateModel() ? frame.getFrameID() : 0;
            frame.release();
            if (id > 0) {
                return id;
            }
        }
    }

    /** Scans, stops and starts the optimisation with the session's default config. */
    void scanAndStartOptimization() throws InterruptedException {
        scan();
        session.stop(progress::add);
        OBScanOptimizationConfig config = new OBScanOptimizationConfig();
        session.optimizationConfigInit(config);
        session.optimization(progress::add, config);
    }

    void scanAndOptimize() throws InterruptedException {
        scanAndStartOptimization();
        await(OBScanMessageID.OB_SCAN_MESSAGE_ID_OPTIMIZATION_SUCCESS);
    }

    void mesh(OBScanExportFormat format) throws InterruptedException {
        OBScanMeshlizationConfig config = new OBScanMeshlizationConfig();
        session.meshlizationConfigInit(config);
        config.setExportFormat(format);
        session.meshlization(progress::add, config);
        await(OBScanMessageID.OB_SCAN_MESSAGE_ID_MESHLIZATION_SUCCESS);
    }
}
