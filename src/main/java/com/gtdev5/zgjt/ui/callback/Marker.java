/*
 * An empty interface with no methods, so implementing it only tags a type.
 */
package com.gtdev5.zgjt.ui.callback;

public interface Marker {
}
