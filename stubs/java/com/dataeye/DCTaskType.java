// Stand-in for the DataEye analytics SDK (not served by any registry): each call is logged with its values under the tag "DataEye".
package com.dataeye;

public enum DCTaskType {
	DC_MainLine
}
