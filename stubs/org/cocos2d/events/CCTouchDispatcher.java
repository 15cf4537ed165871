// Stand-in for the 2D engine's CCTouchDispatcher: hands the view's touches to the delegates, one
// touch at a time. Targeted delegates go first, by priority (lower first), and among equal ones the
// one added last goes first: one that answers true to began gets that touch's moves and end, and a
// swallowing one hides the touch from the rest. Standard delegates then get began, moved and ended,
// in the same order.
package org.cocos2d.events;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.protocols.CCTouchDelegateProtocol;

public class CCTouchDispatcher {
	private static final CCTouchDispatcher shared = new CCTouchDispatcher();

	private static final class Handler {
		final CCTouchDelegateProtocol delegate;
		final int priority;
		final boolean swallows;

		Handler(CCTouchDelegateProtocol delegate, int priority, boolean swallows) {
			this.delegate = delegate;
			this.priority = priority;
			this.swallows = swallows;
		}
	}

	private final ArrayList<Handler> targeted = new ArrayList<>();
	private final ArrayList<Handler> standard = new ArrayList<>();
	// The targeted handlers that claimed the current touch, and whether one of them swallows it.
	private final ArrayList<Handler> claimed = new ArrayList<>();
	private boolean swallowed;

	private CCTouchDispatcher() {
	}

	public static CCTouchDispatcher sharedDispatcher() {
		return shared;
	}

	public void addDelegate(CCTouchDelegateProtocol delegate, int priority) {
		add(standard, new Handler(delegate, priority, false));
	}

	public void addTargetedDelegate(CCTouchDelegateProtocol delegate, int priority, boolean swallowsTouches) {
		add(targeted, new Handler(delegate, priority, swallowsTouches));
	}

	// Removes both kinds of registration; harmless when there is none.
	public void removeDelegate(CCTouchDelegateProtocol delegate) {
		targeted.removeIf(h -> h.delegate == delegate);
		standard.removeIf(h -> h.delegate == delegate);
		claimed.removeIf(h -> h.delegate == delegate);
	}

	private static void add(ArrayList<Handler> list, Handler h) {
		for (Handler o : list)
			if (o.delegate == h.delegate)
				return;
		int i = list.size();
		while (i > 0 && list.get(i - 1).priority >= h.priority)
			i--;
		list.add(i, h);
	}

	// Called by CCGLSurfaceView for each touch event on the view.
	public void touchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			claimed.clear();
			swallowed = false;
			for (Handler h : new ArrayList<>(targeted)) {
				if (!targeted.contains(h) || !h.delegate.ccTouchesBegan(event))
					continue;
				claimed.add(h);
				if (h.swallows) {
					swallowed = true;
					break;
				}
			}
			if (!swallowed)
				for (Handler h : new ArrayList<>(standard))
					if (standard.contains(h))
						h.delegate.ccTouchesBegan(event);
			break;
		case MotionEvent.ACTION_MOVE:
			for (Handler h : new ArrayList<>(claimed))
				if (targeted.contains(h))
					h.delegate.ccTouchesMoved(event);
			if (!swallowed)
				for (Handler h : new ArrayList<>(standard))
					if (standard.contains(h))
						h.delegate.ccTouchesMoved(event);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
			for (Handler h : new ArrayList<>(claimed))
				if (targeted.contains(h)) {
					if (up)
						h.delegate.ccTouchesEnded(event);
					else
						h.delegate.ccTouchesCancelled(event);
				}
			if (!swallowed)
				for (Handler h : new ArrayList<>(standard))
					if (standard.contains(h)) {
						if (up)
							h.delegate.ccTouchesEnded(event);
						else
							h.delegate.ccTouchesCancelled(event);
					}
			claimed.clear();
			swallowed = false;
			break;
		default:
			break;
		}
	}
}
