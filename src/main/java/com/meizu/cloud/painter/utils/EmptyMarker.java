package com.meizu.cloud.painter.utils;

/**
 * 空标记对象
 *
 */
class EmptyMarker {
}
