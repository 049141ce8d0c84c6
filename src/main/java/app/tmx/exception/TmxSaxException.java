/*
 * Being a SAXException, it can be thrown from SAX handler callbacks that allow only SAXException.
 */
package app.tmx.exception;

import org.xml.sax.SAXException;

/**
* Exception for the SAX parser
*/
public final class TmxSaxException extends SAXException {

public TmxSaxException(){
}

public TmxSaxException(final String pMessage){
    super(pMessage);
}

public TmxSaxException(final String pMessage, final Exception pE){
    super(pMessage, pE);
}
}
