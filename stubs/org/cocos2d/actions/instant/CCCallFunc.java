// Stand-in for the 2D engine's CCCallFunc: calls target.selector() (a public method without
// parameters, found by reflection) once, at once.
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCCallFunc extends CCFiniteTimeAction {
	private final Object callee;
	private final Method method;

	private CCCallFunc(Object callee, String selector) {
		super(0);
		this.callee = callee;
		try {
			method = callee.getClass().getMethod(selector);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException("CCCallFunc: no public method " + selector + "() on " + callee.getClass().getName(), e);
		}
		method.setAccessible(true); // e.g. public methods of package-private inner classes
	}

	public static CCCallFunc action(Object target, String selector) {
		return new CCCallFunc(target, selector);
	}

	@Override
	protected void update(float t) {
		try {
			method.invoke(callee);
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
