// Stand-in for the PDF viewer library's link tap event (no registry here serves the library),
// under the name the app calls: a holds the tapped link, a.c its URI.
package z1;

/** A tap on a link of the shown document. */
public class a_2 {
    /** A link of the document. */
    public static final class Link {
        public final String c;

        public Link(String uri) {
            this.c = uri;
        }
    }

    public final Link a;

    public a_2(Link link) {
        this.a = link;
    }
}
