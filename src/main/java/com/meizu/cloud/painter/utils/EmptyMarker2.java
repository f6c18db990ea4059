/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.meizu.cloud.painter.utils;

class EmptyMarker2 {}
