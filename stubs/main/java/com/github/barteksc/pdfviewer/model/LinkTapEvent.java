// Stand-in for the PDF viewer library's link tap event (no registry here serves the library):
// getLink() gives the tapped link, getLink().getUri() its URI.
package com.github.barteksc.pdfviewer.model;

/** A tap on a link of the shown document. */
public class LinkTapEvent {
    /** A link of the document. */
    public static final class Link {
        private final String uri;

        public Link(String uri) {
            this.uri = uri;
        }

        public String getUri() {
            return uri;
        }
    }

    private final Link link;

    public LinkTapEvent(Link link) {
        this.link = link;
    }

    public Link getLink() {
        return link;
    }
}
