/*
 * Filename filter that accepts only names ending in ".tmp"; null names are rejected and the
 * directory is ignored.
 */
package com.meizu.cloud.painter.utils;

import java.io.File;
import java.io.FilenameFilter;

final class TmpFileFilter implements FilenameFilter {

	@Override public boolean accept(File dir, String name) {
		if (name != null && name.endsWith(".tmp")) {
			return true;
		} else {
			return false;
		}
	}
}
