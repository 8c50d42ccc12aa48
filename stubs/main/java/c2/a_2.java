// Stand-in for the PDF viewer library's page fit policy (no registry here serves the library),
// under the name the app calls.
package c2;

/** How a page is scaled into the view. */
public enum a_2 {
    WIDTH
}
