/*
 * Checked TMX error for parsing failures; constructors only forward message and cause.
 */
package app.tmx.exception;

public final class TmxParseException extends TmxException{

public TmxParseException(){
}

public TmxParseException(final Throwable pThrowable){
    super(pThrowable);
}

public TmxParseException(final String message, final Throwable pThrowable){
    super(message, pThrowable);
}
}
