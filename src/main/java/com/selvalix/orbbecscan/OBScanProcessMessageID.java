/*
 * Assigns every scan message kind a fixed int code and maps codes back to constants through get();
 * OBScanProcessMessage switches on these constants to decide which messages carry a status.
 * Constants are grouped by stage: scanning, point cloud optimization, meshing, texturing, project
 * rewind, import and merge, registration, export, result updates, and model mesh editing. Each
 * code must stay unique, since get() returns the first match in declaration order.
 */
package com.selvalix.orbbecscan;

/**
 * 扫描消息ID
 */
public enum OBScanProcessMessageID {
    //扫描相关
    OB_SCAN_MESSAGE_ID_FRAME_BUFFER_FULL(0),                                               ///< 扫描消息: 帧缓冲区已满

    /**
     * get(0x14620100) returns this constant on the second loop pass, after FRAME_BUFFER_FULL, the
     * only constant with code 0.
     */
    OB_SCAN_MESSAGE_ID_SCANNING_SUCCESS(0x14620100),                                       ///< 扫描消息: 扫描成功
    OB_SCAN_MESSAGE_ID_SCANNING_FAILED(0x14620101),                                        ///< 扫描消息: 扫描失败
    /**
     * Detect-face messages fall outside getData()'s switch, so getData() returns null for them.
     */
    OB_SCAN_MESSAGE_ID_DETECT_FACE(0x14620102),                                            ///< 扫描消息: 检测人脸

    //点云处理相关
    OB_SCAN_MESSAGE_ID_OPTIMIZATION_SUCCESS(0x14620110),                                   ///< 扫描消息: 优化成功
    /**
     * This failure and the cancel and combination failures below are in getData()'s status switch;
     * the success codes are not.
     */
    OB_SCAN_MESSAGE_ID_OPTIMIZATION_FAILED(0x14620111),                                    ///< 扫描消息: 优化失败
    OB_SCAN_MESSAGE_ID_OPTIMIZATION_CANCEL_SUCCESS(0x14620112),                            ///< 扫描消息: 优化终止成功
    OB_SCAN_MESSAGE_ID_OPTIMIZATION_CANCEL_FAILED(0x14620113),                             ///< 扫描消息: 优化终止失败
    OB_SCAN_MESSAGE_ID_COMBINATION_OPTIMIZATION_SUCCESS(0x14620114),                       ///< 扫描消息: 合并优化成功
    OB_SCAN_MESSAGE_ID_COMBINATION_OPTIMIZATION_FAILED(0x14620115),                        ///< 扫描消息: 合并优化失败

    //网格化处理相关
    OB_SCAN_MESSAGE_ID_MESHLIZATION_SUCCESS(0x14620120),                                   ///< 扫描消息: 网格化成功
    /**
     * Meshing and texturing failures, including cancel failures, are all in getData()'s status
     * switch.
     */
    OB_SCAN_MESSAGE_ID_MESHLIZATION_FAILED(0x14620121),                                    ///< 扫描消息: 网格化失败
    OB_SCAN_MESSAGE_ID_MESHLIZATION_CANCEL_SUCCESS(0x14620122),                            ///< 扫描消息: 网格化终止成功
    OB_SCAN_MESSAGE_ID_MESHLIZATION_CANCEL_FAILED(0x14620123),                             ///< 扫描消息: 网格化终止失败

    //纹理化处理相关
    OB_SCAN_MESSAGE_ID_TEXTURIZATION_SUCCESS(0x14620130),                                  ///< 扫描消息: 纹理化成功
    OB_SCAN_MESSAGE_ID_TEXTURIZATION_FAILED(0x14620131),                                   ///< 扫描消息: 纹理化失败
    OB_SCAN_MESSAGE_ID_TEXTURIZATION_CANCEL_SUCCESS(0x14620132),                           ///< 扫描消息: 纹理化终止成功
    OB_SCAN_MESSAGE_ID_TEXTURIZATION_CANCEL_FAILED(0x14620133),                            ///< 扫描消息: 纹理化终止失败

