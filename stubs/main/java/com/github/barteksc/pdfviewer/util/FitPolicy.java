// Stand-in for the PDF viewer library's page fit policy (no registry here serves the library).
package com.github.barteksc.pdfviewer.util;

/** How a page is scaled into the view. */
public enum FitPolicy {
    WIDTH
}
