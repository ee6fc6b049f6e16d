// Stand-in for AndEngine (no registry serves it): the texture region type.
package org.andengine.opengl.c.c;

public interface b {
	float b();

	float getHeight();
}
