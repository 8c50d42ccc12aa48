// Stand-in for the PDF viewer library's link handler (no registry here serves the library).
package com.github.barteksc.pdfviewer.link;

import com.github.barteksc.pdfviewer.model.LinkTapEvent;

/** Hears a tap on a link of the shown document. */
public interface LinkHandler {
    void handleLinkEvent(LinkTapEvent event);
}
