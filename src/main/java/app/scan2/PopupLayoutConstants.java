package app.scan2;

/**
 * Screen sizes the popups and dialogs place themselves by: set by the activities when they start
 * (system bars by BaseScanActivity, screen size and density by the main page).
 */
public class PopupLayoutConstants {
    public static int statusBarHeight;
    public static int navigationBarHeight;
    public static int screenWidth;
    public static int screenHeight;
    public static float screenDensity;
    /** Extra offsets added to a dragged popup's resting place; 0 unless set. */
    public static int topOffset;
    public static int bottomOffset;
}
