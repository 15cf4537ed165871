// Stand-in for the 2D engine's CCNode: the scene-graph node (tree, z order, transform, running
// state, schedules by method name, actions, visit/draw). It renders nothing.
package org.cocos2d.nodes;

import android.view.MotionEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	private CCNode parent;
	private CCNode drawnIn; // for a node drawn outside the tree: the node whose visit drew it
	private final ArrayList<CCNode> children = new ArrayList<>();
	private int zOrder;
	private float vertexZ;
	private float posX, posY;
	private float anchorX, anchorY;
	private float width, height;
	private float scaleX = 1, scaleY = 1;
	private boolean visible = true;
	private boolean running;
	// Layers and scenes: the position is the bottom-left corner, whatever the anchor point.
	private boolean ignoreAnchorForPosition;

	private final Map<String, Timer> timers = new LinkedHashMap<>();
	private final ArrayList<CCAction> actions = new ArrayList<>();

	private static final class Timer {
		final Method method;
		final float interval;
		float elapsed;

		Timer(Method method, float interval) {
			this.method = method;
			this.interval = interval;
		}
	}

	protected CCNode() {
	}

	// ---- tree

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	public void addChild(CCNode child, int z) {
		if (child.parent != null)
			throw new IllegalStateException("child already added to a parent: " + child);
		child.zOrder = z;
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z)
			i--;
		children.add(i, child);
		child.parent = this;
		if (running)
			child.onEnter();
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null)
			parent.removeChild(this, cleanup);
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : new ArrayList<>(children))
			removeChild(child, cleanup);
	}

	/**
	 * Private in this stub, whereas cocos2d's CCNode has a public removeChild(child, cleanup);
	 * here a child can only be removed through removeFromParentAndCleanup or removeAllChildren.
	 */
	private void removeChild(CCNode child, boolean cleanup) {
		if (child.parent != this)
			return;
		if (child.running)
			child.onExit();
		if (cleanup)
			child.cleanup();
		children.remove(child);
		child.parent = null;
	}

	// Detaches without onExit; the director uses it to take a transition's scene over.
	void detachChild(CCNode child) {
		children.remove(child);
		child.parent = null;
	}

	private void cleanup() {
		stopAllActions();
		timers.clear();
		for (CCNode child : new ArrayList<>(children))
			child.cleanup();
	}

	public List<CCNode> getChildren() {
		return new ArrayList<>(children);
	}

	public CCNode getParent() {
		return parent;
	}

	public int getZOrder() {
		return zOrder;
	}

	/**
	 * Only stored: nothing here reads vertexZ, while cocos2d uses it as the node's depth when
	 * drawing.
	 */
	public void setVertexZ(float z) {
		vertexZ = z;
	}

	// ---- geometry (getters hand out copies)

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public void setPosition(float x, float y) {
		posX = x;
		posY = y;
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(posX, posY);
	}

	public void setAnchorPoint(CGPoint p) {
		anchorX = p.x;
		anchorY = p.y;
	}

	public CGPoint getAnchorPoint() {
		return CGPoint.ccp(anchorX, anchorY);
	}

	public CGSize getContentSize() {
		return CGSize.make(width, height);
	}

	/**
	 * Protected in this stub, so only subclasses can set a size; cocos2d's CCNode.setContentSize
	 * is public.
	 */
	protected void setContentSize(CGSize size) {
		width = size.width;
		height = size.height;
	}

	protected void setIgnoreAnchorForPosition(boolean ignore) {
		ignoreAnchorForPosition = ignore;
	}

	public void setScale(float s) {
		scaleX = s;
		scaleY = s;
	}

	public float getScale() {
		return scaleX;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean getVisible() {
		return visible;
	}

	private float anchorInPointsX() {
		return ignoreAnchorForPosition ? 0 : anchorX * width;
	}

	private float anchorInPointsY() {
		return ignoreAnchorForPosition ? 0 : anchorY * height;
	}

	// The node's content rect (0,0)-(width,height) on screen, in GL coordinates (y up), through
	// the positions, anchors and scales of the node and all its parents.
	public CGRect worldBoundingBox() {
		float[] a = toWorld(0, 0);
		float[] b = toWorld(width, height);
		return CGRect.make(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.abs(b[0] - a[0]), Math.abs(b[1] - a[1]));
	}

	private float[] toWorld(float x, float y) {
		for (CCNode n = this; n != null; n = n.parent != null ? n.parent : n.drawnIn) {
			x = n.posX + (x - n.anchorInPointsX()) * n.scaleX;
			y = n.posY + (y - n.anchorInPointsY()) * n.scaleY;
		}
		return new float[] { x, y };
	}

	// The touch in GL coordinates, taken into this node's space, relative to its anchor point.
	public CGPoint convertTouchToNodeSpaceAR(MotionEvent event) {
		CGPoint p = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		ArrayList<CCNode> chain = new ArrayList<>();
		for (CCNode n = this; n != null; n = n.parent)
			chain.add(0, n);
		float x = p.x, y = p.y;
		for (CCNode n : chain) {
			x = (x - n.posX) / n.scaleX + n.anchorInPointsX();
			y = (y - n.posY) / n.scaleY + n.anchorInPointsY();
		}
		return CGPoint.ccp(x - anchorInPointsX(), y - anchorInPointsY());
	}

	// ---- running state

	public void onEnter() {
		running = true;
		for (CCNode child : new ArrayList<>(children))
			if (child.parent == this && !child.running)
				child.onEnter();
		if (hasWork())
			CCDirector.sharedDirector().addTicker(this);
	}

	public void onEnterTransitionDidFinish() {
		for (CCNode child : new ArrayList<>(children))
			if (child.parent == this)
				child.onEnterTransitionDidFinish();
	}

	public void onExit() {
		for (CCNode child : new ArrayList<>(children))
			if (child.parent == this && child.running)
				child.onExit();
		running = false;
	}

	public boolean isRunning() {
		return running;
	}

	// ---- drawing

	public void visit(GL10 gl) {
		if (!visible)
			return;
		CCDirector director = CCDirector.sharedDirector();
		CCNode outer = director.visiting;
		drawnIn = parent == null ? outer : null;
		director.visiting = this;
		// The node draws before all of its children, whatever their z, and no transform is
		// applied. Cocos2d visits children with negative z before the node's own draw, and it
		// applies the node's position, anchor and scale first.
		draw(gl);
		for (CCNode child : new ArrayList<>(children))
			if (child.parent == this)
				child.visit(gl);
		director.visiting = outer;
	}

	public void draw(GL10 gl) {
	}

	// ---- schedules: public method name(float dt), found by reflection

	public void schedule(String selector) {
		schedule(selector, 0);
	}

	public void schedule(String selector, float interval) {
		timers.put(selector, new Timer(selector(this, selector, float.class), interval));
		if (running)
			CCDirector.sharedDirector().addTicker(this);
	}

	public void unschedule(String selector) {
		timers.remove(selector);
	}

	// ---- actions

	public void runAction(CCAction action) {
		action.startWithTarget(this);
		actions.add(action);
		if (running)
			CCDirector.sharedDirector().addTicker(this);
	}

	public void stopAllActions() {
		for (CCAction a : new ArrayList<>(actions))
			a.stop();
		actions.clear();
	}

	boolean hasWork() {
		return !timers.isEmpty() || !actions.isEmpty();
	}

	// One frame for this running node: its schedules, then its actions.
	void tick(float dt) {
		for (Map.Entry<String, Timer> e : new ArrayList<>(timers.entrySet())) {
			Timer t = e.getValue();
			if (!running || timers.get(e.getKey()) != t)
				continue;
			if (t.interval <= 0) {
				perform(t.method, this, dt);
			} else {
				t.elapsed += dt;
				if (t.elapsed >= t.interval) {
					float elapsed = t.elapsed;
					t.elapsed = 0;
					perform(t.method, this, elapsed);
				}
			}
		}
		for (CCAction a : new ArrayList<>(actions)) {
			if (!running || !actions.contains(a))
				continue;
			a.step(dt);
			if (a.isDone())
				actions.remove(a);
		}
	}

	// The public method of that name on the target, reachable also on package-private classes.
	public static Method selector(Object target, String name, Class<?>... parameters) {
		try {
			Method m = target.getClass().getMethod(name, parameters);
			m.setAccessible(true);
			return m;
		} catch (NoSuchMethodException e) {
			throw new RuntimeException("no public method " + name + " with parameters "
					+ Arrays.toString(parameters) + " on " + target.getClass().getName(), e);
		}
	}

	// Calls a selector found by reflection; what it throws goes on as it is.
	public static void perform(Method m, Object target, Object... args) {
		try {
			m.invoke(target, args);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException)
				throw (RuntimeException) c;
			if (c instanceof Error)
				throw (Error) c;
			throw new RuntimeException(c);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
