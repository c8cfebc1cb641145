/*
 * Holds a phone number with separate SMS and call permissions.
 */
package com.jalmevel.corendonairlines.model.user;

public class CommunicationPhone {

    public String phoneNumber;
    public boolean smsPermission;
    public boolean callPermission;
}
