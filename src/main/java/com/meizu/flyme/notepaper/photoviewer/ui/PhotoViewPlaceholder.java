/*
 * Empty package-private class; it declares no fields and no methods.
 */
package com.meizu.flyme.notepaper.photoviewer.ui;

class PhotoViewPlaceholder {
}
