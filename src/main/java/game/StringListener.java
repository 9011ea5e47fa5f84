/*
 * Callback that receives a single string value.
 */
package game;

public interface StringListener
{
    void accept(String p0);
}
