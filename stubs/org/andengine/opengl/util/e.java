// Stand-in for AndEngine (no registry serves it): the GL state; there is no GL here.
package org.andengine.opengl.util;

public class e {
	public void d() {
	}
}
