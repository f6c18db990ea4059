/*
 * Download progress of one template: waiting, failed or succeeded.
 */
package com.meizu.flyme.notepaper.app;

enum DownloadState {
	WAIT,
	ERROR,
	SUCCESS
}
