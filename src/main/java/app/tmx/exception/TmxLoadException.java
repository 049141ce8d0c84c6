/*
 * Checked TMX error for loading failures, built from a cause and optional message.
 */
package app.tmx.exception;

/**
* Exception for the loader
*/
public final class TmxLoadException extends TmxException {

public TmxLoadException(){
}

public TmxLoadException(final Throwable pThrowable){
    super(pThrowable);
}

public TmxLoadException(final String message, final Throwable pThrowable){
    super(message, pThrowable);
}

}
