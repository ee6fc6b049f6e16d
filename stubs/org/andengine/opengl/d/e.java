// Stand-in for AndEngine (no registry serves it): the vertex buffer object manager.
package org.andengine.opengl.d;

public class e {
}
