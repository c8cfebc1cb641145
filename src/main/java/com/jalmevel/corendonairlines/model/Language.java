/*
 * Describes one language by code, display name and an int flag value.
 */
package com.jalmevel.corendonairlines.model;

public class Language {
    public String code;
    public String name;
    public int flag;
}
