/*
 * Accepts regular files only, rejecting directories and any name that starts with a dot.
 */
package com.meizu.weiboshare.config;

import java.io.File;
import java.io.FileFilter;

final class NonHiddenFileFilter implements FileFilter {
  @Override
  public boolean accept(File file) {
	  String name = file.getName();
    return file.isFile() && !name.startsWith(".");
  }
}
