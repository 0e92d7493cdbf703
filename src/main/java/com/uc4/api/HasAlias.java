package com.uc4.api;

/**
 * Represents an object that has an {@link UC4Alias}.
 * 
 *
 */
public interface HasAlias {
    /**
     * @return the alias taken from the object (it can be different from the object's name).
     */
    UC4Alias getAlias();
}
