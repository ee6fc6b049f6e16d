// Stand-in for AndEngine (no registry serves it): the screen orientation.
package org.andengine.b.c;

public enum e {
	PORTRAIT_FIXED
}
