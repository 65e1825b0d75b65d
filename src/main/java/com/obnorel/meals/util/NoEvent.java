/*
 * Declares an empty class whose instances carry no data at all.
 */
package com.obnorel.meals.util;

public class NoEvent {
}
