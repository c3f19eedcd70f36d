package org.peltara.graphics;

import java.awt.Color;

/**
 * The named star colors of the color menus. GalaxSee dispatches those menus by substring, so no
 * name may contain "in" or "out", nor stand inside another menu label.
 */
public class Colors {

    public static final String[] S_COLORS = {"White", "Yellow", "Orange", "Red", "Blue", "Cyan", "Green", "Magenta"};

    private static final Color[] COLORS = {Color.WHITE, Color.YELLOW, Color.ORANGE, Color.RED, Color.BLUE,
            Color.CYAN, Color.GREEN, Color.MAGENTA};

    /**
     * @return the color of that name, or null when the name is unknown
     */
    public static Color getColor(String name) {
        for (int i = 0; i < S_COLORS.length; i++) {
            if (S_COLORS[i].equalsIgnoreCase(name)) {
                return COLORS[i];
            }
        }
        return null;
    }
}
