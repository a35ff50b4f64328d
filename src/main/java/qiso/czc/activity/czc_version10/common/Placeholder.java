/*
 * Empty package-private class with no fields or methods.
 */
package qiso.czc.activity.czc_version10.common;

class Placeholder {
}
