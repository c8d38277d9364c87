/*
 * Presents the attributes of the XmlPullParser's current element through the SAX Attributes
 * interface. Index-based reads go straight to the parser. Lookups by name always return -1 or
 * null, and every type is null. parser must be set before any call.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xmlpull.v1.XmlPullParser;

public final class XmlPullAttributes implements Attributes {
    public XmlPullParser parser;

    @Override // org.xml.sax.Attributes
    public int getIndex(String uri, String localPart) {
        return -1;
    }

    @Override // org.xml.sax.Attributes
    public int getIndex(String qName) {
        return -1;
    }

    /**
     * Taken from getAttributeCount, which gives -1 when the parser is not on a start tag.
     */
    @Override // org.xml.sax.Attributes
    public int getLength() {
        return this.parser.getAttributeCount();
    }

    @Override // org.xml.sax.Attributes
    public String getLocalName(int index) {
        return this.parser.getAttributeName(index);
    }

    @Override // org.xml.sax.Attributes
    public String getQName(int index) {
        String name = this.parser.getAttributeName(index);
        String prefix = this.parser.getAttributePrefix(index);
        // Joins prefix and name with a colon: prefix "xml" and name "lang" give "xml:lang", and a
        // null prefix returns the bare name.
        return prefix != null ? prefix + ":" + name : name;
    }

    @Override // org.xml.sax.Attributes
    public String getType(int index) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public String getType(String uri, String localName) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public String getType(String qname) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public String getURI(int index) {
        return this.parser.getAttributeNamespace(index);
    }

    @Override // org.xml.sax.Attributes
    public String getValue(int index) {
        return this.parser.getAttributeValue(index);
    }

    @Override // org.xml.sax.Attributes
    public String getValue(String uri, String localName) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public String getValue(String qname) {
        return null;
    }
}
