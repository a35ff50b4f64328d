/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package qiso.czc.activity.czc_version10;

class UnusedPlaceholder {
}
