// Stand-in for AndEngine (no registry serves it): texture options.
package org.andengine.opengl.c;

public class f {
	public static final f f = new f();
}