    //工程工具相关
    OB_SCAN_MESSAGE_ID_REWIND_PREVIEW_SUCCESS(0x14620140),                                 ///< 扫描消息: 工程预览成功
    OB_SCAN_MESSAGE_ID_REWIND_PREVIEW_FAILED(0x14620141),                                  ///< 扫描消息: 工程预览失败
    OB_SCAN_MESSAGE_ID_REWIND_COMMIT_SUCCESS(0x14620142),                                  ///< 扫描消息: 工程重开成功
    OB_SCAN_MESSAGE_ID_REWIND_COMMIT_FAILED(0x14620143),                                   ///< 扫描消息: 工程重开失败

    //IO相关
    OB_SCAN_MESSAGE_ID_PROJECT_IMPORT_SUCCESS(0x14620150),                                 ///< 扫描消息: 工程导入成功
    OB_SCAN_MESSAGE_ID_PROJECT_IMPORT_FAILED(0x14620151),                                  ///< 扫描消息: 工程导入失败
    OB_SCAN_MESSAGE_ID_PROJECT_MERGE_SUCCESS(0x14620152),                                  ///< 扫描消息: 工程合并成功
    OB_SCAN_MESSAGE_ID_PROJECT_MERGE_FAILED(0x14620153),                                   ///< 扫描消息: 工程合并失败

    //Non-model相关
    OB_SCAN_MESSAGE_ID_AUTO_REGISTRATION_SUCCESS(0x14620160),                              ///< 扫描消息: 自动配准成功
    /**
     * Unlike most failures, the two registration failures are absent from getData()'s switch, so
     * their messages return null data.
     */
    OB_SCAN_MESSAGE_ID_AUTO_REGISTRATION_FAILED(0x14620161),                               ///< 扫描消息: 自动配准失败
    OB_SCAN_MESSAGE_ID_POINT_PAIR_REGISTRATION_SUCCESS(0x14620162),                        ///< 扫描消息: 点对配准成功
    OB_SCAN_MESSAGE_ID_POINT_PAIR_REGISTRATION_FAILED(0x14620163),                         ///< 扫描消息: 点对配准失败

    //数据导出相关
    OB_SCAN_MESSAGE_ID_EXPORT_DATA_SUCCESS(0x14620170),                                    ///< 扫描消息: 导出数据成功
    /**
     * This failure is also outside getData()'s switch and carries no status through it.
     */
    OB_SCAN_MESSAGE_ID_EXPORT_DATA_FAILED(0x14620171),                                     ///< 扫描消息: 导出数据失败

    //其他
    OB_SCAN_MESSAGE_ID_TEST_COMPUTER_PERFORMANCE_FINISHED(0x14620172),                     ///< 扫描消息: 电脑性能测试完成
    OB_SCAN_MESSAGE_ID_UPDATE_REALTIME_SCAN_RESULT_SUCCESS(0x14620173),                    ///< 扫描消息: 实时扫描成功
    /**
     * The three update-result failures here are in getData()'s switch, so they do return a status.
     */
    OB_SCAN_MESSAGE_ID_UPDATE_REALTIME_SCAN_RESULT_FAILED(0x14620174),                     ///< 扫描消息: 实时扫描失败
    OB_SCAN_MESSAGE_ID_UPDATE_OPTIMIZATION_RESULT_SUCCESS(0x14620175),                     ///< 扫描消息: 更新优化成功
    OB_SCAN_MESSAGE_ID_UPDATE_OPTIMIZATION_RESULT_FAILED(0x14620176),                      ///< 扫描消息: 更新优化失败
    OB_SCAN_MESSAGE_ID_UPDATE_MESHLIZATION_RESULT_SUCCESS(0x14620177),                     ///< 扫描消息: 更新网格化成功
    OB_SCAN_MESSAGE_ID_UPDATE_MESHLIZATION_RESULT_FAILED(0x14620178),                      ///< 扫描消息: 更新网格化失败
    OB_SCAN_MESSAGE_ID_MAX_FRAMES_REACHED(0x14620179),                                     ///< 扫描消息: 达到最大帧数

