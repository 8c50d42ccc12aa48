// Stand-in for the PDF viewer library's asset document source (no registry here serves the
// library). It names an asset file of the app.
package com.github.barteksc.pdfviewer.source;

/** A PDF document read from the app's assets. */
public class AssetSource {
    public final String assetName;

    public AssetSource(String assetName) {
        this.assetName = assetName;
    }
}
