/*
 * Names the two calendar systems a calendar object can count in.
 */
package model;

/**
 * The calendar system a calendar object counts in.
 */
public enum CalendarType {
    CIVIL,
    HIJRI
}
