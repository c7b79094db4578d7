/*
 * Label and value pair exposed through getters only; nothing here sets the fields.
 */
package com.norbenix.firemen.module;

public class BookType {

    private String label;
    private String value;

    public BookType() {
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
