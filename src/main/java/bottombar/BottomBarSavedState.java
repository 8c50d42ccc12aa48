/*
 * Holds five float values: a FAB translation and the top, bottom, right and left insets.
 */
package bottombar;

import z2.DateFormatUtils;

public class BottomBarSavedState extends DateFormatUtils implements Cloneable {
    public float fabTranslation;
    public float topInset;
    public float bottomInset;
    public float rightInset;
    public float leftInset;
}
