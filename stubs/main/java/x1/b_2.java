// Stand-in for the PDF viewer library's link handler (no registry here serves the library),
// under the name the app calls.
package x1;

/** Hears a tap on a link of the shown document. */
public interface b_2 {
    void a(z1.a_2 link);
}
