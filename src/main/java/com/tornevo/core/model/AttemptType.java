/*
 * Names the three outcomes of a question in a test; the constant names are lowercase, as name()
 * returns them.
 */
package com.tornevo.core.model;

public enum AttemptType {
    correct,
    wrong,
    unattempted
}
