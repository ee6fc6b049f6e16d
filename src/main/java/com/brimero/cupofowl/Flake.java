/*
 * Holds one snow particle's motion, fade and placement values, which SnowSystem creates and
 * updates each frame.
 */
package com.brimero.cupofowl;

import org.andengine.c.d.a_2;

class Flake {
    float fade, scale, speed, x, y, spawnOffset;
    a_2 sprite;
    int kind; 
    boolean falling;
    float amplitude;
    double phase;
    int axis;
    
    // data reference
    final SnowSystem owner;
    
    Flake(SnowSystem owner) {
    	this.owner = owner;
    }
    

};
