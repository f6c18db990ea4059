/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.meizu.flyme.notepaper.photoviewer.region;

class Placeholder {}
