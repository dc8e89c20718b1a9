// Stand-in for AndEngine (GLES1), which no registry serves.
package org.anddev.andengine.util;

public enum HorizontalAlign { LEFT, CENTER, RIGHT }
