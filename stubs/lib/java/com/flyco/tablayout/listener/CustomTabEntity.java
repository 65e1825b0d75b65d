// Stand-in for the FlycoTabLayout library, which no registry serves (see README.md).
package com.flyco.tablayout.listener;

/**
 * Stand-in for the FlycoTabLayout library: the type of one tab entry (title and icons). The app only
 * uses it as the element type of a list it never fills (MainActivity.mTabEntities), so it has no
 * members here.
 */
public interface CustomTabEntity {
}
