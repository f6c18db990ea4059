/*
 * Empty package-private class with no members.
 */
package com.meizu.flyme.notepaper.photoviewer.core;

class Placeholder {}
