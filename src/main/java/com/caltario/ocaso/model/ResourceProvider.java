/*
 * Declares one getter, returning a resource id as a nullable boxed Integer.
 */
package com.caltario.ocaso.model;

public interface ResourceProvider {
    Integer getResourceId();
}
