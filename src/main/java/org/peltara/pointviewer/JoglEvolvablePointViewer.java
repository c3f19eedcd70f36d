package org.peltara.pointviewer;

import java.util.Vector;

import com.jogamp.opengl.GL;
import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLEventListener;
import com.jogamp.opengl.GLProfile;
import com.jogamp.opengl.awt.GLCanvas;
import com.jogamp.opengl.glu.GLU;

import org.peltara.application.GalaxSee;
import org.peltara.graphics.RGBA;
import org.peltara.simulation.JoglPointSimulation;

/**
 * The OpenGL view of a simulation's point groups, seen through a perspective camera on the z axis
 * that looks at the origin. Each frame advances the groups while the simulation is evolving, then
 * draws them. JOGL's AWT canvas draws each frame on the event thread, whether the animator or a
 * menu action asks for it.
 */
public class JoglEvolvablePointViewer extends GLCanvas implements GLEventListener {

    private static final float FIELD_OF_VIEW = 45f;

    private final JoglPointSimulation simulation;
    private final Vector<JoglEvolvablePointGroup3D> pointGroups = new Vector<JoglEvolvablePointGroup3D>();
    private final GLU glu = new GLU();
    private volatile float cameraZ;
    private volatile float depth;
    private float aspect = 1f;
    private volatile boolean boxVisible;

    public JoglEvolvablePointViewer(JoglPointSimulation simulation) {
        super(new GLCapabilities(GLProfile.get(GLProfile.GL2)));
        this.simulation = simulation;
        // A focused heavyweight canvas would keep key strokes from the menu accelerators.
        setFocusable(false);
        addGLEventListener(this);
        cameraZ = simulation.getStartingZ();
        depth = simulation.getBoundingSphere();
    }

    /**
     * Takes the simulation's camera position and bounding sphere, and redraws.
     */
    public void resetView() {
        cameraZ = simulation.getStartingZ();
        depth = simulation.getBoundingSphere();
        display();
    }

    public void removeAllViewablePointGroups() {
        pointGroups.clear();
    }

    public void addJoglEvolvablePointGroup(JoglEvolvablePointGroup3D pointGroup) {
        pointGroups.add(pointGroup);
    }

    /**
     * Advances every group one step if moving, else only refreshes its points and colors.
     */
    public void evolvePointGroups(boolean moving) {
        synchronized (pointGroups) {
            for (JoglEvolvablePointGroup3D pointGroup : pointGroups) {
                pointGroup.evolve(moving);
            }
        }
    }

    public boolean isBoxVisible() {
        return boxVisible;
    }

    public void setBoxVisible(boolean boxVisible) {
        this.boxVisible = boxVisible;
    }

    public void init(GLAutoDrawable drawable) {
        drawable.getGL().glEnable(GL.GL_DEPTH_TEST);
    }

    public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
        aspect = width / (float) Math.max(height, 1);
    }

    public void display(GLAutoDrawable drawable) {
        GL2 gl = drawable.getGL().getGL2();
        RGBA background = simulation.getBackgroundRGBA();
        gl.glClearColor(background.r, background.g, background.b, background.a);
        gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);

        float distance = -cameraZ;
        gl.glMatrixMode(GL2.GL_PROJECTION);
        gl.glLoadIdentity();
        glu.gluPerspective(FIELD_OF_VIEW, aspect, Math.max(distance - depth, distance / 100), distance + depth);
        gl.glMatrixMode(GL2.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glTranslatef(0f, 0f, cameraZ);

        if (boxVisible) {
            drawBox(gl, (float) GalaxSee.getGalaxy().getProperties().getBox_edge() / 2);
        }
        evolvePointGroups(simulation.isEvolving());
        synchronized (pointGroups) {
            for (JoglEvolvablePointGroup3D pointGroup : pointGroups) {
                pointGroup.render(gl);
            }
        }
    }

    /**
     * The twelve edges of the cube from -half to half, in grey, which shows on either background.
     */
    private void drawBox(GL2 gl, float half) {
        gl.glColor3f(0.5f, 0.5f, 0.5f);
        gl.glBegin(GL.GL_LINES);
        for (int axis = 0; axis < 3; axis++) {
            for (int corner = 0; corner < 4; corner++) {
                float[] from = new float[3];
                from[(axis + 1) % 3] = (corner & 1) == 0 ? -half : half;
                from[(axis + 2) % 3] = (corner & 2) == 0 ? -half : half;
                from[axis] = -half;
                gl.glVertex3fv(from, 0);
                from[axis] = half;
                gl.glVertex3fv(from, 0);
            }
        }
        gl.glEnd();
    }

    public void dispose(GLAutoDrawable drawable) {
    }
}
