/*
 * Declares an empty class with no fields, methods or constructors.
 */
package qiso.czc.activity.czc_version10;

class EmptyMarkerUo {
}
