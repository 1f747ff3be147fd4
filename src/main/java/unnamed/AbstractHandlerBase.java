/*
 * Defines an abstract base whose subclasses get and set a Handler.
 */
package unnamed;

public abstract class AbstractHandlerBase implements HandlerOwner {

    public abstract Handler getHandler();

    public abstract void setHandler(Handler handler);

}
