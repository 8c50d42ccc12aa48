// Stand-in for the PDF viewer library's asset document source (no registry here serves the
// library), under the name the app calls. It names an asset file of the app.
package b2;

/** A PDF document read from the app's assets. */
public class a_2 {
    public final String assetName;
    /** 0 for a file in the assets' top folder, the only kind the app opens. */
    public final int kind;

    public a_2(String assetName, int kind) {
        this.assetName = assetName;
        this.kind = kind;
    }
}
