/*
 * Abstract checked base for TMX errors; constructors only forward message and cause.
 */
package app.tmx.exception;

/**
* Base TMX exception
*/
public abstract class TmxException extends Exception {

public TmxException(){
}

public TmxException(final Throwable pThrowable){
    super(pThrowable);
}

public TmxException(final String pMessage, final Throwable pThrowable){
    super(pMessage, pThrowable);
}
}
