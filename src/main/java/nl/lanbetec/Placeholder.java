/*
 * An empty class with no fields, constructors or methods of its own.
 */
package nl.lanbetec;

public class Placeholder {

}
