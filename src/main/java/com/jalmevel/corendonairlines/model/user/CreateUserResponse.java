/*
 * Result of creating a user: response text, result code, new user id, success flag.
 */
package com.jalmevel.corendonairlines.model.user;

public class CreateUserResponse {

    public String Response;
    public int Result;
    public int UserId;
    public boolean IsSuccess;
}
