package com.ralnoro.lsaf.svcs.core.utils.client;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.Assert;

/**
 * Utility methods for working with Java reflection
 */
public abstract class ReflectionUtils {

	/**
	 * Get the value of a static field on a type
	 * 
	 * @param clazz The class
	 * @param name The name of the field
	 * @return The value of the field
	 */
	public static Object getStaticFieldValue(Class<?> clazz, String name) {
		// findField also searches superclasses. The null target passed to getField only works for
		// static fields.
		Field field = org.springframework.util.ReflectionUtils.findField(clazz, name);
		org.springframework.util.ReflectionUtils.makeAccessible(field);
		return org.springframework.util.ReflectionUtils.getField(field, null);
	}

	/**
	 * Get the getter methods for a bean
	 * 
	 * @param clazz The type to examine
	 * @return List of getter methods
	 */
	public static List<Method> getBeanGetters(Class<?> clazz) {
		// getMethods returns public methods, including inherited ones, so getClass() counts as a
		// getter but is dropped here for lacking a setter.
		List<Method> getters = getGetters(clazz);
		List<Method> setters = getSetters(clazz);
		List<Method> beanGetters = new ArrayList<Method>(getters.size());
		for (Method getter : getters) {
			// Pairs by name only, so getFoo needs some setFoo; parameter and return types are not
			// compared.
			String name = "set" + getter.getName().substring(getter.getName().startsWith("is") ? 2 : 3);
			boolean found = false;
			for (Method setter : setters) {
				if (setter.getName().equals(name)) {
					found = true;
					break;
				}
			}
			if (found) {
				beanGetters.add(getter);
			}
		}
		return beanGetters;
	}

	/**
	 * Get the setter methods for a bean
	 * 
	 * @param clazz The type to examine
	 * @return List of setter methods
	 */
	public static List<Method> getBeanSetters(Class<?> clazz) {
		List<Method> getters = getGetters(clazz);
		List<Method> setters = getSetters(clazz);
		List<Method> beanSetters = new ArrayList<Method>(setters.size());
		for (Method setter : setters) {
			// A setFoo is kept only if a getFoo or isFoo exists by name; types are not compared.
			String name = "get" + setter.getName().substring(3);
			String isName = "is" + setter.getName().substring(3);
			boolean found = false;
			for (Method getter : getters) {
				if (getter.getName().equals(name) || getter.getName().equals(isName)) {
					found = true;
					break;
				}
			}
			if (found) {
				beanSetters.add(setter);
			}
		}
		return beanSetters;
	}

	/**
	 * Get the getter methods for a class
	 * 
	 * @param clazz The type to examine
	 * @return List of getter methods
	 */
	public static List<Method> getGetters(Class<?> clazz) {
		Assert.notNull(clazz, "Class must not be null");
		Method[] methods = clazz.getMethods();
		List<Method> getters = new ArrayList<Method>(methods.length);
		for (Method method : methods) {
			if (isGetter(method)) {
				getters.add(method);
			}
		}
		return getters;
	}

	/**
	 * Get the setter methods for a type
	 * 
	 * @param clazz The type to examine
	 * @return List of setter methods
	 */
	public static List<Method> getSetters(Class<?> clazz) {
		Assert.notNull(clazz, "Class must not be null");
		Method[] methods = clazz.getMethods();
		List<Method> setters = new ArrayList<Method>(methods.length);
		for (Method method : methods) {
			if (isSetter(method)) {
				setters.add(method);
			}
		}
		return setters;
	}

	/**
	 * Determines whether a method is a getter method
	 * 
	 * @param method The method to check
	 * @return Whether the specified method is a getter method
	 */
	public static boolean isGetter(Method method) {
		Assert.notNull(method, "Method must not be null");
		// An "is" prefix is accepted with any non-void return type, not only boolean.
		if (!method.getName().startsWith("get") && !method.getName().startsWith("is")) {
			return false;
		}
		if (method.getParameterTypes().length != 0) {
			return false;
		}
		if (void.class.equals(method.getReturnType())) {
			return false;
		}
		return true;
	}

	/**
	 * Determines whether a method is a setter method.
	 * 
	 * @param method The method to check
	 * @return Whether the specified method is a setter method
	 */
	public static boolean isSetter(Method method) {
		Assert.notNull(method, "Method must not be null");
		// The return type is not checked, so setters that return a value still count.
		if (!method.getName().startsWith("set")) {
			return false;
		}
		if (method.getParameterTypes().length != 1) {
			return false;
		}
		return true;
	}

}
