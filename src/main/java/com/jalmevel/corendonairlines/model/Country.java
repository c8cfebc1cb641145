package com.jalmevel.corendonairlines.model;

import java.io.Serializable;

import x9.b_2;

public class Country implements Serializable {
    @b_2("Code")
    public String code;
    @b_2("Code2")
    public String code2;
    @b_2("Id")
    public int id;
    @b_2("Name")
    public String name;
    @b_2("OrderNo")
    public int orderNo;
    @b_2("PhoneCode")
    public String phoneCode;
}
