/*
 * A graphic object whose act method ignores its argument and does nothing.
 */
package leveleditor;

public class Potion extends GraphicObject
{
    public void act(Object o)
    {
        
    }
}
