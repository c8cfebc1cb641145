/*
 * Holds one email address and whether permission is given.
 */
package com.jalmevel.corendonairlines.model.user;

public class CommunicationEmail {

    public String email;
    public boolean permissionValue;
}
