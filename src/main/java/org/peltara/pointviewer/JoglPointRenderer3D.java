package org.peltara.pointviewer;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;

/**
 * Draws a point group as points of one size, each in its own color; a point whose alpha is zero
 * is not drawn.
 */
public class JoglPointRenderer3D {

    private volatile float pointSize;

    public JoglPointRenderer3D(float pointSize) {
        this.pointSize = pointSize;
    }

    public float getPointSize() {
        return pointSize;
    }

    public void setPointSize(float pointSize) {
        this.pointSize = pointSize;
    }

    public void render(GL2 gl, JoglEvolvablePointGroup3D pointGroup) {
        float[] points = pointGroup.getPoints();
        float[] colors = pointGroup.getDrawColors();
        gl.glPointSize(pointSize);
        gl.glBegin(GL.GL_POINTS);
        for (int i = 0; i < points.length / 3; i++) {
            if (colors[4 * i + 3] > 0) {
                gl.glColor3fv(colors, 4 * i);
                gl.glVertex3fv(points, 3 * i);
            }
        }
        gl.glEnd();
    }
}
