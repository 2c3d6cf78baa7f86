/*
 * Abstract base for b_2 handlers in which almost every callback is a no-op, so subclasses override
 * only the events they need. The two exceptions are fatalError, which rethrows, and resolveEntity,
 * which returns null.
 */
package app.xml;

import aq.a_2;
import aq.b_2;
import aq.c;
import aq.d_2;
import aq.e_2;
import aq.f_2;

import java.io.IOException;

public abstract class DefaultSaxHandler implements b_2 {

    @Override
    public void characters(char[] ch, int start, int length) throws e_2 {
    }

    @Override
    public void endDocument() throws e_2 {
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws e_2 {
    }

    @Override
    public void endPrefixMapping(String prefix) throws e_2 {
    }

    /**
     * Errors are swallowed: the method returns normally without throwing. warning behaves the
     * same.
     */
    public void error(f_2 e) throws e_2 {
    }

    /**
     * Rethrows the f_2 it receives. Because only e_2 is declared, this compiles only if f_2 is an
     * e_2 subtype or unchecked.
     */
    public void fatalError(f_2 e) throws e_2 {
        throw e;
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws e_2 {
    }

    public void notationDecl(String name, String publicId, String systemId) throws e_2 {
    }

    @Override
    public void processingInstruction(String target, String data) throws e_2 {
    }

    /**
     * Returning null supplies no replacement c for any entity.
     */
    public c resolveEntity(String publicId, String systemId) throws IOException, e_2 {
        return null;
    }

    @Override
    public void setDocumentLocator(d_2 locator) {
    }

    @Override
    public void skippedEntity(String name) throws e_2 {
    }

    @Override
    public void startDocument() throws e_2 {
    }

    @Override
    public void startElement(String uri, String localName, String qName, a_2 attributes) throws e_2 {
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws e_2 {
    }

    public void unparsedEntityDecl(String name, String publicId, String systemId, String notationName)
            throws e_2 {
    }

    public void warning(f_2 e) throws e_2 {
    }
}
