// Stand-in for AndEngine (no registry serves it): a texture.
package org.andengine.opengl.texture;

public interface ITexture {
}
