/*
 * A phone number split into country code, area code and number.
 */
package com.jalmevel.corendonairlines.model.user;

import java.io.Serializable;

public class Phone implements Serializable {

    public String CountryCode;
    public String AreaCode;
    public String Number;
}
