// Stand-in for AndEngine (no registry serves it): the HUD, the scene that the camera shows.
package org.andengine.c.e;

public class a extends org.andengine.c.b.e {
}
