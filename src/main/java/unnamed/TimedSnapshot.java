/*
 * Read access to a snapshot's sections, metadata, size and timestamp.
 */
package unnamed;

public interface TimedSnapshot {
    ItemBody getBody();

    FooterData getFooter();

    HeaderData getHeader();

    MetaData getMeta();

    int getSize();

    long getTimestamp();
}