    //Model相关
    OB_SCAN_MESSAGE_ID_TEST_COMPUTER_PERFORMANCE_FAILED(0x14620200),                       ///< 扫描消息: 电脑性能测试失败
    OB_SCAN_MESSAGE_ID_SCANNING_PREVIEW_SUCCESS(0x14620201),                               ///< 扫描消息: 扫描预览成功
    /**
     * Preview failure and every model mesh editing failure below are not in getData()'s switch, so
     * their data is null.
     */
    OB_SCAN_MESSAGE_ID_SCANNING_PREVIEW_FAILED(0x14620202),                                ///< 扫描消息: 扫描预览失败

    OB_SCAN_MESSAGE_ID_MODEL_MESH_SET_DETAIL_SCAN_AREA_SUCCESS(0x14620203),                ///< 扫描消息: 局部细扫成功
    OB_SCAN_MESSAGE_ID_MODEL_MESH_SET_DETAIL_SCAN_AREA_FAILED(0x14620204),                 ///< 扫描消息: 局部细扫失败
    OB_SCAN_MESSAGE_ID_MESHLIZATION_AUTO_FILL_HOLES_SUCCESS(0x14620205),                   ///< 扫描消息: 自动填洞成功
    OB_SCAN_MESSAGE_ID_MESHLIZATION_AUTO_FILL_HOLES_FAILED(0x14620206),                    ///< 扫描消息: 自动填洞失败
    OB_SCAN_MESSAGE_ID_MESHLIZATION_FIND_MESH_HOLES_SUCCESS(0x14620207),                   ///< 扫描消息: 探测网格空洞成功
    OB_SCAN_MESSAGE_ID_MESHLIZATION_FIND_MESH_HOLES_FAILED(0x14620208),                    ///< 扫描消息: 探测网格空洞失败
    OB_SCAN_MESSAGE_ID_MESHLIZATION_MANUAL_FILL_HOLES_SUCCESS(0x14620209),                 ///< 扫描消息: 手动填洞成功
    OB_SCAN_MESSAGE_ID_MESHLIZATION_MANUAL_FILL_HOLES_FAILED(0x14620210),                  ///< 扫描消息: 手动填洞失败
    OB_SCAN_MESSAGE_ID_MESHLIZATION_SMOOTH_SUCCESS(0x14620211),                            ///< 扫描消息: 网格平滑成功
    OB_SCAN_MESSAGE_ID_MESHLIZATION_SMOOTH_FAILED(0x14620212),                             ///< 扫描消息: 网格平滑失败
    OB_SCAN_MESSAGE_ID_MESHLIZATION_SIMPLIFY_SUCCESS(0x14620213),                          ///< 扫描消息: 网格精简成功
    OB_SCAN_MESSAGE_ID_MESHLIZATION_SIMPLIFY_FAILED(0x14620214),                           ///< 扫描消息: 网格精简失败
    OB_SCAN_MESSAGE_ID_MESHLIZATION_CONFIRM_AND_RELEASE_EDIT_MESH_SUCCESS(0x14620215),     ///< 扫描消息: 确认并释放网格编辑成功
    /**
     * Last constant; get() for its code scans all 57 entries before matching.
     */
    OB_SCAN_MESSAGE_ID_MESHLIZATION_CONFIRM_AND_RELEASE_EDIT_MESH_FAILED(0x14620216);      ///< 扫描消息: 确认并释放网格编辑失败

    /**
     * Code for this constant, fixed at declaration and returned by value().
     */
    private final int mValue;

    /**
     * Runs once per constant at class load, storing the code given in its declaration.
     */
    private OBScanProcessMessageID(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose code equals the
     * argument, or null when none does, so callers must check for null.
     */
    public static OBScanProcessMessageID get(int value) {
        // values() returns a new array on each call; a code matching no constant walks all 57
        // entries before the null return.
        for (int i = 0; i < OBScanProcessMessageID.values().length; i++) {
            if (OBScanProcessMessageID.values()[i].value() == value) {
                return OBScanProcessMessageID.values()[i];
            }
        }
        return null;
    }
};
