/*
 * Declares an empty package-private class with no fields or methods.
 */
package qiso.czc.activity.czc_version10;

class Placeholder {}
