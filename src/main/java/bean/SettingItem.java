package bean;

/** One row of the settings list: its icon, its title and the value shown at its end. */
public class SettingItem {
    public final int icon;
    public final String title;
    public String value;

    public SettingItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
