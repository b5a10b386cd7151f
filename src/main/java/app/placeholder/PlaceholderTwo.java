/*
 * Declares an empty class in the placeholder package, with no members.
 */
package app.placeholder;

public class PlaceholderTwo {
}
